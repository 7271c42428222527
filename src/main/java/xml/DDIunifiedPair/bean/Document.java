package xml.DDIunifiedPair.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any member change
 * breaks reading documents serialized earlier.
 */
@SuppressWarnings("serial")
public class Document implements java.io.Serializable {


	private String _id;

	private java.lang.Object _origId;

	/**
	 * Created in the constructor and never replaced, so never null; order is insertion order, and
	 * null or duplicate sentences are accepted.
	 */
	private java.util.List<Sentence> _sentenceList;


	public Document() {
		super();
		_sentenceList = new ArrayList<Sentence>();
	} 


	public void addSentence(
			final Sentence vSentence)
	throws java.lang.IndexOutOfBoundsException {
		_sentenceList.add(vSentence);
	} //-- void addSentence(Sentence) 


	public void addSentence(
			final int index,
			final Sentence vSentence)
	throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current count inclusive; later sentences shift one place
		// right.
		_sentenceList.add(index, vSentence);
	} //-- void addSentence(int, Sentence)


	public Enumeration<? extends Sentence> enumerateSentence(
	) {
		// Backed by the live list; adding or removing sentences while enumerating makes the next
		// element call fail with ConcurrentModificationException.
		return Collections.enumeration(_sentenceList);
	} //-- java.util.Enumeration<? extends Sentence> enumerateSentence() 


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
	 * Method getSentence.
	 * 
	 * @param index
	 * @return the value of the Sentence at the given index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public Sentence getSentence(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _sentenceList.size())) {
			// On an empty list the message reads "not in range [0..-1]".
			throw new IndexOutOfBoundsException("getSentence: Index value '" + index + "' not in range [0.." + (_sentenceList.size() - 1) + "]");
		}

		return (Sentence) _sentenceList.get(index);
	} //-- Sentence getSentence(int) 


	/**
	 * Method getSentence.Returns the contents of the collection
	 * in an Array.  <p>Note:  Just in case the collection
	 * contents are changing in another thread, we pass a 0-length
	 * Array of the correct type into the API call.  This way we
	 * <i>know</i> that the Array returned is of exactly the
	 * correct length.
	 * 
	 * @return this collection as an Array
	 */
	public Sentence[] getSentence(
	) {
		final Sentence[] array = new Sentence[0];
		// Returns a new array sized to the list; changing it leaves the list alone, but the
		// Sentence objects are shared.
		return (Sentence[]) _sentenceList.toArray(array);
	} //-- Sentence[] getSentence() 


	/**
	 * Method getSentenceCount.
	 * 
	 * @return the size of this collection
	 */
	public int getSentenceCount(
	) {
		return _sentenceList.size();
	} //-- int getSentenceCount() 


	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
	) {
		try {
			// Only ValidationException becomes false; other exceptions propagate.
			validate();
		} catch (final ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 


	/**
	 * Method iterateSentence.
	 * 
	 * @return an Iterator over all possible elements in this
	 * collection
	 */
	public java.util.Iterator<? extends Sentence> iterateSentence(
	) {
		return _sentenceList.iterator();
	} //-- java.util.Iterator<? extends Sentence> iterateSentence() 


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
	 * Method removeAllSentence.
	 */
	public void removeAllSentence(
	) {
		_sentenceList.clear();
	} //-- void removeAllSentence() 


	/**
	 * Method removeSentence.
	 * 
	 * @param vSentence
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeSentence(
			final Sentence vSentence) {
		// Sentence does not override equals, so only the first entry that is this very instance is
		// removed.
		final boolean removed = _sentenceList.remove(vSentence);
		return removed;
	} //-- boolean removeSentence(Sentence) 


	/**
	 * Method removeSentenceAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Sentence removeSentenceAt(
			final int index) {
		// No explicit range check; ArrayList throws IndexOutOfBoundsException for an index outside
		// 0..count-1.
		final java.lang.Object obj = _sentenceList.remove(index);
		return (Sentence) obj;
	} //-- Sentence removeSentenceAt(int) 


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
	 * 
	 * 
	 * @param index
	 * @param vSentence
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setSentence(
			final int index,
			final Sentence vSentence)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _sentenceList.size())) {
			// Only existing slots can be replaced; an index equal to the count is rejected, though
			// addSentence(int, Sentence) accepts it.
			throw new IndexOutOfBoundsException("setSentence: Index value '" + index + "' not in range [0.." + (_sentenceList.size() - 1) + "]");
		}

		_sentenceList.set(index, vSentence);
	} //-- void setSentence(int, Sentence) 


	/**
	 * 
	 * 
	 * @param vSentenceArray
	 */
	public void setSentence(
			final Sentence[] vSentenceArray) {
		//-- copy array
		_sentenceList.clear();

		// The list is cleared before the copy, so a null array leaves it empty before the
		// NullPointerException.
		for (int i = 0; i < vSentenceArray.length; i++) {
			_sentenceList.add(vSentenceArray[i]);
		}
	} //-- void setSentence(Sentence[]) 


	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled Document
	 */
	public static Document unmarshal(
			final java.io.Reader reader)
	throws MarshalException, ValidationException {
		return (Document) Unmarshaller.unmarshal(Document.class, reader);
	} //-- Document unmarshal(java.io.Reader) 


	/**
	 * Method validate.
	 */
	public void validate(
	)
	throws ValidationException {
		final Validator validator = new Validator();
		validator.validate(this);
	} //-- void validate() 


}
