/* Stand-in for the application server's oracle.webservices.soap.VersionedSOAPFactory: hands out the
   served SAAJ implementation's SOAP 1.1 element factory. */
package oracle.webservices.soap;

import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;

/** Stand-in: SOAP element factory of the client runtime. */
public class VersionedSOAPFactory {
  private VersionedSOAPFactory() {
  }

  /** A SOAP 1.1 factory of the served SAAJ implementation. */
  public static SOAPFactory newInstance() throws SOAPException {
    return SOAPFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);
  }
}
