/*
 * Static helpers that the loader's job driver and its tasks share. They open a database connection
 * whose session time zone comes from the configuration, open and filter files on a Hadoop file
 * system, and name output files. They also keep a process-wide table of compression factors, move
 * files into an _olh directory under the output directory, upload and read cached files, and write
 * and read XML metrics. The naming scheme ties several methods together: generateFileName builds
 * names like oraloader-00003-id-infix.suffix, and RegexPathFilter rebuilds the same layout as a
 * pattern. storeMetricsToXML writes files that loadMetricsFromXML later finds with that filter.
 * The cache helpers need OLHCACHE_PATH_PROPERTY to be set in the configuration.
 */
package oracle.hadoop.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.utils.DBUtils;
import oracle.hadoop.utils.HadoopUtils;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskID;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.apache.log4j.PropertyConfigurator;

public final class Utils {
  static Log LOG = LogFactory.getLog(Utils.class.getName());

  public static final String UTF8 = "UTF-8";
  static final char DOT = '.';
  static final char DASH = '-';

  //-----------------------------------------------------------------------------
  // DB connection
  //-----------------------------------------------------------------------------
  public static final String SESSION_TIMEZONE =
    "oracle.hadoop.loader.connection.sessionTimezone";
  /**
   * Default for SESSION_TIMEZONE; like any configured value, it is passed to
   * NLSContext.getTimeZone before the session is altered.
   */
  public static final String SESSION_TIMEZONE_DEFAULT = "LOCAL";

  /*
   * Returns database connection.
   */
  public static Connection getConnection(final Configuration conf) 
    throws SQLException, OraLoaderException {
    // A null configuration is rejected with a configuration error before any connection attempt,
    // since every builder callback below reads from it.
    if (conf == null)
      throw new OraLoaderException
        (OraLoaderException.CODE.OLH_CONFIG,
         OraLoaderMessage.MSG.OLH_CONFIG_INVALID_CONF);

    // The anonymous builder reads each connection setting from conf only when asked; which of URL,
    // TNS entry or wallet actually gets used is left to DBUtils.ConnectionBuilder.getConnection.
    Connection conn = 
      (new DBUtils.ConnectionBuilder() {
          protected String getUser() {
            String user = OraLoaderConf.getConnectionUser(conf);
            // A non-empty user name is passed through MiscUtils.enquoteDouble; null or empty is
            // returned unchanged.
            if (!MiscUtils.isNullOrEmpty(user))
              user = MiscUtils.enquoteDouble(user);
            return user;
          }
          protected String getPassword() {
            return OraLoaderConf.getConnectionPassword(conf);
          }
          protected String getUrl() {
            return OraLoaderConf.getConnectionUrl(conf);
          }
          protected String getTNSEntry() {
            return OraLoaderConf.getConnectionTNSEntryName(conf);
          }
          protected String getTNSAdmin() {
            return OraLoaderConf.getConnectionTNSAdmin(conf);
          }
          protected String getWalletLocation() {
            return OraLoaderConf.getConnectionWalletLocation(conf);
          }
      }).getConnection();

    // Setup session timezone
    boolean altered = false;
    try {
      DBUtils.alterSessionTimezone(conn,
        NLSContext.getTimeZone(conf.get(SESSION_TIMEZONE, SESSION_TIMEZONE_DEFAULT)));
      altered = true;
    } finally {
      if (!altered) {
        try {
          conn.close();
        } catch (SQLException e) {
          LOG.warn("Failed to close connection", e);
        }
      }
    }

    // By this point the session time zone has been altered, so the caller receives a connection
    // already set to the configured zone, or to LOCAL when the property is absent.
    return conn;
  }

  //-----------------------------------------------------------------------------
  // HDFS
  //-----------------------------------------------------------------------------

  /**
   * Opens the specified path and returns an input stream.
   */
  public static InputStream openInputStream(String path, 
                                            Configuration conf)
    throws URISyntaxException, IOException
  {
    // The path is parsed as a URI so that its scheme and authority select the file system; a path
    // without a scheme falls back to the default file system of conf.
    URI uri = new URI(path);
    FileSystem fs = FileSystem.get(uri, conf);
    return fs.open(new Path(uri.toString()));
  }

