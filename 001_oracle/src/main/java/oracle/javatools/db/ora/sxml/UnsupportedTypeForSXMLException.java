/*
 * Thrown when an object type, or a document root, has no SXML form in the mappings.
 */
package oracle.javatools.db.ora.sxml;

/**
 * An object type that has no SXML mappings.
 */
public class UnsupportedTypeForSXMLException extends RuntimeException {
  public UnsupportedTypeForSXMLException(String type) {
    super("No SXML form for type " + type);
  }
}
