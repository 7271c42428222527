/*
 * Holds one interaction as two entity ids plus optional names and type; each constructor fills a
 * different subset, and the fields it skips stay null.
 */
package selvevel.SemEval2013.task9.corpusDDI;

public class DDI {

	private String _id;
	private String _e1;
	private String _name1;
	private String _e2;
	private String _name2;
	private String _type;
	
	
	public DDI(){
		
	}
	
	/**
	 * Names and type stay null.
	 */
	public DDI(String id, String e1, String e2)
	{
		_id=id;
		_e1=e1;
		_e2=e2;
	}
	
	public DDI(String id, String e1, String e2, String name1, String name2, String type)
	{
		_id=id;
		_e1=e1;
		_e2=e2;
		_name1=name1;
		_name2=name2;
		_type = type;
	}

	/**
	 * Type stays null.
	 */
	public DDI(String id, String e1, String e2, String name1, String name2)
	{
		_id=id;
		_e1=e1;
		_e2=e2;
		_name1=name1;
		_name2=name2;
	}
	
	
	public String getE1() { return _e1; }
	public String getE2() { return _e2; }
	public String getId() { return _id; }
	public String getType() { return _type; }
	
	public void setE1(String e1) { _e1 = e1; }
	public void setE2(String e2) { _e2 = e2; }
	public void setName1(String name1) { _name1 = name1; }
	public void setName2(String name2) { _name2 = name2; }
	public void setId(String id) { _id=id; }
	public void setType(String type){ _type=type; }
	public String getName1() { return _name1; }
	public String getName2(){ return _name2; }
	
}