  /**
   * Creates the specified path and returns an output stream.
   * If the file exists and overwrite is not true, an exception is thrown.
   */
  public static OutputStream openOutputStream(String path, 
                                              Configuration conf, 
                                              boolean overwrite)
    throws URISyntaxException, IOException
  {
    URI uri = new URI(path);
    FileSystem fs = FileSystem.get(uri, conf);
    Path p = new Path(uri.toString());
    // Existence is checked first so that an existing file without overwrite gives an IOException
    // naming the file's URI; with overwrite true, create replaces the file.
    if (fs.exists(p) && !overwrite)
      throw new IOException(
        OraLoaderMessage.getString(
          OraLoaderMessage.MSG.IO_ERROR_FILE_EXISTS,
          p.toUri().toString()));
    return fs.create(p, overwrite);
  }

  public static Character getCharacter(Configuration conf, 
                                       String propName, 
                                       Character defaultValue)
    throws OraLoaderException
  {
    String str = conf.get(propName, "");
    int len = str.length();
    switch (len)
    {
    case 0:
      return defaultValue;
    case 1:
      return new Character(str.charAt(0));
    default:
      {
        String prefix = "\\u";
        int plen = prefix.length();
        // check for unicode representation
        if (str.startsWith(prefix) && len == plen + 4)
        {
          int code = 0;
          try
          {
            for (int i = plen; i < len; ++i)
            {
              code = (code << 4) + MiscUtils.hexDigitToByte(str.charAt(i));
            }
            return new Character((char)code);
          }
          catch (NumberFormatException e)
          {
            LOG.error("Invalid unicode value for " + propName, e);
            throw new OraLoaderException
              (OraLoaderException.CODE.OLH_CONFIG, e,
               OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
               propName);
          }
        }
        else
        {
          LOG.error(
            "Value of " +
            propName +
            " should be a single character, " +
            "or \\uHHHH for unicode notation");
          throw new OraLoaderException
            (OraLoaderException.CODE.OLH_CONFIG,
             OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
             propName);
        }
      }
    }
  }

  //-----------------------------------------------------------------------------
  // Compression
  //-----------------------------------------------------------------------------

  /**
   * Compression factors.
   */
  public static final float COMPRESSION_NONE = 1.0F;
  public static final float COMPRESSION_BASIC = 5.0F;
  public static final float COMPRESSION_OLTP = 5.0F;
  public static final float COMPRESSION_QUERY_LOW = 10.0F;
  public static final float COMPRESSION_QUERY_HIGH = 10.0F;
  public static final float COMPRESSION_ARCHIVE_LOW = 10.0F;
  public static final float COMPRESSION_ARCHIVE_HIGH = 10.0F;

  /**
   * Compression factors for various compression types.
   */
  private static final Map<Enums.COMPRESSION_TYPE,Float> compressionFactors = 
    Collections.synchronizedMap(new EnumMap<Enums.COMPRESSION_TYPE, Float>(Enums.COMPRESSION_TYPE.class));

  /**
   * Initialize compression factors for various compression types.
   */
  static
  {
    // The static block fills the map with defaults for every listed type. setCompressionFactors
    // may overwrite entries later, and because the map is static, overrides last for the whole JVM
    // and are seen by every later caller.
    compressionFactors.put(Enums.COMPRESSION_TYPE.NONE, COMPRESSION_NONE);
    compressionFactors.put(Enums.COMPRESSION_TYPE.BASIC, COMPRESSION_BASIC);
    compressionFactors.put(Enums.COMPRESSION_TYPE.OLTP, COMPRESSION_OLTP);
    compressionFactors.put(Enums.COMPRESSION_TYPE.QUERY_LOW, COMPRESSION_QUERY_LOW);
    compressionFactors.put(Enums.COMPRESSION_TYPE.QUERY_HIGH, COMPRESSION_QUERY_HIGH);
    compressionFactors.put(Enums.COMPRESSION_TYPE.ARCHIVE_LOW, COMPRESSION_ARCHIVE_LOW);
    compressionFactors.put(Enums.COMPRESSION_TYPE.ARCHIVE_HIGH, COMPRESSION_ARCHIVE_HIGH);
  }

