/*
 * Holds the loader's configuration keys and the typed getters and setters that read and write them
 * on a Hadoop Configuration. Every key is a PROPERTY constant whose toString gives the key string,
 * and the accessors pass that string to Configuration. String getters mostly trim the value and
 * fall back to a default or the empty string when the key is unset. Booleans go through
 * getBoolean, so only the spelling opposite to the default changes the result. Loader-map column
 * settings are keyed by a shared prefix, the column name and a suffix, and getProperties scans the
 * whole Configuration by prefix to export groups of settings, masking the listed keys.
 */
package oracle.hadoop.loader.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.DBUtils;
import oracle.hadoop.utils.HadoopUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

public final class OraLoaderConf {
  private final static Log LOG = LogFactory.getLog(OraLoaderConf.class);

  public static final String CONNECTION_DRIVER_TYPE = "thin";

  // All OracleLoader for Hadoop  configuration properties.
  public enum PROPERTY {
    OUTPUT_FORMAT_CLASS("mapreduce.outputformat.class"),
    INPUT_FORMAT_CLASS("mapreduce.inputformat.class"),
    OUTPUT_DIR("mapred.output.dir"),
    MAP_SPECULATIVE_EXEC("mapred.map.tasks.speculative.execution"),
    REDUCE_SPECULATIVE_EXEC("mapred.reduce.tasks.speculative.execution"),
    REDUCE_TASKS("mapred.reduce.tasks"),
    OLH_PROPERTY_BASE("oracle.hadoop.loader"),
    /**
     * Concatenating OLH_PROPERTY_BASE works because that constant is built before the ones after
     * it, and string concatenation calls its toString. Each derived key therefore starts with
     * "oracle.hadoop.loader", for example "oracle.hadoop.loader.olh_home".
     */
    OLH_HOME(OLH_PROPERTY_BASE + ".olh_home"),
    LIBJARS(OLH_PROPERTY_BASE + ".libjars"),
    SHARED_LIBS(OLH_PROPERTY_BASE + ".sharedLibs"),
    REJECT_LIMIT(OLH_PROPERTY_BASE + ".rejectLimit"),
    _SCHEMA(OLH_PROPERTY_BASE + ".database._schema"),
    _TABLE(OLH_PROPERTY_BASE + ".database._table"),
    TARGET_TABLE_OLD(OLH_PROPERTY_BASE + ".targetTable"),
    TARGET_TABLE(OLH_PROPERTY_BASE + ".loaderMap.targetTable"),
    LOADERMAP_COLNAMES(OLH_PROPERTY_BASE + ".loaderMap.columnNames"),
    DEFAULT_DATE_FORMAT(OLH_PROPERTY_BASE + ".defaultDateFormat"),
    LOADER_MAP_FILE(OLH_PROPERTY_BASE + ".loaderMapFile"),
    TABLE_METADATA_FILE(OLH_PROPERTY_BASE + ".tableMetadataFile"),
    ENABLE_SAMPLING(OLH_PROPERTY_BASE + ".sampler.enableSampling"),
    ENABLE_SORTING(OLH_PROPERTY_BASE + ".enableSorting"),
    SORT_KEY(OLH_PROPERTY_BASE + ".sortKey"),
    LOAD_BY_PARTITION(OLH_PROPERTY_BASE + ".loadByPartition"),
    EXT_TAB_ORA_DIR(OLH_PROPERTY_BASE + ".extTabDirectoryName"),
    CONNECTION_URL(OLH_PROPERTY_BASE + ".connection.url"),
    CONNECTION_OCI_URL(OLH_PROPERTY_BASE + ".connection.oci_url"),
    CONNECTION_USER(OLH_PROPERTY_BASE + ".connection.user"),
    CONNECTION_PASSWORD(OLH_PROPERTY_BASE + ".connection.password"),
    CONNECTION_WALLET_LOCATION(OLH_PROPERTY_BASE + ".connection.wallet_location"),
    CONNECTION_TNS_ENTRY_NAME(OLH_PROPERTY_BASE + ".connection.tnsEntryName"),
    CONNECTION_TNS_ADMIN(OLH_PROPERTY_BASE + ".connection.tns_admin"),
    CONNECTION_DEFAULT_EXECUTE_BATCH(OLH_PROPERTY_BASE + ".connection.defaultExecuteBatch"),
    COMPRESSION_FACTORS(OLH_PROPERTY_BASE + ".commpressionFactors"),
    LOG_BAD_RECORDS(OLH_PROPERTY_BASE + ".logBadRecords"),
    BAD_RECORD_FLUSH(OLH_PROPERTY_BASE + ".badRecordFlushInterval"),
    PRINT_DEPRECATION_WARNINGS(OLH_PROPERTY_BASE + ".printDeprecationWarnings"),
    LOG4J_PROPERTY_PREFIX(OLH_PROPERTY_BASE + ".log4j.propertyPrefix"),
    CACHE_TABLE_METADATA_FILE(OLH_PROPERTY_BASE + ".cache.tableMetadata"),
    CACHE_SAMPLER_PARTITION_FILE(OLH_PROPERTY_BASE + ".cache.samplerPartitionFile"),
    CACHE_BINARY_DIR(OLH_PROPERTY_BASE + ".cache.binaryDir"),
    SAMPLER_PARTITION_FILE_REPORT(OLH_PROPERTY_BASE + ".sampler.partitionFileReport"),
    // properties that are set internally only
    RUNMODE(OLH_PROPERTY_BASE + "._runMode");

