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

  public String getType() {
    return TYPE;
  }

  public DBObjectID getTableID() {
    return (DBObjectID) getProperty("tableID");
  }

  public void setTableID(DBObjectID id) {
    setProperty("tableID", id);
  }

  /** The events firing the trigger (INSERT, UPDATE, DELETE...). */
  public String[] getEvents() {
    return (String[]) getProperty("events");
  }

  /** The columns an UPDATE event is limited to. */
  public DBObjectID[] getColumnIDs() {
    return (DBObjectID[]) getProperty("columnIDs");
  }

  public void setColumnIDs(DBObjectID[] columnIDs) {
    setProperty("columnIDs", columnIDs);
  }

  /** The alias of the old row. */
  public String getReferencingOldAs() {
    return (String) getProperty("referencingOldAs");
  }

  /** The alias of the new row. */
  public String getReferencingNewAs() {
    return (String) getProperty("referencingNewAs");
  }

  /** The trigger's action block. */
  public String getCode() {
    return (String) getProperty("code");
  }

  public void setCode(String code) {
    setProperty("code", code);
  }
}