  /**
   * Sets custom compression factors specified by the user.
   */
  public static void setCompressionFactors(Configuration conf)
  {
    // Users can override/supply compression factors for any compression type.
    // Factors must be greater than or equal to 1.
    // Incorrect entries in the list are silently ignored.
    for (String factor : OraLoaderConf.getCompressionFactors(conf))
    {
      // Each entry is expected as TYPE=factor; pos > 0 skips entries that have no '=' or nothing
      // before it.
      int pos = factor.indexOf('=');
      if (pos > 0)
      {
        String key = factor.substring(0, pos).trim();
        // A trailing '=' gives an empty value, which Float.parseFloat rejects, so such an entry is
        // dropped by the catch below.
        String value = (pos < factor.length()-1)
          ? factor.substring(pos+1).trim()
          : "";
        try
        {
          // valueOf needs the exact enum constant name after trimming. For example, "QUERY_HIGH =
          // 12" stores 12.0, while "query_high=12" (wrong case) or "OLTP=0.5" (below 1) leave the
          // map unchanged.
          Enums.COMPRESSION_TYPE comp = Enums.COMPRESSION_TYPE.valueOf(key);
          float cf = Float.parseFloat(value);
          if (cf >= 1)
            compressionFactors.put(comp, cf);
        }
        catch(Exception e)
        {
          // ignore errors
        }
      }
    }
  }

  /**
   * Returns compression factor for the specified compression type.
   */
  public static float getCompressionFactor(Enums.COMPRESSION_TYPE comp)
  {
     // Reads the shared map, so the result reflects any earlier setCompressionFactors call in this
     // JVM.
     return compressionFactors.get(comp);
  }

  //-----------------------------------------------------------------------------
  // Output files
  //-----------------------------------------------------------------------------

  /**
   * Number format used to format output file names.
   */
  public static final NumberFormat NUMBER_FORMAT;
  static
  {
    // Pads numbers to at least five digits with no grouping separators, so 7 becomes 00007 and
    // 123456 stays 123456; digits follow the default locale's format.
    NUMBER_FORMAT = NumberFormat.getInstance();
    NUMBER_FORMAT.setMinimumIntegerDigits(5);
    NUMBER_FORMAT.setGroupingUsed(false);
  }

  /**
   * Prefix for output file names.
   */
  public static final String OUTPUT_FILE_PREFIX = "oraloader";

  /**
   * Generates file name.
   */
  // Given number, generate file in the following format:
  // oraloader-{number}-{id}-{infix}.{suffix}
  // ex: oraloader-00000-r-DBLoader-44.dat
  public static String generateFileName(String number,
                                        String id,
                                        String infix,
                                        String suffix)
  {
    // Parts are joined with '-', and number and infix are left out when empty. So ("00007", "r",
    // "DBLoader", "dat") gives oraloader-00007-r-DBLoader.dat, and ("", "r", null, ".xml") gives
    // oraloader-r.xml.
    StringBuilder fname = new StringBuilder();
    fname.append(OUTPUT_FILE_PREFIX);
    if (number != null && number.length() > 0)
      fname.append(DASH).append(number);
    fname.append(DASH).append(id);
    infix = (null == infix) ? "" : infix.trim();
    if (infix.length() > 0)
      fname.append(DASH).append(infix);
    if (suffix != null && suffix.length() > 0)
    {
      // A suffix that already starts with a dot is used as is, so "xml" and ".xml" give the same
      // name.
      if (suffix.charAt(0) == DOT)
        fname.append(suffix);
      else
        fname.append(DOT).append(suffix);
    }

    return fname.toString();
  }

  /**
   * Generates file name.
   */
  public static String generateFileName(int number,
                                        String id,
                                        String infix,
                                        String suffix)
  {
    // The number is padded by NUMBER_FORMAT, so 3 becomes 00003.
    return generateFileName(NUMBER_FORMAT.format(number), id, infix, suffix);
  }

  // Generates a file name numbered by the task id of the task attempt.
  public static String generateFileName(
    TaskAttemptContext taskAttemptContext,
    String id,
    String infix,
    String suffix)
  {
    // Uses the task's number within the job, not the attempt number, so retried attempts of one
    // task produce the same file name.
    TaskID taskID = taskAttemptContext.getTaskAttemptID().getTaskID();
    return generateFileName(taskID.getId(), id, infix, suffix);
  }

  /**
   * This class implements a path filter for output files.
   * @see #generateFileName
   */
  public static class RegexPathFilter implements PathFilter 
  {
    /**
     * Compiled once in the constructor and matched against the last path component only, never the
     * full path.
     */
    private final Pattern pattern;

