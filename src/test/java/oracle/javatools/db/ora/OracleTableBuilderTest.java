/*
 * The version levels of the ora package's database model on the jdbc:oracle stand-in: the factory picks
 * the level of the server's release, whose table builder reads a table's kind, storage, columns,
 * constraints and indexes, and a tablespace's settings and files, from the dictionary views; the levels'
 * types and privilege rules.
 */
package oracle.javatools.db.ora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.FileSpecification;
import oracle.javatools.db.Index;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeRegistry;

import org.junit.jupiter.api.Test;

/**
 * Checks how a release level's model reads tables and tablespaces, and what each level registers
 * and allows. The dictionary content comes from CREATE statements and from rows put into the
 * dictionary views. createDatabase picks the level class from the reported release, and
 * listObjects hands back Table and Tablespace objects whose properties, columns, constraints,
 * indexes and files are checked. usersOfRelease rewrites the release and USER_TABLESPACES before
 * building the model, so one dictionary can pass for older releases. The last two tests read the
 * DataTypeRegistry entries of the level classes and the privilege rules derived from granted
 * session privileges.
 */
class OracleTableBuilderTest {
  /**
   * Looks the table up by exact name in SCOTT; next() throws if it is missing.
   */
  private static Table table(Oracle8i db, String name) throws Exception {
    return db.listObjects(new DBObjectCriteria<Table>(new String[] { "TABLE" }, "SCOTT", name)).iterator().next();
  }

