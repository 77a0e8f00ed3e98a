/* Stand-in for the application server's JAX-RPC client runtime class oracle.j2ee.ws.client.SenderException:
   a message the client stub can not send or read, named by a message key and an argument. */
package oracle.j2ee.ws.client;

import javax.xml.rpc.JAXRPCException;

/** Stand-in: error while sending or reading a message. */
public class SenderException extends JAXRPCException {
  private static final long serialVersionUID = 1L;

  public SenderException(String key, String arg) {
    super(key + ": " + arg);
  }
}
