/*
 * Tests the MySQL database model on a local MariaDB (reached through the MySQL driver, database
 * idetest, user ide/ide, as .ci/run sets up; skipped when none is reachable): the factory makes a
 * version 5 model, tables are read back with MySQL types (UNSIGNED kept), DDL is written with
 * MySQL words and run, refused drops are reported (MySQL's cascade codes as needing one), and the
 * MySQL type rules reject sizes and defaults outside their ranges.
 */
package oracle.javatools.db.mysql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.Database;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.Table;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.ddl.DDLOptions;
import oracle.javatools.db.diff.Difference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MySQLDatabaseTest {
  /**
   * Both fields are set in connect before each test and released in close after it.
   */
  private Connection m_conn;
  private MySQLDatabaseImpl m_db;

  @BeforeEach
  void connect() throws Exception {
    // The environment variable IDE_MYSQL_URL, when set, replaces the default URL.
    String url = System.getenv().getOrDefault("IDE_MYSQL_URL",
                                              "jdbc:mysql://127.0.0.1:3306/idetest?user=ide&password=ide");
    try {
      m_conn = DriverManager.getConnection(url);
    } catch (SQLException e) {
      // Aborting marks the test as skipped, not failed, and m_conn stays null, so close does
      // nothing.
      Assumptions.abort("no MySQL/MariaDB server at " + url + ": " + e.getMessage());
    }
    try (Statement s = m_conn.createStatement()) {
      // emp is dropped before dept because its foreign key refers to dept, and dept is created
      // first for the same reason.
      s.execute("drop table if exists emp");
      s.execute("drop table if exists dept");
      // InnoDB is named because it is the MySQL engine that enforces foreign keys; deptno is
      // unsigned in both tables because InnoDB requires a foreign key column and the key it refers
      // to to match in sign.
      s.execute("create table dept(deptno int unsigned primary key, dname varchar(30) not null) engine=InnoDB");
      s.execute("create table emp(empno int primary key, ename varchar(40), sal decimal(8,2) default 0," +
                " deptno int unsigned, constraint emp_dept foreign key (deptno) references dept(deptno))" +
                " engine=InnoDB");
    }
    Database db = new MySQLDatabaseFactory().createDatabase("test", "maria", m_conn);
    // The factory picks the model class by server version.
    assertTrue(db instanceof MySQL5, "a server of version 5 or later gives the version 5 model");
    m_db = (MySQLDatabaseImpl) db;
  }

  @AfterEach
  void close() throws Exception {
    // m_conn is null when connect aborted the test.
    if (m_conn != null) {
      // The same drop order as in connect leaves the database without these tables for the next
      // run.
      try (Statement s = m_conn.createStatement()) {
        s.execute("drop table if exists emp");
        s.execute("drop table if exists dept");
      }
      m_conn.close();
    }
  }

  @Test
  void readsTablesAndWritesMySQLDDL() throws Exception {
    assertEquals("MySQL", m_db.getDescriptor().getDatabaseType());
    // The default schema is the catalog named in the connection URL.
    assertEquals("idetest", m_db.getDefaultSchema().getName());
    // an unknown schema name falls back to the current catalog
    assertEquals("idetest", m_db.getSchema("nowhere").getName());

    Table dept = (Table) m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept");
    Table emp = (Table) m_db.getObject("TABLE", m_db.getDefaultSchema(), "emp");
    assertNotNull(dept);
    // The usage string is the failure message; only its " UNSIGNED" ending is checked.
    assertTrue(dept.getColumn("deptno").getDataTypeUsage().toString().endsWith(" UNSIGNED"),
               dept.getColumn("deptno").getDataTypeUsage().toString());
    assertEquals("VARCHAR(30)", dept.getColumn("dname").getDataTypeUsage().toString());
    assertEquals("emp_dept", findFk(emp));

    DDLGenerator gen = m_db.getDescriptor().getDDLGenerator(m_db);
    // Changes go to a copy, so emp keeps the state read from the server and comparing the two
    // yields one added column.
    Table changed = (Table) emp.copyTo(null, true);
    changed.addColumn(new Column("bonus", emp.getColumn("sal").getDataTypeUsage()));
    String alter = gen.getUpdateDDL(new DDLOptions(), Difference.compare(emp, changed)).toString();
    // bonus reuses sal's usage, so the DDL writes DECIMAL(8, 2) with a space after the comma,
    // qualifies the table with the schema and ends in ";\n".
    assertEquals("ALTER TABLE idetest.emp ADD COLUMN bonus DECIMAL(8, 2);\n", alter);

    // the model's DDL runs on the server: a copy of dept made under another name
    Table copy = (Table) dept.copyTo(null, true);
    copy.setName("dept_copy");
    // Every constraint is removed, so the copy is created with columns only.
    for (Object c : copy.getConstraints()) {
      copy.removeConstraint((oracle.javatools.db.Constraint) c);
    }
    m_db.createObjects(copy);
    try {
      Table read = (Table) m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept_copy");
      assertNotNull(read);
      assertEquals("VARCHAR(30)", read.getColumn("dname").getDataTypeUsage().toString());
    } finally {
      // The copy is dropped in a finally block, so a failed assertion still leaves no dept_copy
      // behind; close only drops emp and dept.
      m_db.deleteObject(m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept_copy"), false);
    }
    // After the drop the lookup finds nothing.
    assertNull(m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept_copy"));
  }

  /**
   * Returns the name of the first foreign key, or null when the table has none.
   */
  private static String findFk(Table t) {
    for (Object c : t.getConstraints()) {
      if (c instanceof oracle.javatools.db.FKConstraint) {
        return ((oracle.javatools.db.Constraint) c).getName();
      }
    }
    return null;
  }

  @Test
  void refusedDropsAreReported() throws Exception {
    Table dept = (Table) m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept");
    // the server refuses to drop a referenced table; MariaDB says so with code 1451, which the
    // model passes on as it is
    DBSQLException e = assertThrows(DBSQLException.class, () -> m_db.deleteObject(dept, false));
    assertEquals(1451, e.getSQLException().getErrorCode());
    // The refused drop leaves dept in place.
    assertNotNull(m_db.getObject("TABLE", m_db.getDefaultSchema(), "dept"), "the table is still there");
    // the codes MySQL gives for a drop that needs a cascade become a CascadeRequiredException
    DBSQLException mysql = new DBSQLException(new SQLException("Cannot delete or update a parent row", "23000", 1217),
                                              "DROP TABLE dept");
    CascadeRequiredException c = assertThrows(CascadeRequiredException.class,
                                              () -> m_db.processDeleteException(mysql, dept));
    // The message of the cascade exception keeps the server's text.
    assertTrue(c.getMessage().contains("parent row"), c.getMessage());
  }

  @Test
  void typeRulesRejectValuesOutsideTheirRanges() throws Exception {
    // The "national" modifier and the size do not appear in the type name, which is VARCHAR.
    DataType varchar = m_db.getOrCreateDataType("national varchar(10)");
    assertEquals("VARCHAR", varchar.getName());
    Map<String, Object> attrs = new HashMap<String, Object>();
    // A size of 30000 is beyond what the VARCHAR rule accepts.
    attrs.put("size", 30000L);
    DataTypeUsage tooLong = varchar.createUsage(attrs);
    assertThrows(ValidationException.class, () -> varchar.validateUsage(tooLong, null));

    DataType tinyint = m_db.getOrCreateDataType("TINYINT");
    // -128 is the lowest signed TINYINT value, so it passes, while 300 is above the highest, 127.
    tinyint.validateDefaultValue("-128", tinyint.createDefaultUsage(), null);
    assertThrows(ValidationException.class, () -> tinyint.validateDefaultValue("300", null, null));

    Map<String, Object> charset = new HashMap<String, Object>();
    charset.put("size", 10L);
    // A CHAR usage with the charset EBCDIC fails validation.
    charset.put("charset", "EBCDIC");
    DataType chr = m_db.getOrCreateDataType("CHAR");
    assertThrows(ValidationException.class, () -> chr.validateUsage(chr.createUsage(charset), null));

    // The default is wrapped in quotes, and its inner quote is doubled.
    assertEquals("'O''Brien'", m_db.normaliseDefaultValue(varchar, "O'Brien"));
    // A backquoted name with a space passes validation.
    m_db.getDescriptor().validateName("TABLE", "`odd name`");
    assertThrows(InvalidNameException.class,
                 () -> m_db.getDescriptor().validateName("TABLE", "a_name_longer_than_sixty_four_characters_is_refused_by_mysql_xxxxx"));
  }
}
