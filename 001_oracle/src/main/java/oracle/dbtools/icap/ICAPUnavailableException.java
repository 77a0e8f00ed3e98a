/*
 * Raised by AVClient when the ICAP server cannot be reached, refuses the request or the
 * connection fails while sending; the scan methods turn it into STATUS.UNAVAILABLE.
 */
package oracle.dbtools.icap;

/**
 * The virus-scan server is unavailable.
 */
public class ICAPUnavailableException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public ICAPUnavailableException(Throwable cause) {
    super(cause);
  }
}
