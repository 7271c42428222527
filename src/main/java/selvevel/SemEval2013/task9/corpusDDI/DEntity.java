/*
 * Holds one annotated entity's id, text, type and character offsets, all as strings, with no
 * checks on any value.
 */
package selvevel.SemEval2013.task9.corpusDDI;

public class DEntity {

	private String _id;
	private String _text;
	private String _type;
	/**
	 * Offsets are kept as one unparsed string.
	 */
	private String _charOffsets;
	
	public DEntity(){}
	
	public DEntity(String id, String texto, String type, String pos) {
		_id=id;
		_text=texto;
		_type=type;
		_charOffsets = pos;
	}
	
	/**
	 * Offsets stay null.
	 */
	public DEntity(String id, String texto, String type) {
		_id=id;
		_text=texto;
		_type=type;
	}
	
	public String getId() {
		return _id;
	}
	
	public String getType() {
		return _type;
	}
	
	public String getCharOffsets(){
		return _charOffsets;
	}
	
	public void setText(String text) { 
		_text=text;
	}
	
	public void setId(String id) {
		_id = id;
	}
	
	public void setType(String type) {
		_type = type;
	}
	
	
	public void setCharOffSets(String pos) {
		_charOffsets=pos;
	}
	
	public String getText() {
		return _text;
	}
	
	
}
