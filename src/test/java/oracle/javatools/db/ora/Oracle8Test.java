/*
 * The Oracle8 level of the ora package's database model on the jdbc:oracle stand-in: object types
 * with their source and directories with their paths, as the dictionary views list them; the
 * session time zone set on connecting.
 */
package oracle.javatools.db.ora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.jdbc.OracleConnection;

import org.junit.jupiter.api.Test;

/**
 * Checks the Oracle8 model level and Oracle8i's session set-up against a connection. The first
 * test puts rows into the dictionary views and builds an Oracle8 model directly on the connection.
 * It then reads a type and a directory back through listObjects, whose criteria give the object
 * type, the schema and a LIKE-style name pattern. The second test hands Oracle8i.initOC a proxy
 * connection that accepts only offset zones and records each value it accepts.
 */
class Oracle8Test {
  @Test
  void readsObjectTypesAndDirectories() throws Exception {
    // The instance is not kept; only its constructor's side effects matter here, and they run
    // before the model is built.
    new OracleDatabaseFactory();
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ora8", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        s.execute("insert into SYS.ALL_TYPES values ('SCOTT', 'POINT_T', 'OBJECT')");
        s.execute("insert into SYS.ALL_SOURCE values ('SCOTT', 'POINT_T', 'TYPE', 1, 'TYPE point_t AS OBJECT (')");
        s.execute("insert into SYS.ALL_SOURCE values ('SCOTT', 'POINT_T', 'TYPE', 2, '  x NUMBER, y NUMBER);')");
        s.execute("insert into SYS.ALL_DIRECTORIES values ('SYS', 'DATA_DIR', '/srv/data')");
      }
      Oracle8 db = new Oracle8("test", "ora8", c);
      assertEquals(80, db.getDatabaseVersion());

      Collection<ComplexType> types = db.listObjects(new DBObjectCriteria<ComplexType>(new String[] { "TYPE" }, "SCOTT", "%"));
      assertEquals(1, types.size());
      ComplexType point = types.iterator().next();
      assertEquals("POINT_T", point.getName());
      // The source lines are joined in the order of their line numbers 1 and 2, each ending in a
      // newline, with CREATE OR REPLACE put in front: "TYPE point_t AS OBJECT (" + "\n" + "  x
      // NUMBER, y NUMBER);" + "\n".
      assertEquals("CREATE OR REPLACE TYPE point_t AS OBJECT (\n  x NUMBER, y NUMBER);\n", point.getSource());
      assertEquals("OBJECT", point.getTypeCode());
      assertEquals(2, point.getAttributes().length);
      // The attributes parsed from that source keep their declared order and get upper-case names,
      // so the lowercase y is second and named Y.
      assertEquals("Y", point.getAttributes()[1].getName());

      // The pattern DATA% matches DATA_DIR, looked up under SYS, the owner given in its row.
      Collection<Directory> dirs = db.listObjects(new DBObjectCriteria<Directory>(new String[] { "DIRECTORY" }, "SYS", "DATA%"));
      assertEquals(1, dirs.size());
      assertEquals("/srv/data", dirs.iterator().next().getPath());
      assertTrue(db.supportsObjectType("TABLE"));
    }
  }

  @Test
  void rejectedZoneNameFallsBackToOffset() {
    List<String> set = new ArrayList<String>();
    // Every call other than setSessionTimeZone falls through to return null, which suits void and
    // reference-returning methods; a method returning a primitive would fail on unboxing null, so
    // the test passes only if initOC calls none.
    OracleConnection oc = (OracleConnection) java.lang.reflect.Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class[] { OracleConnection.class }, (proxy, m, args) -> {
        if (m.getName().equals("setSessionTimeZone")) {
          // a driver that knows no zone names, only offsets
          if (!((String) args[0]).matches("[-+]?\\d\\d:\\d\\d")) {
            throw new IllegalArgumentException(args[0].toString());
          }
          // Only accepted values are recorded, so a rejected zone name leaves no trace in the
          // list.
          set.add((String) args[0]);
        }
        return null;
      });
    TimeZone old = TimeZone.getDefault();
    try {
      // The default zone is JVM-wide, hence the finally that restores it for other tests.
      TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
      Oracle8i.initOC(oc);
    } finally {
      TimeZone.setDefault(old);
    }
    // Whatever initOC tries first, the only value the proxy accepted is the offset -03:30, derived
    // from the GMT-03:30 default.
    assertEquals(List.of("-03:30"), set);
  }
}
