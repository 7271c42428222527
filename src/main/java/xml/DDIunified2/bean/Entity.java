package xml.DDIunified2.bean;

/**
 * Entidad del formato unificado: id, charOffset, type y text.
 */
@SuppressWarnings("serial")
public class Entity implements java.io.Serializable {


	private String _id;

	private java.lang.Object _charOffset;

	private java.lang.Object _type;

	private java.lang.Object _text;


	public Entity() {
		super();
	} 


	/**
	 * Returns the value of field 'charOffset'.
	 * 
	 * @return the value of field 'CharOffset'.
	 */
	public java.lang.Object getCharOffset(
	) {
		return this._charOffset;
	} //-- java.lang.Object getCharOffset() 


	/**
	 * Returns the value of field 'id'.
	 * 
	 * @return the value of field 'Id'.
	 */
	public java.lang.String getId(
	) {
		return this._id;
	} //-- java.lang.String getId() 


	/**
	 * Returns the value of field 'text'.
	 * 
	 * @return the value of field 'Text'.
	 */
	public java.lang.Object getText(
	) {
		return this._text;
	} //-- java.lang.Object getText() 


	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return the value of field 'Type'.
	 */
	public java.lang.Object getType(
	) {
		return this._type;
	} //-- java.lang.Object getType() 


	/**
	 * Sets the value of field 'charOffset'.
	 * 
	 * @param charOffset the value of field 'charOffset'.
	 */
	public void setCharOffset(
			final java.lang.Object charOffset) {
		this._charOffset = charOffset;
	} //-- void setCharOffset(java.lang.Object) 


	/**
	 * Sets the value of field 'id'.
	 * 
	 * @param id the value of field 'id'.
	 */
	public void setId(
			final java.lang.String id) {
		this._id = id;
	} //-- void setId(java.lang.String) 


	/**
	 * Sets the value of field 'text'.
	 * 
	 * @param text the value of field 'text'.
	 */
	public void setText(
			final java.lang.Object text) {
		this._text = text;
	} //-- void setText(java.lang.Object) 


	/**
	 * Sets the value of field 'type'.
	 * 
	 * @param type the value of field 'type'.
	 */
	public void setType(
			final java.lang.Object type) {
		this._type = type;
	} //-- void setType(java.lang.Object) 


}