    /**
     * Builds an anchored pattern with the same layout as generateFileName. With
     * acceptAnyFileNumber the number part must be present but may be any digits; otherwise
     * fileNumber is matched literally, or left out when empty. acceptAnyInfix likewise requires
     * some non-empty infix, while a null or blank infix means none. id and infix are placed into
     * the pattern as given, so regex characters in them keep their regex meaning.
     */
    public RegexPathFilter(
        String fileNumber, 
        boolean acceptAnyFileNumber,
        String id, 
        String infix, 
        boolean acceptAnyInfix, 
        String suffix)
    {
      StringBuilder regex = new StringBuilder();
      regex.append('^').append(OUTPUT_FILE_PREFIX);

      if (acceptAnyFileNumber) {
        regex.append("(?:").append(DASH).append("\\d+)");
      } else if (fileNumber != null && fileNumber.length() > 0) {
        regex.append(DASH).append(fileNumber);
      }

      regex.append(DASH).append(id);
      if (acceptAnyInfix) {
        regex.append("(?:").append(DASH).append(".+)");
      } else {
        infix = (null == infix) ? "" : infix.trim();
        if (infix.length() > 0) {
          regex.append(DASH).append(infix);
        }
      }

      if (suffix != null && suffix.length() > 0) {
        if (suffix.charAt(0) == DOT) {
          // The backslash makes the dot match only a literal dot; for example, suffix "xml" adds
          // \.xml to the pattern.
          regex.append('\\').append(suffix);
        } else {
          regex.append('\\').append(DOT).append(suffix);
        }
      }
      // \z anchors at the very end of the input, so with the leading ^ the whole name must fit.
      // For example, (null, true, "r", null, false, "xml") compiles to
      // ^oraloader(?:-\d+)-r\.xml\z, which accepts oraloader-00003-r.xml but not oraloader-r.xml.
      regex.append("\\z");
      pattern = Pattern.compile(regex.toString());
    }

    public boolean accept(Path path)
    {
      return pattern.matcher(path.getName()).matches();
    }

  }

  //-----------------------------------------------------------------------------
  // OLH_LOGS
  //-----------------------------------------------------------------------------

  // Relative subdirectory path of olh logs
  private static final Path OLH_LOGS_REL_PATH = new Path("_olh");

  /*
   * Moves the cached file named by the given property to the _olh
   * directory under the given name. Does nothing if the property is not set.
   */
  public static void moveFromCacheToLogsDir(Job job,
                                            OraLoaderConf.PROPERTY prop,
                                            String name)
    throws IOException
  {
    Configuration conf = job.getConfiguration();
    String fileName = conf.get(prop.toString());
    // An unset property means nothing was cached for it, so the method returns without touching
    // the logs directory.
    if (null == fileName)
      return;
    // The cached file is found by its stored name under the OLH cache root and moved into _olh
    // under the new name.
    moveToLogsDir(conf, new Path(getOLHCachePath(conf), fileName), name);
  }

  /*
   * Moves the file to the _olh directory under the given name.
   * The file is renamed within one file system, otherwise copied and deleted.
   */
  public static void moveToLogsDir(Configuration conf, Path src, String name)
    throws IOException
  {
    FileSystem srcFs = src.getFileSystem(conf);
    Path logsDir = getOlhLogsDir(conf);
    Path dst = new Path(logsDir, name);
    FileSystem dstFs = logsDir.getFileSystem(conf);
    // The source's existence is checked through the source file system; a missing source only
    // logs a warning and the method returns.
    if (!srcFs.exists(src))
    {
      LOG.warn("Can't move " + src + " to " + dst + "; file does not exist.");
      return;
    }
    // Within one file system a rename moves the file. Across file systems FileUtil.copy runs with
    // deleteSource true and overwrite false, so the source is removed after copying and an
    // existing destination is not replaced.
    if (srcFs.equals(dstFs))
      srcFs.rename(src, dst);
    else
      FileUtil.copy(srcFs, src, dstFs, dst, true, false, conf);
  }

