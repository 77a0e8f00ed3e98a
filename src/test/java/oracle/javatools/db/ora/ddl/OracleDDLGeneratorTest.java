/*
 * DDL of the ora package's database models on the jdbc:oracle stand-in: the level's template bundles
 * with OracleDDLSupport's tokens write CREATE, ALTER and DROP statements for the model's objects, and
 * the statements written for a table read from the dictionary drop it and make it again.
 */
package oracle.javatools.db.ora.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.Database;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.ddl.DDL;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.ddl.DDLOptions;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.ora.OracleDatabaseFactory;

import org.junit.jupiter.api.Test;

/**
 * Checks the SQL that a model's DDL generator writes, and that the database runs it. The generator
 * comes from the model's descriptor, and getCreateDDL, getDeleteDDL, getUpdateDDL and
 * getUndeleteDDL each return a DDL whose statements are read as text. Those statements are
 * executed on the same connection, and the table is then read back through a new model. The second
 * test compares the generator of the connection's own level with one built for the 8i level.
 */
class OracleDDLGeneratorTest {
  private static Table emp(Database db) throws Exception {
    // The type witness on listObjects fixes the element type; next() throws if EMP is missing.
    return db.<Table>listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", "EMP")).iterator().next();
  }

  private static List<String> columns(Table t) {
    // Column names in the table's order, ready to compare with a list.
    List<String> l = new ArrayList<String>();
    for (Column c : t.getColumns()) {
      l.add(c.getName());
    }
    return l;
  }

  @Test
  void writesCreateAlterAndDropThatRunOnTheDatabase() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraddl", "SCOTT", "tiger");
         Statement s = c.createStatement()) {
      s.execute("create table dept(deptno number(2) primary key, dname varchar2(30) not null)");
      s.execute("create table emp(empno number(4) constraint emp_pk primary key, ename varchar2(40) default 'none',"
                + " deptno number(2) constraint emp_dept_fk references dept(deptno) on delete cascade)");
      Database db = new OracleDatabaseFactory().createDatabase("test", "oraddl", c);
      DDLGenerator gen = db.getDescriptor().getDDLGenerator(db);
      Table emp = emp(db);

      DDL create = gen.getCreateDDL(new DDLOptions(), emp);
      String text = create.toString();
      // NUMBER(4) is written out as NUMBER(4,0) and VARCHAR2(40) gets the BYTE length unit;
      // EMPNO's NOT NULL comes from its being the primary key column.
      assertTrue(text.startsWith("CREATE TABLE SCOTT.EMP (\n  EMPNO NUMBER(4,0) NOT NULL,\n"
                                 + "  ENAME VARCHAR2(40 BYTE) DEFAULT 'none',"), text);
      // The foreign key names the referenced table qualified by schema and keeps its delete rule.
      assertTrue(text.contains("CONSTRAINT EMP_DEPT_FK FOREIGN KEY (DEPTNO) REFERENCES SCOTT.DEPT (DEPTNO) ON DELETE CASCADE"), text);
      // These options give CASCADE CONSTRAINTS on the DROP, the only statement checked.
      DDL drop = gen.getDeleteDDL(new DDLOptions(false, true, false), emp);
      assertEquals("DROP TABLE SCOTT.EMP CASCADE CONSTRAINTS", drop.getStatements().get(0).getText());

      // the statements run on the database: the table is dropped and made again as it was
      s.execute(drop.getStatements().get(0).getText());
      // Drop comes first because EMP still exists, and a CREATE of the same name would fail.
      s.execute(create.getStatements().get(0).getText());
      // A fresh model is built under a new name on the same connection, so the table comes from a
      // new read of the dictionary.
      Table again = emp(new OracleDatabaseFactory().createDatabase("test", "oraddl2", c));
      assertEquals(List.of("EMPNO", "ENAME", "DEPTNO"), columns(again));
      assertEquals("'none'", again.getColumn("ENAME").getDefault());
      FKConstraint fk = (FKConstraint) again.getConstraint("EMP_DEPT_FK");
      assertEquals(FKConstraint.DELETE_CASCADE, fk.getDeleteMode());

      // The copy is changed and compared with the original, so emp itself keeps its three columns.
      Table changed = (Table) emp.copyTo(null);
      // BONUS reuses EMPNO's data type usage, hence the NUMBER(4,0) in the ALTER.
      changed.addColumn(new Column("BONUS", changed.getColumn("EMPNO").getDataTypeUsage()));
      // The difference from emp to changed holds just the added column, giving one ALTER TABLE ...
      // ADD.
      DDL alter = gen.getUpdateDDL(new DDLOptions(), Difference.compare(emp, changed));
      assertEquals("ALTER TABLE SCOTT.EMP ADD (BONUS NUMBER(4,0))", alter.getStatements().get(0).getText());
      s.execute(alter.getStatements().get(0).getText());
      assertEquals(List.of("EMPNO", "ENAME", "DEPTNO", "BONUS"),
                   columns(emp(new OracleDatabaseFactory().createDatabase("test", "oraddl3", c))));
    }
  }

  @Test
  void theLevelDecidesTheSyntaxAndPlSqlComesFromTheSource() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraddltype", "SCOTT", "tiger");
         Statement s = c.createStatement()) {
      s.execute("create table t1(id number(9))");
      s.execute("insert into SYS.ALL_TYPES values ('SCOTT', 'POINT_T', 'OBJECT')");
      s.execute("insert into SYS.ALL_SOURCE values ('SCOTT', 'POINT_T', 'TYPE', 1, 'TYPE point_t AS OBJECT (x NUMBER, y NUMBER);')");
      Database db = new OracleDatabaseFactory().createDatabase("test", "oraddltype", c);
      DDLGenerator gen = db.getDescriptor().getDDLGenerator(db);
      ComplexType point = db.<ComplexType>listObjects(new DBObjectCriteria<ComplexType>(new String[] { "TYPE" }, "SCOTT", "POINT_T"))
                            .iterator().next();
      // The type's source gets CREATE OR REPLACE and the schema-qualified name, and is closed by a
      // line holding only a slash.
      assertEquals("CREATE OR REPLACE TYPE SCOTT.POINT_T AS OBJECT (x NUMBER, y NUMBER);\n/\n",
                   gen.getCreateDDL(new DDLOptions(), point).toString());

      Table t1 = db.<Table>listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", "T1")).iterator().next();
      // the recycle bin came with 10g: an 11g model brings a dropped table back, an 8i one cannot
      assertEquals("FLASHBACK TABLE SCOTT.T1 TO BEFORE DROP", gen.getUndeleteDDL(new DDLOptions(), t1).getStatements().get(0).getText());
      // A generator built for the Oracle8i level writes no undelete at all: getUndeleteDDL returns
      // null rather than an empty DDL.
      assertNull(new OracleDDLGenerator(db, oracle.javatools.db.ora.Oracle8i.class).getUndeleteDDL(new DDLOptions(), t1));
    }
  }
}