    /**
     * Holds the full configuration key. Callers must use toString() rather than name(), which
     * would give the constant's identifier instead of the key.
     */
    private final String m_propertyString;

    PROPERTY(String propertyString) {
      m_propertyString = propertyString;
    }

    /**
     * Returns the key rather than the constant name, so PROPERTY.X.toString() is the string used
     * for every Configuration lookup in this class.
     */
    public String toString() {
      return m_propertyString;
    }
  }

  /**
   * Rejects any property other than the two cache-file properties before the key string is handed
   * to Utils.readFromCache.
   */
  public static InputStream getCacheInputStream(Job job, PROPERTY property)
      throws IOException {
    ensureCachedFileProperty(property);
    return Utils.readFromCache(job, property.toString());
  }

  /**
   * Same check as the Job overload, for code that runs inside a task and holds only a
   * TaskAttemptContext.
   */
  public static InputStream getCacheInputStream(TaskAttemptContext taskAttemptContext,
                                                PROPERTY property)
      throws IOException {
    ensureCachedFileProperty(property);
    return Utils.readFromCache(taskAttemptContext, property.toString());
  }

  /**
   * Passes the key and tmpDir to Utils.getOutputStreamToCache once the property has passed the
   * cache-file check.
   */
  public static OutputStream getCacheOutputStream(Job job, PROPERTY property, String tmpDir)
      throws IOException {
    ensureCachedFileProperty(property);
    return Utils.getOutputStreamToCache(job, property.toString(), tmpDir);
  }

  /**
   * A null property is unequal to both constants, so it also ends in IllegalArgumentException
   * rather than reaching Utils.
   */
  private static void ensureCachedFileProperty(PROPERTY property) {
    if (property != PROPERTY.CACHE_TABLE_METADATA_FILE &&
        property != PROPERTY.CACHE_SAMPLER_PARTITION_FILE) {
      throw new IllegalArgumentException("Cached file property expected");
    }
  }

  /**
   * The run mode.
   *
   * Note: This is an internal property.
   */
  private static enum RunMode {OLH, SAMPLER};

  /**
   * Evaluates to "OLH", the name of the enum constant, which getRunMode returns when the run-mode
   * key is unset.
   */
  private static final String DEFAULT_RUNMODE = RunMode.OLH.name();

  /**
   * Returns the stored value as is, without trimming or changing its case.
   */
  public static String getRunMode(Configuration conf) {
    return conf.get(PROPERTY.RUNMODE.toString(), DEFAULT_RUNMODE);
  }

  /**
   * Upper-cases the value before comparing, so "sampler" and "Sampler" both select sample-only
   * mode. The value is not trimmed, so " sampler" does not.
   */
  public static boolean isRunModeSampleOnly(Configuration conf) {
    return getRunMode(conf).toUpperCase().equals(RunMode.SAMPLER.name());
  }

  /**
   * Default external table directory name.
   */
  private static final String DEFAULT_EXT_TAB_ORA_DIR = "OLH_EXTTAB_DIR";

  public static String getExtTabOraDir(Configuration conf) {
    return conf.get(PROPERTY.EXT_TAB_ORA_DIR.toString(), DEFAULT_EXT_TAB_ORA_DIR);
  }

  public static String getLoaderMapFile(Configuration conf) {
    // Returns the empty string both when the key is unset and when it holds only whitespace.
    // checkDeprecations relies on that length to decide whether to warn.
    return conf.get(PROPERTY.LOADER_MAP_FILE.toString(), "").trim();
  }

