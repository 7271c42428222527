package xml.DDIunified2.bean;

import java.util.ArrayList;

/**
 * Oración del formato unificado: id, origId, text, sus entities y sus ddis.
 */
@SuppressWarnings("serial")
public class Sentence implements java.io.Serializable {


	private String _id;

	private java.lang.Object _origId;

	private java.lang.Object _text;

	private java.util.List<Entity> _entityList;

	private java.util.List<Ddi> _ddiList;


	public Sentence() {
		super();
		_entityList = new ArrayList<Entity>();
		_ddiList = new ArrayList<Ddi>();
	} 


	/**
	 * Method getDdi.Returns the contents of the collection in an
	 * Array.
	 * 
	 * @return this collection as an Array
	 */
	public Ddi[] getDdi(
	) {
		final Ddi[] array = new Ddi[0];
		return (Ddi[]) _ddiList.toArray(array);
	} //-- Ddi[] getDdi() 


	/**
	 * Method getDdiCount.
	 * 
	 * @return the size of this collection
	 */
	public int getDdiCount(
	) {
		return _ddiList.size();
	} //-- int getDdiCount() 


	/**
	 * Method getEntity.
	 * 
	 * @param index
	 * @return the value of the Entity at the given index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public Entity getEntity(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _entityList.size())) {
			throw new IndexOutOfBoundsException("getEntity: Index value '" + index + "' not in range [0.." + (_entityList.size() - 1) + "]");
		}

		return (Entity) _entityList.get(index);
	} //-- Entity getEntity(int) 


	/**
	 * Method getEntity.Returns the contents of the collection in
	 * an Array.
	 * 
	 * @return this collection as an Array
	 */
	public Entity[] getEntity(
	) {
		final Entity[] array = new Entity[0];
		return (Entity[]) _entityList.toArray(array);
	} //-- Entity[] getEntity() 


	/**
	 * Method getEntityCount.
	 * 
	 * @return the size of this collection
	 */
	public int getEntityCount(
	) {
		return _entityList.size();
	} //-- int getEntityCount() 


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
	 * 
	 * 
	 * @param vDdiArray
	 */
	public void setDdi(
			final Ddi[] vDdiArray) {
		//-- copy array
		_ddiList.clear();

		for (int i = 0; i < vDdiArray.length; i++) {
			_ddiList.add(vDdiArray[i]);
		}
	} //-- void setDdi(Ddi[]) 


	/**
	 * 
	 * 
	 * @param vEntityArray
	 */
	public void setEntity(
			final Entity[] vEntityArray) {
		//-- copy array
		_entityList.clear();

		for (int i = 0; i < vEntityArray.length; i++) {
			_entityList.add(vEntityArray[i]);
		}
	} //-- void setEntity(Entity[]) 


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


}
