/*
 * GridDataServer - a stand-in for the gridding web service
 * (iqstrat.co2_gridding_fluid_pkg.getWellXML and getDateXML), not the real thing.
 * It exists so Fluid_Map can run where the real service can't be reached; it only serves
 * the small CSV files of a data folder as the XML the program's readers parse.
 *
 * Run:  java stubs/GridDataServer.java PORT DATA_DIR   (PORT 0 picks a free port)
 * Use:  java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT ... Fluid_Map
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * HTTP server on 127.0.0.1 that answers the two gridding calls, by GET or POST, with the
 * records of wells.csv (root "headers") or fluid.csv (root "fluid_data"), and 404 to any
 * other path. The program reaches it as its HTTP proxy, so only the path of the request
 * URI is matched.
 */
public class GridDataServer {

	public static final String PATH		="/ords/iqstrat.co2_gridding_fluid_pkg.";

	// call name, data file and root element, one call a row
	public static final String[][] CALLS	= {
		{ "getWellXML", "wells.csv", "headers" },
		{ "getDateXML", "fluid.csv", "fluid_data" }
	};

	private static Path pDir						=null;

	/**
	 * Starts the server on the port and data folder given on the command line
	 * @param args PORT DATA_DIR
	 */
	public static void main(String[] args) throws IOException {
		if(args.length!=2) {
			System.err.println("usage: java stubs/GridDataServer.java PORT DATA_DIR");
			System.exit(2);
		}

		int iPort	=Integer.parseInt(args[0]);
		pDir			=Path.of(args[1]);

		HttpServer server	=HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), iPort), 0);
		server.createContext("/", GridDataServer::handle);
		server.start();

		// the start script reads the port from this line
		System.out.println("GridDataServer listening on 127.0.0.1:"+
				server.getAddress().getPort()+" data "+pDir.toAbsolutePath());
	}

	/**
	 * Answers one request: the XML of a known call, 404 for other paths, 405 for other methods
	 * @param ex the exchange
	 */
	private static void handle(HttpExchange ex) throws IOException {
		int iStatus		=404;
		String sBody	="not found\n";
		String sType	="text/plain; charset=UTF-8";
		String sMethod=ex.getRequestMethod();
		String sPath	=ex.getRequestURI().getPath();

		try(InputStream in=ex.getRequestBody()) {
			in.readAllBytes();	// a POST body is accepted and ignored
		}

		for(String[] stCall : CALLS) {
			if((PATH+stCall[0]).equals(sPath)) {
				if(!sMethod.equals("GET") && !sMethod.equals("POST")) {
					iStatus	=405;
					sBody		="method not allowed\n";
				} else {
					try {
						sBody		=toXML(stCall[2], pDir.resolve(stCall[1]));
						sType		="text/xml; charset=UTF-8";
						iStatus	=200;
					} catch(IOException e) {
						iStatus	=500;
						sBody		="cannot read "+stCall[1]+": "+e+"\n";
					}
				}
			}
		}

		byte[] bBody	=sBody.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", sType);
		ex.sendResponseHeaders(iStatus, bBody.length);
		try(OutputStream out=ex.getResponseBody()) {
			out.write(bBody);
		}
		System.out.println(sMethod+" "+ex.getRequestURI()+" "+iStatus);
	}

	/**
	 * Writes the records of a CSV file (header line of attribute names, then one record a
	 * line; values hold no commas) as a document with an internal DTD, a data element and
	 * one row element a record, its values as attributes in the column order
	 * @param sRoot root element name
	 * @param pFile CSV file
	 * @return the XML document
	 */
	private static String toXML(String sRoot, Path pFile) throws IOException {
		List<String[]> stRows	=new ArrayList<String[]>();
		String[] sNames				=null;

		for(String sLine : Files.readAllLines(pFile, StandardCharsets.UTF_8)) {
			if(sLine.trim().length()==0)
				continue;

			String[] sValues	=sLine.split(",", -1);
			for(int i=0; i<sValues.length; i++)
				sValues[i]	=sValues[i].trim();

			if(sNames==null)
				sNames	=sValues;
			else
				stRows.add(sValues);
		}
		if(sNames==null)
			throw new IOException("no header line");

		StringBuilder sb	=new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<!DOCTYPE "+sRoot+" [\n");
		sb.append("<!ELEMENT "+sRoot+" (data)>\n");
		sb.append("<!ELEMENT data (row*)>\n");
		sb.append("<!ATTLIST data records CDATA #REQUIRED>\n");
		sb.append("<!ELEMENT row EMPTY>\n");
		sb.append("<!ATTLIST row");
		for(String sName : sNames)
			sb.append("\n\t"+sName+" CDATA #IMPLIED");
		sb.append(">\n]>\n");

		sb.append("<"+sRoot+">\n<data records=\""+stRows.size()+"\">\n");
		for(String[] sValues : stRows) {
			sb.append("<row");
			for(int i=0; i<sNames.length && i<sValues.length; i++)
				sb.append(" "+sNames[i]+"=\""+escape(sValues[i])+"\"");
			sb.append("/>\n");
		}
		sb.append("</data>\n</"+sRoot+">\n");

		return sb.toString();
	}

	/**
	 * Escapes the XML special characters of an attribute value
	 * @param sValue value
	 * @return escaped value
	 */
	private static String escape(String sValue) {
		return sValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
