/*
 * Round trip of the dump-file output: a loader job (local mode) writes SCOTT.EMP rows with
 * DataPumpOutputFormat in small granules, FSDataPumpReader reads the file back, and
 * DataPumpInputFormat splits it.
 */
package oracle.hadoop.loader.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.hadoop.loader.HadoopTestData;
import oracle.hadoop.loader.OraLoader;
import oracle.sql.NUMBER;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.ToolRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both tests read the dump file that the job wrote under dir/out, through Hadoop's local file
 * system.
 */
class FSDataPumpReaderTest
{
  @TempDir
  File dir;

  @Test
  void dumpFileLoadReadsBack() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DataPumpOutputFormat");
    conf.setLong("oracle.hadoop.loader.output.granuleSize", 30);
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    List<java.nio.file.Path> dumps;
    try (Stream<java.nio.file.Path> s = Files.walk(new File(dir, "out").toPath()))
    {
      // The name pattern is a regular expression, so the dot before dat is escaped.
      dumps = s.filter(p -> p.getFileName().toString().matches("oraloader-.*-dp-0\\.dat"))
               .collect(Collectors.toList());
    }
    assertEquals(1, dumps.size());

    // The NIO path is turned into a Hadoop Path through its file: URI. A default Configuration
    // then resolves it to the local file system.
    Path p = new Path(dumps.get(0).toUri());
    FileSystem fs = p.getFileSystem(new Configuration());
    try (FSDataInputStream in = fs.open(p))
    {
      FSDataPumpReader reader = new FSDataPumpReader(in);
      // The dump file carries the table metadata XML, so the table name can be read back from it.
      assertTrue(reader.getTableMetadata().contains("<NAME>EMP</NAME>"));
      assertEquals(3, reader.getGranuleCount());
      List<BigDecimal> empnos = new ArrayList<BigDecimal>();
      List<String> names = new ArrayList<String>();
      ByteBuffer lastName = null;
      for (Iterator<DataPumpRowReader> it = reader.iterator(); it.hasNext();)
      {
        DataPumpRowReader row = it.next();
        // getColumn returns a buffer over the stored column bytes. Reading it advances its
        // position, so the length is taken from remaining() before the copy, and the bytes are
        // decoded as an Oracle NUMBER.
        ByteBuffer no = row.getColumn(0);
        byte[] nb = new byte[no.remaining()];
        no.get(nb);
        empnos.add(NUMBER.toBigDecimal(nb));
        // A NULL column is returned as a null buffer. Row 7521 has no ENAME, so names gets only
        // two entries and lastName ends as null.
        lastName = row.getColumn(1);
        if (lastName != null)
          names.add(StandardCharsets.UTF_8.decode(lastName).toString());
      }
      assertEquals(List.of(new BigDecimal(7369), new BigDecimal(7499), new BigDecimal(7521)), empnos);
      assertEquals(List.of("SMITH", "ALLEN"), names);
      assertNull(lastName);
    }

    // The input is the dump file itself, not its directory.
    conf.set("mapred.input.dir", p.toString());
    org.apache.hadoop.mapreduce.Job job = org.apache.hadoop.mapreduce.Job.getInstance(conf);
    // The anonymous subclass overrides createRecordReader to return null; only getSplits is used
    // here.
    oracle.hadoop.loader.lib.input.DataPumpInputFormat<Object, Object> fmt =
      new oracle.hadoop.loader.lib.input.DataPumpInputFormat<Object, Object>()
      {
        @Override
        public org.apache.hadoop.mapreduce.RecordReader<Object, Object> createRecordReader(
          org.apache.hadoop.mapreduce.InputSplit split,
          org.apache.hadoop.mapreduce.TaskAttemptContext context)
        {
          return null;
        }
      };
    List<org.apache.hadoop.mapreduce.InputSplit> splits = fmt.getSplits(job);
    assertEquals(1, splits.size());
    // A single split covers the dump file; its reported length is checked against a fixed byte
    // count.
    assertEquals(74, splits.get(0).getLength());
  }

  /** A column after a NULL one read first, before the columns ahead of it. */
  @Test
  void columnAfterNullColumnReadsDirectly() throws Exception
  {
    Configuration conf = HadoopTestData.loaderConf(dir,
      "oracle.hadoop.loader.lib.output.DataPumpOutputFormat");
    // This run keeps the default granule size, unlike the first test.
    assertEquals(0, ToolRunner.run(conf, new OraLoader(), new String[0]));
    java.nio.file.Path dump;
    try (Stream<java.nio.file.Path> s = Files.walk(new File(dir, "out").toPath()))
    {
      dump = s.filter(p -> p.getFileName().toString().matches("oraloader-.*-dp-0\\.dat"))
              .findFirst().get();
    }
    Path p = new Path(dump.toUri());
    try (FSDataInputStream in = p.getFileSystem(new Configuration()).open(p))
    {
      List<Double> sals = new ArrayList<Double>();
      for (Iterator<DataPumpRowReader> it = new FSDataPumpReader(in).iterator(); it.hasNext();)
      {
        // SAL (column 3) is read without first reading columns 0 to 2, including the NULL ENAME in
        // the row of 7521.
        ByteBuffer sal = it.next().getColumn(3);
        byte[] b = new byte[sal.remaining()];
        sal.get(b);
        // 800, 1600.5 and 1250.25 are exact in binary floating point, so the decoded values
        // compare equal to the double literals.
        sals.add(NUMBER.toBigDecimal(b).doubleValue());
      }
      assertEquals(List.of(800.0, 1600.5, 1250.25), sals);
    }
  }
}
