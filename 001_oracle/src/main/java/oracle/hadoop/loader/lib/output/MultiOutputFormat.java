/*
 * Provides file helpers for output formats that write several files per task, and a record writer
 * base that chooses which file each record goes to. Files are created in a task attempt's work
 * directory and are wrapped in the configured compression codec when output compression is on,
 * with the codec extension added to the name. The same compression settings are used to reopen
 * those files for reading and to list them in the job output directory.
 * KeyBasedFileNameRecordWriter keeps exactly one stream open at a time. Its final write opens a
 * file named from the first key, and, when loading by partition, a new file whenever the key's
 * database partition changes. Subclasses format records onto that stream, and close releases the
 * last one.
 */
package oracle.hadoop.loader.lib.output;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.utils.HadoopUtils;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.CompressionOutputStream;
import org.apache.hadoop.io.compress.GzipCodec;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Multiple output files FileOutputFormat
 */
public abstract class MultiOutputFormat
       extends FileOutputFormat<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
{

  /**
   * Open a new output file, compressed if output compression is enabled.
   * @param context TaskAttemptContext
   * @param path Path to the output directory
   * @param filename Filename
   * @return stream to the new file
   * @throws java.io.IOException
   * @throws java.lang.InterruptedException
   */
  protected static DataOutputStream 
      openOutputFile(TaskAttemptContext context, Path path, 
                     String filename)
      throws IOException, InterruptedException
  {
    DataOutputStream dataOut;

    // The compression extension is added to the name before creation, so the file matches the name
    // getPathForOutputFile builds and the suffix getOutputFileNames searches for.
    Path file = getPathForOutputFile(context, path, filename);
    FileSystem fs = file.getFileSystem(context.getConfiguration());
    // With overwrite false, Hadoop's FileSystem.create fails when the file already exists, so a
    // repeated name throws instead of replacing earlier output.
    FSDataOutputStream fileOut = fs.create(file, false);
    if (getCompressOutput(context))
    {
      // We're compressing the output, so create a compression writer
      // over the output stream
      CompressionCodec codec = getCompressionCodec(context);
      // The compressor wraps the raw file stream, and closing the stream returned here closes the
      // whole chain down to the file.
      CompressionOutputStream cos =  codec.createOutputStream(fileOut);
      // Neither class is a subtype of the other, so a direct instanceof or cast would not be legal
      // Java; going through Object allows the check. When the check fails, the stream is wrapped
      // to give the DataOutputStream return type.
      if ((Object) cos instanceof DataOutputStream)
        dataOut = (DataOutputStream) (Object) cos;
      else
        dataOut = new DataOutputStream((OutputStream) cos);
    }
    else
      dataOut = fileOut;

    return dataOut;
  }

  /**
   * Open an input stream for a specified file, regardless of whether the
   *   file is compressed or not
   * @param context TaskAttemptContext
   * @param path Path to the file
   * @return stream to read the file
   * @throws IOException
   */
  protected static InputStream openInputStreamForOutputFile(TaskAttemptContext context, 
                                                            Path path)
      throws IOException
  {
    FileSystem fs = path.getFileSystem(context.getConfiguration());
    // The path is opened exactly as given, with no extension added, so callers pass the full name,
    // for example one built by getPathForOutputFile.
    InputStream is = fs.open(path);

    // Decoding depends on the current compression setting, so a file is read correctly only if
    // that setting is the same as when the file was written.
    if (getCompressOutput(context))
      is = getCompressionCodec(context).createInputStream(is);

    return is;        
  }

  /**
   * Get the path to the output file
   * @param context TaskAttemptContext
   * @param path Directory
   * @param filename Filename
   * @return path to the file, with the compression extension if any
   * @throws java.io.IOException
   */
  protected static Path getPathForOutputFile(TaskAttemptContext context, 
                                             Path path, String filename) 
                                           throws IOException
  {
    // For example, "loader-0.dat" with the default gzip codec becomes "loader-0.dat.gz"; when
    // output is uncompressed the name is unchanged.
    if (getCompressOutput(context))
    {
      // Add an extension to the output filename
      CompressionCodec codec =  getCompressionCodec(context);
      filename += codec.getDefaultExtension();
    }
    return new Path(path, filename);
  }

  /**
   * Get an instance of the configured compression codec.
   * The gzip codec is used by default.
   * @param context JobContext
   * @return CompressionCodec
   */
  @SuppressWarnings("unchecked")
  private static CompressionCodec 
                    getCompressionCodec(JobContext context)
  {
    // GzipCodec is used when no compressor class is configured; ReflectionUtils passes the
    // configuration to the new instance, and each call creates a fresh codec.
    Class<? extends CompressionCodec> codecClass = 
    getOutputCompressorClass(context, GzipCodec.class);
    return ReflectionUtils.newInstance(
           codecClass, context.getConfiguration());
  }

  /**
   * Get the file extension
   * @param job MapReduce Job
   * @return compression extension, or null if the output is not compressed
   */
  protected static String getCompressionExtension(Job job)
  {
    // Stays null, not an empty string, when compression is off, and getOutputFileNames tests for
    // null.
    String ext = null;

    if (getCompressOutput(job))
    {
      CompressionCodec codec = getCompressionCodec(job);
      ext = codec.getDefaultExtension();
    }

    return ext;
  }

  /**
   * OutputStream is created in the Task Attempt working directory.
   * @param context TaskAttemptContext
   * @param filename Filename
   * @return OutputStream to the specified file
   * @throws java.io.IOException
   * @throws java.lang.InterruptedException
   */
  protected DataOutputStream openFileInWorkDir(TaskAttemptContext context,
                                              String filename)
            throws IOException, InterruptedException
  {
    // The cast requires a FileOutputCommitter; files go to its work path, which that committer
    // moves into the output directory when the task commits.
    FileOutputCommitter committer =
                        (FileOutputCommitter)getOutputCommitter(context);
    return openOutputFile(context, committer.getWorkPath(), filename);
  }

  /**
   * Get the file names
   * @param job Map Reduce Job
   * @param prefix Filename prefix
   * @param suffix Filename suffix
   * @param stripExt True to remove the file extension from the return array;
   *                 false otherwise
   * @return names of the matching files
   * @throws IOException
   */
  protected CharSequence[] getOutputFileNames(Job job, String prefix,
                                              String suffix,
                                              boolean stripExt)
                                 throws IOException
  {
    CharSequence [] list;

    Configuration config = job.getConfiguration();

    // Build the regular expression to find the specified files
    Path path = getOutputPath(job);
    FileSystem fs = path.getFileSystem(config);
    // The codec extension is added to the suffix so only files written under the current
    // compression setting match; for example suffix ".dat" with ".gz" becomes ".dat.gz", and
    // extlen is 3.
    String ext = getCompressionExtension(job);
    int extlen=0;
    if (ext != null)
    {
      extlen = ext.length();
      suffix += ext;
    }

    // The filter matches names by the given prefix and the extended suffix.
    Utils.RegexPathFilter filter =
      new Utils.RegexPathFilter(null, true, prefix,
                                null, true, suffix);

    // Get a list of the specified Path objects
    FileStatus[] dirs = fs.listStatus(path, filter);
    // When no file matches, a zero-length array is returned, never null.
    if (dirs.length > 0)
    {
      // Extract the filenames from the Path objects
      list = HadoopUtils.extractNames(dirs);

      // Remove the extension
      if (stripExt && extlen > 0)
      {
        CharSequence chars;
        for (int i=0; i<list.length; i++)
        {
          chars = list[i];
          // For example "a.dat.gz" has length 8, and removing extlen 3 leaves "a.dat"; this
          // happens only when stripExt is true and output is compressed.
          list[i] = chars.subSequence(0, chars.length() - extlen);
        }
      }
    }
    else
      list = new CharSequence[0];

    return list;
  }

  /**
   * RecordWriter that names its output files by key
   */
  protected abstract class KeyBasedFileNameRecordWriter
        extends RecordWriter<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
  {
    /**
     * TaskAttemptContext
     */
    protected final TaskAttemptContext context;

    /**
     * Database Metadata
     */
    protected final DBMetadata dbMetadata;

    /**
     * true if load by partition; false otherwise
     */
    protected final boolean loadByPartition;

    /**
     * OraLoader record
     */
    protected final OraLoaderRecord loaderRecord;

    /**
     * Working directory
     */
    protected final Path workDir;

    /**
     * OutputStream - assigned file where record values are written
     */
    protected DataOutputStream lastOutStream = null;

    /**
     * Database Partition Id
     */
    int lastKeyDBPartitionId = -1;


    /**
     * Constructor
     * @param context TaskAttemptContext
     * @throws java.io.IOException
     */
    public KeyBasedFileNameRecordWriter(TaskAttemptContext context) throws IOException
    {
      // All fields are final and set once here, so every file this writer opens shares the same
      // metadata, record and work directory.
      this.context = context;
      Configuration config = context.getConfiguration();
      try
      {
        // Initialize the metadata
        dbMetadata = new LoaderMetadata(context).getDBMetadata();
        // Read once here; it decides in write whether a change of partition opens a new file.
        loadByPartition = OraLoaderConf.getLoadByPartition(config);
        // One record object is built from the columns to load and the NLS context for subclasses
        // to use when formatting rows.
        loaderRecord = new OraLoaderRecord(dbMetadata.getTable().
                           getColumnsToLoad().toArray(new Column[0]),
                           dbMetadata.getNLSContext());
      }
      catch (OraLoaderException e)
      {
        // Metadata or configuration failures are rethrown as IOException, the only checked
        // exception the constructor declares.
        throw new IOException(e);
      }

      // Get the work directory
      FileOutputCommitter committer =
                          (FileOutputCommitter)getOutputCommitter(context);
      // Fixed at construction, so all data files of this writer land in the same task-attempt work
      // directory.
      this.workDir = committer.getWorkPath();
    }

    /**
     * Get the format as a string
     * @return format name
     */
    public abstract String getFormat();

    /**
     * Get the filename extension
     * @return ".dat"
     */
    public String getExtension()
    {
      // Subclasses may override this; any compression extension is added later when the file is
      // opened.
      return ".dat";
    }

    /**
     * Create a filename or error filename
     * @param name Filename
     * @param extension Filename extension
     * @return generated filename
     */
    public String getFileName(String name, String extension)
    {
      // The subclass's getFormat value goes into every generated data file name.
      return Utils.generateFileName(context, getFormat(), name, extension);
    }

    /**
     * Format the record and write it to the output file.
     * @param out OutputStream
     * @param key OraLoaderKey
     * @param value OraLoaderRecord
     * @throws IOException
     */
    public abstract void write(DataOutputStream out, OraLoaderKey key, 
                               OraLoaderRecord.OraRecordWritable value)
                  throws IOException;

    /**
     * Close the OutputFormat
     * @param context TaskAttemptContext
     * @throws IOException
     * @throws InterruptedException
     */
    public void close(TaskAttemptContext context) 
                throws IOException, InterruptedException
    {
      // Does nothing when no record was written; the context parameter hides the field and is not
      // used.
      if (lastOutStream != null)
        closeCurrentFile();
    }

    /**
     * Open a new work directory data file.
     * @param filename Filename
     * @return stream to the new file
     * @throws IOException
     * @throws InterruptedException
     */
    protected DataOutputStream openDataFileInWorkDir(String filename)
        throws IOException, InterruptedException
    {
      // Data files go directly into the work directory, while log files go into the directory
      // openLogFileInWorkDir derives from it.
      return openOutputFile(context, workDir, filename);
    }

    /**
     * Open a new LogFiles directory file
     * @param filename Filename
     * @return stream to the new file
     * @throws IOException
     * @throws InterruptedException
     */
    protected DataOutputStream openLogFileInWorkDir(String filename)
        throws IOException, InterruptedException
    {
      Configuration conf = context.getConfiguration();
      // The log directory is derived from the configuration and the work directory, so log files
      // are also created under the task attempt's work directory.
      Path logdir = Utils.getOlhLogsDir(conf, workDir);
      return openOutputFile(context, logdir, filename);
    }

    /**
     * Open a new file.
     * Only one file is open at a time. Hence, close one file before
     *   a new one is opened.
     * @param name Filename
     * @param key OraLoaderKey
     * @throws IOException
     * @throws InterruptedException
     */
    protected void startNewFile(String name, OraLoaderKey key)
              throws IOException, InterruptedException
    {
      // Only one stream is open at a time, so the previous file is finished and closed before the
      // next is created.
      if (lastOutStream != null)
        // Close the current file before creating the next one
        closeCurrentFile();

      // The file name is built from the given name, the format and getExtension, and the
      // compression extension is added when the file opens.
      lastOutStream = openDataFileInWorkDir(getFileName(name, getExtension()));
    }

    /**
     * Close a file
     * @throws IOException
     */
    protected void closeCurrentFile() throws IOException
    {
      // Callers must check that lastOutStream is not null; clearing it afterwards prevents close
      // or startNewFile from closing the same stream twice.
      lastOutStream.close();
      lastOutStream = null;
    }

    /**
     * Write a record to the OutputStream associated with the key.
     * @param key OraLoaderKey
     * @param value OraLoaderRecord
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public final void write(OraLoaderKey key, OraLoaderRecord.OraRecordWritable value) 
                throws IOException, InterruptedException
    {
      // -1 means no file has been opened yet. For example, with loadByPartition true and keys in
      // partitions 3, 3, 5, files are opened at the first key and at the first key of partition 5.
      // With loadByPartition false, every record goes to the file named after the first key.
      int dbPartId = key.getDBPartitionId();
      if (lastKeyDBPartitionId == -1 ||
         (loadByPartition && (lastKeyDBPartitionId != dbPartId)))
      {
        // First record, or a new partition when loading by partition
        startNewFile(key.toString(), key);

        // Save the partition id for comparison with the next key.
        lastKeyDBPartitionId = dbPartId;
      }

      // lastOutStream is never null here, because the first record always opens a file; formatting
      // is left to the subclass's write.
      write(lastOutStream, key, value);
    }
  }
}
