/*
 * Runs the loader's offline loads (OraLoader through ToolRunner, as its main does) in Hadoop's local
 * mode on a small Avro input and the metadata XML of SCOTT.EMP: delimited text with its control
 * file and external-table SQL, one file per partition of a range- or list-partitioned table, and
 * keys of no partition rejected (the dump-file load is in lib/FSDataPumpReaderTest).
 */
package oracle.hadoop.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every test writes its input and output under its own temporary directory, with the configuration
 * from HadoopTestData.loaderConf.
 */
class OraLoaderTest
{
  @TempDir
  File dir;

  /** Files under root whose names match, sorted, hidden checksum files left out. */
  static List<Path> files(Path root, String prefix, String suffix) throws IOException
  {
    // Files.walk holds open directory handles until its stream is closed, so the stream is closed
    // by the try-with-resources.
    try (Stream<Path> s = Files.walk(root))
    {
      // Only the file name is compared, at any depth below root. Sorting the full paths gives a
      // fixed order, which the partitioned tests depend on when they compare data.get(0) with
      // data.get(1). Hadoop's local checksum files start with a dot, so the prefix test leaves
      // them out.
      return s.filter(p -> p.getFileName().toString().startsWith(prefix)
                           && p.getFileName().toString().endsWith(suffix))
              .sorted().collect(Collectors.toList());
    }
  }

  static String read(Path p) throws IOException
  {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  @Test
  void delimitedTextLoadWritesRowsControlFileAndSql() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    Path out = new File(dir, "out").toPath();
    List<Path> data = files(out, "oraloader-", "csv-0.dat");
    assertEquals(1, data.size());
    // SAL 800.0 is written as "800", the null ENAME of 7521 as an empty field, and each row ends
    // with a comma.
    assertEquals("7369,SMITH,1980-12-17 00:00:00,800,\n"
                 + "7499,ALLEN,1981-02-20 00:00:00,1600.5,\n"
                 + "7521,,1981-02-22 00:00:00,1250.25,\n", read(data.get(0)));
    // get(0) throws if no control file matches, which fails the test.
    String ctl = read(files(out, "oraloader-csv", ".ctl").get(0));
    assertTrue(ctl.contains("INTO TABLE \"SCOTT\".\"EMP\""), ctl);
    // The Java date pattern from the configuration (yyyy-MM-dd HH:mm:ss) appears in the control
    // file as the mask SYYYY-MM-DD HH24:MI:SS.
    assertTrue(ctl.contains("\"HIREDATE\" DATE \"SYYYY-MM-DD HH24:MI:SS\""), ctl);
    String sql = read(files(out, "oraloader-csv", ".sql").get(0));
    assertTrue(sql.contains("CREATE TABLE \"SCOTT\".\"EXT_EMP\""), sql);
    // The precision and scale of SAL from the metadata XML appear in the external-table column
    // type.
    assertTrue(sql.contains("NUMBER(7,2)"), sql);
    assertTrue(read(files(out, "oraloader-report", ".txt").get(0)).contains("Target table: \"SCOTT\".\"EMP\""));
  }

  /** The metadata XML of SCOTT.EMP partitioned by the given partition type, key and partitions. */
  static String partitioned(int partType, String key, String partitions)
  {
    // The partition block is inserted just before CON1_LIST, after the column list of TABLE_T. If
    // the search text were missing, replace would return the XML unchanged and the table would
    // stay unpartitioned.
    return HadoopTestData.empMetadataXml().replace("</COL_LIST>\n<CON1_LIST>",
      "</COL_LIST>\n<PART_OBJ><PARTOBJ><PARTTYPE>" + partType + "</PARTTYPE></PARTOBJ><PARTCOLS><PARTCOLS_ITEM>"
      + "<COL><NAME>" + key + "</NAME></COL></PARTCOLS_ITEM></PARTCOLS><PART_LIST>" + partitions
      + "</PART_LIST></PART_OBJ>\n<CON1_LIST>");
  }

  static String part(String name, String bound)
  {
    // The bound is inserted as given, as SQL text such as MAXVALUE, a TO_DATE call or a
    // comma-separated list of values.
    return "<PART_LIST_ITEM><SCHEMA_OBJ><SUBNAME>" + name + "</SUBNAME></SCHEMA_OBJ><HIBOUNDVAL>" + bound
      + "</HIBOUNDVAL></PART_LIST_ITEM>";
  }

  @Test
  void rangePartitionedLoadWritesAFilePerPartition() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    // This overwrites the metadata file that loaderConf wrote, before the job reads it. Rows with
    // HIREDATE before 1981-01-01 go to P1980, which holds only 7369 (1980-12-17); 7499 and 7521
    // (1981) go to PMAX.
    Files.write(new File(dir, "emp_meta.xml").toPath(), partitioned(1, "HIREDATE",
      part("P1980", "TO_DATE(' 1981-01-01 00:00:00', 'SYYYY-MM-DD HH24:MI:SS', 'NLS_CALENDAR=GREGORIAN')")
      + part("PMAX", "MAXVALUE")).getBytes(StandardCharsets.UTF_8));
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    Path out = new File(dir, "out").toPath();
    List<Path> data = files(out, "oraloader-", ".dat");
    // There is one data file per partition that receives rows; the path sort puts the P1980 file
    // first.
    assertEquals(2, data.size(), data.toString());
    assertEquals("7369,SMITH,1980-12-17 00:00:00,800,\n", read(data.get(0)));
    assertTrue(read(data.get(1)).startsWith("7499,ALLEN"), read(data.get(1)));
    // The control files of both partitions are joined into one string, so the check passes
    // whichever file names P1980.
    String ctl = files(out, "oraloader-", ".ctl").stream().map(p -> {
      try { return read(p); } catch (IOException e) { throw new RuntimeException(e); } })
      .collect(Collectors.joining());
    assertTrue(ctl.contains("PARTITION(\"P1980\")") || ctl.contains("P1980"), ctl);
  }

  @Test
  void listPartitionedLoadRejectsKeysOfNoPartition() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    // 7521 belongs to no partition
    Files.write(new File(dir, "emp_meta.xml").toPath(), partitioned(4, "EMPNO",
      part("PA", "7369") + part("PB", "7499, 7500")).getBytes(StandardCharsets.UTF_8));
    // The job still returns 0 although 7521 is rejected; a key that belongs to no partition does
    // not fail the load.
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    List<Path> data = files(new File(dir, "out").toPath(), "oraloader-", ".dat");
    // PA holds 7369 and PB holds 7499, so two data files are written; the value 7500 of PB matches
    // no input row.
    assertEquals(2, data.size(), data.toString());
    String all = read(data.get(0)) + read(data.get(1));
    assertTrue(all.contains("7369") && all.contains("7499") && !all.contains("7521"), all);
  }

  @Test
  void listPartitionWithNullValueTakesNullKeys() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    // 7521 has no ENAME, so it belongs to PN
    Files.write(new File(dir, "emp_meta.xml").toPath(), partitioned(4, "ENAME",
      part("PA", "'SMITH', 'ALLEN'") + part("PN", "NULL")).getBytes(StandardCharsets.UTF_8));
    // A NULL value list gives the null key of 7521 a partition, so no row is rejected.
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    List<Path> data = files(new File(dir, "out").toPath(), "oraloader-", ".dat");
    assertEquals(2, data.size(), data.toString());
    String all = read(data.get(0)) + read(data.get(1));
    // "7521,," shows the row kept with ENAME written as an empty field.
    assertTrue(all.contains("7369") && all.contains("7499") && all.contains("7521,,"), all);
  }
}
