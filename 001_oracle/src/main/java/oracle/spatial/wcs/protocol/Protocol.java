/*
 * The ways a WCS request arrives: key-value pairs on a GET, an XML body on a POST, or a SOAP body.
 */
package oracle.spatial.wcs.protocol;

/**
 * WCS request encodings.
 */
public enum Protocol { KVP, XML, SOAP }
