/*
 * The JDBC model of a TimesTen database: schemas are the users owning objects, names are kept in
 * upper case and type names from the driver are compared in upper case.
 */
package oracle.javatools.db.timesten;

import java.sql.Connection;

import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.jdbc.JdbcDDLDatabase;

/**
 * Common base of the TimesTen database models.
 */
public abstract class TimesTenDatabaseImpl extends JdbcDDLDatabase implements TimesTenDatabase {
  protected TimesTenDatabaseImpl(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  @Override
  public boolean catalogIsSchema() {
    return false;
  }

  @Override
  public DataType getOrCreateDataType(String typeName) {
    return super.getOrCreateDataType(typeName == null ? null : typeName.trim().toUpperCase());
  }
}
