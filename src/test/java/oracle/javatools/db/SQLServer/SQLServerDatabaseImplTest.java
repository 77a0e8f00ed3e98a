/*
 * Tests the SQL Server model's rules without a server: type names the driver reports with
 * IDENTITY or an empty "()" find the registered types, DECIMAL writes its precision, scale and
 * identity, parenthesised defaults are unwrapped, and the dependent-objects error of a drop
 * becomes a CascadeRequiredException.
 */
package oracle.javatools.db.SQLServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.datatypes.DataType;

import org.junit.jupiter.api.Test;

class SQLServerDatabaseImplTest {
  @Test
  void driverNamesDefaultsAndDeleteErrorsAreInterpreted() throws Exception {
    new SQLServerDatabaseFactory();
    SQLServerDatabaseImpl db = new SQLServerDatabaseImpl("store", "mssql", null);
    DataType integer = db.getOrCreateDataType(" int identity ");
    assertEquals("INT", integer.getName());
    assertSame(integer, db.getOrCreateDataType(db.normaliseDataTypeName("int()")));

    DataType decimal = db.getOrCreateDataType("decimal");
    Map<String, Object> attrs = new HashMap<String, Object>();
    attrs.put("precision", 10L);
    attrs.put("scale", 2L);
    attrs.put("identity", "IDENTITY");
    assertEquals("DECIMAL(10, 2) IDENTITY", decimal.getTypeString(decimal.createUsage(attrs)));
    assertEquals("0", db.normaliseDefaultValue(integer, "((0))"));

    DBSQLException dependents = new DBSQLException(new SQLException("Could not drop object", "S0001", 3726), "drop");
    assertThrows(CascadeRequiredException.class, () -> db.processDeleteException(dependents, null));
  }
}
