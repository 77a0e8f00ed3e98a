package oracle.hadoop.loader.lib.output;

import java.io.IOException;

import oracle.hadoop.loader.metadata.LoaderMetadata;

import org.apache.hadoop.mapreduce.Job;

/**
 * Generates the job output
 */
public interface JobOutput
{
  /**
   * Generate the job output
   * @param job MapReduce job
   * @param metadata OraLoader metadata
   * @throws java.io.IOException
   */
  void generateJobOutput(Job job, LoaderMetadata metadata)
       throws IOException;

  /**
   * Check the job input
   * @param job MapReduce job
   * @param metadata OraLoader metadata
   * @throws java.io.IOException
   */
  public void checkJobInput(Job job, LoaderMetadata metadata)
       throws IOException;

}
