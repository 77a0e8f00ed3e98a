/*
 * The dictionary-read database model of the ora package on the jdbc:oracle stand-in (H2 with the
 * dictionary views of stub-dictionary.sql): schemas, tables, columns and keys of a live schema.
 */
package oracle.javatools.db.ora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.Database;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;

import org.junit.jupiter.api.Test;

/**
 * Builds models through OracleDatabaseFactory.createDatabase and checks what they read from a live
 * schema. Tables are made with plain CREATE statements. listSchemas and listObjects then return
 * the model objects, where listObjects takes criteria of object type, schema and name pattern.
 * Columns, primary key and foreign key are reached from the table. Each test connects with its own
 * SID in the URL, and the last one shows that a connection on another URL gets no model.
 */
class OracleDatabaseFactoryTest {
  @Test
  void listsSchemasTablesColumnsAndConstraints() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oramodel", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table dept(deptno number(2) primary key, dname varchar2(30) not null)");
        s.execute("create table emp(empno number(4) primary key, ename varchar2(40),"
                  + " deptno number(2) references dept(deptno))");
      }
      // The factory picks the model class from the connection; for this one it is
      // OracleDatabaseImpl or a subclass of it.
      Database db = new OracleDatabaseFactory().createDatabase("test", "oramodel", c);
      assertTrue(db instanceof OracleDatabaseImpl);
      List<String> schemas = new ArrayList<String>();
      for (Schema s : db.listSchemas()) {
        schemas.add(s.getName());
      }
      // The list is the failure message, so a missing SCOTT shows which schemas were read.
      assertTrue(schemas.contains("SCOTT"), schemas.toString());

      Collection<Table> tables = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", "%"));
      List<String> names = new ArrayList<String>();
      for (Table t : tables) {
        names.add(t.getName());
      }
      assertTrue(names.contains("DEPT") && names.contains("EMP"), names.toString());

      // A name with no wildcard matches the one table; next() throws if nothing matched.
      Table emp = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", "EMP")).iterator().next();
      List<String> cols = new ArrayList<String>();
      for (Column col : emp.getColumns()) {
        cols.add(col.getName());
      }
      // Columns come back in the order of the CREATE TABLE, not sorted by name.
      assertEquals(List.of("EMPNO", "ENAME", "DEPTNO"), cols);
      // EMPNO is the primary key through its inline clause, though that constraint was given no
      // name.
      assertEquals("EMPNO", emp.getPrimaryKey().getColumns()[0].getName());
      FKConstraint fk = null;
      // If there were several foreign keys, only the last would be kept. If none were read, fk
      // stays null and the last assertion fails with a NullPointerException.
      for (Constraint k : emp.getConstraints()) {
        if (k instanceof FKConstraint) {
          fk = (FKConstraint) k;
        }
      }
      // The foreign key names no table directly; the table comes from the relation of the unique
      // constraint it references, here DEPT's primary key.
      assertEquals("DEPT", fk.getReferencedConstraint().getRelation().getName());
    }
  }

  @Test
  void readsTheKeysOfAnotherSchemasTable() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraother", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        // The login user is SCOTT, so HR's table is read from outside the connected schema.
        s.execute("create schema HR");
        s.execute("create table HR.JOBS(job_id varchar2(10) primary key, title varchar2(35))");
      }
      Database db = new OracleDatabaseFactory().createDatabase("test", "oraother", c);
      Table jobs = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "HR", "JOBS")).iterator().next();
      assertEquals("JOB_ID", jobs.getPrimaryKey().getColumns()[0].getName());
    }
  }

  @Test
  void rolesAndPrivilegesComeFromTheSession() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraprivs", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        // Only DBA is put among the session's roles.
        s.execute("insert into PUBLIC.SESSION_ROLES values ('DBA')");
      }
      OracleDatabaseImpl db = (OracleDatabaseImpl) new OracleDatabaseFactory().createDatabase("test", "oraprivs", c);
      assertTrue(db.hasRole("DBA"));
      // No row names these two, so both checks are false.
      assertFalse(db.hasRole("SELECT_CATALOG_ROLE"));
      assertFalse(db.hasPrivilege("SYSDBA"));
      // The schema of the login user SCOTT counts as the current user.
      assertTrue(db.isCurrentUser(db.getSchema("SCOTT")));
    }
  }

  @Test
  void otherConnectionsAreNotItsOwn() throws Exception {
    // A jdbc:h2 URL, not jdbc:oracle.
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:notours")) {
      // createDatabase answers null, not an exception, for a connection it does not take.
      assertNull(new OracleDatabaseFactory().createDatabase("test", "notours", c));
    }
  }
}