  /*
   * Creates _olh subdirectory in the specified base dir (if it doesn't exist).
   */
  public static Path getOlhLogsDir(Configuration conf, Path base)
    throws IOException
  {
    Path dir = new Path(base, OLH_LOGS_REL_PATH);
    FileSystem fs = dir.getFileSystem(conf);
    // The directory is created on first use; later calls find it and return the same path, so
    // callers may call this repeatedly.
    if (!fs.exists(dir))
      fs.mkdirs(dir);
    return dir;
  }

  /*
   * Creates _olh subdirectory under the output directory (if it doesn't exist).
   */
  public static Path getOlhLogsDir(Configuration conf)
    throws IOException
  {
    // Needs the output directory to be configured; _olh is created directly under it.
    return getOlhLogsDir(conf, new Path(OraLoaderConf.getOutputDir(conf)));
  }


  //-----------------------------------------------------------------------------
  // OLH Cache
  //-----------------------------------------------------------------------------
  /**
   * Full path of upload directory configuration property.
   */
  public static final String OLHCACHE_PATH_PROPERTY = "oracle.hadoop.loader.olhcachePath";

  //-----------------------------------------------------------------------------
  // OLH binary
  //-----------------------------------------------------------------------------
  /**
   * Prefix for upload locations of resources.
   */
  private static final String OLH_BINARY_CACHE_SUBDIR_PREFIX = "lib";

  /**
   * Passed to generateFileName without a dot, since generateFileName adds one.
   */
  private static final String XML_EXTENSION = "xml";

  /**
   * Reads a file from cache.
   * @param context Task context
   * @param name String
   * @return Input stream
   */
  public static InputStream readFromCache(TaskAttemptContext context, 
                                          String name)
    throws IOException
  {
    // Task-side reads pass isTaskOnly true and job-side reads pass false; the flag is only
    // forwarded to HadoopUtils.readFromCache.
    if (context == null)
      throw new NullPointerException("Context is null");
    return readFromCache(context.getConfiguration(), name, true);
  }

  /**
   * Reads a file from cache.
   * @param job MapReduce job
   * @param name String
   * @return Input stream
   */
  public static InputStream readFromCache(Job job, String name)
    throws IOException
  {
    return readFromCache(job.getConfiguration(), name, false);
  }

  /**
   * Reads a file from cache.
   * @param conf Configuration  
   * @param name String
   * @param isTaskOnly true when called from a task, false when called
   * from the job.
   * @return Input stream
   */
  private static InputStream readFromCache(Configuration conf,
                                           String name, 
                                           boolean isTaskOnly) 
    throws IOException
  {
    // OLHCACHE_PATH_PROPERTY must be set before any cache call, because its value becomes the
    // cache root Path here and in getOLHCachePath.
    return HadoopUtils.readFromCache(conf, name, new Path(conf.get(OLHCACHE_PATH_PROPERTY)), isTaskOnly);
  }
  
  /**
   * Opens an output stream for writing to a file in cache.
   */
  public static OutputStream getOutputStreamToCache(Job job, String name, String subdir) 
    throws IOException 
  {
    // Writing to the cache is allowed only before the job starts, so this check runs before any
    // stream is opened.
    HadoopUtils.ensureJobNotStarted(job);
    Configuration conf = job.getConfiguration();
    return HadoopUtils.getOutputStreamToCache(conf, name, getOLHCachePath(conf), subdir, null);
  }

  /**
   * Returns the path to the OLH cache.
   * @param conf Configuration
   * @return Path to OLH cache directory
   */
  private static Path getOLHCachePath(Configuration conf) {
    return new Path(conf.get(OLHCACHE_PATH_PROPERTY));
  }

  private static Path getBinaryCachePath(Configuration conf) throws IOException {
    // The binary subdirectory is resolved through the CACHE_BINARY_DIR property under the cache
    // root, with lib as the prefix handed to HadoopUtils.
    return HadoopUtils.getPreCacheSubdir(conf,
            OraLoaderConf.PROPERTY.CACHE_BINARY_DIR.toString(),
            getOLHCachePath(conf),
            OLH_BINARY_CACHE_SUBDIR_PREFIX);
  }

  /**
   * Uploads jars to HDFS and adds to distributed cache.
   */
  public static void uploadOLHJarsToCache(Job job) 
    throws IOException 
  {
    Configuration conf = job.getConfiguration();
    // Jars listed by the libjars setting are uploaded into the binary cache directory and attached
    // to the job.
    HadoopUtils.uploadLocalJarsToCache(job, getBinaryCachePath(conf),
                                       OraLoaderConf.getLibjars(conf));
  }