  public static void setLoaderMapFile(Configuration conf, String loaderMapFile) {
    conf.set(PROPERTY.LOADER_MAP_FILE.toString(), loaderMapFile);
  }

  public static String getMetadataFile(Configuration conf) {
    return conf.get(PROPERTY.TABLE_METADATA_FILE.toString(), "").trim();
  }

  public static void setMetadataFile(Configuration conf, String filename) {
    conf.set(PROPERTY.TABLE_METADATA_FILE.toString(), filename);
  }

  /**
   * Evaluates to "log4j.logger.oracle.hadoop.loader", because the enum constant's toString
   * supplies the base key.
   */
  private static final String DEFAULT_LOG4J_PROP_PREFIX = "log4j.logger." + PROPERTY.OLH_PROPERTY_BASE;

  /**
   * The result is the prefix that getLog4jProperties uses to pick configuration entries. The
   * configured value is trimmed so that stray whitespace does not defeat the startsWith match.
   */
  public static String getLog4PropertyPrefix(Configuration conf) {
    return conf.get(PROPERTY.LOG4J_PROPERTY_PREFIX.toString(), DEFAULT_LOG4J_PROP_PREFIX).trim();
  }

  /**
   * Whether sorted output should be generated.
   */
  public static boolean getEnableSortedOutput(Configuration conf) {
    // The default is true, so sorting stays on for any value except a case-insensitive "false".
    return getBoolean(conf, PROPERTY.ENABLE_SORTING.toString(), DEFAULT_ENABLE_SORTING);
  }

  public static String getSortKey(Configuration conf) {
    return conf.get(PROPERTY.SORT_KEY.toString(), "").trim();
  }

  public static void setSortKey(Configuration conf, String value) {
    conf.set(PROPERTY.SORT_KEY.toString(), value);
  }

  /**
   * Splits the trimmed sort key on commas into SQL identifiers. A ParseException reaches the
   * caller unwrapped, unlike in getLoaderMapColumnNames.
   */
  public static List<String> getRawSortKeyNames(Configuration conf) throws ParseException {
    return DBUtils.parseSQLIdentifiers(getSortKey(conf), ',');
  }

  public static void setEnableSortedOutput(Configuration conf, boolean enable) {
    conf.setBoolean(PROPERTY.ENABLE_SORTING.toString(), enable);
  }

  private static final boolean DEFAULT_ENABLE_SORTING = true;

  /**
   * Whether data should be sampled.
   */
  public static boolean getEnableSampling(Configuration conf) {
    // The default is true, so only "false", in any case, turns sampling off.
    return getBoolean(conf, PROPERTY.ENABLE_SAMPLING.toString(), DEFAULT_ENABLE_SAMPLING);
  }

  public static void setEnableSampling(Configuration conf, boolean enable) {
    conf.setBoolean(PROPERTY.ENABLE_SAMPLING.toString(), enable);
  }

  private static final boolean DEFAULT_ENABLE_SAMPLING = true;

  /**
   * The caller supplies the fallback, so the default batch size is not fixed in this class.
   */
  public static int getDefaultBatchSize(Configuration conf, int defaultBatchSize) {
    return conf.getInt(PROPERTY.CONNECTION_DEFAULT_EXECUTE_BATCH.toString(), defaultBatchSize);
  }

  /**
   * The maximum number of errors allowed before the job is aborted.
   */
  public static long getRejectLimit(Configuration conf) {
    // Falls back to 1000 rejected records when the key is unset.
    return conf.getLong(PROPERTY.REJECT_LIMIT.toString(), DEFAULT_REJECT_LIMIT);
  }

  private static final long DEFAULT_REJECT_LIMIT = 1000L;

  /**
   * Whether partitioned tables are loaded by partition.
   */
  public static boolean getLoadByPartition(Configuration conf) {
    return getBoolean(conf, PROPERTY.LOAD_BY_PARTITION.toString(), true);
  }

  /**
   * Returns the constant without consulting any configuration.
   */
  public static boolean getLoadByPartitionDefaultVal() {
    return DEFAULT_LOAD_BY_PARTITION;
  }

  public static void setLoadByPartition(Configuration conf, boolean load){
    conf.setBoolean(PROPERTY.LOAD_BY_PARTITION.toString(), load);
  }

  private static final boolean DEFAULT_LOAD_BY_PARTITION = true;


