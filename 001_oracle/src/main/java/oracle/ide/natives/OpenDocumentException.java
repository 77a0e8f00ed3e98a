/*
 * Thrown when the system cannot open a document with its preferred application.
 */
package oracle.ide.natives;

/**
 * A document could not be opened.
 */
public class OpenDocumentException extends Exception {
  public OpenDocumentException(String message) {
    super(message);
  }
}
