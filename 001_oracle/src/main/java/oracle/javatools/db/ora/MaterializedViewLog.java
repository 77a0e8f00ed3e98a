/*
 * A materialized view log: records the changes of a master table (held by ID) for fast refresh.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;

/**
 * A materialized view log.
 */
public class MaterializedViewLog extends AbstractSchemaObject {
  public static final String TYPE = "MATERIALIZED VIEW LOG";

  public MaterializedViewLog() {
    super();
  }

  public MaterializedViewLog(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  public DBObjectID getMasterTableID() {
    return (DBObjectID) getProperty("masterTableID");
  }

  public void setMasterTableID(DBObjectID id) {
    setProperty("masterTableID", id);
  }
}