  /**
   * The outputFormat class
   */
  public static String getOutputFormatClassName(Configuration conf) {
    return conf.get(PROPERTY.OUTPUT_FORMAT_CLASS.toString(), "").trim();
  }

  public static void setOutputFormatClassName(Configuration conf, String className) {
    conf.set(PROPERTY.OUTPUT_FORMAT_CLASS.toString(), className);
  }

  /**
   * The target table as given by the deprecated targetTable property.
   */
  private static String getOldTargetTable(Configuration conf) {
    return conf.get(PROPERTY.TARGET_TABLE_OLD.toString(), "").trim();
  }
  /**
   * The new loaderMap.targetTable key wins, and the deprecated targetTable key is read only when
   * the new one is unset or blank. For example, new "" and old "SCOTT.EMP" gives "SCOTT.EMP",
   * while new "HR.T1" and old "SCOTT.EMP" gives "HR.T1".
   */
  public static String getTargetTable(Configuration conf) {
    String configKey =  PROPERTY.TARGET_TABLE.toString();
    String tab = conf.get(configKey, "").trim();
    if (tab.isEmpty())
      tab = getOldTargetTable(conf);
    return tab;
  }

  public static void setTargetTable(Configuration conf, String tableName) {
    conf.set(PROPERTY.TARGET_TABLE.toString(), tableName);
  }

  /**
   * List of column names that are mapped from the input data file.
   */
  public static Collection<String> getLoaderMapColumnNames(Configuration conf)
    throws OraLoaderException {
    String configKey = PROPERTY.LOADERMAP_COLNAMES.toString();
    // An unset key becomes the empty string before parsing, so the parser never receives null.
    String columnNames = conf.get(configKey, "").trim();
    try {
      return DBUtils.parseSQLIdentifiers(columnNames, ',');
    }
    catch (ParseException e) {
      // Wraps a parse failure as a CONFIG error that names the offending key, so the message
      // points at loaderMap.columnNames.
      throw new OraLoaderException(OraLoaderException.CODE.CONFIG, e,
                                   OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
                                   configKey);
    }
  }

  public static void setLoaderMapColumnNames(Configuration conf, String names) {
    conf.set(PROPERTY.LOADERMAP_COLNAMES.toString(), names);
  }

  /**
   * The prefix for the properties that specify the fields in the input data
   * that are mapped to a table column.
   */
  public static final String LOADERMAP_PREFIX =
    PROPERTY.OLH_PROPERTY_BASE + ".loaderMap.";


  /**
   * Binds HadoopUtils.SQLNameConf to the loader-map prefix, so later per-column lookups take only
   * a column name and a suffix. Construction may fail with ConfPropertyException, which is passed
   * on to the caller.
   */
  public final static class LoaderMapColNameConf
        extends HadoopUtils.SQLNameConf {

    public LoaderMapColNameConf(Configuration conf)
      throws HadoopUtils.ConfPropertyException {
        super(conf, LOADERMAP_PREFIX);
    }
  }

  /**
   * The suffix for the field name property for a table column.
   */
  public static final String LOADERMAP_FIELDNAME_SUFFIX = ".field";

  /**
   * Get the field name for a column.
   *
   * @param columnName The name of the column as specified by the target table
   * or loader map.
   *
   * @return The name of the field that is to be mapped to the column
   * or the empty string if no field is given.
   */
  public static String getFieldNameForLoaderMapCol(
    LoaderMapColNameConf nameConf, String columnName) {
    // The column name is resolved by the SQLNameConf built on LOADERMAP_PREFIX, and the result
    // falls back to the empty string when no ".field" entry matches.
    return nameConf.get(columnName, LOADERMAP_FIELDNAME_SUFFIX, "");
  }

  public static void setFieldNameForLoaderMapCol(
          Configuration conf, String columnName, String fieldName){
    // Builds the key by plain concatenation, with no normalization of the column name. For
    // example, column "EMP_ID" and field "id" store "oracle.hadoop.loader.loaderMap.EMP_ID.field"
    // = "id".
    conf.set(LOADERMAP_PREFIX + columnName + LOADERMAP_FIELDNAME_SUFFIX, fieldName);
  }
  /**
   * The suffix for the field format property for a table column.
   */
  public static final String LOADERMAP_FIELDFORMAT_SUFFIX = ".format";

