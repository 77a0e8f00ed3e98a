/*
 * Maps the application's logging categories onto five named java.util.logging loggers and sets
 * their levels and handlers from a properties set. getLogger and getODLLogger turn a LoggerEnum
 * value into one of the five name constants and fetch the logger by that name, so several
 * categories share one logger. setMapViewerGlobalConfigs stores the properties in the shared
 * static field, parses a default level and file rotation limits, and attaches ODL file handlers or
 * one console handler to each of the five loggers. setGlobalLevel later overrides the level of
 * those loggers and of every handler attached to them.
 */
package oracle.mapviewer.share.util;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLFormatter;
import oracle.core.ojdl.logging.ODLHandler;
import oracle.core.ojdl.logging.ODLLogger;

public class LogFactory {
    /**
     * Logger names. These fields are public and not final, so getRealLogger and the category
     * mapping use whatever value each one holds at the time of the call.
     */
    public static String WS_LOGGER = "oracle.mapviewer.ws";
    public static String ACCESS_LOGGER = "oracle.mapviewer.access";
    public static String BUILDER_LOGGER = "oracle.mapviewer.builder";
    public static String SDOVIS_LOGGER = "oracle.mapviewer.sdovis";
    public static String CONSOLE_LOGGER = "oracle.mapviewer.webconsole";

    /**
     * Shared configuration that starts empty. setMapViewerGlobalConfigs replaces it as a whole and
     * getGlobalProperties returns it.
     */
    public static Properties properties = new Properties();

    /**
     * Categories for callers. Several resolve to the same logger: WMS, WMTS, MAPVIEWER,
     * MAPCACHE_SERVER, FOI_SERVER and SHARE all use WS_LOGGER.
     */
    public static enum LoggerEnum {
        ACCESS, INTERNAL, MAPBUILDER, SDOVIS, WMS, WMTS, MAPVIEWER, MAPCACHE_SERVER, FOI_SERVER, SHARE, WEBCONSOLE, MAPEDITOR, SDOEDIT
    };

    /**
     * One constant per distinct logger name. Iterating values() is how the configuration methods
     * reach each real logger once.
     */
    private static enum RealODLLoggersEnum {
        WS, ACCESS, BUILDER, SDOVIS, CONSOLE
    };

