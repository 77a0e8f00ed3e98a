/*
 * Writes a job's summary report through a DocumentWriter. The public entry point creates a text
 * report file in the loader log directory and always closes the writer. The private overload then
 * writes the sections in a fixed order: banner, title and target table, job timing, map-phase
 * error counters, a reducer section when reduce tasks were configured, a section from
 * DBOutputFormat when that output format is used, and finally the loader properties. Counter
 * tables go through a two-step helper: it first filters and orders counters into a list where null
 * marks a separator line, and only then renders the table. A section header is passed in as a
 * Runnable, so it appears only when at least one counter is shown.
 */
package oracle.hadoop.loader.utils;

import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBException;

import oracle.hadoop.loader.CounterManager.COUNTER;
import oracle.hadoop.loader.CounterManager.GROUP;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderReducer;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.lib.output.DBOutputFormat;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.utils.DocumentWriter;
import oracle.hadoop.utils.DocumentWriter.ALIGNMENT;
import oracle.hadoop.utils.DocumentWriter.ColumnInfo;
import oracle.hadoop.utils.TextDocumentWriter;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.CounterGroup;
import org.apache.hadoop.mapreduce.Counters;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Utility class that writes the final summary report of a loader job.
 */
public class Report
{
  /**
   * Prepares and writes the final report.
   * @param job the completed Hadoop job.
   * @param endTime time the job finished.
   * @throws IOException
   * @throws ClassNotFoundException 
   * @throws InterruptedException 
   * @throws JAXBException 
   * @throws OraLoaderException 
   */
  public static void writeFinalReport (Job job,
                                       LoaderMetadata metadata,
                                       long startTime,
                                       long endTime)
    throws IOException, 
           ClassNotFoundException, 
           InterruptedException, 
           JAXBException, 
           OraLoaderException
  {
    Configuration conf = job.getConfiguration ();
    //TODO: Parameter
    final String OlhReportType = null;
    final String outputFormat = "txt";
    // The report goes into the loader log directory, which is derived from the job's output path.
    Path logDir = Utils.getOlhLogsDir (conf, FileOutputFormat.getOutputPath (job));

    FileSystem fs = logDir.getFileSystem (conf);
    Path reportPath = new Path (logDir,
                                Utils.generateFileName (OlhReportType,
                                                        "report",
                                                        OlhReportType,
                                                        outputFormat));

    // Created with overwrite set to false, so Hadoop's FileSystem throws an IOException if a
    // report file already exists at this path instead of replacing it.
    FSDataOutputStream out = fs.create (reportPath, false);
    PrintStream ps = new PrintStream (out);
    DocumentWriter docWriter = new TextDocumentWriter (ps);
    try
    {
      writeFinalReport (docWriter, job, metadata, startTime, endTime);
    }
    finally
    {
      // Closing in finally releases the report file even when writing any section throws.
      docWriter.close ();
    }
  }

  private final static int HEADER_LEVEL_2 = 2;
  private final static int HEADER_LEVEL_1 = 1;

