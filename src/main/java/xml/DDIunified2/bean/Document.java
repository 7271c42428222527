package xml.DDIunified2.bean;

import java.util.ArrayList;

/**
 * Documento del formato unificado: id, origId y sus sentences.
 */
@SuppressWarnings("serial")
public class Document implements java.io.Serializable {


	private String _id;

	private java.lang.Object _origId;

	private java.util.List<Sentence> _sentenceList;


	public Document() {
		super();
		_sentenceList = new ArrayList<Sentence>();
	} 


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
			throw new IndexOutOfBoundsException("getSentence: Index value '" + index + "' not in range [0.." + (_sentenceList.size() - 1) + "]");
		}

		return (Sentence) _sentenceList.get(index);
	} //-- Sentence getSentence(int) 


	/**
	 * Method getSentence.Returns the contents of the collection
	 * in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public Sentence[] getSentence(
	) {
		final Sentence[] array = new Sentence[0];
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
	 * @param vSentenceArray
	 */
	public void setSentence(
			final Sentence[] vSentenceArray) {
		//-- copy array
		_sentenceList.clear();

		for (int i = 0; i < vSentenceArray.length; i++) {
			_sentenceList.add(vSentenceArray[i]);
		}
	} //-- void setSentence(Sentence[]) 


}
