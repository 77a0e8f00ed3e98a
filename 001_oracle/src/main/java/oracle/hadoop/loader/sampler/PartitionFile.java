/*
 * Maps divisions of incoming data, one per database partition id, to quantiles and reducers so
 * that mappers can route each record, and offers a command-line report of a stored partition file.
 * Divisions are filled through addQuantile, which creates a division on first use and records each
 * quantile's boundary key, share of data, sampled bytes and reducer. Subclasses supply validation,
 * finalization and the per-record quantile lookup that getReducerId delegates to. The main entry
 * point finds the job configuration saved under the output directory and loads the partition file
 * from that job's cache. When the file is sorted it also builds a sorting key from cached table
 * metadata, then writes one table row per quantile to a report file or standard output.
 */
package oracle.hadoop.loader.sampler;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.Iterator;

import oracle.hadoop.loader.DBKey;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.utils.DocumentWriter;
import oracle.hadoop.utils.TextDocumentWriter;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.util.GenericOptionsParser;

/**
 * This represents a basic data partitioning file.  It generally serves two purposes:
 *   1. It represents a quantitative map of data from the given source (HDFS/DB or otherwise).
 *      Primarily this means that it represents how much of the data should be sent to each
 *      reducer.  However, optionally additional features may be included such as mappings from
 *      user defined groups of data to particular reducers.
 *   2. It is used at runtime by the mappers to determine to which reducer they should send
 *      individual records of data.
 *
 * This class supports iteration over all "divisions" of data.  In general, if there is an
 * easy way to divide up the data (as is the case with the DB -- every partition is a
 * division), then each division will be processed independently.
 *
 * In addition to division iteration, we support iteration over the "Quantiles".
 * The quantile is a finer grained partitioning of a Division.
 * Each quantile is assigned the percentage of data within the division represented by the
 * quantile as well as the maximum boundary of the data represented by that quantile.
 *
 * For example, there could be one division per database partition (K divisions, where K is
 * number of DB partitions to be loaded).  Then, each division could be further divided into
 * 1 to N different quantiles based up on the spread/skew of data in the particular partition.
 * The main reason to do this further partitioning is to optimize how mappers assign data to
 * reducers.
 */
public abstract class PartitionFile<KEY extends OraLoaderRecord.OraRecordWritable> extends PartitionFileBase<KEY>
{
  protected static final Log LOG = LogFactory.getLog(PartitionFile.class);
  /**
   * Returned by getReducerId when the record's database partition id has no division, so callers
   * get a negative reducer id rather than an exception.
   */
  private static final int INVALID_REDUCER_ID = -1;
  /**
   * Stays 0.0 until setSamplingScaleFactor is called; it is compared exactly in isContentEqual and
   * printed with two decimals in the report.
   */
  protected double sampScaleFactor  = 0.0D;       // Initially unknown...

  public PartitionFile(int numReducers, Class<KEY> keyClass)
  {
    super(numReducers, keyClass);
  }

  /**
   * Run through PartitionFileFactory.finalize once all quantiles are added; the sorted subclass
   * builds its per-division lookup arrays here, and its record lookups depend on them.
   */
  protected abstract void finalizeRead();
  protected abstract void validate() throws OraLoaderException;
  /**
   * Given the division chosen by getReducerId, picks the quantile for the record and returns the
   * reducer assigned to it.
   */
  abstract int getQuantileReducerId(PartitionBase<KEY> part, OraLoaderKey key, OraLoaderRecord rec);
  public abstract int getQuantileId(PartitionBase<KEY> part, OraLoaderKey key, OraLoaderRecord rec);

  /**
   * Creates a new PartitionBase entry for the given division ID.
   * If a PartitionBase with the given ID already exists
   *   then it will be overwritten.
   * @param divisionId
   * @return The newly created PartitionBase entry.
   */
  PartitionBase<KEY> addDivision(int divisionId)
  {
    // Replaces any existing entry for divisionId, discarding its quantiles; addQuantile calls this
    // only when getDivision finds no division.
    PartitionBase<KEY> part = new PartitionBase<KEY>(divisionId);

    this.dbpSamples.put(divisionId, part);
    return part;
  }

