/*
 * Output committer of the online load formats (JDBC, direct path). The rows go straight into the
 * database, so committing a task first lets the format commit its database work, then commits the
 * task's files (its log) like a FileOutputCommitter; aborting rolls the database work back first.
 */
package oracle.hadoop.loader.lib.output;

import java.io.IOException;

import oracle.hadoop.loader.OraLoaderException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Commits or aborts a task's database work together with its output files.
 */
public class DBOutputCommitter extends FileOutputCommitter
{
  private final DBOutputFormat format;

  /**
   * @param format the output format whose database work is committed
   * @param outputPath the job output directory
   * @param context the task context
   */
  public DBOutputCommitter(DBOutputFormat format, Path outputPath, TaskAttemptContext context)
    throws IOException
  {
    super(outputPath, context);
    this.format = format;
  }

  @Override
  public void commitTask(TaskAttemptContext context) throws IOException
  {
    try
    {
      format.commitTask(context);
    }
    catch (OraLoaderException e)
    {
      throw new IOException(e.getMessage(), e);
    }
    super.commitTask(context);
  }

  @Override
  public void abortTask(TaskAttemptContext context) throws IOException
  {
    format.abortTask(context);
    super.abortTask(context);
  }
}
