/*
 * Tests the database helper on a connection that is not the database stand-in (SQLite): named
 * binds go to the variables of those names, whatever order the map keeps.
 */
package oracle.dbtools.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DBUtilTest {

  @Test
  void namedBindsGoByName() throws Exception {
    ConnectionResolver before = DBUtil.getConnectionResolver();
    DBUtil.setConnectionResolver(null); // an earlier test's resolver counts every connection as the database's
    try (Connection c = DriverManager.getConnection("jdbc:sqlite::memory:")) {
      Map<String, Object> binds = new HashMap<String, Object>();
      binds.put("A", "a");
      binds.put("B", "b");
      assertEquals("b-a", DBUtil.getInstance(c).executeReturnOneCol("select :B || '-' || :A", binds));
    } finally {
      DBUtil.setConnectionResolver(before);
    }
  }
}
