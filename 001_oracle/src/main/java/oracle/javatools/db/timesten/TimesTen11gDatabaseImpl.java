/*
 * Extends the TimesTen 7 database implementation. Its registerer adds a ROWID type, registered
 * under this class with no ANSI type.
 */
package oracle.javatools.db.timesten;

import java.sql.Connection;

import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * Implementation of the TimesTen 11g database interface for
 * DBObject support.
 * This additionally registers the ROWID data type.
 */

public class TimesTen11gDatabaseImpl extends TimesTen7DatabaseImpl {

  public TimesTen11gDatabaseImpl(String connStore, String connName, Connection connection) {
    super(connStore, connName, connection);
  }

  /**
   * Registers only ROWID; the version 7 types are registered by TimesTen7DatabaseImpl's own
   * registerer under that class.
   */
  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      final DataType DATATYPE_ROWID = new PredefinedDataType(1, "ROWID");
      
      dtr.registerDataType(DATATYPE_ROWID, TimesTen11gDatabaseImpl.class);
    }
  }
}