  /**
   * Creates the division on first use, then adds a quantile holding the high boundary key, its
   * fraction of the division's data and its sampled bytes, and assigns reducerId under quantileId.
   */
  public void addQuantile(int divisionId,
                          int reducerId, KEY boundKeyObj, int quantileId, double percentData, long quantileBytes)
  {
    PartitionBase<KEY> part = this.getDivision(divisionId);

    if (part == null)
    {
      part = addDivision(divisionId);
    }
    part.addQuantileWithKeyObject(boundKeyObj, percentData, quantileBytes);
    part.assignReducer(reducerId, quantileId);
  }

  /**
   * The database partition id selects the division and the subclass picks the quantile within it;
   * an unknown id gives -1 and is logged only at debug level.
   */
  public final int getReducerId(OraLoaderKey key, OraLoaderRecord record, int dbPartitionId)
  {
    int retReducer = INVALID_REDUCER_ID;
    PartitionBase<KEY> part = this.getDivision(dbPartitionId);

    if (part == null)
    {
      if (LOG.isDebugEnabled())
      {
        LOG.debug("Sampler Partition File: Unseen database partition=" + dbPartitionId);
      }
    }
    else
    {
      retReducer = this.getQuantileReducerId(part, key, record);
    }
    return retReducer;
  }

  public double getSamplingScaleFactor()
  {
    return this.sampScaleFactor;
  }

  public void setSamplingScaleFactor(double sf)
  {
    this.sampScaleFactor = sf;
  }

  /**
   * Compares the content of two PartitionFile<KEY> objects for equality.
   * It compares receivers properties in addition of parent classes properties
   * and each quantile content.
   */
  protected boolean isContentEqual(PartitionFile other)
  {
    // The scale factor is compared exactly, while quantile percentages are compared with a
    // tolerance in the base class check.
    if (this.getSamplingScaleFactor() != other.getSamplingScaleFactor())
    {
      return false;
    }
    return super.isContentEqual(other);
  }

  /***************************************************************************/
  // protected boolean isSorted()
  /**
   * Returns if the data is sorted by key
   *
   * @return in the input is sorted then returns true, otherwise returns false
   ***************************************************************************/
  protected boolean isSorted()
  {
    // Unsorted by default; the answer decides whether main loads table metadata and whether the
    // report shows high boundary keys.
    return false;
  }

