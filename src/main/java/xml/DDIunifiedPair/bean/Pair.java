package xml.DDIunifiedPair.bean;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any member change
 * breaks reading pairs serialized earlier.
 */
@SuppressWarnings("serial")
public class Pair implements java.io.Serializable {


	private String _id;

	/**
	 * e1, e2, ddi and type are typed Object, so any value or null is accepted and nothing here
	 * ties e1 or e2 to an Entity; readers must check the runtime type.
	 */
	private java.lang.Object _e1;

	private java.lang.Object _e2;

	private java.lang.Object _ddi;

	private java.lang.Object _type;


	public Pair() {
		super();
	} 


	/**
	 * Returns the value of field 'ddi'.
	 * 
	 * @return the value of field 'Ddi'.
	 */
	public java.lang.Object getDdi(
	) {
		return this._ddi;
	} //-- java.lang.Object getDdi() 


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
	 * Sets the value of field 'ddi'.
	 * 
	 * @param ddi the value of field 'ddi'.
	 */
	public void setDdi(
			final java.lang.Object ddi) {
		this._ddi = ddi;
	} //-- void setDdi(java.lang.Object) 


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


	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled Pair
	 */
	public static Pair unmarshal(
			final java.io.Reader reader)
	throws MarshalException, ValidationException {
		// Static: builds a new Pair from the reader rather than filling this one.
		return (Pair) Unmarshaller.unmarshal(Pair.class, reader);
	} //-- Pair unmarshal(java.io.Reader) 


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
