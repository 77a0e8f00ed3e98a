/* Stand-in for the application server's web services runtime class oracle.j2ee.ws.common.soap.SOAPVersion:
   the SOAP versions a stub speaks, with the served SAAJ protocol name of each. */
package oracle.j2ee.ws.common.soap;

import javax.xml.soap.SOAPConstants;

/** Stand-in: SOAP 1.1 or 1.2. */
public enum SOAPVersion {
  SOAP_11(SOAPConstants.SOAP_1_1_PROTOCOL, SOAPConstants.URI_NS_SOAP_ENCODING),
  SOAP_12(SOAPConstants.SOAP_1_2_PROTOCOL, SOAPConstants.URI_NS_SOAP_1_2_ENCODING);

  private final String protocol;
  private final String encoding;

  SOAPVersion(String protocol, String encoding) {
    this.protocol = protocol;
    this.encoding = encoding;
  }

  /** The SAAJ protocol name (for MessageFactory.newInstance). */
  public String getProtocol() {
    return protocol;
  }

  String getEncoding() {
    return encoding;
  }
}