  /**
   * Writes the final summary report.
   * @param writer the document to write to.
   * @param job the completed Hadoop job.
   * @throws OraLoaderException 
   * @throws JAXBException 
   * @throws InterruptedException 
   * @throws ClassNotFoundException 
   * @throws IOException 
   */
  private static void writeFinalReport (final DocumentWriter writer,
                                        final Job job,
                                        LoaderMetadata metadata,
                                        long startTime,
                                        long endTime) 
    throws IOException, 
           ClassNotFoundException, 
           InterruptedException, 
           JAXBException, 
           OraLoaderException
  {
    Configuration conf = job.getConfiguration ();

    // Report Title
    writer.writeVerbatim (Product.getBanner (""));
    // The banner is written verbatim with an empty prefix before the centred level-1 title.
    writer.startSection ("Summary Report", HEADER_LEVEL_1 , ALIGNMENT.CENTER);
    // Target table
    Table table = metadata.getDBMetadata().getTable ();
    // A new instance of the job's output format class is created with the job configuration; it is
    // used only for its simple class name in the summary and for the DBOutputFormat check below.
    OutputFormat oFormat =
    (OutputFormat)
       ReflectionUtils.newInstance (job.getOutputFormatClass (), conf);
    writer.writeParagraph (new StringBuffer ("Target table: \"")
                                       .append (table.getOwner ())
                                       .append ("\".\"")
                                       .append (table.getName ())
                                       .append ("\"\nOutput format: ")
                                       .append (oFormat.getClass ().getSimpleName ()));
    // Job Information
    writeJobInfo (writer, job, startTime, endTime);
    // Report Counters
    Counters counters = job.getCounters ();
    if (counters != null)
    {
      // Deferred header: the helper runs it only if the input-error group has something to show,
      // so an empty error group leaves no dangling "Map Phase Errors" heading.
      Runnable runOnce = new Runnable ()
      {
        @Override
        public void run ()
        {
          //TODO: localize
          writer.startSection ("Map Phase Errors", HEADER_LEVEL_2);
        }
      };
      GROUP group = GROUP.INPUT_ERROR;
      CounterGroup cntrGroup = counters.getGroup (group.getDisplayName ());
      // keepZeroCounters false drops counters whose value is zero, and forceShowZero true prints any
      // zero that remains. No null gap markers are passed, so this table never gets separator
      // lines.
      writeOrderedCounterGroupItemsAs2ColTable (writer,
                                                runOnce,
                                                cntrGroup,
                                                group.getDisplayName () + ':',
                                                //TODO: Localize
                                                "Error Description",
                                                "Count",
                                                false,
                                                true,
                                                COUNTER.PARSE_ERROR,
                                                COUNTER.PART_KEY_NOT_FOUND,
                                                COUNTER.PART_MAX_PARTITION_EXCEEDED,
                                                COUNTER.PART_ERROR,
                                                COUNTER.SKIPPED_RECORDS);
    }
    // OutputFormat-specific statistics
    if (job.getNumReduceTasks () > 0)
    {
      // Written only when the job had reduce tasks, because the reducer-side section is about the
      // reduce phase.
      OraLoaderReducer.writeReportSection (writer,
                                           job,
                                           metadata.getDBMetadata ());
    }
    // Only DBOutputFormat adds its own section; other output formats get nothing beyond their name
    // in the summary.
    if (oFormat instanceof DBOutputFormat)
    {
      DBOutputFormat dbOutputFormat = (DBOutputFormat) oFormat;
      dbOutputFormat.writeReportSection (writer, job);
    }
    // Loader configuration
    writeOLHProperties (writer, conf, true);
  }


  private static void writeJobInfo (DocumentWriter writer,
                                    Job job,
                                    long startTime,
                                    long endTime)
  {
    writer.startSection ("Job Information", HEADER_LEVEL_2);

    // Example: 3,723,045 ms gives 3723 s and 45 ms, then 62 min and 3 s, then 1 h and 2 min,
    // printed as "01:02:03.045". Hours are not reduced modulo 24.
    long totalElapsedTime = endTime - startTime;
    // Elapsed time
    long elapsedTimeInSeconds = totalElapsedTime / 1000;
    long elapsedMilliSeconds = totalElapsedTime % 1000;
    long elapsedTimeInMinutes = elapsedTimeInSeconds / 60;
    long elapsedSeconds = elapsedTimeInSeconds % 60;
    long elapsedHours = elapsedTimeInMinutes / 60;
    long elapsedMinutes = elapsedTimeInMinutes % 60;
    // Formatting stuff
    DateFormat dateformat =
      DateFormat.getDateTimeInstance (DateFormat.LONG, DateFormat.LONG);
    // The "00" pattern pads to at least two digits but never truncates, so 7 prints "07";
    // milliseconds use "000", so 5 prints "005".
    NumberFormat twoDigits = new DecimalFormat ("00");

    writer.startList ();
    // The labels are padded with spaces to a common width so that the values line up in a column.
    writer.addListItem (new StringBuffer ("Job Name         ")
                                        .append (job.getJobName ()));
    writer.addListItem (new StringBuffer ("Job Id           ")
                                        .append (job.getJobID ()));
    writer.addListItem (new StringBuffer ("Run began on     ")
                                        .append (dateformat.format (new Date (startTime))));
    writer.addListItem (new StringBuffer ("Run ended on     ")
                                        .append (dateformat.format (new Date (endTime))));
    writer.addListItem (new StringBuffer ("Elapsed time was ")
                                        .append (twoDigits.format (elapsedHours))
                                        .append (':')
                                        .append (twoDigits.format (elapsedMinutes))
                                        .append (':')
                                        .append (twoDigits.format (elapsedSeconds))
                                        .append ('.')
                                        .append (new DecimalFormat ("000").format (elapsedMilliSeconds)));

    writer.endList ();
  }

