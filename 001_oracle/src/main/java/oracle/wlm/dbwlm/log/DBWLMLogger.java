/*
 * Provides two process-wide java.util.logging loggers, one writing to a logging directory and one
 * to an auditing directory, that write through an ODL handler and translate WLMLogger levels into
 * standard levels. The static getters build each logger lazily. The private constructor sets the
 * level from a system property, reuses or creates the handler, forces a log-file rotation and
 * registers the logger with the LogManager. Every logging call first stores the current thread
 * name in the DMS execution context. The WLMLogger overloads record the real caller's class,
 * method and line, taken from the stack.
 */
package oracle.wlm.dbwlm.log;

import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.HandlerFactoryException;
import oracle.core.ojdl.logging.ODLHandler;
import oracle.core.ojdl.logging.ODLHandlerFactory;
import oracle.dms.instrument.ExecutionContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

public class DBWLMLogger extends Logger implements WLMLogger {
    
    /**
     * Shared LogManager, used both to look up an existing logger of the same name and to register
     * each new instance.
     */
    private static LogManager        s_LogManager  = LogManager.getLogManager();

    /**
     * Typed as WLMLogger but only ever assigned a DBWLMLogger, which is why the getters can cast
     * back; the synchronized getters build each one at most once.
     */
    private static WLMLogger         s_DBWLMLogger = null;
    private static WLMLogger         s_GOMLogger   = null;

    /**
     * Logger names; they also key the level system property, pick the handler's output directory
     * and decide whether source class and method are shown.
     */
    private static final String DBWLM_LOGGER = "oracle.wlm.dbwlmlogger";
    private static final String GOM_LOGGER   = "oracle.wlm.gomlogger";
    private static final String CLASS_NAME   = DBWLMLogger.class.getName();

    /*
     * This method returns a singleton DBWLMLogger object.
     */
    public static synchronized DBWLMLogger getDBWLMLogger() {
        if ( s_DBWLMLogger == null ) {
            s_DBWLMLogger = new DBWLMLogger(DBWLM_LOGGER);
        }

        return (DBWLMLogger) s_DBWLMLogger;
    }

    /*
     * This method returns a singleton GOMLogger object.
     */
    public static synchronized DBWLMLogger getGOMLogger() {
        if ( s_GOMLogger == null ) {
            s_GOMLogger = new DBWLMLogger(GOM_LOGGER);
        }

        return (DBWLMLogger) s_GOMLogger;
    }

    /*
     * Constructor for DBWLMLogger.
     */
    private DBWLMLogger(String name) {
        super(name, null);

        // <logger-name>.logging.level=<Logging Level>
        String loggingLevel = System.getProperty(name + ".logging.level");
        // With no property set the level falls back to INFO; for example
        // oracle.wlm.dbwlmlogger.logging.level=FINE enables FINE messages, while an unrecognised
        // value makes Level.parse throw IllegalArgumentException and the logger is not built.
        if ( loggingLevel == null ) {
            loggingLevel = "INFO";
        }

        setLevel(Level.parse(loggingLevel));

        ODLHandler handler = null;
        // If the LogManager already holds a logger of this name, its first handler is shared
        // rather than a second one being created; that logger must have at least one handler and
        // the first must be an ODLHandler, or the index or the cast throws.
        if ( s_LogManager.getLogger(name) != null ) {
            Logger logger = Logger.getLogger(name);
            handler = (ODLHandler) logger.getHandlers()[0];
        } else {
            handler = (ODLHandler) createNonOC4JHandler(name);
        }

        // For DBWLM_LOGGER only, display the method that actually caused the log.
        if (name.equals(DBWLM_LOGGER)) {
           handler.setUseSourceClassAndMethod(true);
        }

        addHandler(handler);
        // Records go only to the ODL handler, not also to the parent loggers' handlers.
        setUseParentHandlers(false);

        // Runs before the logger is registered, so each new instance starts on a fresh file; the
        // rotation message goes through log() and is only written if INFO passes the level set
        // above.
        forceLogRotation(handler);

        s_LogManager.addLogger(this);
    }

