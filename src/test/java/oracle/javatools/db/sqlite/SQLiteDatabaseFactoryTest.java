/*
 * Tests the SQLite database model made by its factory: tables are read with their sized types,
 * keys (a primary key's name read from the table's SQL, or made up) and foreign keys; the DDL
 * generator writes CREATE, ALTER (added column) and DROP statements for them.
 */
package oracle.javatools.db.sqlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.Database;
import oracle.javatools.db.Table;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.ddl.DDLOptions;
import oracle.javatools.db.diff.Difference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Builds a real SQLite file under a temporary directory, reads it through the SQLite model and
 * checks the DDL the model's generator writes.
 */
class SQLiteDatabaseFactoryTest {
  @Test
  void modelsTheDatabaseAndWritesItsDDL(@TempDir Path dir) throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve("shop.db"))) {
      try (Statement s = c.createStatement()) {
        // The primary key of dept is named in its SQL while that of emp is not, which gives the
        // two naming cases checked below.
        s.execute("create table dept(deptno integer constraint dept_pk primary key, dname varchar2(30) not null)");
        s.execute("create table emp(empno integer primary key, ename varchar2(40), sal number(8,2) default 0," +
                  " deptno integer references dept(deptno) on delete cascade)");
      }
      // The default schema takes its name from the database name shop, in upper case, as the next
      // assertion shows.
      Database db = new SQLiteDatabaseFactory().createDatabase("test", "shop", c);
      assertTrue(db instanceof SQLiteDatabaseImpl);
      assertEquals("SHOP", db.getDefaultSchema().getName());

      Table dept = (Table) db.getObject("TABLE", db.getDefaultSchema(), "dept");
      // A null schema with the pattern em% lists tables whose names start with em, here only emp.
      Table emp = db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, null, "em%")).iterator().next();
      assertEquals("VARCHAR2(30)", dept.getColumn("dname").getDataTypeUsage().toString());
      assertEquals("dept_pk", dept.getPrimaryKey().getName());
      // The unnamed primary key gets a name made from the table name with _PK appended.
      assertEquals("emp_PK", emp.getPrimaryKey().getName());

      DDLGenerator ddl = db.getDescriptor().getDDLGenerator(db);
      // The CREATE statement writes INTEGER columns as NUMBER, keeps the sizes, adds NOT NULL to
      // the key column, writes the unnamed foreign key without a CONSTRAINT clause and puts the
      // primary key last.
      assertEquals("CREATE TABLE emp (\n  empno NUMBER NOT NULL,\n  ename VARCHAR2(40),\n  sal NUMBER(8,2) DEFAULT 0,\n" +
                   "  deptno NUMBER,\n  FOREIGN KEY (deptno) REFERENCES dept (deptno) ON DELETE CASCADE,\n" +
                   "  CONSTRAINT emp_PK PRIMARY KEY (empno)\n);\n",
                   ddl.getCreateDDL(new DDLOptions(), emp).toString());

      // The deep copy is changed so emp stays unchanged as the base of the comparison.
      Table changed = (Table) emp.copyTo(null, true);
      changed.addColumn(new Column("bonus", emp.getColumn("sal").getDataTypeUsage()));
      changed.removeColumn(changed.getColumn("ename"));
      // The DROP COLUMN comes before the ADD COLUMN in the output, though the column was added to
      // the copy first.
      assertEquals("ALTER TABLE emp DROP COLUMN ename;\nALTER TABLE emp ADD COLUMN bonus NUMBER(8,2);\n",
                   ddl.getUpdateDDL(new DDLOptions(), Difference.compare(emp, changed)).toString());
      assertEquals("DROP TABLE dept;\n", ddl.getDeleteDDL(new DDLOptions(), dept).toString());
      // A table that does not exist gives null rather than an exception.
      assertNull(db.getObject("TABLE", db.getDefaultSchema(), "nothing"));
    }
  }
}