  /**
   * Uploads libraries to HDFS and adds to distributed cache.
   */
  public static void uploadOLHLibsToCache(Job job) 
    throws IOException 
  {
    Configuration conf = job.getConfiguration();
    // Shared libraries from the configuration go into the same binary cache directory as the jars,
    // so removeUploadedOLHBinaries clears both.
    HadoopUtils.uploadLocalLibsToCache(job, getBinaryCachePath(conf),
                                       OraLoaderConf.getSharedLibs(conf));
  }

  /**
   * Removes temporary jars and libs from HDFS.
   */
  public static void removeUploadedOLHBinaries(Job job) throws IOException {
    final String propName = OraLoaderConf.PROPERTY.CACHE_BINARY_DIR.toString();
    Configuration conf = job.getConfiguration();
    // If CACHE_BINARY_DIR was never set, nothing was uploaded and there is nothing to delete.
    if (conf.get(propName) == null)
      return;
    HadoopUtils.deletePathFromPreCache(job, propName, getOLHCachePath(conf));
  }

  //-----------------------------------------------------------------------------
  // Log4J properties
  //-----------------------------------------------------------------------------
  
  /*
   * Configures OraLoader/Log4J properties
   */
  public static void configureLog4j(Configuration conf)
  {
    // Configures Log4J for this JVM from the properties that OraLoaderConf derives from conf.
    PropertyConfigurator.configure(OraLoaderConf.getLog4jProperties(conf));
  }

  //-----------------------------------------------------------------------------
  // Logging utility
  //-----------------------------------------------------------------------------

  /**
   * Stores the item ("report") as an xml file using the specified JAXBContext.
   * @param context Task context
   * @param name Name of the XML file
   * @param item JAXB object to write out as an XML file
   * @param jaxbContext JAXB context
   */
  public static void storeMetricsToXML(TaskInputOutputContext<?,?,?,?> context, 
                                          String name, 
                                          Object item,
                                          JAXBContext jaxbContext)
    throws JAXBException, IOException
  {
    Configuration conf = context.getConfiguration();
    // The cast requires the job's output committer to be a FileOutputCommitter. Its work path is
    // the task's own output directory, so the XML lands in _olh there and reaches the job output
    // directory only when the task output is committed.
    FileOutputCommitter committer = (FileOutputCommitter)context.getOutputCommitter();
    Path path = getOlhLogsDir(conf, committer.getWorkPath());
    FileSystem fs = path.getFileSystem(conf);
    // create with overwrite false fails if the file already exists. The name uses the task number,
    // name as the id, no infix and the xml extension, for example oraloader-00003-name.xml.
    FSDataOutputStream out = 
      fs.create(new Path(path, generateFileName(context, name, null, XML_EXTENSION)),
                 false);
    // A new marshaller is made on each call; formatted output gives indented XML.
    Marshaller marshaller = jaxbContext.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    marshaller.marshal(item, out);
    out.close();
  }

  /**
   * Stores the object ("item") as an xml file.
   * @param context Task context
   * @param name Name of the XML file
   * @param item JAXB object to write out as an XML file
   */
  public static void storeMetricsToXML(TaskInputOutputContext<?,?,?,?> context, 
                                       String name, 
                                       Object item) 
    throws JAXBException, IOException
  {
    // The JAXB context is built from the item's runtime class on every call; callers storing many
    // items can pass a prepared context to the four-argument overload.
    JAXBContext jaxb = JAXBContext.newInstance(item.getClass());
    storeMetricsToXML(context, name, item, jaxb);
  }

