/*
 * OMB scripts of the ora package's model objects: tables, keys, indexes and object types read from
 * the jdbc:oracle stand-in become OMBCREATE/OMBALTER/OMBDROP commands through the generator's
 * property builders, foreign keys after every table; a bitmap index names its columns without sort
 * order, partitions are added to their table, and a difference becomes OMBALTER.
 */
package oracle.javatools.db.ora.owb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.Database;
import oracle.javatools.db.Index;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.ddl.DDL;
import oracle.javatools.db.ddl.DDLOptions;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.ora.OracleDatabaseFactory;
import oracle.javatools.db.ora.OracleTablePartitions;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SQLFragment;

import org.junit.jupiter.api.Test;

/**
 * Checks the OMB commands that OMBMDLGenerator writes for model objects read from the database.
 * scott makes DEPT, EMP and an index and builds the model. get fetches an object of a given type
 * by name in SCOTT, and texts lists the generated statements. The first test checks the full order
 * and text of a create script and a drop. The second changes objects in memory (a copied table, an
 * index and a partitioning property) and checks the commands written for them.
 */
class OMBMDLGeneratorTest {
  /**
   * The caller's T decides the returned type; a wrong one fails with a ClassCastException where
   * the result is used, and next() throws if nothing matched.
   */
  private static <T extends SystemObject> T get(Database db, String type, String name) throws Exception {
    return db.<T>listObjects(new DBObjectCriteria<T>(new String[] { type }, "SCOTT", name)).iterator().next();
  }

  private static List<String> texts(DDL ddl) {
    List<String> l = new ArrayList<String>();
    for (DDL.Statement s : ddl.getStatements()) {
      l.add(s.getText());
    }
    return l;
  }

  /**
   * The primary keys are named DEPT_PK and EMP_PK so that the commands can name them; the index
   * sorts ENAME descending.
   */
  private static Database scott(Statement s, Connection c, String name) throws Exception {
    s.execute("create table dept(deptno number(2) constraint dept_pk primary key, dname varchar2(30) not null)");
    s.execute("create table emp(empno number(4) constraint emp_pk primary key, ename varchar2(40) default 'none',"
              + " deptno number(2) constraint emp_dept_fk references dept(deptno) on delete cascade)");
    s.execute("create index emp_ename_ix on emp(ename desc)");
    return new OracleDatabaseFactory().createDatabase("test", name, c);
  }

