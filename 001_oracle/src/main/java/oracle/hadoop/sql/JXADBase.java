/*
 * Holds the state shared by the describe objects of the external-table access driver: the parsed
 * xaddoc, the session taken from it on _open, and that session's access parameters. _open must run
 * before getFilteredAccParameters or getConf, because both read the session set there. Subclasses
 * call super._open first. They then build their Hadoop Configuration from the session parameters
 * merged with the cluster's properties file. Static helpers route native log messages into
 * commons-logging by level, and tag each thread's log4j MDC with the session id and component for
 * the span of one call.
 */
package oracle.hadoop.sql;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.hadoop.sql.messages.HSqlMessage;
import oracle.hadoop.sql.xadxml.DriverType;
import oracle.hadoop.sql.xadxml.XadUtils;
import oracle.hadoop.sql.xadxml.XaddocType;
import oracle.hadoop.sql.xadxml.XadsessionType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.MDC;

public class JXADBase
{

    private static final Log LOG = LogFactory.getLog(JXADBase.class);
    
    protected final XaddocType xaddoc;
    /**
     * Null until _open copies it from xaddoc; getFilteredAccParameters, getConf and the
     * subclasses' setExtSchema all depend on it.
     */
    protected XadsessionType xadsession;

    // set on open from the xadsession
    protected Properties accessParams;

    /**
     * Either may be null; getFilteredAccParameters then skips the cluster properties file and
     * returns the session parameters unchanged.
     */
    final String bigdataConfigDir;
    final String clusterName;
    /**
     * Shared with the subclass entry points, which wrap each public call in setupCurrentThread and
     * cleanCurrentThread.
     */
    final ThreadLocalInfo threadInfo;
    
    //JNI trace levels
    public final static int LOG_LEVEL_TRACE = 1;
    public final static int LOG_LEVEL_DEBUG = 2;
    public final static int LOG_LEVEL_INFO = 3;
    public final static int LOG_LEVEL_WARN = 4;
    public final static int LOG_LEVEL_ERROR = 5;
    public final static int LOG_LEVEL_FATAL = 6;
    /**
     * Prepended to every message written by jniLog, including the message logged for an unknown
     * level.
     */
    static final public String JNILOG_PREFIX = "JNIAGT ";

    protected JXADBase(
            String bigdataConfigDir,
            String clusterName,
            ThreadLocalInfo threadInfo, final XaddocType xaddoc)
    {
        this.xaddoc = xaddoc;
        this.bigdataConfigDir = bigdataConfigDir;
        this.clusterName = clusterName;
        this.threadInfo = threadInfo;
    }

    /**
     * Produce a properties object that contains the filtered contents of:
     * 1. the properties from the xadsession
     * 2. a properties file (<cluster name>.properties) representing
     * common parameters.
     * Without a config dir or cluster name the xadsession properties are
     * returned as they are.
     * @return The properties resulting from the filtering process.
     * @throws IOException
     */
    public Properties getFilteredAccParameters() throws IOException
    {
        Properties xadProps = XadUtils.getAccessParameters(xadsession);
        if (bigdataConfigDir != null && clusterName != null)
        {
            // With config dir d and cluster c the file is d/c.properties; when it does not exist
            // commonProps stays empty and only the session parameters go into the filter.
            File commonPropFile = new File(bigdataConfigDir,
                    clusterName + ".properties");
            Properties commonProps = new Properties();
            if (commonPropFile.exists())
            {
                InputStream is = new FileInputStream(commonPropFile);
                try
                {
                    commonProps.load(is);
                }
                finally
                {
                    is.close();
                }
                
            }
            // The merge and filtering rules belong to XadUtils.filterAccessParameters; this method
            // only supplies its two inputs.
            return XadUtils.filterAccessParameters(xadProps, commonProps);
        }
        else
        {
            return xadProps;
        }
    }

    public Configuration getConf() throws IOException
    {
        Properties props = getFilteredAccParameters();
        // A new Hadoop Configuration starts from the default resources found on the classpath, and
        // the filtered properties are then copied over it.
        Configuration conf = new Configuration();
        XadUtils.copyPropertiesToConf(props, conf);
        return conf;
    }

    protected void _open() throws JXADException
    {
            // The session is validated before its parameters are read, so a bad driver type stops
            // open before accessParams is set.
            xadsession = xaddoc.getXadsession();

            validateXadsession(xadsession);
            accessParams = XadUtils.getAccessParameters(xadsession);            
    }

    protected void _close() throws JXADException
    {
            LOG.debug("Entering");
            LOG.debug("Exiting");
    }

    /**
     * Validate the xadsession information:
     * 1. must not be null.
     * 2. must have a valid driver type
     * 3. the data mode is checked (only a warning when invalid)
     * @param xadSession
     * @throws JXADException
    */
    protected void validateXadsession(XadsessionType xadSession) throws JXADException {
        // A null session fails with NullPointerException rather than JXADException, so callers
        // catching only JXADException will not see it.
        if (xadSession == null) {
            throw new NullPointerException("xadsession is null");
        }
        DriverType driver = xadSession.getDriver();
        this.validateDriverType(driver);
        this.validateDataMode(xadSession.getDataMode());
    }

