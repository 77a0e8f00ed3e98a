/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.DeserializationException: an answer element a serializer can not read. */
package oracle.j2ee.ws.common.encoding;

/** Stand-in: reading an element failed. */
public class DeserializationException extends Exception {
  private static final long serialVersionUID = 1L;

  public DeserializationException(String message, Throwable cause) {
    super(message, cause);
  }
}
