/*
 * The loader reading a Hive table through HiveToAvroInputFormat (loaded by configuration name) from
 * an embedded metastore, in Hadoop's local mode, into delimited text.
 */
package oracle.hadoop.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Hive input comes from an embedded Derby metastore under the temporary directory, so the test
 * needs no server.
 */
class HiveInputTest
{
  @TempDir
  File dir;

  @Test
  void hiveTableLoadsToDelimitedText() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    // The metastore settings must be in conf before createHiveEmp runs, because its client reads
    // them from conf.
    HadoopTestData.hiveMetastore(conf, dir);
    HadoopTestData.createHiveEmp(conf, dir);
    conf.set("mapreduce.inputformat.class", "oracle.hadoop.loader.lib.input.HiveToAvroInputFormat");
    // The Avro input directory set by loaderConf is removed here, because the Hive input format
    // finds its data through the database and table names.
    conf.unset("mapred.input.dir");
    conf.set("oracle.hadoop.loader.input.hive.databaseName", "default");
    conf.set("oracle.hadoop.loader.input.hive.tableName", "emp");
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));

    List<Path> data = OraLoaderTest.files(new File(dir, "out").toPath(), "oraloader-", "csv-0.dat");
    assertEquals(1, data.size());
    // The output matches the Avro case in OraLoaderTest: the \N of the third row becomes an empty
    // field, and each line ends with a delimiter.
    assertEquals("7369,SMITH,1980-12-17 00:00:00,800,\n"
                 + "7499,ALLEN,1981-02-20 00:00:00,1600.5,\n"
                 + "7521,,1981-02-22 00:00:00,1250.25,\n",
                 new String(Files.readAllBytes(data.get(0)), StandardCharsets.UTF_8));
  }
}
