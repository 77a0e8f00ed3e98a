/*
 * A synonym: another name for an object, held by the ID of the object it names.
 */
package oracle.javatools.db;

/**
 * A synonym.
 */
public class Synonym extends AbstractSchemaObject {
  public static final String TYPE = "SYNONYM";

  public Synonym() {
    super();
  }

  public String getType() {
    return TYPE;
  }

  public DBObjectID getReference() {
    return (DBObjectID) getProperty("reference");
  }

  public void setReference(DBObjectID reference) {
    setProperty("reference", reference);
  }
}
