/* Stand-in for the application server's oracle.webservices.soap.VersionedSOAPFactory: a SOAP 1.1 element
   factory on the served SAAJ implementation whose elements all belong to one SOAP document, so that
   elements it makes can be appended to each other (the served factory gives each element its own document). */
package oracle.webservices.soap;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPPart;

/** Stand-in: SOAP element factory of the client runtime. */
public class VersionedSOAPFactory extends SOAPFactory {
  private static VersionedSOAPFactory instance;
  private final SOAPFactory saaj;
  private final SOAPPart document;

  private VersionedSOAPFactory() throws SOAPException {
    saaj = SOAPFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);
    document = MessageFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL).createMessage().getSOAPPart();
  }

  /** The SOAP 1.1 factory (one per process). */
  public static synchronized SOAPFactory newInstance() throws SOAPException {
    if (instance == null)
      instance = new VersionedSOAPFactory();
    return instance;
  }

  public synchronized SOAPElement createElement(String localName, String prefix, String uri) throws SOAPException {
    String qname = prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
    return (SOAPElement) document.createElementNS(uri == null || uri.isEmpty() ? null : uri, qname);
  }

  public SOAPElement createElement(Name name) throws SOAPException {
    return createElement(name.getLocalName(), name.getPrefix(), name.getURI());
  }

  public SOAPElement createElement(QName name) throws SOAPException {
    return createElement(name.getLocalPart(), name.getPrefix(), name.getNamespaceURI());
  }

  public SOAPElement createElement(String localName) throws SOAPException {
    return createElement(localName, null, null);
  }

  public Detail createDetail() throws SOAPException {
    return saaj.createDetail();
  }

  public SOAPFault createFault(String reason, QName code) throws SOAPException {
    return saaj.createFault(reason, code);
  }

  public SOAPFault createFault() throws SOAPException {
    return saaj.createFault();
  }

  public Name createName(String localName, String prefix, String uri) throws SOAPException {
    return saaj.createName(localName, prefix, uri);
  }

  public Name createName(String localName) throws SOAPException {
    return saaj.createName(localName);
  }
}