  /**
   * Arguments go through GenericOptionsParser, so generic Hadoop options such as -D for the output
   * directory land in conf next to the -cmd and -reportFile options.
   */
  public static void main(String[] args) throws Exception
  {
    GenericOptionsParser gop = createGOP(args);
    CommandLine cmd          = gop.getCommandLine();
    Configuration conf       = gop.getConfiguration();
    String cmdName           = cmd.getOptionValue(CMD_OPT);

    // Storing the report path in conf lets the report step read it back from the same place
    // whether or not -reportFile was given.
    if (cmd.getOptionValue(REPORT_OPT) != null)
    {
      OraLoaderConf.setSamplerPartitionFileReport(conf, cmd.getOptionValue(REPORT_OPT));
    }

    // A missing or unknown -cmd value maps to UNSUPPORTED, which prints usage and exits with
    // status 1.
    switch (CMD.getName(cmdName))
    {
      case report:
        try
        {
          // Locate the configuration of the job that wrote the output directory
          String outputDir = OraLoaderConf.getOutputDir(conf);
          // The file system is resolved from the output directory's URI, so the directory may live
          // on any file system Hadoop supports.
          FileSystem outFs = FileSystem.get(new URI(outputDir), conf);

          FileStatus[] files = null;
          Path file          = new Path(outputDir, JOB_FILE);
          Configuration job  = null;

          // The glob pattern finds the saved job configuration; a FileNotFoundException is handled
          // the same as an empty match and leads to the error below.
          try
          {
            files = outFs.globStatus(file);
          }
          catch (FileNotFoundException e)
          {
            files = null;
          }

          if (files == null || files.length == 0)
          {
            throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                         OraLoaderMessage.MSG.IO_ERROR_FILE_OPEN,
                                         file.toUri().toString() + " cannot be found.");
          }

          // When several files match the pattern, only the first one returned is read.
          FSDataInputStream stream = outFs.open(files[0].getPath());

          // Passing false loads no default resources, so the configuration holds only the
          // properties of the recorded job before it is cloned.
          Configuration xmlConf = new Configuration(false);

          xmlConf.addResource(stream);
          job = OraLoaderConf.cloneConf(xmlConf);

          try
          {
            // A failure while closing the file system is printed and does not stop the report.
            outFs.close();
          }
          catch (IOException e)
          {
            System.err.println(e.getMessage());
          }

          // Read the partition file through the cache of the recorded job
          PartitionFile<? extends OraLoaderRecord.OraRecordWritable> partFile = null;
          // Wrapping the recorded configuration in a Job lets Utils.readFromCache locate the files
          // that job placed in its cache.
          Job jobWrap = new Job(job);
          try
          {
            InputStream in = Utils.readFromCache(jobWrap,
                OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE.toString());
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            // The parser reads the cached text and returns the populated partition file, or null,
            // which the check below turns into a parse error.
            partFile = new SamplerPartitionFileParser<>(br,
                                                            OraLoaderRecord.OraRecordWritable.class).getPartitionFile();
          }
          catch (IllegalArgumentException e)
          {
            throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                         OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG,
                                         OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE);
          }
          catch (IOException e)
          {
            throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                         OraLoaderMessage.MSG.IO_ERROR_FILE_OPEN,
                                         OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE + "=" +
                                         OraLoaderConf.getCacheSamplerPartitionFile(job));
          }
          if (partFile == null)
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.IO_ERROR_XML_PARSE,
                                         OraLoaderConf.getCacheTableMetadataFile(job));
          }

          // Now, we have all the necessary data to print the report
          // Open a stream for writing
          OutputStream out = null;
          String reportPath          = OraLoaderConf.getSamplerPartitionFileReport(conf);
          TextDocumentWriter docOut = null;

          try
          {
            // An empty report path sends the report to standard output instead of a file.
            if (reportPath.length() > 0)
            {
              out    = Utils.openOutputStream(reportPath, conf, false);
              docOut = new TextDocumentWriter(new PrintStream(out));
            }
            else
            {
              out    = System.out;
              docOut = new TextDocumentWriter(new PrintStream(out));
            }
          }
          catch (IOException e)
          {
            throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                         OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE,
                                         e.getMessage());
          }
          try
          {
            DBKey dbKey = null;

            // Table metadata is only needed to render high boundary keys of a sorted file; if it
            // cannot be read the error is printed and dbKey stays null, so the report omits the
            // key column instead of failing.
            if (partFile.isSorted())
            {
              try
              {
                InputStream in             = Utils.readFromCache(jobWrap,
                    OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE.toString());
                BufferedReader dbBuffer   = new BufferedReader(new InputStreamReader(in));
                DBMetadata dbData         = new DBMetadata(dbBuffer);

                dbKey = Utils.createSortingKey(job, dbData);
              }
              catch (IllegalArgumentException e)
              {
                System.err.println(OraLoaderMessage.getString(
                  OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG,
                  OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE));
              }
              catch (IOException e)
              {
                System.err.println(OraLoaderMessage.getString(
                  OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG,
                  OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE + "=" +
                  OraLoaderConf.getCacheTableMetadataFile(job)));
              }
            }
            writeReport(partFile, dbKey, docOut);
          }
          finally
          {
            // Standard output is left open; only a report file's writer is closed, even when
            // writing the report throws.
            if (out != System.out)
            {
              docOut.close();
            }
          }
        }
        catch (OraLoaderException e)
        {
          // Any loader error on the report path is printed and the process exits with status 1.
          System.err.println(e.getMessage());
          System.exit(1);
        }
        break;

      default:
        printUsage();
        System.exit(1);
    }
  }

  /**
   * Declares the short and long forms of the command and report options; GenericOptionsParser also
   * consumes the generic Hadoop options before these are read.
   */
  private static GenericOptionsParser createGOP(String[] args) throws IOException
  {
    Options opts = new Options();

    opts.addOption("c", CMD_OPT, true, "The command");
    opts.addOption("r", REPORT_OPT, true, "The path of output report file");

    return new GenericOptionsParser(new Configuration(), opts, args);
  }

  /**
   * Glob relative to the output directory that matches the job configuration file kept in the job
   * history logs.
   */
  private static final String JOB_FILE = "_logs/history/*job*conf.xml";

  /**
   * Writes a banner, the reducer count, scale factor and sort state, then one row per quantile of
   * every division; a sixth column with the high boundary key appears only when key is not null,
   * and a null partFile writes nothing. Percentages are stored as fractions and printed times 100,
   * so 0.25 appears as 25.00.
   */
  private static <HIKEY extends OraLoaderRecord.OraRecordWritable> void writeReport(
    PartitionFile<HIKEY> partFile, DBKey key, TextDocumentWriter report) throws OraLoaderException
  {
    if (partFile != null)
    {
      report.writeVerbatim(Product.getBanner(""));
      report.startSection("Partition File Report",
                          1,
                          DocumentWriter.ALIGNMENT.CENTER);
      report.writeParagraph("Number of reducers: " + partFile.getNumReducers());
      report.writeParagraph("Sampler scale factor: " +
                            String.format("%.2f", partFile.getSamplingScaleFactor()));
      report.writeParagraph("The data in each partition is" +
                            (partFile.isSorted() ? "" : " not") + " sorted by key.");
      report.writeVerbatim("\n");

      // Divisions come out in the key order of the underlying HashMap, so rows are not guaranteed
      // to be sorted by partition id.
      Iterator<Integer> divIter = partFile.getPartitionIdIterator();

      if (key != null)
      {
        report.startTable(
          new DocumentWriter.ColumnInfo[]
            {
              new DocumentWriter.ColumnInfo("Partition ID",
                             12,
                             DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Quantile ID",
                             10,
                             DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Reducer ID",
                             10,
                             DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Estimated percentage of data: %",
                             10,
                         DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Number of sampled output bytes",
                             18,
                        DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("High boundary key",
                             40,
                        DocumentWriter.ALIGNMENT.CENTER)
            });
      }
      else
      {
        // A sorted file without a usable key gets a note and the five-column layout, matching the
        // rows written below.
        if (partFile.isSorted())
        {
          report.writeVerbatim(
            "The Key is null, the high boundary key cannot be parsed.\n");
        }
        report.startTable(
          new DocumentWriter.ColumnInfo[]
            {
              new DocumentWriter.ColumnInfo("DB Partition ID",
                           16,
                           DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Quantile ID",
                           16,
                           DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Reducer ID",
                           16,
                           DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Estimated percentage of data: %",
                           20,
                           DocumentWriter.ALIGNMENT.RIGHT),
              new DocumentWriter.ColumnInfo("Number of sampled output bytes",
                           32,
                           DocumentWriter.ALIGNMENT.RIGHT)
            });
      }
      while (divIter.hasNext())
      {
        int id = divIter.next();
        PartitionBase<HIKEY> tempDiv = partFile.getDivision(id);

        for (int i = 0; i < tempDiv.getNumQuantiles(); i++)
        {
          report.addTableItem(id+"");
          report.addTableItem(tempDiv.getQuantileId(i)+"");
          report.addTableItem(tempDiv.getQuantileReducerId(i)+"");
          report.addTableItem(String.format("%.2f",
                                            tempDiv.getPercentOfDataInQuantile(i) * 100));
          report.addTableItem(tempDiv.getSampBytes(i)+"");
          if (key != null)
          {
            // One DBKey instance is reused for every row: it wraps each boundary object in turn
            // and its text form becomes the cell.
            key.wrap(tempDiv.getQuantileBoundaryHighKeyObject(i));
            report.addTableItem(key.toString());
          }
        }
      }
      report.endTable();
    }
  }

  /**
   * getName depends on Enum.valueOf, so names are case-sensitive and any failure, including a null
   * name, yields UNSUPPORTED.
   */
  enum CMD
  {
    report,
    UNSUPPORTED;

    static CMD getName(String cmdName)
    {
      try
      {
        return CMD.valueOf(cmdName);
      }
      catch (Throwable t)
      {
        return UNSUPPORTED;
      }
    }
  }

  private final static String CMD_OPT    = "cmd";
  private final static String REPORT_OPT = "reportFile";

  /**
   * Usage shows the report command, the output directory property the report needs, and the
   * optional report file path.
   */
  private static void printUsage()
  {
    PrintStream out = System.out;

    out.println("Usage:");
    out.println("\thadoop jar oraloader.jar " +
                "oracle.hadoop.loader.sampler.PartitionFile");
    out.println("\t\t-" + CMD_OPT + " <report>");
    out.println("\t\t-D " + OraLoaderConf.PROPERTY.OUTPUT_DIR + "=<output directory>");
    out.println("\t\t[-" + REPORT_OPT + " <path_of_output_report>]");
  }
}
