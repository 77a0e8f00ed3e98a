/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter: carries a caught exception
   into a runtime exception's cause. */
package oracle.j2ee.ws.common.util.exception;

/** Stand-in: wraps an exception as a cause. */
public class LocalizableExceptionAdapter extends Exception {
  private static final long serialVersionUID = 1L;

  public LocalizableExceptionAdapter(Throwable cause) {
    super(String.valueOf(cause.getMessage()), cause);
  }
}
