/*
 * A sequence: a schema object giving increasing numbers.
 */
package oracle.javatools.db;

/**
 * A sequence.
 */
public class Sequence extends AbstractSchemaObject {
  public static final String TYPE = "SEQUENCE";

  public Sequence() {
    super();
  }

  public String getType() {
    return TYPE;
  }
}