    /**
     * Resolves a category through getLogerUsingName with no resource bundle. INTERNAL and SDOEDIT
     * share the sdovis logger, and MAPEDITOR shares the webconsole logger, so a level set through
     * one category affects every category mapped to the same name.
     */
    public static Logger getLogger(LoggerEnum le) {
        if (le == LoggerEnum.ACCESS)
            return getLogerUsingName(ACCESS_LOGGER, null);
        else if (le == LoggerEnum.SDOVIS)
            return getLogerUsingName(SDOVIS_LOGGER, null);
        else if (le == LoggerEnum.INTERNAL)
            return getLogerUsingName(SDOVIS_LOGGER, null);
        else if (le == LoggerEnum.WMS)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.WMTS)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPVIEWER)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPCACHE_SERVER)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.FOI_SERVER)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPBUILDER)
            return getLogerUsingName(BUILDER_LOGGER, null);
        else if (le == LoggerEnum.SHARE)
            return getLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.WEBCONSOLE)
            return getLogerUsingName(CONSOLE_LOGGER, null);
        else if (le == LoggerEnum.MAPEDITOR)
            return getLogerUsingName(CONSOLE_LOGGER, null);
        else if (le == LoggerEnum.SDOEDIT)
            return getLogerUsingName(SDOVIS_LOGGER, null);
        // Reached only for a null argument, because every LoggerEnum constant has a branch above.
        return null;
    }

    /**
     * Uses the same category-to-name mapping as getLogger but fetches the ODL logger for that
     * name. Keep the two chains in step when adding a category.
     */
    public static ODLLogger getODLLogger(LoggerEnum le) {
        if (le == LoggerEnum.ACCESS)
            return getODLLogerUsingName(ACCESS_LOGGER, null);
        else if (le == LoggerEnum.SDOVIS)
            return getODLLogerUsingName(SDOVIS_LOGGER, null);
        else if (le == LoggerEnum.INTERNAL)
            return getODLLogerUsingName(SDOVIS_LOGGER, null);
        else if (le == LoggerEnum.WMS)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.WMTS)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPVIEWER)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPCACHE_SERVER)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.FOI_SERVER)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.MAPBUILDER)
            return getODLLogerUsingName(BUILDER_LOGGER, null);
        else if (le == LoggerEnum.SHARE)
            return getODLLogerUsingName(WS_LOGGER, null);
        else if (le == LoggerEnum.WEBCONSOLE)
            return getODLLogerUsingName(CONSOLE_LOGGER, null);
        else if (le == LoggerEnum.MAPEDITOR)
            return getODLLogerUsingName(CONSOLE_LOGGER, null);
        else if (le == LoggerEnum.SDOEDIT)
            return getODLLogerUsingName(SDOVIS_LOGGER, null);
        return null;
    }

    /**
     * Looks up a logger by the current value of the matching name constant. Returns null only for
     * a null argument.
     */
    private static Logger getRealLogger(RealODLLoggersEnum rodlle) {
        if (rodlle == RealODLLoggersEnum.WS)
            return Logger.getLogger(WS_LOGGER);
        if (rodlle == RealODLLoggersEnum.ACCESS)
            return Logger.getLogger(ACCESS_LOGGER);
        if (rodlle == RealODLLoggersEnum.BUILDER)
            return Logger.getLogger(BUILDER_LOGGER);
        if (rodlle == RealODLLoggersEnum.SDOVIS)
            return Logger.getLogger(SDOVIS_LOGGER);
        if (rodlle == RealODLLoggersEnum.CONSOLE)
            return Logger.getLogger(CONSOLE_LOGGER);
        return null;
    }

    /**
     * Fetches by name, passing resource bundle b only when it is non-null. If that lookup yields
     * null, it retries by name alone.
     */
    private static Logger getLogerUsingName(String n, String b) {
        Logger logger = null;
        if (b == null)
            logger = Logger.getLogger(n);
        else
            logger = Logger.getLogger(n, b);
        if (logger != null)
            return logger;
        else
            return Logger.getLogger(n);
    }

    /**
     * Same lookup as getLogerUsingName, but through ODLLogger: the bundle is used only when b is
     * non-null, and a null result is retried by name alone.
     */
    private static ODLLogger getODLLogerUsingName(String n, String b) {
        ODLLogger logger = null;
        if (b == null)
            logger = ODLLogger.getODLLogger(n);
        else
            logger = ODLLogger.getODLLogger(n, b);
        if (logger != null)
            return logger;
        else
            return ODLLogger.getODLLogger(n);
    }

    /**
     * props supplies console_log_level (default INFO), file_limit in megabytes (default 50) and
     * file_count (default 10). levels maps a logger name to a level word that overrides the
     * default for that logger, and it must be non-null whenever logNames contains a file path.
     * Each logNames entry is either System.err or System.out, meaning the console, or a file path.
     */
    public static void setMapViewerGlobalConfigs(Properties props, String[] logNames, Properties levels) {
        // Stored before any parsing or early return, so getGlobalProperties reflects these props
        // even when no handler is attached.
        LogFactory.properties = props;
        String levelStr = (String) props.get("console_log_level");
        Level level = Level.INFO;
        //assume console_log_level is one of: finest, fine, debug, config, info, warn, error, fatal
        if ("finest".equalsIgnoreCase(levelStr))
            level = Level.FINEST;
        else if ("debug".equalsIgnoreCase(levelStr))
            level = Level.FINER;
        // This test is not chained to the ones above, but the matches are exact, so at most one
        // test succeeds. For example, "debug" sets FINER and no later test matches. A missing or
        // unknown word leaves INFO.
        if ("fine".equalsIgnoreCase(levelStr))
            level = Level.FINE;
        if ("config".equalsIgnoreCase(levelStr))
            level = Level.CONFIG;
        else if ("info".equalsIgnoreCase(levelStr))
            level = Level.INFO;
        else if ("warn".equalsIgnoreCase(levelStr))
            level = Level.WARNING;
        else if ("error".equalsIgnoreCase(levelStr))
            level = Level.SEVERE;
        else if ("fatal".equalsIgnoreCase(levelStr))
            level = Level.SEVERE;

        // Defaults kept when file_limit or file_count is absent, empty or unparsable. A parse
        // failure is reported on stderr and the default stays.
        double maxFileSizeInMB = 50;
        int rotatingFileCount = 10;

        String limitStr = (String) props.get("file_limit");
        if (limitStr != null && limitStr.length() > 0) {
            try {
                maxFileSizeInMB = Double.parseDouble(limitStr);
            } catch (Exception ex) {
                System.err.println("invalid log file size limit specified: " + limitStr);
            }
        }

        String countStr = (String) props.get("file_count");
        if (countStr != null && countStr.length() > 0) {
            try {
                rotatingFileCount = Integer.parseInt(countStr);
            } catch (Exception ex) {
                System.err.println("invalid rotating log file count specified: " + countStr);
            }
        }

        // The level and limits are computed but not applied when there are no log names.
        if (logNames == null || logNames.length == 0)
            return;
        // At most one ConsoleHandler is created, even when both System.err and System.out are
        // listed.
        boolean consoleHandlerHanleded = false;
        Vector<Handler> allHandlers = new Vector<Handler>();
        for (int i_log = 0; i_log < logNames.length; i_log++) {
            String logFile = logNames[i_log];
            if ("System.err".equalsIgnoreCase(logFile) || "System.out".equalsIgnoreCase(logFile)) {
                if (consoleHandlerHanleded == false) {
                    Handler handler = new ConsoleHandler();
                    handler.setLevel(level);
                    allHandlers.add(handler);
                    for (RealODLLoggersEnum rodlle : RealODLLoggersEnum.values()) {
                        Logger logger = getRealLogger(rodlle);
                        if (!hasConsoleHandler(logger))
                            logger.addHandler(handler);
                    }
                    consoleHandlerHanleded = true;
                }
            } else {
                try {
                    // Converts megabytes to bytes, truncating: a file_limit of 0.5 gives 524288.
                    // With the defaults, the handler receives 52428800 and 52428800 * 10 =
                    // 524288000.
                    long limit = (long) (1024 * 1024 * maxFileSizeInMB);
                    System.err.println("Log file size limit set to: " + limit + " bytes.");
                    System.err.println("Log file rotation count set to: " + rotatingFileCount + ".");
                    // A new ODL handler on the same path is built for each of the five loggers and
                    // recorded in allHandlers.
                    for (RealODLLoggersEnum rodlle : RealODLLoggersEnum.values()) {
                        ODLHandler handler = new ODLHandler(logFile, limit, limit * rotatingFileCount);
                        handler.setFormatter(new ODLFormatter());
                        allHandlers.add(handler);
                        Logger logger = getRealLogger(rodlle);
                        if (logger != null) {
                            // The override is looked up by logger name, e.g. the key
                            // oracle.mapviewer.access. fatal and error both become SEVERE, debug
                            // becomes FINER, and an unrecognised word falls back to the console
                            // level. The handler and the logger always receive the same level.
                            String levelForThisLogger = levels.getProperty(logger.getName());
                            if (levelForThisLogger == null) {
                                handler.setLevel(level);
                                logger.setLevel(level);
                            } else {
                                if (levelForThisLogger.equalsIgnoreCase("fatal")) {
                                    handler.setLevel(Level.SEVERE);
                                    logger.setLevel(Level.SEVERE);
                                } else if (levelForThisLogger.equalsIgnoreCase("error")) {
                                    handler.setLevel(Level.SEVERE);
                                    logger.setLevel(Level.SEVERE);
                                } else if (levelForThisLogger.equalsIgnoreCase("warn")) {
                                    handler.setLevel(Level.WARNING);
                                    logger.setLevel(Level.WARNING);
                                } else if (levelForThisLogger.equalsIgnoreCase("info")) {
                                    handler.setLevel(Level.INFO);
                                    logger.setLevel(Level.INFO);
                                } else if (levelForThisLogger.equalsIgnoreCase("config")) {
                                    handler.setLevel(Level.CONFIG);
                                    logger.setLevel(Level.CONFIG);
                                } else if (levelForThisLogger.equalsIgnoreCase("fine")) {
                                    handler.setLevel(Level.FINE);
                                    logger.setLevel(Level.FINE);
                                } else if (levelForThisLogger.equalsIgnoreCase("debug")) {
                                    handler.setLevel(Level.FINER);
                                    logger.setLevel(Level.FINER);
                                } else if (levelForThisLogger.equalsIgnoreCase("finest")) {
                                    handler.setLevel(Level.FINEST);
                                    logger.setLevel(Level.FINEST);
                                } else {
                                    handler.setLevel(level);
                                    logger.setLevel(level);
                                }
                            }
                            // Records stop going to parent handlers. A handler is added only when
                            // the logger has none yet besides the console one, so on a second file
                            // path or a repeat call the handler attached first stays and the new
                            // one is closed.
                            logger.setUseParentHandlers(false);
                            if (logger.getHandlers().length == (hasConsoleHandler(logger) ? 1 : 0))
                                logger.addHandler(handler);
                            else
                                handler.close();
                        } else
                            System.err.println("cannot obtain logger for " + rodlle);
                    }
                    // attach any console handler collected so far to every logger
                    for (int j = 0; j < allHandlers.size(); j++) {
                        Handler handler = (Handler) allHandlers.get(j);
                        // Only ConsoleHandlers are attached here, to a logger that has none yet;
                        // a logger made after its entry was read has it already.
                        if (handler instanceof ConsoleHandler) {
                            for (RealODLLoggersEnum rodlle : RealODLLoggersEnum.values()) {
                                Logger logger = getRealLogger(rodlle);
                                if (!hasConsoleHandler(logger))
                                    logger.addHandler(handler);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A failure while creating handlers for this path is reported, and the loop
                    // moves on to the next entry.
                    System.err.println("error creating file based log handler:" + logFile);
                }
            }
        }
    }

    /**
     * True when any handler attached to the logger is a ConsoleHandler. False for a logger with no
     * handlers.
     */
    static boolean hasConsoleHandler(Logger logger) {
        Handler[] handlers = logger.getHandlers();
        for (int i = 0; i < handlers.length; i++) {
            if (handlers[i] instanceof ConsoleHandler)
                return true;
        }
        return false;
    }

    public static String getLogFileContents(String fileID, int maxLines) {
        Logger logger = null;
        if ("WS_LOGGER".equalsIgnoreCase(fileID))
            logger = getRealLogger(RealODLLoggersEnum.WS);
        else if ("ACCESS_LOGGER".equalsIgnoreCase(fileID))
            logger = getRealLogger(RealODLLoggersEnum.ACCESS);
        else if ("BUILDER_LOGGER".equalsIgnoreCase(fileID))
            logger = getRealLogger(RealODLLoggersEnum.BUILDER);
        else if ("SDOVIS_LOGGER".equalsIgnoreCase(fileID))
            logger = getRealLogger(RealODLLoggersEnum.SDOVIS);
        else if ("CONSOLE_LOGGER".equalsIgnoreCase(fileID))
            logger = getRealLogger(RealODLLoggersEnum.CONSOLE);
        String contents = "";
        return contents;
    }

    /**
     * Parses one level word with the same rules as console_log_level and applies it to all five
     * loggers and every handler currently attached to each. This replaces the per-logger overrides
     * set by setMapViewerGlobalConfigs. A console handler shared by several loggers gets the same
     * level set again for each of them.
     */
    public static void setGlobalLevel(String levelStr) {
        Properties props = new Properties();
        props.put("console_log_level", levelStr);
        Level level = Level.INFO;
        //assume console_log_level is one of: finest, fine, debug, config, info, warn, error, fatal
        if ("finest".equalsIgnoreCase(levelStr))
            level = Level.FINEST;
        else if ("debug".equalsIgnoreCase(levelStr))
            level = Level.FINER;
        if ("fine".equalsIgnoreCase(levelStr))
            level = Level.FINE;
        if ("config".equalsIgnoreCase(levelStr))
            level = Level.CONFIG;
        else if ("info".equalsIgnoreCase(levelStr))
            level = Level.INFO;
        else if ("warn".equalsIgnoreCase(levelStr))
            level = Level.WARNING;
        else if ("error".equalsIgnoreCase(levelStr))
            level = Level.SEVERE;
        else if ("fatal".equalsIgnoreCase(levelStr))
            level = Level.SEVERE;
        for (RealODLLoggersEnum rodlle : RealODLLoggersEnum.values()) {
            Logger logger = getRealLogger(rodlle);
            logger.setLevel(level);
            Handler[] handlers = logger.getHandlers();
            for (Handler handler : handlers)
                handler.setLevel(level);
        }
    }

    /**
     * Returns the shared instance itself, so changes the caller makes are seen by every other user
     * of it.
     */
    public static Properties getGlobalProperties() {
        return properties;
    }
}
