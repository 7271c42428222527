package xml.DDIunifiedPair.bean;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any member change
 * breaks reading entities serialized earlier.
 */
@SuppressWarnings("serial")
public class Entity implements java.io.Serializable {


	private String _id;

	private java.lang.Object _origId;

	/**
	 * These fields are typed Object, so the setters accept any value, including null, and readers
	 * must check the runtime type before casting.
	 */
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
	 * Returns the value of field 'origId'.
	 * 
	 * @return the value of field 'OrigId'.
	 */
	public java.lang.Object getOrigId(
	) {
		return this._origId;
	} //-- java.lang.Object getOrigId() 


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
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
	) {
		try {
			// Only ValidationException is turned into false; other runtime exceptions from
			// validation still propagate.
			validate();
		} catch (final ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 


	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(
			final java.io.Writer out)
	throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 


	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 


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
	 * Sets the value of field 'origId'.
	 * 
	 * @param origId the value of field 'origId'.
	 */
	public void setOrigId(
			final java.lang.Object origId) {
		this._origId = origId;
	} //-- void setOrigId(java.lang.Object) 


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


	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled Entity
	 */
	public static Entity unmarshal(
			final java.io.Reader reader)
	throws MarshalException, ValidationException {
		// Static: builds a new Entity from the reader rather than filling this one.
		return (Entity) Unmarshaller.unmarshal(Entity.class, reader);
	} //-- Entity unmarshal(java.io.Reader) 


	/**
	 * Method validate.
	 */
	public void validate(
	)
	throws ValidationException {
		// Throws rather than returning a flag; isValid wraps this for callers that want a boolean.
		final Validator validator = new Validator();
		validator.validate(this);
	} //-- void validate() 


}
