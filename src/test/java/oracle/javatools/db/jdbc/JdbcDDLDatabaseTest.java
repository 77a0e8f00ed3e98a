/*
 * Tests the generic JDBC database model on an in-memory H2 database: it lists the schemas and the
 * tables matching a name pattern, and builds a table's columns (types, defaults, nullability) and
 * keys (primary and foreign, the foreign key referring to the primary key by ID).
 */
package oracle.javatools.db.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;

import org.junit.jupiter.api.Test;

class JdbcDDLDatabaseTest {
  @Test
  void listsSchemasTablesColumnsAndKeys() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:model")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table dept(deptno int primary key, dname varchar(30) not null)");
        s.execute("create table emp(empno int primary key, ename varchar(40), sal numeric(8,2) default 0," +
                  " deptno int references dept(deptno))");
      }
      JdbcDDLDatabase db = new JdbcDDLDatabase("test", "model", c);
      List<String> schemas = new ArrayList<String>();
      for (Schema s : db.listSchemas()) {
        schemas.add(s.getName());
      }
      assertTrue(schemas.contains("PUBLIC"));
      assertEquals("PUBLIC", db.getDefaultSchema().getName());

      Collection<Table> tables = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, null, "E%"));
      assertEquals(1, tables.size());
      Table emp = tables.iterator().next();
      List<String> cols = new ArrayList<String>();
      for (Column col : emp.getColumns()) {
        cols.add(col.getName() + " " + col.getDataTypeUsage() + (col.isNotNull() ? " NOT NULL" : ""));
      }
      assertEquals(Arrays.asList("EMPNO INTEGER NOT NULL", "ENAME CHARACTER VARYING(40)", "SAL NUMERIC(8,2)",
                                 "DEPTNO INTEGER"), cols);
      assertEquals("0", emp.getColumn("SAL").getDefault());

      PKConstraint pk = emp.getPrimaryKey();
      assertEquals("EMPNO", pk.getColumns()[0].getName());
      FKConstraint fk = null;
      for (Constraint k : emp.getConstraints()) {
        if (k instanceof FKConstraint) {
          fk = (FKConstraint) k;
        }
      }
      assertEquals("DEPTNO", fk.getColumns()[0].getName());
      PKConstraint deptKey = (PKConstraint) fk.getReferencedConstraint();
      assertEquals("DEPT", deptKey.getRelation().getName());
      assertEquals("DEPTNO", deptKey.getColumns()[0].getName());
    }
  }
}
