/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SOAPDeserializationState: a value being read whose instance is ready
   once all its references are read; this runtime reads responses whole, so it builds none. */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: a value under deserialization. */
public class SOAPDeserializationState {
  public Object getInstance() {
    return null;
  }
}