  @Test
  void readsTablesThroughTheReleaseLevelsBuilders() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oratables", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table dept(deptno number(2) primary key, dname varchar2(30) not null,"
                  + " constraint dept_uk unique (dname))");
        s.execute("create table emp(empno number(4) constraint emp_pk primary key, ename varchar2(40) default 'none',"
                  + " deptno number(2) constraint emp_dept_fk references dept(deptno) on delete cascade,"
                  + " sal number(7,2) constraint emp_sal_ck check (sal > 0), hired timestamp(6))");
        s.execute("comment on column emp.ename is 'the name'");
        s.execute("create index emp_ename_ix on emp(ename desc, deptno)");
        s.execute("create global temporary table work_t(id number(10))");
      }
      Oracle8i db = (Oracle8i) new OracleDatabaseFactory().createDatabase("test", "oratables", c);
      // The release reported for this connection leads to Oracle11gR2, whose version number is
      // 112; the class name is the failure message.
      assertTrue(db instanceof Oracle11gR2, db.getClass().getName());
      assertEquals(112, db.getDatabaseVersion());

      Table emp = table(db, "EMP");
      assertEquals(Table.TableType.NORMAL, emp.getProperty("TableType"));
      // Storage settings travel as one property object. Tablespace USERS, PCTFREE 10 and logging
      // on are what the dictionary lists for EMP; none of them is given in the CREATE TABLE.
      OracleStorageProperties storage = (OracleStorageProperties) emp.getProperty("OracleStorageProperties");
      assertEquals("USERS", storage.getTablespace());
      assertEquals(Integer.valueOf(10), storage.getPercentFree());
      assertEquals(Boolean.TRUE, storage.getLogging());

      Column ename = emp.getColumn("ENAME");
      assertEquals("VARCHAR2", DataTypeHelper.getDataType(ename.getDataTypeUsage()).getName());
      // varchar2(40) gives the VARCHAR2 type with a size attribute of 40; values are compared as
      // long since the attribute's Number class is not fixed.
      assertEquals(40L, ((Number) ename.getDataTypeUsage().getAttributeValue("size")).longValue());
      // The default keeps its SQL quotes, as the literal text 'none'.
      assertEquals("'none'", ename.getDefault());
      assertEquals("the name", ename.getProperty("Comment"));
      Column sal = emp.getColumn("SAL");
      // number(7,2) splits into precision 7 and scale 2.
      assertEquals(7L, ((Number) sal.getDataTypeUsage().getAttributeValue("precision")).longValue());
      assertEquals(2L, ((Number) sal.getDataTypeUsage().getAttributeValue("scale")).longValue());
      Column hired = emp.getColumn("HIRED");
      assertEquals("TIMESTAMP", DataTypeHelper.getDataType(hired.getDataTypeUsage()).getName());
      // The fractional-second digits of timestamp(6) are held as the scale attribute, 6.
      assertEquals(6L, ((Number) hired.getDataTypeUsage().getAttributeValue("scale")).longValue());
      // EMPNO has no NOT NULL of its own; it is not null because it is the primary key column.
      assertTrue(emp.getColumn("EMPNO").isNotNull());

      // Constraints are keyed by name so that the named EMP_DEPT_FK and EMP_SAL_CK can be picked
      // out.
      Map<String, Constraint> cons = new HashMap<String, Constraint>();
      for (Constraint k : emp.getConstraints()) {
        cons.put(k.getName(), k);
      }
      assertEquals("EMPNO", emp.getPrimaryKey().getColumns()[0].getName());
      FKConstraint fk = (FKConstraint) cons.get("EMP_DEPT_FK");
      // The on delete cascade of the CREATE TABLE reads back as DELETE_CASCADE.
      assertEquals(FKConstraint.DELETE_CASCADE, fk.getDeleteMode());
      // DEPT has both a primary key and DEPT_UK; the check is only that the referenced one sits on
      // DEPT.
      UniqueConstraint referenced = fk.getReferencedConstraint();
      assertEquals("DEPT", referenced.getRelation().getName());
      // the check condition as written, as the dictionary keeps it
      assertEquals("sal > 0", ((CheckConstraint) cons.get("EMP_SAL_CK")).getCheckConditionFragment().getSQLText());

      Index[] indexes = emp.getIndexes();
      // Only the created index is listed; the index behind the primary key is not among
      // getIndexes.
      assertEquals(1, indexes.length);
      assertEquals("EMP_ENAME_IX", indexes[0].getName());
      assertEquals(Index.IndexType.NORMAL, indexes[0].getIndexType());
      // The desc of ename is kept apart as the first expression's order; the second expression's
      // text is the bare column DEPTNO.
      assertEquals("DESC", indexes[0].getColumnExpressions()[0].getOrder());
      assertEquals("DEPTNO", indexes[0].getColumnExpressions()[1].getExpression().getSQLText());

      // The global temporary table is read as SESSION_TEMP, while EMP above is NORMAL.
      assertEquals(Table.TableType.SESSION_TEMP, table(db, "WORK_T").getProperty("TableType"));
    }
  }

  @Test
  void readsTablespacesWithTheirFiles() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraspaces", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        // One data file row for USERS; its 34359721984 is the value checked below as the file's
        // maximum autoextend size.
        s.execute("insert into PUBLIC.DBA_DATA_FILES values ('/u01/data/users01.dbf', 'USERS', 5242880, 34359721984,"
                  + " 'YES', 160)");
      }
      Oracle8i db = (Oracle8i) new OracleDatabaseFactory().createDatabase("test", "oraspaces", c);
      // Tablespaces belong to no schema, so the criteria's schema is null.
      Tablespace users = db.listObjects(new DBObjectCriteria<Tablespace>(new String[] { "TABLESPACE" }, null, "USERS"))
                           .iterator().next();
      assertEquals(Tablespace.FileType.SMALLFILE, users.getFileType());
      assertEquals(Tablespace.TablespaceType.PERMANENT, users.getTablespaceType());
      OracleTablespaceProperties otp = (OracleTablespaceProperties) users.getProperty("OracleTablespaceProperties");
      assertEquals(OracleTablespaceProperties.ExtentManagementType.LOCAL, otp.getExtentManagementType());
      assertTrue(otp.isAutoAllocate());
      // USERS is locally managed with automatic allocation and an 8192-byte block, as the
      // dictionary lists it.
      assertEquals(Integer.valueOf(8192), otp.getBlockSize());
      FileSpecification file = users.getFileSpecifications()[0];
      // The path is split at its last slash: /u01/data/users01.dbf gives the directory /u01/data
      // and the name users01.dbf.
      assertEquals("/u01/data", file.getDirectory());
      assertEquals("users01.dbf", file.getName());
      // 34359721984 is beyond the int range, so the size is carried as a BigInteger.
      assertEquals(new BigInteger("34359721984"), file.getAutoExtendProperties().getMaxSize());

      Tablespace temp = db.listObjects(new DBObjectCriteria<Tablespace>(new String[] { "TABLESPACE" }, null, "TEMP"))
                          .iterator().next();
      // TEMP is read as TEMPORARY and, unlike USERS, without automatic allocation.
      assertEquals(Tablespace.TablespaceType.TEMPORARY, temp.getTablespaceType());
      assertFalse(((OracleTablespaceProperties) temp.getProperty("OracleTablespaceProperties")).isAutoAllocate());
    }
  }

  /** The USERS tablespace read from a server of that release whose USER_TABLESPACES has the release's columns. */
  private static OracleTablespaceProperties usersOfRelease(String sid, String release, int level, String columns,
                                                           String values) throws Exception {
    // Callers pass a different SID for each release. The version row and the table are rewritten
    // before createDatabase, so the chosen level follows the rewritten release.
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:" + sid, "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        s.execute("update PUBLIC.PRODUCT_COMPONENT_VERSION set VERSION = '" + release + "'");
        s.execute("drop table PUBLIC.USER_TABLESPACES");
        // These twelve columns are always created; columns appends the release's extra ones, and
        // values must give one value for each of them, in the same order, after the twelve values
        // of the insert.
        s.execute("create table PUBLIC.USER_TABLESPACES (TABLESPACE_NAME VARCHAR2(30), INITIAL_EXTENT NUMBER(20),"
                  + " NEXT_EXTENT NUMBER(20), MIN_EXTENTS NUMBER(20), MAX_EXTENTS NUMBER(20), PCT_INCREASE NUMBER(20),"
                  + " MIN_EXTLEN NUMBER(20), STATUS VARCHAR2(9), CONTENTS VARCHAR2(9), LOGGING VARCHAR2(9),"
                  + " EXTENT_MANAGEMENT VARCHAR2(10), ALLOCATION_TYPE VARCHAR2(9)" + columns + ")");
        s.execute("insert into PUBLIC.USER_TABLESPACES values ('USERS', 65536, NULL, 1, 2147483645, NULL, 65536, 'ONLINE',"
                  + " 'PERMANENT', 'LOGGING', 'LOCAL', 'SYSTEM'" + values + ")");
      }
      Oracle8i db = (Oracle8i) new OracleDatabaseFactory().createDatabase("test", sid, c);
      // The level number follows the release: 8.1.7.0.0 gives 81 and 9.0.1.0.0 gives 91, as the
      // calls below check.
      assertEquals(level, db.getDatabaseVersion());
      Tablespace users = db.listObjects(new DBObjectCriteria<Tablespace>(new String[] { "TABLESPACE" }, null, "USERS"))
                           .iterator().next();
      assertEquals(Tablespace.TablespaceType.PERMANENT, users.getTablespaceType());
      // The properties go back to the caller, which checks the fields that differ by release.
      return (OracleTablespaceProperties) users.getProperty("OracleTablespaceProperties");
    }
  }

  @Test
  void readsTablespacesFromTheDictionariesOfOlderReleases() throws Exception {
    // 8.1 keeps no block size, segment space management or force logging per tablespace
    OracleTablespaceProperties users8i = usersOfRelease("oraspaces8i", "8.1.7.0.0", 81, "", "");
    // With no extra columns, the twelve common ones still give LOCAL extent management and
    // LOGGING. The settings that are missing come out as a null block size and the defaults MANUAL
    // and NOCOMPRESS.
    assertEquals(OracleTablespaceProperties.ExtentManagementType.LOCAL, users8i.getExtentManagementType());
    assertEquals(OracleTablespaceProperties.LoggingType.LOGGING, users8i.getLogging());
    assertEquals(null, users8i.getBlockSize());
    assertEquals(OracleTablespaceProperties.SegmentManagement.MANUAL, users8i.getProperty("segmentManagement"));
    assertEquals(OracleTablespaceProperties.DefaultTableCompression.NOCOMPRESS,
                 users8i.getProperty("defaultTableCompression"));

    // 9.0 brought those three; default table compression came with 9.2
    OracleTablespaceProperties users9i = usersOfRelease("oraspaces9i", "9.0.1.0.0", 91,
      ", BLOCK_SIZE NUMBER(20), FORCE_LOGGING VARCHAR2(3), SEGMENT_SPACE_MANAGEMENT VARCHAR2(6)", ", 8192, 'NO', 'AUTO'");
    // The added columns fill in: BLOCK_SIZE 8192 gives the block size and SEGMENT_SPACE_MANAGEMENT
    // 'AUTO' gives AUTO; with no compression column, NOCOMPRESS stays.
    assertEquals(Integer.valueOf(8192), users9i.getBlockSize());
    assertEquals(OracleTablespaceProperties.SegmentManagement.AUTO, users9i.getProperty("segmentManagement"));
    assertEquals(OracleTablespaceProperties.DefaultTableCompression.NOCOMPRESS,
                 users9i.getProperty("defaultTableCompression"));
  }

  @Test
  void levelsRegisterTheirTypes() {
    // Only the constructor's side effect is wanted; the checks below read the registry singleton
    // afterwards.
    new OracleDatabaseFactory();
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    // Types are looked up per level class, so one name can have different definitions, or none, at
    // different levels.
    DataType varchar2 = dtr.findDataType(Oracle11g.class, "VARCHAR2");
    assertNotNull(varchar2.getAttribute("unit"), "the 9i VARCHAR2 takes a length unit");
    assertNotNull(dtr.findDataType(Oracle11g.class, "INTERVAL DAY"));
    // UROWID exists at the 8i level, while INTERVAL DAY is found at the 11g level only, so its
    // lookup for 8i gives null.
    assertNotNull(dtr.findDataType(Oracle8i.class, "UROWID"));
    assertEquals(null, dtr.findDataType(Oracle8i.class, "INTERVAL DAY"));
    boolean xmltype = false;
    for (ComplexType t : dtr.getComplexTypes(Oracle11g.class)) {
      // The flag is OR-ed over all complex types, so one XMLTYPE owned by SYS anywhere in the list
      // is enough.
      xmltype |= "XMLTYPE".equals(t.getName()) && "SYS".equals(t.getSchema().getName());
    }
    assertTrue(xmltype);
  }

  @Test
  void privilegesFollowTheSessionsGrants() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:oraprivs8i", "SCOTT", "tiger")) {
      try (Statement s = c.createStatement()) {
        // The session holds just these two privileges; no SESSION_ROLES row is added here.
        s.execute("insert into PUBLIC.SESSION_PRIVS values ('CREATE PROCEDURE')");
        s.execute("insert into PUBLIC.SESSION_PRIVS values ('CREATE PUBLIC SYNONYM')");
      }
      Oracle8i db = (Oracle8i) new OracleDatabaseFactory().createDatabase("test", "oraprivs8i", c);
      Schema scott = db.getSchema("SCOTT");
      // HR and PUBLIC are built as plain Schema objects rather than read from the database.
      Schema other = new Schema("HR");
      Schema pub = new Schema("PUBLIC");
      // FUNCTION maps to the PROCEDURE privilege in the own schema
      assertTrue(db.hasPriviledge("FUNCTION", scott, "CREATE"));
      // CREATE PROCEDURE does not reach into HR, so creating a function there is refused.
      assertFalse(db.hasPriviledge("FUNCTION", other, "CREATE"));
      // CREATE PUBLIC SYNONYM allows a synonym in the PUBLIC schema.
      assertTrue(db.hasPriviledge("SYNONYM", pub, "CREATE"));
      // everyone may index their own tables and drop their own objects, not another's
      assertTrue(db.hasPriviledge("INDEX", scott, "CREATE"));
      assertTrue(db.hasPriviledge("TABLE", scott, "DELETE"));
      assertFalse(db.hasPriviledge("TABLE", other, "DELETE"));
      // a tablespace needs the DBA role
      assertFalse(db.hasPriviledge("TABLESPACE", null, "CREATE"));
    }
  }
}
