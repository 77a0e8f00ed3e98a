/*
 * A mapred FileInputFormat used only for its file listing: getFileStatus lists the input paths set
 * on a JobConf (expanding directories and globs) so the catalog can check they exist.
 */
package oracle.hadoop.sql.xcat.hadoop.mapred;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.hadoop.mapred.Reporter;

/** Lists a JobConf's input files. */
public class XCatDummyFileInputFormat extends FileInputFormat<Object, Object>
{
  /** Returns the files of the job's input paths. */
  public List<FileStatus> getFileStatus(JobConf job) throws IOException
  {
    return Arrays.asList(listStatus(job));
  }

  @Override
  public RecordReader<Object, Object> getRecordReader(InputSplit split, JobConf job, Reporter r)
  {
    throw new UnsupportedOperationException("only lists files");
  }
}
