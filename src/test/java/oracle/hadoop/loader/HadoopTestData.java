/*
 * Inputs the loader tests make: the metadata XML (with its dump-file stream metadata) of a small table SCOTT.EMP (EMPNO NUMBER(6),
 * ENAME VARCHAR2(10), HIREDATE DATE, SAL NUMBER(7,2)) and an Avro file with its rows, the
 * configuration of a loader job in Hadoop's local mode, and the same rows as a Hive table of an
 * embedded metastore.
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
  /**
   * Private and empty so that no instances are made; every member of the class is static.
   */
  private HadoopTestData()
  {
  }

  /** One column item of the metadata XML. */
  private static String col(int num, String name, int type, int len, String extra)
  {
    // COL_NUM and SEGCOL_NUM both take num, NOT_NULL and PROPERTY are fixed at 0, and extra is
    // spliced in verbatim before the closing tag, so name and extra must already be well-formed
    // XML; for example col(1, "EMPNO", 2, 22, "") starts
    // "<COL_LIST_ITEM><COL_NUM>1</COL_NUM><SEGCOL_NUM>1</SEGCOL_NUM><NAME>EMPNO</NAME>" and ends
    // with a newline.
    return "<COL_LIST_ITEM><COL_NUM>" + num + "</COL_NUM><SEGCOL_NUM>" + num + "</SEGCOL_NUM><NAME>"
      + name + "</NAME><TYPE_NUM>" + type + "</TYPE_NUM><LENGTH>" + len + "</LENGTH><NOT_NULL>0</NOT_NULL>"
      + "<PROPERTY>0</PROPERTY>" + extra + "</COL_LIST_ITEM>\n";
  }

  /** The metadata XML of SCOTT.EMP. */
  public static String empMetadataXml()
  {
    // The columns are numbered 1 to 4 in the same order as the fields of EMP_SCHEMA and the values
    // of EMP_ROWS. The exact text "</COL_LIST>\n<CON1_LIST>" occurs only once, after the column
    // list of TABLE_T (the STRMTABLE_T list is followed by "</STRMTABLE_T>").
    // OraLoaderTest.partitioned matches that text to insert partition metadata, so it must keep
    // this exact form.
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DATABASE>\n<DB_PROPERTIES>"
      + "<NLS_CHARACTERSET>AL32UTF8</NLS_CHARACTERSET><NLS_CHARACTERSET_ID>873</NLS_CHARACTERSET_ID>"
      + "<NLS_NCHAR_CHARACTERSET_ID>2000</NLS_NCHAR_CHARACTERSET_ID><NLS_LANGUAGE>AMERICAN</NLS_LANGUAGE>"
      + "<NLS_TERRITORY>AMERICA</NLS_TERRITORY><DBTIMEZONE>+00:00</DBTIMEZONE>"
      + "<NLS_RDBMS_VERSION>12.1.0.2.0</NLS_RDBMS_VERSION><PORT_STRING>x86_64/Linux 2.4.xx</PORT_STRING></DB_PROPERTIES>\n"
      + "<STRMTABLE_T><VERS_MAJOR>1</VERS_MAJOR><VERS_MINOR>0</VERS_MINOR><OWNER_NAME>SCOTT</OWNER_NAME>"
      + "<NAME>EMP</NAME><COL_LIST>"
      + "<COL_LIST_ITEM><NAME>EMPNO</NAME><TYPE_NUM>2</TYPE_NUM><LENGTH>22</LENGTH></COL_LIST_ITEM>"
      + "<COL_LIST_ITEM><NAME>ENAME</NAME><TYPE_NUM>1</TYPE_NUM><LENGTH>40</LENGTH></COL_LIST_ITEM>"
      + "<COL_LIST_ITEM><NAME>HIREDATE</NAME><TYPE_NUM>12</TYPE_NUM><LENGTH>7</LENGTH></COL_LIST_ITEM>"
      + "<COL_LIST_ITEM><NAME>SAL</NAME><TYPE_NUM>2</TYPE_NUM><LENGTH>22</LENGTH></COL_LIST_ITEM>"
      + "</COL_LIST></STRMTABLE_T>\n"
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
    // The try-with-resources closes the writer, which flushes the Avro container file; the file is
    // not complete until then.
    try (DataFileWriter<GenericRecord> w =
           new DataFileWriter<GenericRecord>(new GenericDatumWriter<GenericRecord>(EMP_SCHEMA)))
    {
      // create must run before any append because it writes the file header holding EMP_SCHEMA.
      w.create(EMP_SCHEMA, file);
      for (Object[] r : rows)
      {
        // Values are stored by position, so r[i] fills field i of EMP_SCHEMA (EMPNO, ENAME,
        // HIREDATE, SAL). Each value must match the Avro type of its field; only ENAME, whose type
        // is a union with null, may be null.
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
    // The input directory holds this single Avro file, and the job reads every file in it.
    writeEmpAvro(new File(in, "emp.avro"), EMP_ROWS);
    File meta = new File(dir, "emp_meta.xml");
    // The configuration refers to this file by URI and does not hold its content, so a test can
    // overwrite dir/emp_meta.xml after this call and the job reads the new metadata. OraLoaderTest
    // does this for its partitioned tables.
    Files.write(meta.toPath(), empMetadataXml().getBytes(StandardCharsets.UTF_8));
    Configuration conf = new Configuration();
    // The local file system and the local job runner let the whole job run inside the test JVM,
    // with no cluster.
    conf.set("fs.defaultFS", "file:///");
    conf.set("mapreduce.framework.name", "local");
    conf.set("oracle.hadoop.loader.olh_home", dir.getAbsolutePath());
    conf.set("oracle.hadoop.loader.tableMetadataFile", meta.toURI().toString());
    conf.set("oracle.hadoop.loader.loaderMap.targetTable", "SCOTT.EMP");
    // This pattern parses the HIREDATE strings of EMP_ROWS, for example "1980-12-17 00:00:00".
    conf.set("oracle.hadoop.loader.defaultDateFormat", "yyyy-MM-dd HH:mm:ss");
    // This is the default input; HiveInputTest replaces it with the Hive input format and unsets
    // the input directory.
    conf.set("mapreduce.inputformat.class", "oracle.hadoop.loader.lib.input.AvroInputFormat");
    conf.set("mapreduce.outputformat.class", outputFormat);
    conf.set("mapred.input.dir", in.toURI().toString());
    // Every test that runs a job reads its results from dir/out.
    conf.set("mapred.output.dir", new File(dir, "out").toURI().toString());
    // A single reduce task; the unpartitioned tests expect exactly one data file.
    conf.setInt("mapred.reduce.tasks", 1);
    return conf;
  }

  /**
   * Settings of an embedded Hive metastore (Derby database and warehouse under dir).
   */
  public static void hiveMetastore(Configuration conf, File dir)
  {
    // With create=true, Derby creates the embedded database in dir/metastore on the first
    // connection, so each fresh temporary directory starts with an empty metastore.
    conf.set("javax.jdo.option.ConnectionURL",
             "jdbc:derby:;databaseName=" + new File(dir, "metastore").getAbsolutePath() + ";create=true");
    // The metastore tables are created automatically in the new Derby database.
    conf.set("datanucleus.schema.autoCreateAll", "true");
    // Verification is off so that a new, empty schema is accepted without a recorded schema
    // version.
    conf.set("hive.metastore.schema.verification", "false");
    // An empty URI list makes Hive run the metastore inside the client process and not connect to
    // a remote server.
    conf.set("hive.metastore.uris", "");
    conf.set("hive.metastore.warehouse.dir", new File(dir, "warehouse").toURI().toString());
  }

  /**
   * Creates the external Hive table default.emp (empno int, ename string, hiredate string,
   * sal double; comma-delimited text) over a file holding the EMP_ROWS.
   */
  public static void createHiveEmp(Configuration conf, File dir) throws Exception
  {
    // Call this only after hiveMetastore has filled in conf, because the metastore client below is
    // built from it.
    File data = new File(dir, "hive_emp");
    data.mkdirs();
    StringBuilder sb = new StringBuilder();
    // A null ENAME is written as \N, which LazySimpleSerDe reads back as NULL by default. Values
    // are appended with toString, so the third row becomes "7521,\N,1981-02-22 00:00:00,1250.25".
    for (Object[] r : EMP_ROWS)
      sb.append(r[0]).append(',').append(r[1] == null ? "\\N" : r[1]).append(',').append(r[2])
        .append(',').append(r[3]).append('\n');
    Files.write(new File(data, "emp.csv").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));

    org.apache.hadoop.hive.metastore.api.Table t = new org.apache.hadoop.hive.metastore.api.Table();
    t.setDbName("default");
    t.setTableName("emp");
    // The EXTERNAL_TABLE type together with the EXTERNAL=TRUE parameter makes the metastore treat
    // the table as external: its data stays at the given location and is not in the warehouse.
    t.setTableType("EXTERNAL_TABLE");
    t.setParameters(new java.util.HashMap<String, String>(java.util.Map.of("EXTERNAL", "TRUE")));
    // The table has no partition keys, so every row is read from the single location below.
    t.setPartitionKeys(new java.util.ArrayList<org.apache.hadoop.hive.metastore.api.FieldSchema>());
    org.apache.hadoop.hive.metastore.api.StorageDescriptor sd =
      new org.apache.hadoop.hive.metastore.api.StorageDescriptor();
    // The four columns follow the field order of the CSV lines written above.
    sd.setCols(java.util.Arrays.asList(
      new org.apache.hadoop.hive.metastore.api.FieldSchema("empno", "int", null),
      new org.apache.hadoop.hive.metastore.api.FieldSchema("ename", "string", null),
      new org.apache.hadoop.hive.metastore.api.FieldSchema("hiredate", "string", null),
      new org.apache.hadoop.hive.metastore.api.FieldSchema("sal", "double", null)));
    // The table location is the directory that holds emp.csv, not the file itself.
    sd.setLocation(data.toURI().toString());
    sd.setInputFormat("org.apache.hadoop.mapred.TextInputFormat");
    sd.setOutputFormat("org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat");
    org.apache.hadoop.hive.metastore.api.SerDeInfo si = new org.apache.hadoop.hive.metastore.api.SerDeInfo();
    // The comma delimiter matches the separator used when the CSV was written; without it, the
    // default delimiter would read each line as one field.
    si.setSerializationLib("org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe");
    si.setParameters(new java.util.HashMap<String, String>(java.util.Map.of("field.delim", ",")));
    sd.setSerdeInfo(si);
    t.setSd(sd);
    // The client is given a HiveConf built from conf, so it sees the Derby settings and the empty
    // URI list, and it opens the embedded metastore.
    org.apache.hadoop.hive.metastore.HiveMetaStoreClient m = new org.apache.hadoop.hive.metastore.HiveMetaStoreClient(
      new org.apache.hadoop.hive.conf.HiveConf(conf, HadoopTestData.class));
    try
    {
      // Creating the table fails if default.emp already exists. Each test has its own temporary
      // directory and metastore, so the table is always new.
      m.createTable(t);
    }
    finally
    {
      // Closing in finally releases the client even when createTable throws.
      m.close();
    }
  }
}
