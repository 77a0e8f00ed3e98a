package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Apache config file I/O exception class
 *
 */

public class ParserIOException extends java.lang.Exception {
  
  /**
   * Constructor.
   * <p>
   * @param message    the exception message
   */
  public ParserIOException (String message) {
    super(message);
  }
 
}