    /**
     * Only the hive and HDFS drivers are supported.
     */
    protected void validateDriverType(final DriverType driverType) throws JXADException
    {
        // Switching on a null driver type throws NullPointerException before any case is tested.
        switch(driverType)
        {
        case HIVE:
        case HDFS:
            break;
        default:
            // Any other driver value fails open with a XADDOC error that names the xpath and the
            // rejected value.
            throw new JXADException(JXADException.CODE.XADDOC,
                    HSqlMessage.MSG.XADDOC_INVALID_VALUE, "/xaddoc/xadsession/DriverType", driverType);
        }
    }
    
    protected void validateDataMode(final String dataMode)
    {
        try
        {
            // Only the integer 1 passes; "2" reaches the catch through the explicit throw below,
            // while "abc", " 1" and null make Integer.valueOf throw NumberFormatException, so all
            // of them only log warnings.
            if (Integer.valueOf(dataMode) == 1)
            {
                // OK we have data mode = data pump
                return;
            }
            throw new NumberFormatException();
        }
        catch (NumberFormatException ex)
        {
            String msg = HSqlMessage.getString(HSqlMessage.MSG.XADDOC_INVALID_VALUE, "/xaddoc/xadsession/DataMode", dataMode);
            LOG.warn(msg);
            // we want to continue with modeDataPump, so no exception thrown
            LOG.warn("defaulting to datapump mode");
        }
    }

    /**
     * Maps the native level numbers 1 to 6 onto the matching commons-logging level, checking that
     * the level is enabled before building the prefixed string. An unknown level such as 0 or 7 is
     * written as two warnings, one naming the bad level and one carrying the message.
     */
    static public void jniLog(int level, String message)
    {
        switch (level) {
        case LOG_LEVEL_TRACE:
            if (LOG.isTraceEnabled()) {
                LOG.trace(JNILOG_PREFIX + message);
            }
            break;
        case LOG_LEVEL_DEBUG:
            if (LOG.isDebugEnabled()) {
                LOG.debug(JNILOG_PREFIX + message);
            }
            break;
        case LOG_LEVEL_INFO:
            if (LOG.isInfoEnabled()) {
                LOG.info(JNILOG_PREFIX + message);
            }
            break;
        case LOG_LEVEL_WARN:
            if (LOG.isWarnEnabled()) {
                LOG.warn(JNILOG_PREFIX + message);
            }
            break;
        case LOG_LEVEL_ERROR:
            if (LOG.isErrorEnabled()) {
                LOG.error(JNILOG_PREFIX + message);
            }
            break;
        case LOG_LEVEL_FATAL:
            if (LOG.isFatalEnabled()) {
                LOG.fatal(JNILOG_PREFIX + message);
            }
            break;
        default:
            if (LOG.isWarnEnabled()) {
                LOG.warn("jniLog: invalid log level " + level);
                LOG.warn(JNILOG_PREFIX + message);
            }
            break;
        }

    }

    /**
     * A class that wraps information we need to make logging work.
     * Based on thread id.
     * No special synchronization is needed on the public methods.
     * Uses per thread local storage.
     *
    */
    static protected class ThreadLocalInfo {

        /**
         * Starts as the constructing thread's id and is updated whenever setupCurrentThread runs
         * on another thread, so the debug message appears once per switch.
         */
        long threadId;
        final String sessionIdentifier;

        ThreadLocalInfo(String sessionId) {
            this.sessionIdentifier = sessionId;
            threadId = Thread.currentThread().getId();
        }

        /**
         * Called at the start of each public entry point. A missing context class loader is filled
         * with this class's loader, then the SID and COMPONENT keys are put into log4j's
         * per-thread MDC.
         */
        void setupCurrentThread(String component) {
            if ( null == Thread.currentThread().getContextClassLoader() ) {
                Thread.currentThread().setContextClassLoader(JXADBase.class.getClassLoader());
            }
            JXADBase.setMDC( sessionIdentifier, component);
            final long id = Thread.currentThread().getId();
            if ( threadId != id ) {
                threadId = id;
                if ( LOG.isDebugEnabled() ) {
                    final String msg = new StringBuilder("switched to thread ").append(Thread.currentThread().getName()).append("(").append(id).append(")").toString();
                    LOG.debug(msg);
                }
            }

        }

        /**
         * Paired with setupCurrentThread in finally blocks so the MDC keys do not stay on a thread
         * that is reused for other work.
         */
        void cleanCurrentThread() {
            JXADBase.clearMDC();
        }

    }

    public static enum MDC_KEY {
        SID,
        COMPONENT
    };

    static void setMDC( String sessionId, String component )
    {
        addToMDC(MDC_KEY.SID, sessionId);
        addToMDC(MDC_KEY.COMPONENT, component);
    }

    static void addToMDC(MDC_KEY key, String value)
    {
        // A null value is stored as an empty string, so both keys are set after every setMDC call.
        MDC.put((key.name()), (value == null) ? "" : value);
    }


    static void clearMDC()
    {
        // Removes by toString, which for these enum constants equals the name used by addToMDC, so
        // every key put there is cleared.
        for (MDC_KEY key : MDC_KEY.values()) {
            MDC.remove(key.toString());
        }
    }

}
