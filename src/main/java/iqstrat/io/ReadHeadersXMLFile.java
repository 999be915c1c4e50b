package iqstrat.io;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds the well list the way fluid.io.ReadFluidLevelDataXMLFile builds the
 * fluid records: a data element whose records attribute sizes the list, then one row element a
 * well, its values in attributes. Rows beyond records are dropped.
 */
public class ReadHeadersXMLFile extends DefaultHandler {

  /**
   * The one source kind: a URL that the parser opens (file: URLs included).
   */
  public static final int URL				= 1;

  public static final String ROOTNAME	= "headers";

  public static final String RECORDS	="records";
  public static final String DATA			="data";
  public static final String ROW			="row";

  public static final String WELL_KID="WELL_KID";
  public static final String API			="API";
  public static final String NAME			="NAME";
  public static final String STATUS		="STATUS";
  public static final String LAT   		="LAT";
  public static final String LONG   	="LONG";
  public static final String UTM_X		="UTM_X";
  public static final String UTM_Y		="UTM_Y";

  private iqstratHeadersListStruct stList	=new iqstratHeadersListStruct();

  private String sError						="";

  /**
   * iType is the source kind; the program reads only URL.
   */
  public ReadHeadersXMLFile(int iType) {
    super();
  }
  /**
   * Parses sSource and returns the wells read, never null. A failed read leaves the reason in
   * GetError and returns the rows read before it.
   */
  public iqstratHeadersListStruct Process(String sSource) {
    SAXParserFactory factory = SAXParserFactory.newInstance();

    // error() throws, so any validity error ends the read and keeps only the rows taken before it.
    factory.setValidating(true);

    try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser parser = factory.newSAXParser();
      // InputSource(String) takes sSource as a system id, a URI, not as XML text.
      parser.parse(new InputSource(sSource), this);
    } catch(Exception e) {
      sError	=new String("ReadHeadersXMLFile.Process(): " + sSource + "\n" + e);
      System.err.println(sError);
    }

    // Every call returns the same list object. A second Process resets it only when a data element
    // appears.
    return this.stList;
  }
  /**
   * data sizes the list; each row within records becomes one well.
   */
  public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
    String eName = sName;

    if ("".equals(eName)) eName = qName; // namespaceAware = false

    if(eName.equals(DATA)) {
      // A missing or non-numeric records attribute gives 0, so every row is dropped. A negative
      // count throws inside the parse, and Process reports that as a failed read.
      int iRows	=cmnString.stringToInt(attrs.getValue(RECORDS));

      // A second data element replaces the list and loses the rows read so far.
      stList.stItem	=new iqstratHeadersStruct[iRows];
      stList.iCount	=0;
    }

    // A row that comes before any data element is dropped, since stItem is still null.
    if(eName.equals(ROW) && stList.stItem!=null && stList.iCount<stList.stItem.length) {
      iqstratHeadersStruct st	=new iqstratHeadersStruct();

      for (int i = 0; i < attrs.getLength(); i++) {
        // ParseData matches attribute names exactly, case included.
        ParseData(attrs.getQName(i), attrs.getValue(i).trim(), st);
      }

      stList.stItem[stList.iCount]	=st;
      stList.iCount++;
    }
  }

  public void error(SAXParseException e) throws SAXParseException {
    // If we throw the exception, the parsing will stop
    throw e;
  }

  public void warning(SAXParseException e) throws SAXParseException {
    // warning should not throw an exception.
    System.out.println("** Warning" + ", line " + e.getLineNumber() + ", uri " + e.getSystemId());
    System.out.println("   " + e.getMessage());
  }
  /**
   * Assigns one attribute value to the matching field of the well; unknown names are skipped.
   */
  private void ParseData(String sName, String sValue, iqstratHeadersStruct st) {
    if(sName.equals(WELL_KID))	st.sWELLKID		=new String(sValue);
    if(sName.equals(API))				st.sAPI				=new String(sValue);
    if(sName.equals(NAME))			st.sName			=new String(sValue);
    if(sName.equals(STATUS))		st.status			=new String(sValue);
    // Non-numeric coordinates become 0.0, which cannot be told apart from a real 0.
    if(sName.equals(LAT))				st.dLatitude	=cmnString.stringToDouble(sValue);
    if(sName.equals(LONG))			st.dLongitude	=cmnString.stringToDouble(sValue);
    if(sName.equals(UTM_X))			st.dUTMx			=cmnString.stringToDouble(sValue);
    if(sName.equals(UTM_Y))			st.dUTMy			=cmnString.stringToDouble(sValue);
  }

  /**
   * "" when the read went well, else the reason it failed.
   */
  public String GetError() {
    return sError;
  }
}