  /**
   * Builds the list of counters to show, following the order of counterItems. A null item marks
   * where a separator should go. The separator is kept only if the next counter after it is
   * actually shown; a missing or skipped counter clears it. Example: items (A, null, B, C) with B
   * at zero and keepZeroCounters false gives [A, C] and no line. Returns whether a table was written.
   */
  private static boolean writeOrderedCounterGroupItemsAs2ColTable (DocumentWriter writer,
                                                                   Runnable runOnce,
                                                                   CounterGroup cntrGroup,
                                                                   CharSequence header,
                                                                   CharSequence col1Title,
                                                                   CharSequence col2Title,
                                                                   boolean keepZeroCounters,
                                                                   boolean forceShowZero,
                                                                   COUNTER... counterItems)
  {
    List<Counter> counterArr = new ArrayList<Counter> (counterItems.length);
    boolean gap = false;
    // Get the whole set as specified in counters.
    for (COUNTER cntr : counterItems)
    {
      if (cntr == null)
      {
        gap = true;
        continue;
      }
      Counter counter = cntrGroup.findCounter (cntr.getDisplayName ());
      // A counter absent from the group is skipped and also cancels any pending separator.
      if (counter == null) // not found
      {
        gap = false;
        continue;
      }
      // keepZeroCounters decides whether zero-valued counters are kept.
      if (counter.getValue () == 0 && !keepZeroCounters)
      {
        gap = false;
        continue;
      }
      // Insert the gap if required
      if (gap == true)
      {
        // The null entry becomes a horizontal rule when the table is rendered.
        counterArr.add (null);
      }
      // Put the item
      counterArr.add (counter);
      // Reset the saved gap
      gap = false;
    }
    // Don't output the whole group if there is
    // no member to show.
    if (counterArr.isEmpty ())
    {
      // Nothing is written, and runOnce is not called, when no counter survives the filtering.
      return false;
    }

    writeCounterListAs2ColTable (writer, runOnce, header, col1Title, col2Title, forceShowZero, counterArr);
    return true;
  }


  private static void writeCounterListAs2ColTable (DocumentWriter writer,
                                                   Runnable runOnce,
                                                   CharSequence description,
                                                   CharSequence col1Title,
                                                   CharSequence col2Title,
                                                   boolean forceShowZero,
                                                   List<Counter> counters)
  {
    if (runOnce != null)
    {
      // Runs before the description, so a section header supplied by the caller comes above the
      // table.
      runOnce.run ();
    }
    writer.writeParagraph (description);
    // Two columns of equal relative width: counter names are aligned left and counts aligned
    // right.
    writer.startTable (new ColumnInfo[] {
                       new ColumnInfo (col1Title, 1.0f, ALIGNMENT.LEFT),
                       new ColumnInfo (col2Title, 1.0f, ALIGNMENT.RIGHT)
                       });
    for (Counter cntr : counters)
    {
      if (cntr == null)
      {
        writer.addTableHLine ();
        continue;
      }
      writer.addTableItem (cntr.getDisplayName ());
      long val = cntr.getValue ();
      String valStr = "";
      // A zero count leaves an empty cell unless forceShowZero is set; non-zero values are always
      // printed.
      if (val != 0 || forceShowZero)
      {
         valStr += val;
      }
      writer.addTableItem (valStr);
    }
    writer.endTable ();
  }
  
  /**
   * Writes the configuration settings of the loader to the given
   * document writer.
   */
  private static void writeOLHProperties (DocumentWriter writer,
                                          Configuration conf,
                                          boolean includeDefaults)
  {
    // A TreeMap keeps the properties sorted by name, so the list comes out in alphabetical key
    // order.
    Map<Object,Object> map = new TreeMap<Object,Object> ();
    OraLoaderConf.getOLHProperties (conf, map, includeDefaults, true);

    if (map.isEmpty ())
    {
      // When no properties were collected, the whole section, including its header, is omitted.
      return;
    }
    writer.startSection ("Oracle Loader for Hadoop Configuration Properties",
                         HEADER_LEVEL_2);

    writer.startList ();
    for (Map.Entry<Object,Object> entry : map.entrySet ())
    {
      writer.addListItem (entry.getKey ().toString (),
                          entry.getValue ().toString ());
    }
    writer.endList ();
  }
}
