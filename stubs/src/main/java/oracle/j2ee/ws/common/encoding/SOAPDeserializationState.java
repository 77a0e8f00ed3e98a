/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.SOAPDeserializationState: a value being read whose instance is ready
   once all its references are read. */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: a value under deserialization. */
public class SOAPDeserializationState {
  private Object instance;

  public Object getInstance() {
    return instance;
  }

  public void setInstance(Object instance) {
    this.instance = instance;
  }
}
