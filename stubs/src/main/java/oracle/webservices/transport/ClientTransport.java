/* Stand-in for the application server's client transport (oracle.webservices.transport.ClientTransport):
   posts a SOAP message to an endpoint address and gives back the answer. The stand-in's one transport is
   HTTP through the served SAAJ implementation's SOAPConnection. */
package oracle.webservices.transport;

import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/** Stand-in: the transport of a client stub. */
public interface ClientTransport {
  /** Posts the request to the address and returns the answer message. */
  SOAPMessage call(SOAPMessage request, String address) throws SOAPException;

  /** The HTTP transport (SAAJ SOAPConnection; the message's MIME headers become HTTP headers). */
  ClientTransport HTTP = new ClientTransport() {
    public SOAPMessage call(SOAPMessage request, String address) throws SOAPException {
      javax.xml.soap.SOAPConnection c = SOAPConnectionFactory.newInstance().createConnection();
      try {
        return c.call(request, address);
      } finally {
        c.close();
      }
    }
  };
}