  /**
   * Get the field format for a column.
   *
   * @param columnName The name of the column as specified by the target table
   * or loader map.
   *
   * @return The format for field that is to be mapped to the column
   * or the empty string if no format is given.
   */
  public static String getFieldFormatForLoaderMapCol(
          LoaderMapColNameConf nameConf, String columnName) {

    // Same lookup as the field name, with the ".format" suffix and an empty-string fallback.
    return nameConf.get(columnName, LOADERMAP_FIELDFORMAT_SUFFIX, "");
  }

  public static void setFieldFormatForLoaderMapCol(
          Configuration conf, String columnName, String format){

    // Builds the key like setFieldNameForLoaderMapCol. Column "HIRED" and format "dd/MM/yyyy"
    // store "oracle.hadoop.loader.loaderMap.HIRED.format".
    conf.set(LOADERMAP_PREFIX + columnName + LOADERMAP_FIELDFORMAT_SUFFIX, format);
  }

  /**
   * Pattern returned by getDefaultDateFormat when the key is unset.
   */
  public static String DEFAULT_DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /**
   * The default date format, to be returned if no format has been specified
   * for a table column.
   */
  public static String getDefaultDateFormat(Configuration conf) {
    // Unlike most getters here, the value is not trimmed. getDefaultTimestampFormat trims it
    // before comparing.
    return conf.get(PROPERTY.DEFAULT_DATE_FORMAT.toString(),
                    DEFAULT_DEFAULT_DATE_FORMAT);
  }

  public static String TIMESTAMP_FORMAT_XML = "xmlschema";

  /**
   * Gets the default timestamp format.
   *
   * Returns "xmlschema" if the default date format is the "xmlschema"
   * keyword (ignoring case), otherwise the empty string.
   */
  public static String getDefaultTimestampFormat(Configuration conf) {
    // Trimming first lets " XMLSchema " match. The lowercase constant is returned rather than the
    // configured spelling, and any other date pattern gives "".
    String defaultDateFormat = getDefaultDateFormat(conf).trim();
    String tsFormat = "";
    if (TIMESTAMP_FORMAT_XML.equalsIgnoreCase(defaultDateFormat)) {
      tsFormat = TIMESTAMP_FORMAT_XML;
    }

    return tsFormat;
  }

  /**
   * The schema that the table specified in the loader map belongs to.
   *
   * Note: This is an internal property.
   */
  public static String getLoaderMapSchema(Configuration conf) {
    // Read and written only through this pair of methods, with an empty string when unset.
    return conf.get(PROPERTY._SCHEMA.toString(), "").trim();
  }

  public static void setLoaderMapSchema(Configuration conf, String schema) {
    conf.set(PROPERTY._SCHEMA.toString(), schema);
  }

  /**
   * The table specified in the loader map.
   *
   * Note: This is an internal property.
   */
  public static String getLoaderMapTable(Configuration conf) {
    // Companion to the schema property. Together they name the table taken from the loader map.
    return conf.get(PROPERTY._TABLE.toString(), "").trim();
  }

  public static void setLoaderMapTable(Configuration conf, String tblName) {
    conf.set(PROPERTY._TABLE.toString(), tblName);
  }

  /**
   * JDBC connection URL.
   */
  public static String getConnectionUrl(Configuration conf) {
    // Trimmed, with the empty string when unset. getConnectionOCIUrl also uses it as its fallback.
    return conf.get(PROPERTY.CONNECTION_URL.toString(), "").trim();
  }

  public static void setConnectionUrl(Configuration conf, String url) {
    conf.set(PROPERTY.CONNECTION_URL.toString(), url);
  }

  /**
   * The part of the OCI URL after the first '@'. Falls back to the
   * connection URL if no OCI URL is set.
   */
  public static String getConnectionOCIUrl(Configuration conf) {
    String value =
      conf.get(PROPERTY.CONNECTION_OCI_URL.toString(), getConnectionUrl(conf)).trim();
    // indexOf gives -1 when there is no '@', so substring(0) returns the whole value.
    // "jdbc:oracle:oci:@host:1521/svc" gives "host:1521/svc", and "mydb" gives "mydb".
    return value.substring(1 + value.indexOf('@'));
  }

  public static void setConnectionOCIUrl(Configuration conf, String url) {
    conf.set(PROPERTY.CONNECTION_OCI_URL.toString(), url);
  }


  public static String getConnectionPassword(Configuration conf) {
    // Trimmed and never null. getRawConnectionPassword returns the untouched value, or null when
    // the key is unset.
    return conf.get(PROPERTY.CONNECTION_PASSWORD.toString(), "").trim();
  }

