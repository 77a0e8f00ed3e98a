/*
 * Checked exception for parse failures; one constructor builds its message from a token's start
 * line, column and text.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * exception class
 *
 */

public class ParserException extends java.lang.Exception {
  
  public ParserException (String message) {
    super(message);
  }
  
  public ParserException (String message, Token token) {
    this(message+" at line "+token.getStartLineNumber()+" column "+token.getStartColumnNumber()+", but encounter "+token.getValue());
  }

}
