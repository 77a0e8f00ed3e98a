/*
 * Shared constants for the WCS code: protocol versions, servlet and service names, the admin
 * data-source name, and the XML Schema namespace passed to SchemaFactory.
 */
package oracle.spatial.wcs.util;

public class Constants {
	
	public final static String [] EMPTY_STRING_ARRAY = new String[0];
	
	public final static String VERSION_1_0_0 = "1.0.0";
	public final static String VERSION_2_0_0 = "2.0.0";
	
	public final static String WCSSERVLETNAME = "wcs";
	public final static String WSNAME = "WCSWS";
	public final static String ADMIN_DS_NAME = "jdbc/wcs_admin_ds";

	public final static String W3C_XML_SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema";
}
