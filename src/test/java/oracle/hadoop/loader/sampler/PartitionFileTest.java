/*
 * PartitionFile main -cmd report on the partition file of a sampled load: a loader job (local mode,
 * two reducers, sampling on) balances 20000 rows of SCOTT.EMP; the report then reads the job's
 * configuration from the output's _logs/history directory, placed there by hand as Hadoop's local
 * mode keeps no job history.
 */
package oracle.hadoop.loader.sampler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.hadoop.loader.HadoopTestData;
import oracle.hadoop.loader.OraLoader;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs a real sampled load, then asks PartitionFile for a report on the partition file that load
 * left behind.
 */
class PartitionFileTest
{
  @TempDir
  File dir;

  @Test
  void reportOfSampledLoad() throws Exception
  {
    // The load writes its output under dir/out, and the paths used after the run depend on that.
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat");
    Object[][] rows = new Object[20000][];
    // EMPNO runs from 0 to 19999, ENAME cycles through 977 names and SAL through 5000 values, so
    // the sampler sees many distinct rows.
    for (int i = 0; i < rows.length; i++)
      rows[i] = new Object[] { i, "N" + (i % 977), "1981-02-20 00:00:00", 100.0 + (i % 5000) };
    HadoopTestData.writeEmpAvro(new File(dir, "in/emp.avro"), rows);
    // The report is expected to state this reducer count, 2.
    conf.setInt("mapred.reduce.tasks", 2);
    conf.set("oracle.hadoop.loader.sampler.enableSampling", "true");
    // ToolRunner returns the tool's exit code, and 0 means the sampled load finished.
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));

    File out = new File(dir, "out");
    File olh = new File(out, "_olh");
    // Sampling leaves partitionFile.xml in out/_olh. The report finds it through the olhcachePath
    // property written next.
    assertTrue(new File(olh, "partitionFile.xml").exists());
    File hist = new File(out, "_logs/history");
    hist.mkdirs();
    // The three properties give the report the cache directory and the names of the partition and
    // metadata files inside it.
    Files.write(new File(hist, "job_local_conf.xml").toPath(), (
      "<configuration>"
      + "<property><name>oracle.hadoop.loader.olhcachePath</name><value>" + olh.toURI() + "</value></property>"
      + "<property><name>oracle.hadoop.loader.cache.samplerPartitionFile</name><value>partitionFile.xml</value></property>"
      + "<property><name>oracle.hadoop.loader.cache.tableMetadata</name><value>tableMetadata.xml</value></property>"
      + "</configuration>").getBytes(StandardCharsets.UTF_8));

    File report = new File(dir, "report.txt");
    // The generic -D option points mapred.output.dir at out, where the report looks for
    // _logs/history. The report text is written to the file named by -reportFile.
    PartitionFile.main(new String[] { "-D", "mapred.output.dir=" + out.toURI(),
                                      "-cmd", "report", "-reportFile", report.toURI().toString() });
    String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
    assertTrue(text.contains("Number of reducers: 2"), text);
    assertTrue(text.contains("The data in each partition is sorted by key."), text);
    assertTrue(text.contains("50.00"), text);
  }
}