  public static String getRawConnectionPassword(Configuration conf) {
    // The default-free get returns null when the key is unset, so callers can tell unset from
    // blank.
    return conf.get(PROPERTY.CONNECTION_PASSWORD.toString());
  }

  public static void setConnectionPassword(Configuration conf, String password) {
    conf.set(PROPERTY.CONNECTION_PASSWORD.toString(), password);
  }

  /**
   * The database user's schema.
   */
  public static String getConnectionUser(Configuration conf) {
    // The trimmed value, or "" when unset, passes through DBUtils.normalizeSQLName before it is
    // returned.
    return DBUtils.normalizeSQLName(
                      conf.get(PROPERTY.CONNECTION_USER.toString(),"").trim());
  }

  public static String getRawConnectionUser(Configuration conf) {
    // Skips trimming and name normalization, and returns null when the key is unset.
    return conf.get(PROPERTY.CONNECTION_USER.toString());
  }

  public static void setConnectionUser(Configuration conf, String username) {
    conf.set(PROPERTY.CONNECTION_USER.toString(), username);
  }

  /**
   *  The wallet location.
   */
  public static String getConnectionWalletLocation(Configuration conf) {
    return conf.get(PROPERTY.CONNECTION_WALLET_LOCATION.toString(), "").trim();
  }

  public static void setConnectionWalletLocation(Configuration conf, String walletPath) {
    conf.set(PROPERTY.CONNECTION_WALLET_LOCATION.toString(), walletPath);
  }


  /**
   *  The tnsnames.ora directory.
   */
  public static String getConnectionTNSAdmin(Configuration conf) {
    return conf.get(PROPERTY.CONNECTION_TNS_ADMIN.toString(), "").trim();
  }

  public static void setConnectionTNSAdmin(Configuration conf, String path) {
    conf.set(PROPERTY.CONNECTION_TNS_ADMIN.toString(), path);
  }


  /**
   *  The TNS name for this database.
   */
  public static String getConnectionTNSEntryName(Configuration conf) {
    return conf.get(PROPERTY.CONNECTION_TNS_ENTRY_NAME.toString(), "").trim();
  }

  public static void setConnectionTNSEntryName(Configuration conf, String tnsEntryName) {
    conf.set(PROPERTY.CONNECTION_TNS_ENTRY_NAME.toString(), tnsEntryName);
  }

  /**
   * Whether to log records that are invalid because of syntactical errors,
   * malformed input or validation errors.
   */
  public static boolean getLogBadRecords(Configuration conf) {
    // The default is false, so only a case-insensitive "true" enables logging of bad records.
    return getBoolean(conf, PROPERTY.LOG_BAD_RECORDS.toString(), DEFAULT_LOG_BAD_RECORDS);
  }

  public static void setLogBadRecords(Configuration conf, boolean b) {
    conf.setBoolean(PROPERTY.LOG_BAD_RECORDS.toString(), b);
  }

  private static final boolean DEFAULT_LOG_BAD_RECORDS = false;

  /**
   * The flush interval for rejected records.
   */
  public static long getBadRecordFlushInterval(Configuration conf) {
    // Falls back to 500 when the key is unset.
    return conf.getLong(PROPERTY.BAD_RECORD_FLUSH.toString(), DEFAULT_BAD_RECORD_FLUSH);
  }

  private static final long DEFAULT_BAD_RECORD_FLUSH = 500L;
  
  public static String getOutputDir(Configuration conf) {
      // Reads the legacy mapred.output.dir key rather than a key under the loader's base.
      return conf.get(PROPERTY.OUTPUT_DIR.toString(), "").trim();
  }

  public static void setOutputDir(Configuration conf, String outDir) {
      conf.set(PROPERTY.OUTPUT_DIR.toString(), outDir);
  }  
  
  /**
   * The installation directory of Oracle Loader for Hadoop.
   */
  public static String getOlhHome(Configuration conf) {
    // Trimmed, with the empty string when no home directory is set.
    return conf.get(PROPERTY.OLH_HOME.toString(), "").trim();
  }

  public static void setOlhHome(Configuration conf, String olhHome) {
    conf.set(PROPERTY.OLH_HOME.toString(), olhHome);
  }

  public static String getCacheSamplerPartitionFile(Configuration conf) {
    // This key's name is also what the cache stream helpers pass to Utils to locate the cached
    // partition file.
    return conf.get(PROPERTY.CACHE_SAMPLER_PARTITION_FILE.toString(), "").trim();
  }

