/*
 * Runs the loader's offline loads (OraLoader through ToolRunner, as its main does) in Hadoop's local
 * mode on a small Avro input and the metadata XML of SCOTT.EMP: delimited text with its control
 * file and external-table SQL (the dump-file load is in lib/FSDataPumpReaderTest).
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

class OraLoaderTest
{
  @TempDir
  File dir;

  /** Files under root whose names match, sorted, hidden checksum files left out. */
  static List<Path> files(Path root, String prefix, String suffix) throws IOException
  {
    try (Stream<Path> s = Files.walk(root))
    {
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
    assertEquals("7369,SMITH,1980-12-17 00:00:00,800,\n"
                 + "7499,ALLEN,1981-02-20 00:00:00,1600.5,\n"
                 + "7521,,1981-02-22 00:00:00,1250.25,\n", read(data.get(0)));
    String ctl = read(files(out, "oraloader-csv", ".ctl").get(0));
    assertTrue(ctl.contains("INTO TABLE \"SCOTT\".\"EMP\""), ctl);
    assertTrue(ctl.contains("\"HIREDATE\" DATE \"SYYYY-MM-DD HH24:MI:SS\""), ctl);
    String sql = read(files(out, "oraloader-csv", ".sql").get(0));
    assertTrue(sql.contains("CREATE TABLE \"SCOTT\".\"EXT_EMP\""), sql);
    assertTrue(sql.contains("NUMBER(7,2)"), sql);
    assertTrue(read(files(out, "oraloader-report", ".txt").get(0)).contains("Target table: \"SCOTT\".\"EMP\""));
  }
}