  @Test
  void writesTheScriptOfObjectsReadFromTheDatabase() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraomb", "SCOTT", "tiger");
         Statement s = c.createStatement()) {
      s.execute("insert into SYS.ALL_TYPES values ('SCOTT', 'POINT_T', 'OBJECT')");
      s.execute("insert into SYS.ALL_SOURCE values ('SCOTT', 'POINT_T', 'TYPE', 1, 'TYPE point_t AS OBJECT (x NUMBER, y NUMBER);')");
      Database db = scott(s, c, "oraomb");
      OMBMDLGenerator gen = new OMBMDLGenerator(db);

      // The objects are passed as EMP, DEPT, POINT_T. Yet the script starts with the type, writes
      // EMP's index right after EMP, and puts the foreign key after DEPT.
      DDL create = gen.getCreateDDL(new DDLOptions(), get(db, "TABLE", "EMP"), get(db, "TABLE", "DEPT"),
                                    get(db, "TYPE", "POINT_T"));
      // Inside a quoted value the default's own quotes are doubled, so 'none' becomes '''none'''.
      // NOT_NULL appears only for not-null columns, PRECISION and SCALE only for NUMBER, and
      // LENGTH and UNIT only for VARCHAR2.
      assertEquals(List.of(
        "OMBCREATE OBJECT_TYPE 'POINT_T' ADD ATTRIBUTE 'X' SET PROPERTIES (DATATYPE) VALUES ('NUMBER')"
        + " ADD ATTRIBUTE 'Y' SET PROPERTIES (DATATYPE) VALUES ('NUMBER')",
        "OMBCREATE TABLE 'EMP' SET PROPERTIES (TABLESPACE) VALUES ('USERS')"
        + " ADD COLUMN 'EMPNO' SET PROPERTIES (DATATYPE, PRECISION, SCALE, NOT_NULL) VALUES ('NUMBER', '4', '0', 'true')"
        + " ADD COLUMN 'ENAME' SET PROPERTIES (DATATYPE, LENGTH, UNIT, DEFAULT_VALUE) VALUES ('VARCHAR2', '40', 'BYTE', '''none''')"
        + " ADD COLUMN 'DEPTNO' SET PROPERTIES (DATATYPE, PRECISION, SCALE) VALUES ('NUMBER', '2', '0')"
        + " ADD PRIMARY_KEY 'EMP_PK' SET REF COLUMNS ('EMPNO')",
        "OMBALTER TABLE 'EMP' ADD INDEX 'EMP_ENAME_IX' SET PROPERTIES (TABLESPACE) VALUES ('USERS') SET REF COLUMNS ('ENAME DESC')",
        "OMBCREATE TABLE 'DEPT' SET PROPERTIES (TABLESPACE) VALUES ('USERS')"
        + " ADD COLUMN 'DEPTNO' SET PROPERTIES (DATATYPE, PRECISION, SCALE, NOT_NULL) VALUES ('NUMBER', '2', '0', 'true')"
        + " ADD COLUMN 'DNAME' SET PROPERTIES (DATATYPE, LENGTH, UNIT, NOT_NULL) VALUES ('VARCHAR2', '30', 'BYTE', 'true')"
        + " ADD PRIMARY_KEY 'DEPT_PK' SET REF COLUMNS ('DEPTNO')",
        "OMBALTER TABLE 'EMP' ADD FOREIGN_KEY 'EMP_DEPT_FK' SET PROPERTIES (DELETE_RULE) VALUES ('CASCADE')"
        + " SET REF COLUMNS ('DEPTNO') SET REFERENCE KEY 'DEPT_PK' OF TABLE 'DEPT'"), texts(create));
      // Dropping a table is one OMBDROP command, and toString ends the statement with a newline.
      assertEquals("OMBDROP TABLE 'EMP'\n", gen.getDeleteDDL(new DDLOptions(), get(db, "TABLE", "EMP")).toString());
    }
  }

  @Test
  void bitmapColumnsPartitionsAndChanges() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraomb2", "SCOTT", "tiger");
         Statement s = c.createStatement()) {
      Database db = scott(s, c, "oraomb2");
      OMBMDLGenerator gen = new OMBMDLGenerator(db);
      Table emp = get(db, "TABLE", "EMP");

      Table changed = (Table) emp.copyTo(null);
      // BONUS takes EMPNO's NUMBER(4,0) usage, so the OMBALTER lists DATATYPE, PRECISION and SCALE
      // without NOT_NULL.
      changed.addColumn(new Column("BONUS", changed.getColumn("EMPNO").getDataTypeUsage()));
      assertEquals(List.of("OMBALTER TABLE 'EMP' ADD COLUMN 'BONUS' SET PROPERTIES (DATATYPE, PRECISION, SCALE)"
                           + " VALUES ('NUMBER', '4', '0')"),
                   texts(gen.getUpdateDDL(new DDLOptions(), Difference.compare(emp, changed))));

      // The index is changed in place on the model's own object; only the index is passed to
      // getCreateDDL.
      Index ix = emp.getIndexes()[0];
      ix.setIndexType(Index.IndexType.BITMAP);
      // As a bitmap the index gains an INDEX_TYPE property, and its column loses the DESC it had
      // as a normal index.
      assertEquals("OMBALTER TABLE 'EMP' ADD INDEX 'EMP_ENAME_IX' SET PROPERTIES (INDEX_TYPE, TABLESPACE)"
                   + " VALUES ('BITMAP', 'USERS') SET REF COLUMNS ('ENAME')",
                   texts(gen.getCreateDDL(new DDLOptions(), ix)).get(0));
      // only a trailing ASC keyword is left out of an expression, not the letters ASC inside a name
      ix.setColumnExpressions(new IndexObject[] {
        new IndexObject(new SQLFragment("UPPER(CASCADE_NAME)"), IndexObject.ASC),
        new IndexObject(new SQLFragment("LOWER(ENAME) ASC"), IndexObject.ASC) });
      // The first expression keeps the letters ASC inside CASCADE_NAME, and the second loses its
      // trailing ASC, giving UPPER(CASCADE_NAME) and LOWER(ENAME).
      assertEquals("OMBALTER TABLE 'EMP' ADD INDEX 'EMP_ENAME_IX' SET PROPERTIES (INDEX_TYPE, TABLESPACE)"
                   + " VALUES ('BITMAP', 'USERS') SET REF COLUMNS ('UPPER(CASCADE_NAME)', 'LOWER(ENAME)')",
                   texts(gen.getCreateDDL(new DDLOptions(), ix)).get(0));

      // Range partitioning keyed on DEPTNO, added by the column's ID, with P10 bounded by 10 and
      // PMAX by MAXVALUE.
      OracleTablePartitions parts = new OracleTablePartitions(OracleTablePartitions.PartitionType.RANGE,
                                                              OracleTablePartitions.ObjectType.PARTITION);
      parts.addPartitionColumn(emp.getColumn("DEPTNO").getID());
      parts.createPartition("P10").setValues("10");
      parts.createPartition("PMAX").setValues("MAXVALUE");
      emp.setProperty("OracleTablePartitions", parts);
      // The partitioning is written inside the OMBCREATE TABLE command; the check takes its text
      // from the PARTITIONING property onward.
      String table = texts(gen.getCreateDDL(new DDLOptions(), emp)).get(0);
      assertEquals(" SET PROPERTIES (PARTITIONING) VALUES ('RANGE') SET PARTITION_KEY COLUMNS ('DEPTNO')"
                   + " ADD PARTITION 'P10' SET PROPERTIES (VALUES_LESS_THAN) VALUES ('10')"
                   + " ADD PARTITION 'PMAX' SET PROPERTIES (VALUES_LESS_THAN) VALUES ('MAXVALUE')",
                   table.substring(table.indexOf(" SET PROPERTIES (PARTITIONING)")));
    }
  }
}
