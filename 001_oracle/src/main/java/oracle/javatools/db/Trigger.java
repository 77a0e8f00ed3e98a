/*
 * A trigger: PL/SQL run on events of a table, kept with the ID of that table.
 */
package oracle.javatools.db;

/**
 * A trigger.
 */
public class Trigger extends PlSql {
  public static final String TYPE = "TRIGGER";

  public Trigger() {
    super();
  }

  public Trigger(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  public DBObjectID getTableID() {
    return (DBObjectID) getProperty("tableID");
  }

  public void setTableID(DBObjectID id) {
    setProperty("tableID", id);
  }
}
