/*
 * An error in the type of a filter operand.
 */
package oracle.spatial.rdf.server;


/** An error in the type of a filter operand. */
public class TypeException extends Exception {
  public TypeException(String message) {
    super(message);
  }
}
