/*
 * Reads text input splits line by line and turns each line into an Avro record whose fields are
 * all strings. getSplits runs the subclass's init and then hands split computation to Hadoop's
 * line-based TextInputFormat. TextParsingRecordReader wraps a line reader, tokenizes the current
 * line with a TextParser and fills one reused GenericData.Record. The schema comes from the
 * configured field names or, when none are set, is generated as F0..Fn-1 and widened whenever a
 * line has more tokens than before. Keys are a reused TextFileLocationInfo holding the file path
 * and byte offset. A parse failure is logged to the log and to the bad file logger, then rethrown
 * as an IOException.
 */
package oracle.hadoop.loader.lib.input;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.hadoop.loader.OraLoaderMapper;
import oracle.hadoop.loader.utils.FSLogger;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.IndexedRecord;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Input format responsible for extracting fields from a text file and
 * returning them as Avro records.
 *
 */
abstract class TextInputFormat extends InputFormat<Object,IndexedRecord>
{
  /**
   * Receives a warning for each parse failure, in addition to any bad file output.
   */
  private static final Log LOG = LogFactory.getLog(TextInputFormat.class);

  /** Base properties */
  public static final String BASE = "oracle.hadoop.loader.input";

  /**
   * Field names when input does not have a header record.
   */
  public static final String FIELD_NAMES =
    BASE + ".fieldNames";

  /**
   * Initialize this Input Format.
   *
   * @param conf the configuration for this job
   *
   * @throws IOException
   */
  public abstract void init(Configuration conf) throws IOException;

  @Override
  public List<InputSplit> getSplits(JobContext jobContext)
      throws IOException
  {
    Configuration conf = jobContext.getConfiguration();

    // Let the parser initialize itself from the configuration.
    init(conf);

    // Delegate finding splits to TextInputFormat.
    org.apache.hadoop.mapreduce.lib.input.TextInputFormat input = ReflectionUtils.newInstance(
                 org.apache.hadoop.mapreduce.lib.input.TextInputFormat.class,
                 conf);

    // Splits are the byte ranges that Hadoop's line-based format produces; init has already run on
    // this configuration.
    return input.getSplits(jobContext);
  }

