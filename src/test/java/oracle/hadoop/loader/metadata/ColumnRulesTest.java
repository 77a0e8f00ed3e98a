/*
 * The rules a loader record applies when it parses input into database column values (through
 * OraLoaderRecord, with the SCOTT.EMP metadata): NUMBER precision and scale, VARCHAR2 character
 * limits, DATE input formats, nulls and the SQL literals of the values.
 */
package oracle.hadoop.loader.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import oracle.hadoop.loader.HadoopTestData;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;

import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericRecord;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The SCOTT.EMP metadata is parsed again before each test, so each test starts with a new record.
 */
class ColumnRulesTest
{
  /**
   * A single record is reused, and each parse replaces the values of the last one.
   */
  private OraLoaderRecord rec;

  @BeforeEach
  void setUp() throws Exception
  {
    DBMetadata md = new DBMetadata(new StringReader(HadoopTestData.empMetadataXml()));
    // The default date pattern is needed to parse the HIREDATE strings; without it the date checks
    // have no format to apply.
    md.getTable().setDefaultDateTimeFormats("yyyy-MM-dd HH:mm:ss", "");
    // The positions 0 to 3 of the record follow the order of getColumnsToLoad, which matches the
    // field order of EMP_SCHEMA.
    rec = new OraLoaderRecord(md.getTable().getColumnsToLoad().toArray(new Column[0]),
                              md.getNLSContext());
  }

  /**
   * The values are placed by position in an Avro record, the same path the loader takes for Avro
   * input.
   */
  private void parse(Object empno, Object ename, Object hiredate, Object sal) throws OraLoaderException
  {
    GenericRecord g = new GenericData.Record(HadoopTestData.EMP_SCHEMA);
    g.put(0, empno);
    g.put(1, ename);
    g.put(2, hiredate);
    g.put(3, sal);
    rec.parse(g);
  }

  @Test
  void numbersAreScaledAndLimitedByPrecision() throws Exception
  {
    // SAL 1600.555 is rounded to scale 2, giving 1600.56 both as a string value and as a SQL
    // literal.
    parse(7369, "SMITH", "1980-12-17 00:00:00", 1600.555);
    assertEquals("7369", rec.getStringValue(0));
    assertEquals("1600.56", rec.getStringValue(3));
    assertEquals("1600.56", rec.getSQLLiteral(3));

    // NUMBER(7,2) holds five digits before the point
    OraLoaderException e = assertThrows(OraLoaderException.class,
      () -> parse(7369, "SMITH", "1980-12-17 00:00:00", 123456.7));
    // A value that breaks the precision is reported with the PARSE_ERROR code and is not
    // truncated.
    assertEquals(OraLoaderException.CODE.PARSE_ERROR, e.getCode());
    // NaN has no NUMBER value, so parsing fails.
    assertThrows(OraLoaderException.class,
      () -> parse(7369, "SMITH", "1980-12-17 00:00:00", Double.NaN));
  }

  @Test
  void charactersDatesAndNulls() throws Exception
  {
    // The null ENAME is kept as a NULL column and not turned into an empty string.
    parse(7499, null, "1981-02-20 10:30:00", 1.5);
    assertTrue(rec.isNull(1));
    assertEquals("NULL", rec.getSQLLiteral(1));
    assertEquals("1981-02-20 10:30:00", rec.getStringValue(2));
    // The DATE literal is a TO_DATE call; only its start is checked, so the format mask that
    // follows is not fixed here.
    assertTrue(rec.getSQLLiteral(2).startsWith("TO_DATE('1981-02-20 10:30:00',"), rec.getSQLLiteral(2));

    // VARCHAR2(10 CHAR)
    OraLoaderException tooLong = assertThrows(OraLoaderException.class,
      () -> parse(7499, "ABCDEFGHIJK", "1981-02-20 10:30:00", 1.5));
    // ABCDEFGHIJK has 11 characters, one more than ENAME allows, and fails with PARSE_ERROR.
    assertEquals(OraLoaderException.CODE.PARSE_ERROR, tooLong.getCode());
    // the date format is not lenient
    assertThrows(OraLoaderException.class, () -> parse(7499, "ALLEN", "1981-13-45 00:00:00", 1.5));
    // A date in a different layout is rejected because it does not match the configured pattern.
    assertThrows(OraLoaderException.class, () -> parse(7499, "ALLEN", "20 Feb 1981", 1.5));
  }
}
