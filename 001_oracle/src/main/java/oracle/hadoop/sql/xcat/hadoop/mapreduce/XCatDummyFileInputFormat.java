/*
 * A mapreduce FileInputFormat used only for its file listing: getFileStatus lists the input paths
 * set on a job (expanding directories and globs) so the catalog can check they exist.
 */
package oracle.hadoop.sql.xcat.hadoop.mapreduce;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;

/** Lists a job's input files. */
public class XCatDummyFileInputFormat extends FileInputFormat<Object, Object>
{
  /** Returns the files of the job's input paths. */
  public List<FileStatus> getFileStatus(JobContext job) throws IOException
  {
    return listStatus(job);
  }

  @Override
  public RecordReader<Object, Object> createRecordReader(InputSplit split, TaskAttemptContext ctx)
  {
    throw new UnsupportedOperationException("only lists files");
  }
}
