/*
 * The model's types in Metadata: a global type (tablespace, schema) is not a schema object, so the
 * MODIFY check of an Oracle database asks ALTER <type> for it, while a table in the user's own
 * schema may always be modified.
 */
package oracle.javatools.db.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.javatools.db.Schema;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.ora.OracleDatabaseFactory;
import oracle.javatools.db.ora.OracleDatabaseImpl;

import org.junit.jupiter.api.Test;

class MetadataTest {
  @Test
  void globalTypesAreNotSchemaObjects() throws Exception {
    Metadata m = Metadata.getInstance();
    assertFalse(m.isSchemaObject("TABLESPACE"));
    assertFalse(m.isSchemaObject("SCHEMA"));
    assertTrue(m.isSchemaObject("TABLE"));
    assertEquals(Tablespace.class, m.getObjectClass("TABLESPACE"));

    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orameta", "SCOTT", "tiger")) {
      OracleDatabaseImpl db = (OracleDatabaseImpl) new OracleDatabaseFactory().createDatabase("test", "orameta", c);
      Schema scott = db.getSchema("SCOTT");
      assertTrue(db.hasPriviledge("TABLE", scott, "MODIFY"));
      assertFalse(db.hasPriviledge("SCHEMA", scott, "MODIFY"));
    }
  }
}
