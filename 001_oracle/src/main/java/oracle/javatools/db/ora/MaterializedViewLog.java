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

  /** Whether the log is kept in the buffer cache. */
  public Boolean getCache() {
    return (Boolean) getProperty("cache");
  }

  public void setCache(Boolean cache) {
    setProperty("cache", cache);
  }

  /** Whether new values are logged as well as old ones. */
  public Boolean getNewValues() {
    return (Boolean) getProperty("newValues");
  }

  public void setNewValues(Boolean newValues) {
    setProperty("newValues", newValues);
  }

  /** Whether object identifiers are logged. */
  public Boolean getObjectIdLogged() {
    return (Boolean) getProperty("objectIdLogged");
  }

  public void setObjectIdLogged(Boolean objectIdLogged) {
    setProperty("objectIdLogged", objectIdLogged);
  }

  /** Whether primary keys are logged. */
  public Boolean getPrimaryKeyLogged() {
    return (Boolean) getProperty("primaryKeyLogged");
  }

  public void setPrimaryKeyLogged(Boolean primaryKeyLogged) {
    setProperty("primaryKeyLogged", primaryKeyLogged);
  }

  /** Whether row ids are logged. */
  public Boolean getRowidLogged() {
    return (Boolean) getProperty("rowidLogged");
  }

  public void setRowidLogged(Boolean rowidLogged) {
    setProperty("rowidLogged", rowidLogged);
  }

  /** Whether a sequence value is logged. */
  public Boolean getSequenceLogged() {
    return (Boolean) getProperty("sequenceLogged");
  }

  public void setSequenceLogged(Boolean sequenceLogged) {
    setProperty("sequenceLogged", sequenceLogged);
  }

  /** The filter columns logged. */
  public DBObjectID[] getColumnIDs() {
    return (DBObjectID[]) getProperty("columnIDs");
  }

  public void setColumnIDs(DBObjectID[] columnIDs) {
    setProperty("columnIDs", columnIDs);
  }
}