    /*
     * @see oracle.wlm.common.log.WLMLogger#log(oracle.wlm.common.log.WLMLogger.WLMLogLevel, java.lang.String)
     */
    @Override
    public void log(WLMLogLevel level, String msg) {
        // The thread name is stored before the record is built so the handler can attach it to
        // this record.
        prepareToLog();
        StackTraceElement caller = getCallerStack();

        // set source class and method to caller's class and method.
        super.logp(convertLogLevel(level), caller.getClassName(), caller.getMethodName().replace("<", "&lt;") + ":" + caller.getLineNumber(), msg);
    }

    /*
     * @see oracle.wlm.common.log.WLMLogger#log(oracle.wlm.common.log.WLMLogger.WLMLogLevel, java.lang.String, java.lang.Object)
     */
    @Override
    public void log(WLMLogLevel level, String msg, Object obj) {
        prepareToLog();
        StackTraceElement caller = getCallerStack();
        
        // set source class and method to caller's class and method.
        super.logp(convertLogLevel(level), caller.getClassName(), caller.getMethodName().replace("<", "&lt;") + ":" + caller.getLineNumber(), msg, obj);
    }

    /*
     * @see oracle.wlm.common.log.WLMLogger#log(oracle.wlm.common.log.WLMLogger.WLMLogLevel, java.lang.String, java.lang.Object[])
     */
    @Override
    public void log(WLMLogLevel level, String msg, Object[] objs) {
        prepareToLog();
        StackTraceElement caller = getCallerStack();
        
        // set source class and method to caller's class and method.
        super.logp(convertLogLevel(level), caller.getClassName(), caller.getMethodName().replace("<", "&lt;") + ":" + caller.getLineNumber(), msg, objs);
    }
    
    /*
     * @see oracle.wlm.common.log.WLMLogger#log(oracle.wlm.common.log.WLMLogger.WLMLogLevel, java.lang.String, java.lang.Throwable)
     */
    @Override
    public void log(WLMLogLevel level, String msg, Throwable thrown) {
        prepareToLog();
        StackTraceElement caller = getCallerStack();
        
        // set source class and method to caller's class and method.
        super.logp(convertLogLevel(level), caller.getClassName(), caller.getMethodName().replace("<", "&lt;") + ":" + caller.getLineNumber(), msg, thrown);
    }

    /*
     * @see java.util.logging.Logger#entering(java.lang.String, java.lang.String)
     */
    @Override
    public void entering(String sourceClass, String sourceMethod) {
        // Entry and exit traces also refresh the thread-name attribute; their source class and
        // method come from the arguments, not from the stack.
        prepareToLog();
        super.entering(sourceClass, sourceMethod);
    }

    /*
     * @see java.util.logging.Logger#entering(java.lang.String, java.lang.String, java.lang.Object)
     */
    @Override
    public void entering(String sourceClass, String sourceMethod, Object param) {
        prepareToLog();
        super.entering(sourceClass, sourceMethod, param);
    }

    /*
     * @see java.util.logging.Logger#entering(java.lang.String, java.lang.String, java.lang.Object[])
     */
    @Override
    public void entering(String sourceClass, String sourceMethod, Object[] params) {
        prepareToLog();
        super.entering(sourceClass, sourceMethod, params);
    }

    /*
     * @see java.util.logging.Logger#exiting(java.lang.String, java.lang.String)
     */
    @Override
    public void exiting(String sourceClass, String sourceMethod) {
        prepareToLog();
        super.exiting(sourceClass, sourceMethod);
    }

    /*
     * @see java.util.logging.Logger#exiting(java.lang.String, java.lang.String, java.lang.Object)
     */
    @Override
    public void exiting(String sourceClass, String sourceMethod, Object result) {
        prepareToLog();
        super.exiting(sourceClass, sourceMethod, result);
    }

