/*
 * Loader records of timestamp, zoned timestamp, interval and binary double columns (OraLoaderRecord
 * with metadata XML of such a table): XML Schema dateTime input with fractions and zones, the
 * text forms of the values, and refused input.
 */
package oracle.hadoop.loader.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import oracle.hadoop.loader.HadoopTestData;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericRecord;
import org.junit.jupiter.api.Test;

/**
 * Builds one OraLoaderRecord over a four-column table, feeds it Avro records and reads back the
 * text and SQL literal forms.
 */
class TimestampIntervalRulesTest
{
  /**
   * Field order matches the column order. The parse helper below puts values by position 0 to 3,
   * and getStringValue and getSQLLiteral use the same indexes.
   */
  private static final Schema SCHEMA = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"ev\",\"fields\":[{\"name\":\"TS\",\"type\":\"string\"},"
    + "{\"name\":\"TSTZ\",\"type\":\"string\"},{\"name\":\"DUR\",\"type\":\"string\"},"
    + "{\"name\":\"RATE\",\"type\":\"double\"}]}");

  /**
   * COL_NUM and SEGCOL_NUM both get num. The extra argument carries type-specific elements such as
   * SCALE or PRECISION_NUM.
   */
  private static String col(int num, String name, int type, int len, String extra)
  {
    return "<COL_LIST_ITEM><COL_NUM>" + num + "</COL_NUM><SEGCOL_NUM>" + num + "</SEGCOL_NUM><NAME>" + name
      + "</NAME><TYPE_NUM>" + type + "</TYPE_NUM><LENGTH>" + len + "</LENGTH><NOT_NULL>0</NOT_NULL>"
      + "<PROPERTY>0</PROPERTY><CHARSETID>0</CHARSETID><CHARSETFORM>0</CHARSETFORM>" + extra
      + "</COL_LIST_ITEM>";
  }

  private static OraLoaderRecord record() throws Exception
  {
    String emp = HadoopTestData.empMetadataXml();
    // Keeps the fixture's text before ROWSET and replaces the rest with a table EV of four
    // columns.
    String xml = emp.substring(0, emp.indexOf("<ROWSET>"))
      + "<ROWSET><ROW><TABLE_T><SCHEMA_OBJ><OWNER_NAME>SCOTT</OWNER_NAME><NAME>EV</NAME></SCHEMA_OBJ><COL_LIST>"
      + col(1, "TS", 180, 11, "<SCALE>3</SCALE>")
      + col(2, "TSTZ", 181, 13, "<SCALE>0</SCALE>")
      + col(3, "DUR", 183, 11, "<PRECISION_NUM>2</PRECISION_NUM><SCALE>3</SCALE>")
      + col(4, "RATE", 101, 8, "")
      + "</COL_LIST></TABLE_T></ROW></ROWSET></DATABASE>";
    DBMetadata md = new DBMetadata(new StringReader(xml));
    // The record is built from the columns in load order together with the NLS context of the same
    // document.
    return new OraLoaderRecord(md.getTable().getColumnsToLoad().toArray(new Column[0]), md.getNLSContext());
  }

  private static void parse(OraLoaderRecord rec, String ts, String tstz, String dur, double rate)
    throws OraLoaderException
  {
    GenericRecord g = new GenericData.Record(SCHEMA);
    g.put(0, ts);
    g.put(1, tstz);
    g.put(2, dur);
    g.put(3, rate);
    rec.parse(g);
  }

  @Test
  void valuesParseAndRender() throws Exception
  {
    OraLoaderRecord rec = record();
    // The TS input has four fractional digits, .1234. With column scale 3 only .123 is kept, as
    // the next line checks.
    parse(rec, "2024-01-31T10:15:30.1234", "2024-01-31T10:15:30+02:00", "1 02:03:04.5", 0.25);
    // The T separator of the dateTime input becomes a space in the text form.
    assertEquals("2024-01-31 10:15:30.123", rec.getStringValue(0));
    // TSTZ has scale 0, so the text form shows no fraction. The +02:00 offset follows the time
    // after a space.
    assertEquals("2024-01-31 10:15:30 +02:00", rec.getStringValue(1));
    assertTrue(rec.getSQLLiteral(1).startsWith("TO_TIMESTAMP_TZ('2024-01-31 10:15:30 +02:00'"), rec.getSQLLiteral(1));
    // The interval 1 02:03:04.5 is rendered inside TO_DSINTERVAL without leading zeros, as 1
    // 2:3:4.5.
    assertTrue(rec.getSQLLiteral(2).startsWith("TO_DSINTERVAL('1 2:3:4.5"), rec.getSQLLiteral(2));
    // The double 0.25 comes back as the text 0.25.
    assertEquals("0.25", rec.getStringValue(3));
  }

  @Test
  void badInputIsRefused() throws Exception
  {
    OraLoaderRecord rec = record();
    // Only TS is bad in this row: 31/01/2024 is day-first, not XML Schema dateTime, while the
    // other three values are valid.
    assertThrows(OraLoaderException.class, () -> parse(rec, "31/01/2024", "2024-01-31T10:15:30Z", "1 02:03:04", 1));
    // DAY(2) holds at most 99 days
    assertThrows(OraLoaderException.class,
      () -> parse(rec, "2024-01-31T10:15:30", "2024-01-31T10:15:30Z", "100 02:03:04", 1));
  }
}
