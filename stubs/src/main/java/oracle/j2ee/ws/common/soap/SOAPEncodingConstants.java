/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.soap.SOAPEncodingConstants: the encoding style URI of a SOAP version. */
package oracle.j2ee.ws.common.soap;

/** Stand-in: encoding constants of one SOAP version. */
public class SOAPEncodingConstants {
  private final SOAPVersion version;

  private SOAPEncodingConstants(SOAPVersion version) {
    this.version = version;
  }

  public static SOAPEncodingConstants getSOAPEncodingConstants(SOAPVersion version) {
    return new SOAPEncodingConstants(version);
  }

  /** The SOAP encoding style URI of this version. */
  public String getURIEncoding() {
    return version.getEncoding();
  }
}