  /**
   * Record reader for the text input format. Reads a record (line) from
   * the text input source along with its position information, and parses
   * the record into discrete fields.
   */
  public static class TextParsingRecordReader
      extends RecordReader<Object, IndexedRecord>
  {
    /**
     * Text record reader. Delegate to this reader for most of the Text
     * record reader functions.
     */
    final RecordReader<LongWritable, Text> textRecordReader;
    /**
     * Text parser used to parse the record into fields
     */
    final TextParser textParser;

    /**
     * Avro generic record is reused.
     */
    private GenericData.Record avroRecord = null;

    /**
     * Check against this schema when records are added to the avro generic
     * record. We need this because user can specify number of fields that
     * differs from the record contents.
     */
    private final boolean defaultSchema;
    /**
     * Field count of the current schema. With configured names it stays fixed; in default mode it
     * grows to the largest token count seen so far.
     */
    private int schemaFieldCount = 0;


    /**
     * Reporting vars
     */
    private int kvReadFromCurrentSplit = 0;
    /**
     * Used only to identify the split in parse error messages.
     */
    private InputSplit currentSplit;
    /**
     * One instance is reused as the key for every record. getCurrentKey overwrites its position,
     * so a caller holding an earlier key sees it change.
     */
    private TextFileLocationInfo locationInfo = new TextFileLocationInfo();
    /**
     * Set in initialize. While it is null, logParsingException writes only to the log.
     */
    private FSLogger badFileLogger = null;

    /**
     * Reader constructor. Creates an instance of text parsing record reader.
     *
     * @param conf Configuration
     * @param textRecordReader Record Reader used to extract text records
     * @param parser Parser used to delimit a text record
     */
    public TextParsingRecordReader(Configuration conf,
                                   RecordReader<LongWritable,Text> textRecordReader,
                                   TextParser parser){
      this.textRecordReader = textRecordReader;
      this.textParser = parser;
      // If user specifies the field names, then use that for the schema.
      Collection<String> fieldNames = conf.getStringCollection(FIELD_NAMES);
      // getStringCollection splits the property on commas, and an unset property gives an empty
      // collection, which selects default mode.
      if (fieldNames.size() > 0) {
        Schema schema = generateAllStringSchema(fieldNames);
        this.avroRecord = new GenericData.Record(schema);
        defaultSchema = false;
        schemaFieldCount = fieldNames.size();
      }
      else {
        // We dont know the field count
        avroRecord = null;
        // This is a default schema.
        defaultSchema = true;
        // represents an invalid value to reduce number of comparisons
        schemaFieldCount = Integer.MIN_VALUE;
      }
    }


    /**
     * Create an instance of an Avro Generic record.
     * @return object of type IndexedRecord
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public IndexedRecord getCurrentValue() throws IOException,InterruptedException {
      // Reads the line that nextKeyValue most recently advanced to.
      Text text = textRecordReader.getCurrentValue();
      List<String> tokenList;
      try{
        tokenList = this.textParser.getTokenList(text.toString());
      }
      catch(ParseException e) {
        logParsingException(e, text);
        // The line is rethrown after logging, so a malformed line fails the read instead of being
        // skipped.
        throw new IOException(e);
      }

      int tokenCount = tokenList.size();
      // if we do not have a set schema size base on input contents
      if ((defaultSchema && schemaFieldCount < tokenCount) ||
          avroRecord == null) {
        schemaFieldCount = tokenCount;
        Schema schema = generateDefaultAllStringSchema(schemaFieldCount);
        avroRecord = new GenericData.Record(schema);
      }

      Iterator<String> tokens = tokenList.iterator();
      // If default schema, the domain field count is equal to token size
      // If set schema is greater, the domain field count size is equal to token size.
      // If set schema is smaller, the domain field count is equal to schema
      // field count.
      int domainFieldCount =
          (!defaultSchema && schemaFieldCount < tokenCount) ?
              schemaFieldCount : tokenCount;

      for(int fieldIndex=0; fieldIndex < domainFieldCount; ++fieldIndex) {
        // Fields are set by position. Tokens past domainFieldCount are never read from the
        // iterator.
        avroRecord.put(fieldIndex, tokens.next());
      }

      // if set schema is greater than the field count, set the values to null
      for(int fieldIndex = domainFieldCount; fieldIndex<schemaFieldCount; ++fieldIndex) {
        avroRecord.put(fieldIndex, null);
      }
      // The same instance is returned for every line until the schema grows, so a caller must copy
      // any values it wants to keep.
      return avroRecord;
    }


    /**
     * Locate current record position.
     * @return key of type TextFileLocationInfo containing the offset
     *         from the text record reader
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public Object getCurrentKey() throws IOException, InterruptedException
    {
      LongWritable lineOffset = textRecordReader.getCurrentKey();
      // The wrapped reader's key is the byte offset of the current line within the file.
      locationInfo.position = lineOffset.get();
      return locationInfo;
    }


    /**
     * Called once at initialization.
     * @param split the split to be read
     * @param context the information about the task
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public void initialize(InputSplit split, TaskAttemptContext context)
        throws IOException, InterruptedException
    {
      textRecordReader.initialize(split, context);
      currentSplit = split;
      // The cast requires the split to be a FileSplit, which is what the delegated getSplits
      // produces.
      locationInfo.file = ((FileSplit)split).getPath();
      // Reset so that record numbers in error messages count from the start of each split.
      kvReadFromCurrentSplit = 0;
      badFileLogger = OraLoaderMapper.getBadFileLogger(context);
    }


    /**
     * Close the underlying Text record reader.
     *
     * @throws IOException
     */
    @Override
    public void close() throws IOException
    {
      textRecordReader.close();
    }


    /**
     * Read the next record from the Text record reader.
     * @return true - if next record was read
     *         false - if next record was not read
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public boolean nextKeyValue() throws IOException, InterruptedException
    {
      boolean rv = textRecordReader.nextKeyValue();
      // Counts only successful reads. After the first line it is 1, and logParsingException
      // reports that line as record 0.
      if(rv) ++kvReadFromCurrentSplit;
      return rv;
    }


    /**
     * Get progress of record reader.
     * @return :progress
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    public float getProgress() throws IOException, InterruptedException
    {
      return textRecordReader.getProgress();
    }


    /**
     * Logs the parse exception encountered and writes it to the bad file log.
     *
     * @param parseException  The parse exception encountered
     * @param text the text that was being parsed
     * @throws IOException
     */
    private void logParsingException(ParseException parseException, Text text)
      throws IOException
    {
      StringBuilder msg =
            new StringBuilder(parseException.getMessage())
                .append(" (Split: ").append(currentSplit);

      msg.append("; record: ");
      // Zero-based record number within the split, because nextKeyValue has already counted the
      // line being parsed.
      msg.append(kvReadFromCurrentSplit - 1);
      msg.append("; value offset: ");
      // This is the offset the parser put into the ParseException.
      msg.append(parseException.getErrorOffset());
      msg.append(')');
      LOG.warn(msg);
      if (badFileLogger != null)
        badFileLogger.writeToLog(this.getClass(),
                                 "Error: ",parseException.getMessage() + "\n",
                                 "Split: ", currentSplit + "\n",
                                 "Record#: ", kvReadFromCurrentSplit - 1 + "\n",
                                 "File offset: ", parseException.getErrorOffset() + "\n",
                                 "Value: [", text + "]\n\n"
                                 );
    }
  }


  public static class TextFileLocationInfo {
    public Path file;
    public long position;

    /**
     * @return string representation about the current record location
     */
    @Override
    public String toString() {
      return "Offset "+position+" in "+file.toUri().toString() ;
    }

  }

  /**
   * Generate a schema of string types with field names specified by fields.
   *
   * @param fields Field names with the field at 0-th index representing
   *               field in record position 0
   * @return Schema of generated avro record
   */
  public static Schema generateAllStringSchema(Collection<String> fields){
    // The record schema is named All_string_schema, has no namespace or doc and is not an error
    // type.
    Schema schema = Schema.createRecord("All_string_schema", null, null, false);
    List<Schema.Field> fieldList = new ArrayList<Schema.Field>(fields.size());
    for (String fieldName : fields) {
      // Each field is a plain string type with no doc and no default value, so none of them is a
      // union with null.
      fieldList.add(new Schema.Field(fieldName, Schema.create(Schema.Type.STRING), null, null));
    }
    // Avro rejects duplicate field names here, so repeated entries in fields fail schema creation.
    schema.setFields(fieldList);
    return schema;
  }


  /**
   * Generate default schema with all string type fields and field names
   * sequentially defined as F0, F1, F2, ... FNcolumnCount-1.
   *
   * @param columnCount Number of columns
   * @return Default generated schema
   */
  public static Schema generateDefaultAllStringSchema(int columnCount) {
    Collection<String> fields = new ArrayList<String>(columnCount);
    for (int index = 0; index < columnCount; index++) {
      // Example: columnCount 3 gives F0, F1 and F2. A count of 0 gives a record schema with no
      // fields.
      fields.add("F" + index);
    }
    return generateAllStringSchema(fields);
  }

}
