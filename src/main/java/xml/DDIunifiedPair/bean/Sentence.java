package xml.DDIunifiedPair.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any member change
 * breaks reading sentences serialized earlier.
 */
@SuppressWarnings("serial")
public class Sentence implements java.io.Serializable {


	private String _id;

	private java.lang.Object _origId;

	private java.lang.Object _text;

	/**
	 * Both lists are created in the constructor and never replaced, so they are never null. They
	 * are independent: nothing here checks that a pair refers to an entity of this sentence.
	 */
	private java.util.List<Entity> _entityList;

	private java.util.List<Pair> _pairList;


	public Sentence() {
		super();
		_entityList = new ArrayList<Entity>();
		_pairList = new ArrayList<Pair>();
	} 


	public void addEntity(
			final Entity vEntity)
	throws java.lang.IndexOutOfBoundsException {
		_entityList.add(vEntity);
	} //-- void addEntity(Entity) 


	public void addEntity(
			final int index,
			final Entity vEntity)
	throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current count inclusive; later entities shift one place
		// right.
		_entityList.add(index, vEntity);
	} //-- void addEntity(int, Entity)


	public void addPair(
			final Pair vPair)
	throws java.lang.IndexOutOfBoundsException {
		_pairList.add(vPair);
	} //-- void addPair(Pair) 


	public void addPair(
			final int index,
			final Pair vPair)
	throws java.lang.IndexOutOfBoundsException {
		// Same range rule as addEntity(int, Entity): 0 to count inclusive.
		_pairList.add(index, vPair);
	} //-- void addPair(int, Pair)


	public Enumeration<? extends Entity> enumerateEntity(
	) {
		// Backed by the live list; adding or removing entities while enumerating makes the next
		// element call fail with ConcurrentModificationException.
		return Collections.enumeration(_entityList);
	} //-- java.util.Enumeration<? extends Entity> enumerateEntity() 


	public Enumeration<? extends Pair> enumeratePair(
	) {
		return Collections.enumeration(_pairList);
	} //-- java.util.Enumeration<? extends Pair> enumeratePair() 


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
			// On an empty list the message reads "not in range [0..-1]".
			throw new IndexOutOfBoundsException("getEntity: Index value '" + index + "' not in range [0.." + (_entityList.size() - 1) + "]");
		}

		return (Entity) _entityList.get(index);
	} //-- Entity getEntity(int) 


	/**
	 * Method getEntity.Returns the contents of the collection in
	 * an Array.  <p>Note:  Just in case the collection contents
	 * are changing in another thread, we pass a 0-length Array of
	 * the correct type into the API call.  This way we <i>know</i>
	 * that the Array returned is of exactly the correct length.
	 * 
	 * @return this collection as an Array
	 */
	public Entity[] getEntity(
	) {
		final Entity[] array = new Entity[0];
		// Returns a new array sized to the list; changing it leaves the list alone, but the Entity
		// objects are shared.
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
	 * Method getPair.
	 * 
	 * @param index
	 * @return the value of the Pair at the given index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public Pair getPair(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _pairList.size())) {
			throw new IndexOutOfBoundsException("getPair: Index value '" + index + "' not in range [0.." + (_pairList.size() - 1) + "]");
		}

		return (Pair) _pairList.get(index);
	} //-- Pair getPair(int) 


	/**
	 * Method getPair.Returns the contents of the collection in an
	 * Array.  <p>Note:  Just in case the collection contents are
	 * changing in another thread, we pass a 0-length Array of the
	 * correct type into the API call.  This way we <i>know</i>
	 * that the Array returned is of exactly the correct length.
	 * 
	 * @return this collection as an Array
	 */
	public Pair[] getPair(
	) {
		final Pair[] array = new Pair[0];
		// Same copy rule as getEntity(): a fresh array, shared Pair objects.
		return (Pair[]) _pairList.toArray(array);
	} //-- Pair[] getPair() 


	/**
	 * Method getPairCount.
	 * 
	 * @return the size of this collection
	 */
	public int getPairCount(
	) {
		return _pairList.size();
	} //-- int getPairCount() 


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


	public Iterator<? extends Entity> iterateEntity(
	) {
		// Removing through this iterator removes from the sentence itself; other changes during
		// iteration make it fail fast.
		return _entityList.iterator();
	} //-- java.util.Iterator<? extends Entity> iterateEntity() 


	public Iterator<? extends Pair> iteratePair(
	) {
		return _pairList.iterator();
	} //-- java.util.Iterator<? extends Pair> iteratePair() 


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
	 * Method removeAllEntity.
	 */
	public void removeAllEntity(
	) {
		_entityList.clear();
	} //-- void removeAllEntity() 


	/**
	 * Method removeAllPair.
	 */
	public void removeAllPair(
	) {
		_pairList.clear();
	} //-- void removeAllPair() 


	/**
	 * Method removeEntity.
	 * 
	 * @param vEntity
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeEntity(
			final Entity vEntity) {
		// Entity does not override equals, so only the first entry that is this very instance is
		// removed; returns false if none is.
		final boolean removed = _entityList.remove(vEntity);
		return removed;
	} //-- boolean removeEntity(Entity) 


	/**
	 * Method removeEntityAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Entity removeEntityAt(
			final int index) {
		// No explicit range check; ArrayList throws IndexOutOfBoundsException for an index outside
		// 0..count-1.
		final java.lang.Object obj = _entityList.remove(index);
		return (Entity) obj;
	} //-- Entity removeEntityAt(int) 


	/**
	 * Method removePair.
	 * 
	 * @param vPair
	 * @return true if the object was removed from the collection.
	 */
	public boolean removePair(
			final Pair vPair) {
		// Pair does not override equals either, so removal is by instance identity.
		final boolean removed = _pairList.remove(vPair);
		return removed;
	} //-- boolean removePair(Pair) 


	/**
	 * Method removePairAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Pair removePairAt(
			final int index) {
		final java.lang.Object obj = _pairList.remove(index);
		return (Pair) obj;
	} //-- Pair removePairAt(int) 


	/**
	 * 
	 * 
	 * @param index
	 * @param vEntity
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setEntity(
			final int index,
			final Entity vEntity)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _entityList.size())) {
			// Only existing slots can be replaced; an index equal to the count is rejected, though
			// addEntity(int, Entity) accepts it.
			throw new IndexOutOfBoundsException("setEntity: Index value '" + index + "' not in range [0.." + (_entityList.size() - 1) + "]");
		}

		_entityList.set(index, vEntity);
	} //-- void setEntity(int, Entity) 


	/**
	 * 
	 * 
	 * @param vEntityArray
	 */
	public void setEntity(
			final Entity[] vEntityArray) {
		//-- copy array
		_entityList.clear();

		// The list is cleared before the copy, so a null array leaves it empty before the
		// NullPointerException; later changes to the array do not reach the list.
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
	 * 
	 * 
	 * @param index
	 * @param vPair
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setPair(
			final int index,
			final Pair vPair)
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _pairList.size())) {
			throw new IndexOutOfBoundsException("setPair: Index value '" + index + "' not in range [0.." + (_pairList.size() - 1) + "]");
		}

		_pairList.set(index, vPair);
	} //-- void setPair(int, Pair) 


	/**
	 * 
	 * 
	 * @param vPairArray
	 */
	public void setPair(
			final Pair[] vPairArray) {
		//-- copy array
		_pairList.clear();

		// Same as setEntity(Entity[]): cleared first, then copied element by element.
		for (int i = 0; i < vPairArray.length; i++) {
			_pairList.add(vPairArray[i]);
		}
	} //-- void setPair(Pair[]) 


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
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled Sentence
	 */
	public static Sentence unmarshal(
			final java.io.Reader reader)
	throws MarshalException, ValidationException {
		// Static: returns a new Sentence read from the reader and leaves this one untouched.
		return (Sentence) Unmarshaller.unmarshal(Sentence.class, reader);
	} //-- Sentence unmarshal(java.io.Reader) 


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