    /*
     * @see oracle.wlm.common.log.WLMLogger#isLoggable(oracle.wlm.common.log.WLMLogger.WLMLogLevel)
     */
    @Override
    public boolean isLoggable(WLMLogLevel level) {
        // Only converts the level; unlike the logging methods it leaves the execution context
        // untouched.
        return super.isLoggable(convertLogLevel(level));
    }

    /**
     * Maps each WLMLogLevel to the java.util.logging level of the same name; any other constant
     * falls to INFO, and a null level throws NullPointerException from the switch.
     */
    private static Level convertLogLevel(WLMLogLevel level) {
        switch (level) {
        case SEVERE:
            return Level.SEVERE;

        case WARNING:
            return Level.WARNING;

        case INFO:
            return Level.INFO;

        case CONFIG:
            return Level.CONFIG;

        case FINE:
            return Level.FINE;

        case FINER:
            return Level.FINER;

        case FINEST:
            return Level.FINEST;

        //Default to INFO
        default:
            return Level.INFO;
        }
    }

    /**
     * Used when no logger of this name exists yet. Builds ODL handler properties with a directory
     * under the ORACLE_HOME environment variable (logging for the main logger, auditing for the
     * other), a file size of 10*1024*1024 = 10485760 bytes, UTF-8 text and two supplemental
     * attributes, the thread-name one being filled by prepareToLog.
     */
    private Handler createNonOC4JHandler(String name) {
        Properties odlHandlerProp = new Properties();

        if ( name.equals(DBWLM_LOGGER) ) {
            odlHandlerProp.put("path", System.getenv("ORACLE_HOME") + "/oc4j/j2ee/home/log/dbwlm/logging");
        } else {
            odlHandlerProp.put("path", System.getenv("ORACLE_HOME") + "/oc4j/j2ee/home/log/dbwlm/auditing");
        }

        odlHandlerProp.put("maxFileSize", 10*1024*1024); // 10M
        odlHandlerProp.put("maxLogSize", 204857600);
        odlHandlerProp.put("encoding", "UTF-8");
        odlHandlerProp.put("supplementalAttributes", "DBWLM_OPERATION_USER_ID,DBWLM_THREAD_NAME");

        ODLHandlerFactory odlHF = new ODLHandlerFactory();
        Handler handler = null;

        try
        {
            handler = odlHF.create(odlHandlerProp);
        }
        catch( HandlerFactoryException hfe )
        {
            // A handler factory failure is rethrown unchecked, so the constructor and the static
            // getter that called it fail with it.
            throw new WLMUncheckedInternalErrorException( "Wlmf-3016", hfe );
        }

        return handler;
    }

    /*
     * Forces rotation of the log by setting the max file size to 1 dynamically, then logging a message and restoring the
     * max file size.
     *
     * @param handler - ODL handler.
     */
    private void forceLogRotation(ODLHandler handler) {
        // Keeps the configured size so it can be restored after the one-byte limit makes the next
        // write roll the file over.
        long maxFileSize = handler.getMaxFileSize();
        handler.setMaxFileSize(1);

        // Any message now exceeds the max file size and causes rotation.
        log(WLMLogLevel.INFO, "Force rotation");

        // Set the max file size to the original value to continue logging
        // to the same file.
        handler.setMaxFileSize(maxFileSize);
    }

    /**
     * Overwrites any earlier value under the same key, so each record carries the name of the
     * thread that logged it.
     */
    private void prepareToLog() {
        // Add the thread name to the execution context for the handler to use.
        ExecutionContext.get().getAttributeMap().put("DBWLM_THREAD_NAME", Thread.currentThread().getName());
    }

    /**
     * Index 0 is this method and index 1 is the log overload that called it, so index 2 is that
     * overload's caller; calling this from any deeper helper would report the wrong frame.
     */
    private StackTraceElement getCallerStack() {                
        // Get current stack.
        StackTraceElement[] stack = ((new Throwable())).getStackTrace();
        
        // Since third element will be the caller of this log method,
        // we abstract it.
        return stack[2];
    }
}