  public static void setCacheSamplerPartitionFile(Configuration conf, String path) {
    conf.set(PROPERTY.CACHE_SAMPLER_PARTITION_FILE.toString(), path);
  }

  public static String getCacheTableMetadataFile(Configuration conf) {
    // Key shared with getCacheInputStream and getCacheOutputStream for CACHE_TABLE_METADATA_FILE.
    return conf.get(PROPERTY.CACHE_TABLE_METADATA_FILE.toString(), "").trim();
  }

  public static void setCacheTableMetadataFile(Configuration conf, String path) {
    conf.set(PROPERTY.CACHE_TABLE_METADATA_FILE.toString(), path);
  }

  /**
   * A location to write a partition file report.
   *
   * If no location is given, then no report is written.
   */
  public static String getSamplerPartitionFileReport(Configuration conf) {
    // An empty result means no report location is configured.
    return conf.get(PROPERTY.SAMPLER_PARTITION_FILE_REPORT.toString(), "").trim();
  }

  public static void setSamplerPartitionFileReport(Configuration conf, String logFile) {
    conf.set(PROPERTY.SAMPLER_PARTITION_FILE_REPORT.toString(), logFile);
  }

  public static Collection<String> getLibjars(Configuration conf) {
    // Configuration.getStringCollection splits the value on commas, and an unset key gives an
    // empty collection.
    return conf.getStringCollection(PROPERTY.LIBJARS.toString());
  }

  public static Collection<String> getSharedLibs(Configuration conf) {
    return conf.getStringCollection(PROPERTY.SHARED_LIBS.toString());
  }

  public static Collection<String> getCompressionFactors(Configuration conf) {
    // Read as a comma-separated list, while setCompressionFactors stores one string. Callers
    // therefore pass the factors already joined with commas.
    return conf.getStringCollection(PROPERTY.COMPRESSION_FACTORS.toString());
  }

  public static void setCompressionFactors(Configuration conf, String factors) {
    conf.set(PROPERTY.COMPRESSION_FACTORS.toString(), factors);
  }

  public static void setMapSpeculativeExecution(Configuration conf, boolean enable) {
    // Writes the legacy mapred key for speculative map execution.
    conf.setBoolean(PROPERTY.MAP_SPECULATIVE_EXEC.toString(), enable);
  }

  public static void setReduceSpeculativeExecution(Configuration conf, boolean enable) {
    // Writes the legacy mapred key for speculative reduce execution.
    conf.setBoolean(PROPERTY.REDUCE_SPECULATIVE_EXEC.toString(), enable);
  }

