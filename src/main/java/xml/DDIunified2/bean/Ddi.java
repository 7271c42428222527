package xml.DDIunified2.bean;

/**
 * Interacción del formato unificado: id, e1, e2 y type.
 */
@SuppressWarnings("serial")
public class Ddi implements java.io.Serializable {


	private String _id;

	private java.lang.Object _e1;

	private java.lang.Object _e2;

	private java.lang.Object _type;


	public Ddi() {
		super();
	} 


	/**
	 * Returns the value of field 'e1'.
	 * 
	 * @return the value of field 'E1'.
	 */
	public java.lang.Object getE1(
	) {
		return this._e1;
	} //-- java.lang.Object getE1() 


	/**
	 * Returns the value of field 'e2'.
	 * 
	 * @return the value of field 'E2'.
	 */
	public java.lang.Object getE2(
	) {
		return this._e2;
	} //-- java.lang.Object getE2() 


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
	 * Returns the value of field 'type'.
	 * 
	 * @return the value of field 'Type'.
	 */
	public java.lang.Object getType(
	) {
		return this._type;
	} //-- java.lang.Object getType() 


	/**
	 * Sets the value of field 'e1'.
	 * 
	 * @param e1 the value of field 'e1'.
	 */
	public void setE1(
			final java.lang.Object e1) {
		this._e1 = e1;
	} //-- void setE1(java.lang.Object) 


	/**
	 * Sets the value of field 'e2'.
	 * 
	 * @param e2 the value of field 'e2'.
	 */
	public void setE2(
			final java.lang.Object e2) {
		this._e2 = e2;
	} //-- void setE2(java.lang.Object) 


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
	 * Sets the value of field 'type'.
	 * 
	 * @param type the value of field 'type'.
	 */
	public void setType(
			final java.lang.Object type) {
		this._type = type;
	} //-- void setType(java.lang.Object) 


}
