/*
 * The loader's online load with JDBCOutputFormat (OraLoader in Hadoop's local mode): table metadata
 * comes from the database through dbmeta.sql, and the Avro rows of SCOTT.EMP are inserted in
 * batches with the typed binds into the database stand-in (H2 in Oracle mode behind jdbc:oracle:).
 * The direct-path format's refusal of an unpartitioned table.
 */
package oracle.hadoop.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdbc.pool.OracleDataSource;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JDBCLoadTest
{
  @TempDir
  File dir;

  private static final String URL = "jdbc:oracle:thin:@localhost:1521:olhjdbc";

  @Test
  void rowsAreInsertedIntoTheTable() throws Exception
  {
    OracleDataSource ds = new OracleDataSource();
    ds.setURL(URL);
    try (Connection c = ds.getConnection("scott", "tiger"); Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE EMP (EMPNO NUMBER(6) PRIMARY KEY, ENAME VARCHAR2(10), HIREDATE DATE,"
                + " SAL NUMBER(7,2))");
      c.commit();
    }

    Configuration conf = HadoopTestData.loaderConf(dir, "oracle.hadoop.loader.lib.output.JDBCOutputFormat");
    conf.set("oracle.hadoop.loader.connection.url", URL);
    conf.set("oracle.hadoop.loader.connection.user", "scott");
    conf.set("oracle.hadoop.loader.connection.password", "tiger");
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));

    try (Connection c = ds.getConnection("scott", "tiger"); Statement s = c.createStatement();
         ResultSet r = s.executeQuery("SELECT EMPNO, ENAME, TO_CHAR(HIREDATE, 'YYYY-MM-DD'), SAL FROM EMP ORDER BY EMPNO"))
    {
      r.next();
      assertEquals(7369, r.getInt(1));
      assertEquals("SMITH", r.getString(2));
      assertEquals("1980-12-17", r.getString(3));
      assertEquals(0, new BigDecimal("800").compareTo(r.getBigDecimal(4)));
      r.next();
      // bound with the column's scale (1600.50), read as a NUMBER: no trailing zeros
      assertEquals("1600.5", r.getString(4));
      assertEquals(new BigDecimal("1600.5"), r.getObject(4));
      r.next();
      assertEquals(7521, r.getInt(1), r.getString(2) + "|" + r.getString(3) + "|" + r.getString(4));
      assertNull(r.getString(2));
      assertEquals(false, r.next());
    }
  }

  /**
   * The direct-path format (OCIOutputFormat) loads only partitioned tables through reducers; an
   * unpartitioned table is refused before the job starts, so its native library is never needed.
   */
  @Test
  void directPathLoadOfUnpartitionedTableIsRefused() throws Exception
  {
    OracleDataSource ds = new OracleDataSource();
    ds.setURL(URL_OCI);
    try (Connection c = ds.getConnection("scott", "tiger"); Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE EMP (EMPNO NUMBER(6), ENAME VARCHAR2(10), HIREDATE DATE, SAL NUMBER(7,2))");
      c.commit();
    }
    Configuration conf = HadoopTestData.loaderConf(dir, "oracle.hadoop.loader.lib.output.OCIOutputFormat");
    conf.set("oracle.hadoop.loader.connection.url", URL_OCI);
    conf.set("oracle.hadoop.loader.connection.user", "scott");
    conf.set("oracle.hadoop.loader.connection.password", "tiger");
    java.io.IOException e = assertThrows(java.io.IOException.class,
      () -> ToolRunner.run(conf, new OraLoader(), new String[0]));
    assertTrue(e.getMessage().contains("partitioned"), e.getMessage());
  }

  /** The output check refuses a destination table that the database does not hold. */
  @Test
  void loadIntoMissingTableIsRefused() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir, "oracle.hadoop.loader.lib.output.JDBCOutputFormat");
    conf.set("oracle.hadoop.loader.connection.url", "jdbc:oracle:thin:@localhost:1521:olhnotable");
    conf.set("oracle.hadoop.loader.connection.user", "scott");
    conf.set("oracle.hadoop.loader.connection.password", "tiger");
    org.apache.hadoop.mapreduce.Job job = org.apache.hadoop.mapreduce.Job.getInstance(conf);
    java.io.IOException e = assertThrows(java.io.IOException.class,
      () -> new oracle.hadoop.loader.lib.output.JDBCOutputFormat().checkOutputSpecs(job));
    assertTrue(String.valueOf(e.getMessage()).contains("Destination table not found"), e.getMessage());
  }

  private static final String URL_OCI = "jdbc:oracle:thin:@localhost:1521:olhoci";
}
