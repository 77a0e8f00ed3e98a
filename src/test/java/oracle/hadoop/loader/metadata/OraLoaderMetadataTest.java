/*
 * Table metadata fetched from the database (driver stand-in: H2 in Oracle mode) through the
 * loader's dbmeta.sql, as OraLoaderMetadata's main and online loads do, and parsed by DBMetadata;
 * a missing table is refused.
 */
package oracle.hadoop.loader.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Creates EMP over JDBC, then fetches and parses its metadata the way a load does.
 */
class OraLoaderMetadataTest
{
  /**
   * This database name is used only by this class.
   */
  private static final String URL = "jdbc:oracle:thin:@localhost:1521:olhmeta";

  @Test
  void fetchedMetadataDescribesTheTable() throws Exception
  {
    oracle.jdbc.pool.OracleDataSource ds = new oracle.jdbc.pool.OracleDataSource();
    ds.setURL(URL);
    try (Connection c = ds.getConnection("scott", "tiger");
         Statement s = c.createStatement())
    {
      // The column types are chosen for the checks below: ENAME VARCHAR2(10) gives spare3 10, and
      // SAL NUMBER(7,2) gives scale 2.
      s.execute("CREATE TABLE EMP (EMPNO NUMBER(6) PRIMARY KEY, ENAME VARCHAR2(10), HIREDATE DATE,"
                + " SAL NUMBER(7,2))");
      // The result of fetchMetadata goes straight into DBMetadata, as the XML fixture does in
      // DBMetadataTest.
      DBMetadata md = new DBMetadata(OraLoaderMetadata.fetchMetadata(c, "SCOTT", "EMP"));
      Table t = md.getTable();
      assertEquals("SCOTT", t.getOwner());
      assertEquals(4, t.getColumnCnt());
      assertEquals(Enums.COL_TYPE.VARCHAR2, t.getColumn("ENAME").getColumnType());
      assertEquals(10, t.getColumn("ENAME").getSpare3());
      assertEquals(Enums.COL_TYPE.DATE, t.getColumn("HIREDATE").getColumnType());
      assertEquals(2, t.getColumn("SAL").getScale());
      assertTrue(t.hasPrimaryConstraint());
      assertEquals("873", md.getNLSContext().getDatabaseProperty(Enums.DB_PROPERTY.NLS_CHARACTERSET_ID));

      // For a table that does not exist, the failure is an SQLException from the fetch itself,
      // before any parsing.
      assertThrows(SQLException.class, () -> OraLoaderMetadata.fetchMetadata(c, "SCOTT", "NO_SUCH"));
    }
  }
}
