/*
 * Inputs the loader tests make: the metadata XML of a small table SCOTT.EMP (EMPNO NUMBER(6),
 * ENAME VARCHAR2(10), HIREDATE DATE, SAL NUMBER(7,2)) and an Avro file with its rows, plus the
 * configuration of a loader job in Hadoop's local mode.
 */
package oracle.hadoop.loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;

/** Test inputs for the loader. */
public final class HadoopTestData
{
  private HadoopTestData()
  {
  }

  /** One column item of the metadata XML. */
  private static String col(int num, String name, int type, int len, String extra)
  {
    return "<COL_LIST_ITEM><COL_NUM>" + num + "</COL_NUM><SEGCOL_NUM>" + num + "</SEGCOL_NUM><NAME>"
      + name + "</NAME><TYPE_NUM>" + type + "</TYPE_NUM><LENGTH>" + len + "</LENGTH><NOT_NULL>0</NOT_NULL>"
      + "<PROPERTY>0</PROPERTY>" + extra + "</COL_LIST_ITEM>\n";
  }

  /** The metadata XML of SCOTT.EMP. */
  public static String empMetadataXml()
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DATABASE>\n<DB_PROPERTIES>"
      + "<NLS_CHARACTERSET>AL32UTF8</NLS_CHARACTERSET><NLS_CHARACTERSET_ID>873</NLS_CHARACTERSET_ID>"
      + "<NLS_NCHAR_CHARACTERSET_ID>2000</NLS_NCHAR_CHARACTERSET_ID><NLS_LANGUAGE>AMERICAN</NLS_LANGUAGE>"
      + "<NLS_TERRITORY>AMERICA</NLS_TERRITORY><DBTIMEZONE>+00:00</DBTIMEZONE>"
      + "<NLS_RDBMS_VERSION>12.1.0.2.0</NLS_RDBMS_VERSION></DB_PROPERTIES>\n"
      + "<ROWSET><ROW><TABLE_T>\n<SCHEMA_OBJ><OWNER_NAME>SCOTT</OWNER_NAME><NAME>EMP</NAME></SCHEMA_OBJ>\n<COL_LIST>\n"
      + col(1, "EMPNO", 2, 22, "<PRECISION_NUM>6</PRECISION_NUM><SCALE>0</SCALE><CHARSETID>0</CHARSETID><CHARSETFORM>0</CHARSETFORM>")
      + col(2, "ENAME", 1, 40, "<CHARSETID>873</CHARSETID><CHARSETFORM>1</CHARSETFORM><SPARE3>10</SPARE3>")
      + col(3, "HIREDATE", 12, 7, "<CHARSETID>0</CHARSETID><CHARSETFORM>0</CHARSETFORM>")
      + col(4, "SAL", 2, 22, "<PRECISION_NUM>7</PRECISION_NUM><SCALE>2</SCALE><CHARSETID>0</CHARSETID><CHARSETFORM>0</CHARSETFORM>")
      + "</COL_LIST>\n<CON1_LIST><CON1_LIST_ITEM><CONTYPE>2</CONTYPE><COL_LIST><COL_LIST_ITEM><COL><NAME>EMPNO</NAME>"
      + "</COL></COL_LIST_ITEM></COL_LIST></CON1_LIST_ITEM></CON1_LIST>\n</TABLE_T></ROW></ROWSET>\n</DATABASE>\n";
  }

  /** Avro schema of the input rows. */
  public static final Schema EMP_SCHEMA = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"emp\",\"fields\":["
    + "{\"name\":\"EMPNO\",\"type\":\"int\"},{\"name\":\"ENAME\",\"type\":[\"null\",\"string\"]},"
    + "{\"name\":\"HIREDATE\",\"type\":\"string\"},{\"name\":\"SAL\",\"type\":\"double\"}]}");

  /** Writes the given rows (EMPNO, ENAME, HIREDATE, SAL) as an Avro file. */
  public static void writeEmpAvro(File file, Object[][] rows) throws IOException
  {
    try (DataFileWriter<GenericRecord> w =
           new DataFileWriter<GenericRecord>(new GenericDatumWriter<GenericRecord>(EMP_SCHEMA)))
    {
      w.create(EMP_SCHEMA, file);
      for (Object[] r : rows)
      {
        GenericRecord g = new GenericData.Record(EMP_SCHEMA);
        for (int i = 0; i < r.length; i++)
          g.put(i, r[i]);
        w.append(g);
      }
    }
  }

  /** Three rows of SCOTT.EMP. */
  public static final Object[][] EMP_ROWS = {
    { 7369, "SMITH", "1980-12-17 00:00:00", 800.0 },
    { 7499, "ALLEN", "1981-02-20 00:00:00", 1600.5 },
    { 7521, null, "1981-02-22 00:00:00", 1250.25 }
  };

  /**
   * Makes the input (Avro file and metadata XML) under dir and returns a local-mode loader job
   * configuration reading it and writing to dir/out with the given output format.
   */
  public static Configuration loaderConf(File dir, String outputFormat) throws IOException
  {
    File in = new File(dir, "in");
    in.mkdirs();
    writeEmpAvro(new File(in, "emp.avro"), EMP_ROWS);
    File meta = new File(dir, "emp_meta.xml");
    Files.write(meta.toPath(), empMetadataXml().getBytes(StandardCharsets.UTF_8));
    Configuration conf = new Configuration();
    conf.set("fs.defaultFS", "file:///");
    conf.set("mapreduce.framework.name", "local");
    conf.set("oracle.hadoop.loader.olh_home", dir.getAbsolutePath());
    conf.set("oracle.hadoop.loader.tableMetadataFile", meta.toURI().toString());
    conf.set("oracle.hadoop.loader.defaultDateFormat", "yyyy-MM-dd HH:mm:ss");
    conf.set("mapreduce.inputformat.class", "oracle.hadoop.loader.lib.input.AvroInputFormat");
    conf.set("mapreduce.outputformat.class", outputFormat);
    conf.set("mapred.input.dir", in.toURI().toString());
    conf.set("mapred.output.dir", new File(dir, "out").toURI().toString());
    conf.setInt("mapred.reduce.tasks", 1);
    return conf;
  }
}
