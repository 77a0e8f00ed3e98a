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
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ddl.DDLOptions;

import org.junit.jupiter.api.Test;

class JdbcDDLDatabaseTest {
  @Test
  void listsSchemasTablesColumnsAndKeys() throws Exception {
    // Each test uses its own in-memory database name, so no test sees the tables of another; H2
    // keeps an in-memory database only while a connection to it is open.
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:model")) {
      try (Statement s = c.createStatement()) {
        // H2 stores unquoted names in upper case, which is why later lookups and assertions use
        // DEPT, EMP and EMPNO.
        s.execute("create table dept(deptno int primary key, dname varchar(30) not null)");
        s.execute("create table emp(empno int primary key, ename varchar(40), sal numeric(8,2) default 0," +
                  " deptno int references dept(deptno))");
      }
      // The model is built directly on the open connection here, while the test at 509 goes
      // through the factory.
      JdbcDDLDatabase db = new JdbcDDLDatabase("test", "model", c);
      List<String> schemas = new ArrayList<String>();
      // H2 has schemas of its own besides PUBLIC, so the test only checks that PUBLIC is among
      // them.
      for (Schema s : db.listSchemas()) {
        schemas.add(s.getName());
      }
      assertTrue(schemas.contains("PUBLIC"));
      assertEquals("PUBLIC", db.getDefaultSchema().getName());

      // The name pattern "E%" matches EMP but not DEPT, which leaves one table.
      Collection<Table> tables = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, null, "E%"));
      assertEquals(1, tables.size());
      Table emp = tables.iterator().next();
      List<String> cols = new ArrayList<String>();
      for (Column col : emp.getColumns()) {
        // Each column is rendered as "NAME usage", with " NOT NULL" added when the column is not
        // nullable.
        cols.add(col.getName() + " " + col.getDataTypeUsage() + (col.isNotNull() ? " NOT NULL" : ""));
      }
      // H2 reports int as INTEGER and varchar as CHARACTER VARYING; EMPNO is NOT NULL because it
      // is the primary key, though the SQL never says so.
      assertEquals(Arrays.asList("EMPNO INTEGER NOT NULL", "ENAME CHARACTER VARYING(40)", "SAL NUMERIC(8,2)",
                                 "DEPTNO INTEGER"), cols);
      // The column default comes back as the string "0".
      assertEquals("0", emp.getColumn("SAL").getDefault());

      PKConstraint pk = emp.getPrimaryKey();
      assertEquals("EMPNO", pk.getColumns()[0].getName());
      // The loop keeps the last foreign key found; emp has only one.
      FKConstraint fk = null;
      for (Constraint k : emp.getConstraints()) {
        if (k instanceof FKConstraint) {
          fk = (FKConstraint) k;
        }
      }
      assertEquals("DEPTNO", fk.getColumns()[0].getName());
      // The foreign key leads to DEPT's primary key, on the DEPTNO column.
      PKConstraint deptKey = (PKConstraint) fk.getReferencedConstraint();
      assertEquals("DEPT", deptKey.getRelation().getName());
      assertEquals("DEPTNO", deptKey.getColumns()[0].getName());
    }
  }

  @Test
  void referencesIncludeForeignKeysOfOtherSchemas() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:refs")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table dept(deptno int primary key)");
        s.execute("create schema hr");
        // The referring table lives in schema HR while the referenced table is in PUBLIC.
        s.execute("create table hr.staff(id int primary key, deptno int references public.dept(deptno))");
      }
      JdbcDDLDatabase db = new JdbcDDLDatabase("test", "refs", c);
      Table dept = (Table) db.getObject("TABLE", db.getSchema("PUBLIC"), "DEPT");
      // Starting from PUBLIC.DEPT's key, the lookup finds exactly one referring foreign key, the
      // one on HR.STAFF.
      FKConstraint[] refs = DBUtil.getReferences(dept.getPrimaryKey(), db);
      assertEquals(1, refs.length);
      assertEquals("STAFF", refs[0].getRelation().getName());
    }
  }

  @Test
  void viewQueryKeepsBackslashN() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:viewtext")) {
      // Casting the factory's result shows that, on an H2 connection, the factory returns a
      // JdbcDDLDatabase.
      JdbcDDLDatabase db = (JdbcDDLDatabase) new JdbcDatabaseFactory().createDatabase("test", "viewtext", c);
      View v = new View("V1", db.getDefaultSchema());
      // In Java source "C:\\new" is the SQL text C:\new; the check is that the generated DDL keeps
      // the backslash and the n rather than writing a line break.
      v.setQueryText("SELECT 'C:\\new' AS PATH");
      String ddl = db.getDescriptor().getDDLGenerator(db).getCreateDDL(new DDLOptions(), v).toString();
      // The DDL is passed as the failure message, so a failing run prints it.
      assertTrue(ddl.contains("SELECT 'C:\\new' AS PATH"), ddl);
    }
  }
}