  /**
   * Logs warnings for deprecated properties that are set, unless
   * deprecation warnings are disabled.
   */
  public static void checkDeprecations(Configuration conf) {
    // Warns only when the flag is not "false" (its default is true) and info logging is on. Each
    // deprecated key found is reported separately, together with its replacement.
    if (getBoolean(conf, PROPERTY.PRINT_DEPRECATION_WARNINGS.toString(),
                   DEFAULT_PRINT_DEPRECATION_WARNINGS) && LOG.isInfoEnabled()) {
      if (getOldTargetTable(conf).length() > 0)
        LOG.info(OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_DEPRECATED_PROP,
                 PROPERTY.TARGET_TABLE_OLD.toString(), PROPERTY.TARGET_TABLE.toString()));

      // The replacement is named as the loaderMap.* pattern, because the per-column keys take the
      // place of a single file.
      if (getLoaderMapFile(conf).length() > 0)
        LOG.info(OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_DEPRECATED_PROP,
                 PROPERTY.LOADER_MAP_FILE.toString(), LOADERMAP_PREFIX + "*"));
    }
  }

  private static final boolean DEFAULT_PRINT_DEPRECATION_WARNINGS = true;

  public static boolean getBoolean(Configuration conf,
                                   String property, boolean defaultValue) {

    // When the key is unset, the default's own text ("true" or "false") stands in, so the check
    // below returns the default.
    String value = conf.get(property,Boolean.toString(defaultValue));

    // Only the opposite word flips the result. With default true, "yes" or "" still gives true,
    // and only "FALSE" or "false" gives false. With default false, only "true" gives true.
    return defaultValue ? !"false".equalsIgnoreCase(value) :
           "true".equalsIgnoreCase(value);
  }

  /**
   * Holds full key names. getProperties tests them before it strips any prefix, so they match even
   * when stripPrefix is true.
   */
  final static Collection<String> PROPERTIES_TO_OBFUSCATE =
    Arrays.asList(PROPERTY.CONNECTION_PASSWORD.toString(),
                  PROPERTY.CONNECTION_USER.toString());

  /**
   * Value put in place of the real value for every key in the exclude set.
   */
  final static String OBFUSCATED_VAL = "******";

  /**
   * Returns the OLH properties.
   *
   * The properties returned include, but are not limited to, those defined in
   * PROPERTY as well as those specified for a loader map.
   *
   * @param stripPrefix If true, exclude the base prefix from the returned
   * property names.
   *
   * @param hidePw If true, obfuscate any potential password properties
   * before adding them to props
   */
  public static Map<Object, Object> getOLHProperties(
                    Configuration conf, Map<Object, Object> props,
                    boolean stripPrefix, boolean hidePw) {

    // The trailing dot keeps stripped names from starting with "." and skips keys such as
    // "oracle.hadoop.loaderX". For example, "oracle.hadoop.loader.rejectLimit" becomes
    // "rejectLimit".
    String basePropertyPrefix = PROPERTY.OLH_PROPERTY_BASE + ".";

    // hidePw chooses between the user/password mask list and no masking at all. Both branches give
    // the same prefix and strip flag.
    if (hidePw)
      props = getProperties(
                conf, props, basePropertyPrefix, stripPrefix,
                PROPERTIES_TO_OBFUSCATE);
    else
      props = getProperties(
                conf, props, basePropertyPrefix, stripPrefix, null);

    return props;
  }

  /**
   * Returns the properties for use with log4j.
   */
  public static Properties getLog4jProperties(Configuration conf) {
    Properties confLog4jProps = new Properties();
    // The prefix is kept so log4j receives complete "log4j.logger..." keys. The map passed in is
    // non-null and filled in place, so the return value is not needed.
    getProperties(conf, confLog4jProps,
                  getLog4PropertyPrefix(conf), false, null);

    return confLog4jProps;

  }



  /**
   * Gets configuration properties starting with a given prefix
   *
   * @param conf Configuration values that could contain the prefixed properties
   * @param props The map to add the properties to. Typically, an instance of
   *        {@code java.util.Properties}. May be null.
   * @param propertyPrefix Retrieve properties beginning with this prefix.
   * @param stripPrefix If true, exclude the prefix from the returned
   *        property names.
   *
   * @param propertyExcludeSet Set of properties with values to hide
   *
   * @return A map of properties.
   */
  public static Map<Object, Object> getProperties(
                    Configuration conf, Map<Object, Object> props,
                    String propertyPrefix, boolean stripPrefix,
                    Collection<String> propertyExcludeSet) {

    // A null map is replaced by a new HashMap. Otherwise entries are added to the caller's map,
    // and the same instance is returned.
    if (props == null)
      props = new HashMap<Object, Object>(50);

    // Configuration iterates Map.Entry<String, String>, so the unchecked cast below matches what
    // the iterator yields.
    Iterator iter = conf.iterator();
    while (iter.hasNext()) {
      Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
      String key = entry.getKey();
      String value = entry.getValue();

      // Matching is a plain case-sensitive startsWith on the full key.
      if (!key.startsWith(propertyPrefix))
        continue;

      // The exclude set is tested against the unstripped key, so it must hold full property names.
      // A matched key keeps its name but gets the mask value.
      if (propertyExcludeSet!=null &&
          propertyExcludeSet.contains(key))
         value = OBFUSCATED_VAL;

      // Strips exactly the prefix length. A key equal to the prefix becomes the empty string.
      if (stripPrefix)
        key = key.substring(propertyPrefix.length());

      // An existing entry with the same key in the caller's map is overwritten.
      props.put(key, value);
    }

    return props;
  }

  /**
   * Utility routine to clone a configuration.
   *
   * Note: This is a shallow copy operation.
   *
   * @param  conf The configuration to be cloned.
   * @return conf cloned.
   */
  public static Configuration cloneConf(Configuration conf) {

    // Passing false skips Hadoop's default resources, so the clone holds only the entries copied
    // from conf.
    Configuration clonedConf = new Configuration(false);

    Iterator iter = conf.iterator();
    while (iter.hasNext()) {
      Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
      // Each key and its String value are set on the new object. Later changes to either
      // Configuration do not reach the other.
      clonedConf.set(entry.getKey(), entry.getValue());
    }
    return clonedConf;
  }
}
