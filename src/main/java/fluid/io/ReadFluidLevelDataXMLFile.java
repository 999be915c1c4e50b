/*
 * Reads a fluid-data XML document with SAX and turns it into a fluidListStruct. Process calls
 * Read, which picks the input by iType: a local file, a URI, or an HTTP POST whose response is
 * parsed plain or gunzipped. As elements arrive, startElement uses iData, iRows and iCount to
 * track the parse: the "records" attribute of the data element sizes the array, and each row
 * element fills the next fluidStruct through ParseData. Parse and I/O failures are printed rather
 * than thrown, so Process returns whatever was filled before the failure.
 */
package fluid.io;

import cmn.cmnString;

import fluid.fluidListStruct;
import fluid.fluidStruct;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadFluidLevelDataXMLFile extends DefaultHandler {

  /**
   * Source kinds for iType. SERVER and SERVER_ZIP both send a POST to sSource; SERVER_ZIP expects
   * a gzip-compressed response.
   */
  public static final int FILE			= 0;
  public static final int URL				= 1;
  public static final int SERVER		= 2;
  public static final int SERVER_ZIP= 3;

  /**
   * Chooses the branch taken in Read. The no-argument constructor leaves it at FILE.
   */
  private int iType									= 0;

  /**
   * Number of slots allocated from the "records" attribute. Row elements at or past this index are
   * skipped.
   */
  private int iRows									= 0;
  /**
   * Index of the current row element. It is -1 until the first row after a data element, so
   * attributes seen before then are not treated as row fields.
   */
  private int iCount								=-1;
  
  private int iComments							= 0;

  public static final String ROOTNAME	= "fluid_data";

  /**
   * Element names (DATA, ROW) and the attribute that holds the row count (RECORDS), as matched in
   * startElement.
   */
  public static final String RECORDS	="records";
  public static final String DATA			="data";
  public static final String ROW			="row";

  /**
   * Attribute names that ParseData matches against each row attribute to pick the fluidStruct
   * field to fill.
   */
  public static final String KEY			="KEY";
  public static final String STATE		="STATE";
  public static final String COUNTY		="COUNTY";
  public static final String FIELD		="FIELD";
  public static final String LOC			="LOC";
  public static final String NAME		="NAME";
  public static final String API			="API";
	public static final String WELL_KID="WELL_KID";
  public static final String LAT   		="LAT";
	public static final String LONG   	="LONG";
  public static final String UTM_X		="UTM_X";
  public static final String UTM_Y		="UTM_Y";
  public static final String UTM_Z		="UTM_Z";
  public static final String KB				="KB";
  public static final String GL				="GL";
  public static final String DF				="DF";
  public static final String TGT			="TGT";
  public static final String FORM			="FORM";
  public static final String AGE			="AGE";
  public static final String SRC			="SRC";
  public static final String DATE			="DATE";

  public static final String LAB			="LAB";
  public static final String ADDRESS	="ADDRESS";
  public static final String CITY			="CITY";
  public static final String STATE_L	="STATE_L";
  public static final String ZIPCODE	="ZIPCODE";
  public static final String TOP			="TOP";
  public static final String BASE			="BASE";
  public static final String ID				="ID";
  public static final String NO				="NO";

  // plugs
  public static final String TOTAL		="TOTAL";

  // DST
  public static final String CUT			="CUT";
  /**
   * Stored in dLevel and counted in stList._LEVEL, but only when the value is numeric.
   */
  public static final String LEVEL		="LEVEL";
  
  // Well Header
  public static final String JOINTS		="JOINTS";
  public static final String BOPD			="BOPD";  					// Initial Oil Rate (BBLS/Day)
  public static final String BHP			="BHP";							// Initial Pressure (PSI)
  public static final String CO2			="CO2";							// Initial % CO 2
  public static final String MCF			="MCF";							// Initial Gas Rate (MCF/Day)


  /**
   * Parse states held in iData. _DATA is set by a data element and allows "records" to be read;
   * _ROW is set by each row element and routes attributes to ParseData.
   */
  private static final int _NONE=0;

  private static final int _DATA=1;
  private static final int _ROW	=2;

  private int iData							=_NONE;

  /**
   * The result that Process returns. It is created once per reader, so the same instance collects
   * rows across calls.
   */
  private fluidListStruct stList	=new fluidListStruct();

  private int iError							=0;
  private String sError						="";

  public ReadFluidLevelDataXMLFile() {
    super();
    iType	=FILE;
  }

  public ReadFluidLevelDataXMLFile(int iType) {
    super();
    this.iType	=iType;
  }
  /**
   * Returns stList even when Read failed. If no data element with a "records" attribute was seen,
   * stItem may be unallocated and iCount unchanged.
   */
  public fluidListStruct Process(String sSource) {
    // parse the XML
    Read(sSource);
    return this.stList;

  }
  /**
   * Read - uses SAX parser
   * @param sSource
   */
  public void Read(String sSource) {
  	
    SAXParserFactory factory = SAXParserFactory.newInstance();
    
    // Validation is on. Errors the parser reports go to error() below, which rethrows them and
    // stops the parse.
    factory.setValidating(true);
  
    try {
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser parser = factory.newSAXParser();

      // Any other value, SERVER_ZIP included, takes the gzip branch.
      if(iType==FILE) {
        // read file
        parser.parse(new File(sSource), this);
      } else if(iType==URL) {
        // This branch catches its own exceptions, so the outer SAXParseException and IOException
        // handlers are never reached from it.
        try {
          parser.parse(new InputSource(sSource), this);
        } catch(Exception e) {
          System.err.println("ReadFluidLevelDataXMLFile.Read() " + e);
          e.printStackTrace();
        }
        
      } else if(iType==SERVER) {
        try {
          // Opens the connection as a POST with output enabled but writes no body; the response
          // stream is parsed directly.
          URL u = new URL(sSource);
          HttpURLConnection c = (HttpURLConnection)u.openConnection();
          c.setDoOutput(true);
          c.setDoInput(true);
          c.setRequestMethod("POST");
          InputStream i = c.getInputStream();
          parser.parse(new InputSource(i),this);
          
          i.close();
          c.disconnect();
          
        } catch(Exception e) {
          System.err.println("ReadFluidLevelDataXMLFile.Read() " + e);
          e.printStackTrace();
        }
        
      } else { // compressed server response
        try {
          URL u = new URL(sSource);
          HttpURLConnection c = (HttpURLConnection)u.openConnection();
          c.setDoOutput(true);
          c.setDoInput(true);
          c.setRequestMethod("POST");
          // The response is wrapped in a GZIPInputStream before parsing, so a response that is not
          // gzip fails here and is only printed at the catch below.
          GZIPInputStream i = new GZIPInputStream(c.getInputStream()); 
          parser.parse(new InputSource(i),this);
          
          i.close();
          c.disconnect();
          
        } catch(Exception e) {
          // Only the exception text is printed here, with no stack trace, unlike the other
          // branches.
          System.err.println(e);
        }
        
      }
    } catch (SAXParseException spe) {
      // Error generated by the parser
      System.out.println("\n** Parsing error, line " + spe.getLineNumber()
          + ", uri " + spe.getSystemId());
      System.out.println("   " + spe.getMessage());

      // Use the contained exception, if any
      Exception  x = spe;

      // Shows the wrapped cause when the parser carries one, since that usually holds the real
      // failure.
      if (spe.getException() != null)
          x = spe.getException();
      x.printStackTrace();

    } catch (SAXException sxe) {

      // Error generated by this application
      // (or a parser-initialization error)
      Exception  x = sxe;

      if (sxe.getException() != null)
          x = sxe.getException();
      x.printStackTrace();

    } catch (ParserConfigurationException pce) {
      // Parser with specified options can't be built
      pce.printStackTrace();

    } catch (IOException ioe) {
      // I/O error
      ioe.printStackTrace();

    }
  }
  /** 
   * Receive the document locator
   */ 
  public void setDocumentLocator(Locator l) { 
  }
  /** 
   * Receive notification of the beginning of the document
   */ 
  public void startDocument() throws SAXException {
  }
  /** 
   * Receive notification of the end of the document
   */ 
  public void endDocument() throws SAXException {
  }
  /** 
   * Receive notification of the start of a New XML element 
   */
  public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
    // adjust the sName if empty namespace
    String eName = sName; // element sName

    // The factory is not made namespace-aware, so the local name arrives empty and the qualified
    // name has to be used.
    if ("".equals(eName)) eName = qName; // namespaceAware = false

    // A new data element resets the row state, so its rows start again at index 0.
    if(eName.equals(DATA)) {
    	iRows		=0;
    	iCount	=-1;
      iData		=_DATA;
    }
    // Each row moves to the next slot. With records="2", the first two rows get new structs at
    // indexes 0 and 1; a third row reaches iCount 2, which is not below iRows, so it gets no
    // struct and its attributes are ignored.
    if(eName.equals(ROW)) {
    	iCount++;
    	if(iCount<iRows)
    		stList.stItem[iCount]	=new fluidStruct();
    	
      iData		=_ROW;
    }

    String aName = ""; // attr sName

    if (attrs != null) {
      for (int i = 0; i < attrs.getLength(); i++) {
        aName = attrs.getLocalName(i); // Attr sName

        // Falls back to the qualified name for the same reason as the element name above.
        if ("".equals(aName)) aName = attrs.getQName(i);
        
        // Runs of spaces are collapsed first, and each use below then trims the result, so "  12
        // 5 " becomes "12 5".
        String aValue = removeExcess(new String(attrs.getValue(i))); // value String

        // "records" counts only while iData is _DATA, which means on the data element or on any
        // element after it and before the first row. It replaces stItem with a new array of that
        // many slots.
        if(aName.equals(RECORDS)) {
          switch(iData) {
          case _DATA:
            iRows					=cmnString.stringToInt(aValue.trim());
            stList.stItem	=new fluidStruct[iRows];
            stList.iCount=iRows;

            break;
          }
        } 
        
        // Row attributes are applied only after at least one row has been seen and only while the
        // row index is within the allocated array.
        if(iCount>-1) {
	        switch(iData) {
	        case _ROW:
	        	if(iCount<iRows) {
	        		stList.stItem[iCount]	=ParseData(aName,aValue.trim(),stList.stItem[iCount]);
	        	}
	          break;
	        } 
        }
      }
    }
  }
  /**
   * End element
   */
  public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
  }
  /**
   * characters
   */
  public void characters(char[] buf, int offset, int len) throws SAXException {
  }
  /**
   * ignorableWhitespace
   */
  public void ignorableWhitespace(char[] buf, int offset, int len) throws SAXException {
  }
  /**
   * processingInstruction
   */
  public void processingInstruction(String target, String data) throws SAXException {
  }
  // === ErrorHandler methods ===

  public void error(SAXParseException e) throws SAXParseException {
    // If we throw the exception, the parsing will stop
    throw e;
  }

  /**
   * @param e
   * @exception SAXParseException
   * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
   */
  public void warning(SAXParseException e) throws SAXParseException {
    // warning should not throw an exception.
    System.out.println("** Warning" + ", line " + e.getLineNumber() + ", uri " + e.getSystemId());
    System.out.println("   " + e.getMessage());
  }

  // Collapses runs of spaces into one and drops a leading space
  private String removeExcess(String sValue) {
    // Copies characters one at a time, keeping a space only when the previous character is not a
    // space. A leading run of spaces is dropped completely, while a single trailing space is kept:
    // "a   b " becomes "a b ".
    String sTemp	=new String("");

    // Holds the previous character. Setting it to the first character when x is 0 makes a leading
    // space count as following a space, so that space is dropped.
    char cFlag	=' ';

    char[] value=sValue.toCharArray();

    for(int x=0;x<value.length;x++) {
      if(x==0)
        cFlag	=value[x];

      if(cFlag!=' ') {
        sTemp		=new String(sTemp+value[x]);
      } else {
        if(cFlag==' ' && value[x]!=' ')
          sTemp	=new String(sTemp+value[x]);
      }

      cFlag	=value[x];
    }

    return sTemp;
  }
  /**
   * Assigns one attribute value to the matching field of the record
   * @param sName
   * @param sValue
   * @param st
   * @return
   */
  private fluidStruct ParseData(String sName, String sValue, fluidStruct st) { 
  	// Parsed once up front. Only LAT, LONG, KB, GL, DF and TGT use this value, and only when
  	// bCheck says the text is numeric; the UTM fields parse the text again with no numeric check.
  	double dTemp	=cmnString.stringToDouble(sValue);
  	
  	// assign specific attribute
  	boolean bCheck	=cmnString.isNumeric(sValue);
  	
  	// KEY fills both sKID and sKEY and adds one to the list's _KEY tally for each KEY attribute.
  	if(sName.equals(KEY)) {
  		stList._KEY++;
  		st.sKID	=new String(sValue);
  		st.sKEY	=new String(sValue);
  	}
  	
  	if(sName.equals(ID)) {
  		st.group_id			=new String(sValue);
  	}
  	// A numeric NO appends "_" and the number to whatever sKID and sKEY hold at that moment. For
  	// example KEY="1044" then NO="3" gives "1044_3", so the KEY attribute has to be handled before
  	// NO.
  	if(sName.equals(NO)) {
  		if(cmnString.isNumeric(sValue)) {
	  		st.group_no	=cmnString.stringToInt(sValue);
	  		st.sKID			=new String(st.sKID+"_"+sValue);
	  		st.sKEY			=new String(st.sKEY+"_"+sValue);
  		}
  	}
  	if(sName.equals(STATE)) {
  		st.state			=new String(sValue);
  	}
  	if(sName.equals(COUNTY)) {
  		st.sCounty		=new String(sValue);
  	}
  	if(sName.equals(FIELD)) {
  		st.sField			=new String(sValue);
  	}
  	
  	if(sName.equals(LOC)) {
  		st.sLocation	=new String(sValue);
  	}
  	if(sName.equals(API)) {
  		st.sAPI			=new String(sValue);
  	}
  	if(sName.equals(NAME)) {
  		st.sName		=new String(sValue);
  	} 
  	
  	if(sName.equals(WELL_KID)) {
  		st.sWellKID		=new String(sValue);
  	}
  	
  	if(sName.equals(LAT)) {
  		if(bCheck) {
  			st.dLatitude		=dTemp;
  		}
  	}
  	if(sName.equals(LONG)) {
  		if(bCheck) {
  			st.dLongitude		=dTemp;
  		}
  	}
  	if(sName.equals(UTM_Z)) {
  			st.dZone					=cmnString.stringToDouble(sValue);
  	}
  	if(sName.equals(UTM_X)) {
  			st.dUTMx					=cmnString.stringToDouble(sValue);
  	}
  	if(sName.equals(UTM_Y)) {
  			st.dUTMy					=cmnString.stringToDouble(sValue);
  	}
  	if(sName.equals(KB)) {
  		if(bCheck) {
  			st.dKB						=dTemp;
  		}
  	}
  	if(sName.equals(GL)) {
  		if(bCheck) {
  			st.dGL						=dTemp;
  		}
  	}
  	if(sName.equals(DF)) {
  		if(bCheck) {
  			st.dDF						=dTemp;
  		}
  	}
  	if(sName.equals(TGT)) {
  		if(bCheck) {
  			st.dTGT						=dTemp;
  		}
  	}
  	
  	if(sName.equals(SRC)) {
  		st.source					=new String(sValue);
  	}
  	// The DATE attribute is stored in sRecovery.
  	if(sName.equals(DATE)) {
  		st.sRecovery			=new String(sValue);
  	}

    /*
     * Recovery
     */
  	
  	if(sName.equals(TOTAL)) {
  		// Each numeric measurement also adds one to its tally on stList. These tallies are not
  		// reset when a new data element starts.
  		if(cmnString.isNumeric(sValue)) {
  			stList._FLUID++;
  			st.dTotal					=cmnString.stringToDouble(sValue);
  		}
  	}
  	
    /*
     * DST
     */
  	if(sName.equals(CUT)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._CUT++;
  			st.dOilCut				=cmnString.stringToDouble(sValue);
  		}
  	}
  	if(sName.equals(LEVEL)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._LEVEL++;
  			st.dLevel					=cmnString.stringToDouble(sValue);
  		}
  	}
  	
    /*
     * Well Header
     */
  	if(sName.equals(JOINTS)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._JNTS++;
  			st.dJoints				=cmnString.stringToDouble(sValue);
  		}
  	}
  	if(sName.equals(BOPD)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._BOPD++;
  			st.dBOPD					=cmnString.stringToDouble(sValue);
  		}
  	}
  	if(sName.equals(BHP)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._BHP++;
  			st.dBHP						=cmnString.stringToDouble(sValue);
  		}
  	}
  	if(sName.equals(CO2)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._CO2++;
  			st.dCO2						=cmnString.stringToDouble(sValue);
  		}
  	}
  	if(sName.equals(MCF)) {
  		if(cmnString.isNumeric(sValue)) {
  			stList._MCFD++;
  			st.dMCFD					=cmnString.stringToDouble(sValue);
  		}
  	}
  	
	  // Returns the same struct it was given, after filling the one matching field.
	  return st;
  }

	/**
	 * Returns iError. Nothing shown here sets it, so it keeps its starting value of 0.
	 */
	public int GetErrorID() {
		return iError;
	}

	public String GetError() {
		return sError;
	}
		
}