  /**
   * Loads and unmarshalls xml metric files from OLH logs directory.
   * The id is part of the input XML file names.
   * Returns objects from the XML files in a list.
   */
  public static <T> List<T> loadMetricsFromXML(Job job, 
                                               String id, 
                                               Class<T> clazz)
    throws IOException, JAXBException
  {
    Configuration conf = job.getConfiguration();
    // Reads from _olh under the job output directory, where per-task files arrive after commit.
    // The filter accepts any task number, no infix and the .xml suffix, which matches what
    // storeMetricsToXML writes for the same id.
    Path dir = getOlhLogsDir(conf);
    FileSystem fs = dir.getFileSystem(conf);
    FileStatus[] files = 
      fs.listStatus(dir, new Utils.RegexPathFilter(null, true, id, null, false, "xml"));
    List<T> list = new ArrayList<T>(files.length);
    if (files.length > 0)
    {
    }

    // One unmarshaller is shared by all files, and each result is cast to T without a check, so
    // clazz must match the type that was stored.
    Unmarshaller unmarshaller = JAXBContext.newInstance(clazz).createUnmarshaller();
    for (FileStatus f : files) {
      FSDataInputStream in = fs.open(f.getPath());
      T item;
      try {
        item = (T)unmarshaller.unmarshal(in);
      } finally {
        in.close();
      }
      list.add(item);
    }
    // An empty list is returned when no file matches.
    return list;
  }

  // Version of the method that does not validate the sort key.
  public static DBKey createSortingKey(Configuration conf, DBMetadata tableInfo)
    throws OraLoaderException
  {
    // Passing false skips the existence, key-type and load-target checks.
    return createSortingKey(conf, tableInfo, false);
  }

  /*
   * Creates a DBKey from the configured sort key columns, or from the
   * primary key columns if no sort key columns are configured.
   */
  static DBKey createSortingKey(Configuration conf, 
                                DBMetadata tableInfo, 
                                boolean validate)
    throws OraLoaderException
  {
    // Stays null when sorted output is disabled, so callers must handle a null key.
    DBKey sortingKey = null;
    if (OraLoaderConf.getEnableSortedOutput(conf))
    {
      // get the table info
      Table table = tableInfo.getTable();
      Collection<Column> primaryKeyCols;
      Collection<String> colListRaw = null;

      try
      {
        // A parse failure in the sort key property becomes a configuration error that carries the
        // parser's message and error offset.
        colListRaw = OraLoaderConf.getRawSortKeyNames(conf);
      } 
      catch (ParseException e)
      {
        throw new OraLoaderException
          (OraLoaderException.CODE.OLH_CONFIG, e,
           OraLoaderMessage.MSG.PARSE_ERROR_GENERIC,
           OraLoaderConf.PROPERTY.SORT_KEY.toString(),
           e.getMessage(), e.getErrorOffset());
      }

      // A configured sort key takes priority; a null list means none was configured, and the
      // table's primary key columns are used instead.
      if (colListRaw != null)
      {
        primaryKeyCols = new ArrayList<Column>(colListRaw.size());
        // get the columns
        Column col = null;
        for (String colName : colListRaw)
        {
          // Get the column
          colName = DBUtils.normalizeSQLName(colName);
          // Each name is normalized with DBUtils.normalizeSQLName before it is looked up in the
          // table.
          col = table.getColumn(colName);
          // Check that the column exists and is valid as a key column
          if (validate) {
            // Validation stops at the first bad column: a missing column is reported with its name
            // and the table name, and a column whose type DBKey rejects is reported by that type.
            if (col == null)
              throw new OraLoaderException
                (OraLoaderException.CODE.OLH_CONFIG,
                 OraLoaderMessage.MSG.OLH_CONFIG_SORTKEY_COL_NOT_FOUND,
                 colName,
                 table.getName());
            else if (!DBKey.isValidKeyColumn(col.getColumnType()))
              throw new OraLoaderException 
                (OraLoaderException.CODE.OLH_CONFIG,
                 OraLoaderMessage.MSG.PART_INVALID_KEY_COL,
                 col.getColumnType());
          }
          // Columns are added in their configured order, which becomes the key's column order.
          primaryKeyCols.add(col);
        }
      }
      else
        primaryKeyCols = table.getPrimaryConstraintColumns();
      // check that every sort key column is a load target
      if (validate)
      {
        // The load-target check runs over the final list, so it also covers primary key columns
        // used as the fallback.
        for (Column pkeyColumn : primaryKeyCols)
        {
          if (!pkeyColumn.isLoadTarget())
          {
            throw new OraLoaderException 
              (OraLoaderException.CODE.CONFIG,
               OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
               "sort key",
               pkeyColumn.getName());
          }
        }
      }
      // The key carries the table's NLS context along with the columns.
      sortingKey =
        new DBKey(primaryKeyCols.toArray(new Column[0]),
          tableInfo.getNLSContext());
    }
    return sortingKey;

  }
}
