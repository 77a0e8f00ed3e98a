/*
 * The table metadata XML read by DBMetadata and its SAX sub-handlers (Table, Column, DBProperties,
 * StreamTable): columns, primary key, NLS properties, DDL of the load table and the dump-file
 * stream metadata.
 */
package oracle.hadoop.loader.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import oracle.hadoop.loader.HadoopTestData;
import oracle.hadoop.loader.OraLoaderException;

import org.junit.jupiter.api.Test;

/**
 * Each test parses the metadata XML from HadoopTestData and checks the Table model it yields:
 * columns and keys, the load DDL, the stream metadata and the partition flags.
 */
class DBMetadataTest
{
  @Test
  void tableColumnsKeysAndStreamMetadata() throws Exception
  {
    // Parsing happens in the constructor, and getTable and getNLSContext then read the parsed
    // result. The second test relies on this, because it expects the constructor alone to throw on
    // a broken document.
    DBMetadata md = new DBMetadata(new StringReader(HadoopTestData.empMetadataXml()));
    Table t = md.getTable();
    assertEquals("SCOTT", t.getOwner());
    assertEquals("EMP", t.getName());
    assertEquals(4, t.getColumnCnt());
    assertFalse(t.isPartitioned());
    assertTrue(t.hasPrimaryConstraint());
    assertEquals("EMPNO", t.getPrimaryConstraintColumns().get(0).getName());
    Column sal = t.getColumn("SAL");
    assertEquals(Enums.COL_TYPE.NUMBER, sal.getColumnType());
    assertEquals(7, sal.getPrecisionNum());
    assertEquals(2, sal.getScale());
    // ENAME's spare3 of 10 is the same length that the load DDL below is expected to render as
    // VARCHAR2(10).
    assertEquals(10, t.getColumn("ENAME").getSpare3());
    assertEquals("873", md.getNLSContext().getDatabaseProperty(Enums.DB_PROPERTY.NLS_CHARACTERSET_ID));

    // Even with null as the first argument, the DDL names the owner SCOTT as the schema of the new
    // table EXT_EMP.
    String ddl = t.createLoadDDL(null, "EXT_EMP");
    assertTrue(ddl.startsWith("CREATE TABLE \"SCOTT\".\"EXT_EMP\""), ddl);
    assertTrue(ddl.contains("VARCHAR2(10)"), ddl);

    // only the loaded columns stay in the stream metadata
    t.getColumn("SAL").setLoadTarget(false);
    // The copy holds 3 of the 4 columns because SAL was taken out just above, and
    // getDPStreamMetadata is given only that list.
    List<Column> cols = new ArrayList<Column>(t.getColumnsToLoad());
    assertEquals(3, cols.size());
    String strm = md.getDPStreamMetadata(cols);
    assertTrue(strm.startsWith("<STRMTABLE_T>") && strm.contains("<NAME>HIREDATE</NAME>"), strm);
    assertFalse(strm.contains("<NAME>SAL</NAME>"), strm);
  }

  @Test
  void partitionedTableKeysAndBrokenDocument()
  {
    // The replace needs an exact "</COL_LIST>\n" in the fixture. Without it the PART_OBJ block is
    // never inserted, the table stays unpartitioned and the asserts below fail.
    String xml = HadoopTestData.empMetadataXml().replace("</COL_LIST>\n",
      "</COL_LIST>\n<PART_OBJ><PARTOBJ><PARTTYPE>1</PARTTYPE><INTERVAL_STR>1</INTERVAL_STR></PARTOBJ>"
      + "<PARTCOLS><PARTCOLS_ITEM><COL><NAME>HIREDATE</NAME></COL></PARTCOLS_ITEM></PARTCOLS></PART_OBJ>\n");
    Table t = assertDoesNotThrowTable(xml);
    assertTrue(t.isPartitioned());
    assertTrue(t.isIntervalPartition());
    assertFalse(t.isCompositePartition());
    assertEquals("HIREDATE", t.getPartitionColumns().iterator().next().getName());

    // An unterminated document has to fail inside the DBMetadata constructor as
    // OraLoaderException.
    assertThrows(OraLoaderException.class, () -> new DBMetadata(new StringReader("<DATABASE><ROWSET>")));
  }

  /**
   * Turns the checked OraLoaderException into an AssertionError that keeps it as the cause, so the
   * calling test needs no throws clause.
   */
  private static Table assertDoesNotThrowTable(String xml)
  {
    try
    {
      return new DBMetadata(new StringReader(xml)).getTable();
    }
    catch (OraLoaderException e)
    {
      throw new AssertionError(e);
    }
  }
}
