/*
 * Builds materialized view logs. The dictionary lists a log under the name of its master table
 * (in the log owner's schema), so the log refers to that table.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;

/**
 * The builder of materialized view logs.
 */
class MaterializedViewLogBuilder extends OracleDBObjectBuilder<MaterializedViewLog> {
  MaterializedViewLogBuilder(BaseOracleDatabase db) {
    super(db, MaterializedViewLog.TYPE);
  }

  @Override
  public MaterializedViewLog createObject(String name, Schema schema, DBObjectID id) {
    MaterializedViewLog log = new MaterializedViewLog(name, schema);
    log.setID(id);
    return log;
  }

  @Override
  protected void fillInObject(MaterializedViewLog log) throws DBException {
    String owner = log.getSchema() == null ? getDatabase().getUserName() : log.getSchema().getName();
    log.setMasterTableID(new ReferenceID(Table.TYPE, owner, log.getName()));
    super.fillInObject(log);
  }
}
