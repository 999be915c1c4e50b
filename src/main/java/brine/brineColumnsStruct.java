/*
 * Holds the mnemonic, name, unit and key text for one column; delete nulls all four.
 */
package brine;

public class brineColumnsStruct
{
	public String sMnemonic = "";

	public String sName = "";

	public String sUnit = "";

	public String sKEY = "";

	public void delete()
	{
		sMnemonic = null;
		sName = null;
		sUnit = null;
		sKEY = null;
	}
}
