/*
 * The external-table driver called as the database calls it (JXADExample does the caller's part)
 * on a CSV file described by an xaddoc with the HDFS driver, and on a Hive table of an embedded
 * metastore with the Hive driver: describe gives the context, splits, stream metadata and size
 * documents, and the reader streams the rows as dump-file row pieces.
 * Also a DATE column read from text, the xaddoc validation against xaddoc.xsd, a cluster file
 * without the optional RCFile serde, the xaddoc read by a driver loaded in a class loader of its
 * own, and the storage classes of a table stored by a storage handler.
 */
package oracle.hadoop.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import oracle.hadoop.sql.xadxml.XadUtils;
import oracle.hadoop.sql.xcat.common.XCatStorageHandler;
import oracle.hadoop.sql.xcat.hive.XCatHiveUtil;
import oracle.sql.NUMBER;

import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.ql.metadata.DefaultStorageHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JXADExampleTest
{
  @TempDir
  File dir;

  /** An xaddoc of SCOTT.EMP_EXT (EMPNO NUMBER(6), ENAME VARCHAR2(10), SAL NUMBER(7,2)). */
  static String xaddoc(String driver, String uri)
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xaddoc><xadsession><AccessParamList>"
      + "<AccessParam><Prop>fs.defaultFS</Prop><Val>file:///</Val></AccessParam>"
      + "<AccessParam><Prop>com.oracle.bigdata.rowformat</Prop><Val>DELIMITED FIELDS TERMINATED BY ','</Val></AccessParam>"
      + "</AccessParamList><Opcode>describe</Opcode><Driver>" + driver + "</Driver>"
      + "<DBProperties><CharSetID>873</CharSetID><NCharSetID>2000</NCharSetID><CharPad>20</CharPad>"
      + "<NCharPad>0020</NCharPad><DBTimezone>+00:00</DBTimezone><SessionTimezone>+00:00</SessionTimezone>"
      + "<DBVersion>12.1.0.2.0</DBVersion><NLSCalendar>GREGORIAN</NLSCalendar></DBProperties>"
      + "<UriList><Uri>" + uri + "</Uri></UriList><DataMode>1</DataMode></xadsession>"
      + "<xadtable><Schema>SCOTT</Schema><Name>EMP_EXT</Name><NumCols>3</NumCols><ColList>"
      + "<Column><Name>EMPNO</Name><DataType>2</DataType><DataSize>22</DataSize><CharSetForm>0</CharSetForm>"
      + "<CharSize>0</CharSize><Precision>6</Precision><Scale>0</Scale></Column>"
      + "<Column><Name>ENAME</Name><DataType>1</DataType><DataSize>40</DataSize><CharSetForm>1</CharSetForm>"
      + "<CharSize>10</CharSize><Precision>0</Precision><Scale>0</Scale></Column>"
      + "<Column><Name>SAL</Name><DataType>2</DataType><DataSize>22</DataSize><CharSetForm>0</CharSetForm>"
      + "<CharSize>0</CharSize><Precision>7</Precision><Scale>2</Scale></Column>"
      + "</ColList></xadtable></xaddoc>\n";
  }

  /** Writes the cluster properties shipped with the driver as cfg/local.properties. */
  static File clusterConfig(File dir) throws IOException
  {
    File cfg = new File(dir, "cfg");
    cfg.mkdirs();
    try (InputStream in = JXADExample.class.getResourceAsStream("cluster.properties"))
    {
      Files.copy(in, new File(cfg, "local.properties").toPath());
    }
    return cfg;
  }

  private static boolean contains(byte[] hay, byte[] needle)
  {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++)
    {
      for (int j = 0; j < needle.length; j++)
        if (hay[i + j] != needle[j])
          continue outer;
      return true;
    }
    return false;
  }

  @Test
  void hdfsTableDescribedAndRead() throws Throwable
  {
    File csv = new File(dir, "emp.csv");
    Files.write(csv.toPath(), "7369,SMITH,800\n7499,ALLEN,1600.5\n7521,,1250.25\n"
                              .getBytes(StandardCharsets.US_ASCII));
    File cfg = clusterConfig(dir);
    byte[] doc = xaddoc("hdfs", csv.toURI().toString()).getBytes(StandardCharsets.UTF_8);

    ByteArrayOutputStream log = new ByteArrayOutputStream();
    JXADExample.Result r = JXADExample.run(cfg.getPath(), "local", doc, new PrintStream(log, true));

    assertEquals(1, r.splits);
    assertEquals("<soSize>47</soSize>", new String(r.sizeDoc, StandardCharsets.UTF_8).trim());
    String strm = new String(r.streamMetadata, StandardCharsets.UTF_8);
    assertTrue(strm.contains("<NAME>EMP_EXT</NAME>") && strm.contains("<NAME>SAL</NAME>"), strm);
    byte[] rows = r.rows.toByteArray();
    assertTrue(contains(rows, "SMITH".getBytes(StandardCharsets.US_ASCII)));
    assertTrue(contains(rows, "ALLEN".getBytes(StandardCharsets.US_ASCII)));
    assertTrue(contains(rows, NUMBER.toBytes(7521L)));
    assertTrue(contains(rows, NUMBER.toBytes(new java.math.BigDecimal("1600.5"))));
  }

  @Test
  void hdfsTableWithADateColumnReadFromText() throws Throwable
  {
    File csv = new File(dir, "emp.csv");
    Files.write(csv.toPath(), "7369,SMITH,1980-12-17\n".getBytes(StandardCharsets.US_ASCII));
    File cfg = clusterConfig(dir);
    // SAL gives way to HIREDATE DATE
    String doc = xaddoc("hdfs", csv.toURI().toString()).replace(
      "<Column><Name>SAL</Name><DataType>2</DataType><DataSize>22</DataSize><CharSetForm>0</CharSetForm>"
      + "<CharSize>0</CharSize><Precision>7</Precision><Scale>2</Scale></Column>",
      "<Column><Name>HIREDATE</Name><DataType>12</DataType><DataSize>7</DataSize><CharSetForm>0</CharSetForm>"
      + "<CharSize>0</CharSize><Precision>0</Precision><Scale>0</Scale></Column>");

    JXADExample.Result r = JXADExample.run(cfg.getPath(), "local", doc.getBytes(StandardCharsets.UTF_8),
                                           new PrintStream(new ByteArrayOutputStream(), true));
    assertEquals(1, r.splits);
    // 1980-12-17 00:00:00 as a DATE: century and year plus 100, month, day, time fields plus 1
    assertTrue(contains(r.rows.toByteArray(), new byte[] { 119, (byte) 180, 12, 17, 1, 1, 1 }));
  }

  @Test
  void hdfsTableReadWithClusterFileWithoutRcfileSerde() throws Throwable
  {
    File csv = new File(dir, "emp.csv");
    Files.write(csv.toPath(), "7369,SMITH,800\n".getBytes(StandardCharsets.US_ASCII));
    File cfg = clusterConfig(dir);
    // the serde line is optional: a cluster file holding the prefix list alone
    Files.write(new File(cfg, "local.properties").toPath(),
      "com.oracle.bigdata.conf.prop_list=fs.,dfs.,mapreduce.,mapred.,hive.,io.\n".getBytes(StandardCharsets.UTF_8));
    byte[] doc = xaddoc("hdfs", csv.toURI().toString()).getBytes(StandardCharsets.UTF_8);

    JXADExample.Result r = JXADExample.run(cfg.getPath(), "local", doc,
                                           new PrintStream(new ByteArrayOutputStream(), true));
    assertEquals(1, r.splits);
    assertTrue(contains(r.rows.toByteArray(), "SMITH".getBytes(StandardCharsets.US_ASCII)));
  }

  @Test
  void xaddocReadWhenTheDriverHasItsOwnClassLoader() throws Throwable
  {
    // a host that loads the driver in a loader of its own (as exec:java does) gets the access
    // document's classes from that loader
    URL classes = XadUtils.class.getProtectionDomain().getCodeSource().getLocation();
    try (URLClassLoader own = new URLClassLoader(new URL[] { classes }, JXADExampleTest.class.getClassLoader())
    {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
      {
        if (!name.startsWith("oracle.hadoop.sql.xadxml."))
          return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name))
        {
          Class<?> c = findLoadedClass(name);
          return c != null ? c : findClass(name);
        }
      }
    })
    {
      byte[] doc = xaddoc("hdfs", "file:///unused").getBytes(StandardCharsets.UTF_8);
      Object xaddoc = own.loadClass(XadUtils.class.getName())
        .getMethod("getXaddoc", InputStream.class, boolean.class)
        .invoke(null, new ByteArrayInputStream(doc), true);
      assertEquals(own, xaddoc.getClass().getClassLoader());
    }
  }

  @Test
  void xaddocBreakingTheSchemaIsRefused() throws Throwable
  {
    File cfg = clusterConfig(dir);
    // "oracle" is no driver of xaddoc.xsd
    byte[] doc = xaddoc("oracle", "file:///nowhere").getBytes(StandardCharsets.UTF_8);
    assertThrows(javax.xml.bind.UnmarshalException.class,
                 () -> JXADDescribe.open(cfg.getPath(), "local", ByteBuffer.wrap(doc)));
  }

  @Test
  void hiveTableDescribedAndRead() throws Throwable
  {
    org.apache.hadoop.conf.Configuration conf = new org.apache.hadoop.conf.Configuration();
    oracle.hadoop.loader.HadoopTestData.hiveMetastore(conf, dir);
    oracle.hadoop.loader.HadoopTestData.createHiveEmp(conf, dir);
    // the metastore settings reach the driver as access parameters the cluster file admits
    File cfg = clusterConfig(dir);
    Files.write(new File(cfg, "local.properties").toPath(),
      ("com.oracle.bigdata.conf.prop_list=fs.,hive.,javax.jdo.,datanucleus.\n"
       + "com.oracle.bigdata.conf.default.hdfs.rcfile.serde="
       + "org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarSerDe\n").getBytes(StandardCharsets.UTF_8));
    StringBuilder params = new StringBuilder("<AccessParam><Prop>com.oracle.bigdata.tablename</Prop><Val>default.emp</Val></AccessParam>");
    for (String k : new String[] { "javax.jdo.option.ConnectionURL", "datanucleus.schema.autoCreateAll",
                                   "hive.metastore.schema.verification", "hive.metastore.warehouse.dir" })
      params.append("<AccessParam><Prop>").append(k).append("</Prop><Val>").append(conf.get(k))
            .append("</Val></AccessParam>");
    String x = xaddoc("hive", "file:///unused")
      .replace("<AccessParamList>", "<AccessParamList>" + params)
      .replace("<Name>EMP_EXT</Name><NumCols>3</NumCols><ColList>", "<Name>EMP_HIVE</Name><NumCols>3</NumCols><ColList>");

    JXADExample.Result r = JXADExample.run(cfg.getPath(), "local", x.getBytes(StandardCharsets.UTF_8),
                                           new PrintStream(new ByteArrayOutputStream(), true));
    assertEquals(1, r.splits);
    byte[] rows = r.rows.toByteArray();
    assertTrue(contains(rows, "SMITH".getBytes(StandardCharsets.US_ASCII)));
    assertTrue(contains(rows, NUMBER.toBytes(7499L)));
  }

  @Test
  void storageHandlerTableGetsTheHandlersClasses() throws Throwable
  {
    // the storage descriptor names no input or output format; the table names its handler
    StorageDescriptor sd = new StorageDescriptor();
    XCatStorageHandler h = XCatHiveUtil.getStorageHandler(new org.apache.hadoop.conf.Configuration(),
      XCatHiveUtil.extractStorerInfo(sd, Collections.singletonMap("storage_handler", DefaultStorageHandler.class.getName())));
    DefaultStorageHandler d = new DefaultStorageHandler();
    assertEquals(d.getInputFormatClass(), h.getInputFormatClass());
    assertEquals(d.getOutputFormatClass(), h.getOutputFormatClass());
    assertEquals(d.getSerDeClass(), h.getSerDeClass());
  }
}
