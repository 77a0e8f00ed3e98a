/*
 * Maps thirteen public logger categories onto five named java.util.logging loggers and configures
 * those five from properties. setMapViewerGlobalConfigs is the setup step: it strips the five
 * loggers' handlers, works out a global level and file rotation limits, then attaches one ODL file
 * handler per logger for each file output and one shared console handler to all five. getLogger
 * and getODLLogger resolve by name, so callers see whatever handlers and levels the last setup or
 * setGlobalLevel call installed. The stored properties and file paths are static state read back
 * by the getters at the end.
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

public class LogFactory 
{  
	// Logger names
	public static String WS_LOGGER = "oracle.mapviewer.ws";
	public static String ACCESS_LOGGER = "oracle.mapviewer.access";
	public static String BUILDER_LOGGER = "oracle.mapviewer.builder";
	public static String SDOVIS_LOGGER = "oracle.mapviewer.sdovis";
	public static String CONSOLE_LOGGER = "oracle.mapviewer.webconsole";

	/**
	 * File paths of the file handlers installed by the last setup call, one per file output in the
	 * order of the outputs array; replaced with a new vector at each setup.
	 */
	private static Vector<String> outputLocation = new Vector<String>();
	/**
	 * Holds the very configProperties object passed to the last setup call, not a copy; starts
	 * empty.
	 */
	public static Properties properties = new Properties();
	/**
	 * Public categories; several share one underlying logger, e.g. WMS, WMTS, MAPVIEWER,
	 * MAPCACHE_SERVER, FOI_SERVER and SHARE all resolve to the WS_LOGGER name.
	 */
	public enum LoggerEnum
	{
		ACCESS, INTERNAL, MAPBUILDER, SDOVIS, WMS, WMTS,MAPVIEWER,MAPCACHE_SERVER, FOI_SERVER, SHARE, WEBCONSOLE, MAPEDITOR, SDOEDIT };
	/**
	 * The five distinct loggers that actually receive handlers and levels; setup and
	 * setGlobalLevel iterate over these values.
	 */
	private enum RealODLLoggersEnum
	{
		WS, ACCESS, BUILDER, SDOVIS, CONSOLE
	};

	
	/**
	 * Resolves the category to a logger name and returns the Logger registered under it, so two
	 * categories mapped to one name get the same instance; a null or unmapped value returns null.
	 */
	public static Logger getLogger(LoggerEnum le)
	{
		if (le == LoggerEnum.ACCESS)
			return getLogerUsingName(ACCESS_LOGGER, null);
		if (le == LoggerEnum.SDOVIS)
			return getLogerUsingName(SDOVIS_LOGGER, null);
		if (le == LoggerEnum.INTERNAL)
			return getLogerUsingName(SDOVIS_LOGGER, null);
		if (le == LoggerEnum.WMS)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.WMTS)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPVIEWER)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPCACHE_SERVER)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.FOI_SERVER)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPBUILDER)
			return getLogerUsingName(BUILDER_LOGGER, null);
		if (le == LoggerEnum.SHARE)
			return getLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.WEBCONSOLE)
			return getLogerUsingName(CONSOLE_LOGGER, null);
		if (le == LoggerEnum.MAPEDITOR)
			return getLogerUsingName(CONSOLE_LOGGER, null);
		if (le == LoggerEnum.SDOEDIT)
			return getLogerUsingName(SDOVIS_LOGGER, null);
		return null;
	}

	/**
	 * Same category-to-name mapping as getLogger, which must be kept in step with it, but returns
	 * the ODLLogger for that name.
	 */
	public static ODLLogger getODLLogger(LoggerEnum le)
	{
		if (le == LoggerEnum.ACCESS)
			return getODLLogerUsingName(ACCESS_LOGGER, null);
		if (le == LoggerEnum.SDOVIS)
			return getODLLogerUsingName(SDOVIS_LOGGER, null);

		if (le == LoggerEnum.INTERNAL)
			return getODLLogerUsingName(SDOVIS_LOGGER, null);
		if (le == LoggerEnum.WMS)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.WMTS)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPVIEWER)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPCACHE_SERVER)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.FOI_SERVER)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.MAPBUILDER)
			return getODLLogerUsingName(BUILDER_LOGGER, null);
		if (le == LoggerEnum.SHARE)
			return getODLLogerUsingName(WS_LOGGER, null);
		if (le == LoggerEnum.WEBCONSOLE)
			return getODLLogerUsingName(CONSOLE_LOGGER, null);
		if (le == LoggerEnum.MAPEDITOR)
			return getODLLogerUsingName(CONSOLE_LOGGER, null);
		if (le == LoggerEnum.SDOEDIT)
			return getODLLogerUsingName(SDOVIS_LOGGER, null);
		return null;
	}

	/**
	 * Every enum value is covered, so the null return is reached only for a null argument.
	 */
	private static Logger getRealLogger(RealODLLoggersEnum rodlle)
	{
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
	 * Every caller here passes a null bundle name, so the plain Logger.getLogger lookup is the
	 * path taken.
	 */
	private static Logger getLogerUsingName(String loggerName,
			String resourceBundleName)
	{
		Logger logger = null;
		if (resourceBundleName == null)
			logger = Logger.getLogger(loggerName);
		else
			logger = Logger.getLogger(loggerName, resourceBundleName);
		if (logger != null)
			return logger;

		return Logger.getLogger(loggerName);
	}

	private static ODLLogger getODLLogerUsingName(String loggerName,
			String resourceBundleName)
	{
		ODLLogger logger = null;
		if (resourceBundleName == null)
			logger = ODLLogger.getODLLogger(loggerName);
		else
			logger = ODLLogger.getODLLogger(loggerName, resourceBundleName);
		if (logger != null)
			return logger;

		return ODLLogger.getODLLogger(loggerName);
	}

	
	/**
	 * Calling it again replaces, rather than adds to, the handlers of the five loggers. The
	 * console handler gets the global level; each file handler and its logger get the level named
	 * in loggerLevels under the full dotted logger name, falling back to the global level.
	 */
	public static void setMapViewerGlobalConfigs(Properties configProperties, String[] outputs, Properties loggerLevels)
	{
		LogFactory.properties = configProperties;
		outputLocation = new Vector<>(); // reset output location info.

		// cleaning old handlers
		for( RealODLLoggersEnum rodlle : RealODLLoggersEnum.values() )
		{
			// Removing every handler first keeps repeated calls from stacking duplicates; it also
			// means an empty outputs array leaves the five loggers with no handlers of their own.
			Logger logger = getRealLogger(rodlle);
			Handler[] oldHandlers = logger.getHandlers();
			for( Handler eachHandler : oldHandlers ) 
			{
				logger.removeHandler(eachHandler);
				eachHandler.close();
			}
		}

		// decide global level
		String levelStr = (String) configProperties.get("console_log_level");
		// Missing or unknown values keep INFO; debug maps to FINER and both error and fatal map to
		// SEVERE. The fine check below starts a new if chain, but for finest the second chain
		// matches nothing, so FINEST stays.
		Level globalLevel = Level.INFO; // default log level 
		if ("finest".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINEST;
		}
		else if ("debug".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINER;
		}
		if ("fine".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINE;
		}

		if ("config".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.CONFIG;
		}
		else if ("info".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.INFO;
		}
		else if ("warn".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.WARNING;
		}
		else if ("error".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.SEVERE;
		}
		else if ("fatal".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.SEVERE;
		}

		// decide max file size to use
		double fileSizeLimitMByte = 50.0;
		// Defaults are 50 MB per file and 10 rotated files; a value that fails to parse prints a
		// message and keeps the default.
		int fileHandlerCount = 10;
		String fileLimitStr = (String) configProperties
				.get("file_limit");
		if (fileLimitStr != null && fileLimitStr.length() > 0)
		{
			try
			{
				fileSizeLimitMByte = Double.parseDouble(fileLimitStr);
			} catch (Exception e)
			{
				System.err.println("invalid log file size limit specified: "
						+ fileLimitStr);
			}
		}
		String fileHandlerCountStr = (String) configProperties
				.get("file_count");
		if (fileHandlerCountStr != null && fileHandlerCountStr.length() > 0)
		{
			try
			{
				fileHandlerCount = Integer.parseInt(fileHandlerCountStr);
			} catch (Exception e)
			{
				System.err
						.println("invalid rotating log file count specified: "
								+ fileHandlerCountStr);
			}
		}

		// decide each log's level, create and install handlers
		if( outputs == null || outputs.length == 0)
			return;
		
		// Only the first System.err or System.out entry creates a console handler; later ones add
		// nothing. ConsoleHandler writes to System.err in both cases.
		boolean hasConsoleHandler = false;
		Vector handlers = new Vector();
		for (int i = 0; i < outputs.length; i++)
		{
			String output = outputs[i];

			// use this console/display handler for all log record
			if ("System.err".equalsIgnoreCase(output)
					|| "System.out".equalsIgnoreCase(output))
			{
				if (!hasConsoleHandler)
				{
					// append a new console handler
					Handler consoleHandler = new ConsoleHandler();
					consoleHandler.setLevel(globalLevel);
					try
					{
						consoleHandler.setEncoding("UTF-8");
					} catch (Exception e)
					{
					}
					handlers.add(consoleHandler);
					hasConsoleHandler = true;
				}
			}
			else
			{
				// create new ODLHandlers for this file
				try
				{
					// install a file handler for this output on each logger
					long singleFileSize = (long) (1024L * 1024L * fileSizeLimitMByte);
					// The limit is in megabytes: the default 50.0 gives 1024*1024*50 = 52428800
					// bytes per file, and with the default count the total passed below is
					// 52428800 * 10 = 524288000.
					System.err.println("Log file size limit set to: "
							+ singleFileSize + " bytes.");
					System.err.println("Log file rotation count set to: "
							+ fileHandlerCount + ".");
					for( RealODLLoggersEnum rodlle : RealODLLoggersEnum.values() )
					{
						// A separate handler is created for each of the five loggers, all pointing
						// at the same output path.
						ODLHandler fileHandler = new ODLHandler(output,
								singleFileSize, singleFileSize
										* fileHandlerCount);
						fileHandler.setFormatter(new ODLFormatter());
						fileHandler.setEncoding("UTF-8");
						handlers.add(fileHandler);

						// set logger level
						Logger logger = getRealLogger(rodlle);
						if( logger == null )
						{
							System.err
								.println("cannot obtain logger for "
									+ rodlle);
						}
						else
						{
							// A logger's own level filters records before any handler sees them,
							// so a per-logger level such as warn also hides INFO records from the
							// shared console handler added later.
							String levelName = loggerLevels.getProperty(logger.getName());
							if( levelName == null )
							{
								// use global log level
								fileHandler.setLevel(globalLevel);
								logger.setLevel(globalLevel);
							}
							else if( levelName.equalsIgnoreCase("fatal")) 
							{
								fileHandler.setLevel(Level.SEVERE);
								logger.setLevel(Level.SEVERE);
							}
							else if( levelName.equalsIgnoreCase("error") ) 
							{
								fileHandler.setLevel(Level.SEVERE);
								logger.setLevel(Level.SEVERE);
							}
							else if( levelName.equalsIgnoreCase("warn") ) 
							{
								fileHandler.setLevel(Level.WARNING);
								logger.setLevel(Level.WARNING);
							}
							else if( levelName.equalsIgnoreCase("info") ) 
							{
								fileHandler.setLevel(Level.INFO);
								logger.setLevel(Level.INFO);
							}
							else if( levelName.equalsIgnoreCase("config") ) 
							{
								fileHandler.setLevel(Level.CONFIG);
								logger.setLevel(Level.CONFIG);
							}
							else if( levelName.equalsIgnoreCase("fine") ) 
							{
								fileHandler.setLevel(Level.FINE);
								logger.setLevel(Level.FINE);
							}
							else if( levelName.equalsIgnoreCase("debug") ) 
							{
								fileHandler.setLevel(Level.FINER);
								logger.setLevel(Level.FINER);
							}
							else if( levelName.equalsIgnoreCase("finest") ) 
							{
								fileHandler.setLevel(Level.FINEST);
								logger.setLevel(Level.FINEST);
							}
							else
							{
								fileHandler.setLevel(globalLevel);
								logger.setLevel(globalLevel);
							}
							
							// Turning off parent handlers keeps records from also reaching the
							// root logger's handlers; this happens only for loggers that get a
							// file handler.
							logger.setUseParentHandlers(false);
							logger.addHandler(fileHandler);
						}
					}
				} catch (Exception e)
				{
					System.err.println("error creating file based log handler:"
							+ output);
				}
			} // end else, file-based handler

			// After a file output the last handler is the one made for CONSOLE, the final enum
			// value, so one path is recorded per file output; a console-only entry records none.
			if( handlers.isEmpty() )
				continue;
			Handler lastHandler = (Handler) handlers.get(handlers.size() - 1);
			if( !(lastHandler instanceof ConsoleHandler) )
			{
				outputLocation.add(((ODLHandler) lastHandler).getPath());
			}
		}

		// add console handler to all loggers
		Handler consoleHandler = null;
		// The single console handler, if any, is attached to all five loggers after their file
		// handlers, so it sits last in each handler list.
		for (int i = 0; i < handlers.size(); i++)
		{
			Handler h = (Handler)handlers.get(i);
			if( h instanceof ConsoleHandler )
			{
				consoleHandler = h;
				for( RealODLLoggersEnum rodlle : RealODLLoggersEnum.values() )
				{
					Logger logger = getRealLogger(rodlle);
					logger.addHandler(consoleHandler);
				}
			}
		}

	}

	/**
	 * Checks only handlers attached directly to this logger, not those of its parents.
	 */
	static boolean hasConsoleHandler(Logger logger)
	{
		Handler handlers[] = logger.getHandlers();
		for (int i = 0; i < handlers.length; i++)
		{
			if (handlers[i] instanceof ConsoleHandler)
				return true;
		}
		return false;
	}

	/**
	 * whatLog is matched case-insensitively against the constant field names such as WS_LOGGER,
	 * not against the dotted logger names.
	 */
	public static String getLogFileContents( String whatLog, int numLines)
	{
		Logger logger = null;
		if( "WS_LOGGER".equalsIgnoreCase(whatLog))
		{
			logger = getRealLogger(RealODLLoggersEnum.WS);
		}
		else if( "ACCESS_LOGGER".equalsIgnoreCase(whatLog))
		{
			logger = getRealLogger(RealODLLoggersEnum.ACCESS);
		}
		else if( "BUILDER_LOGGER".equalsIgnoreCase(whatLog))
		{
			logger = getRealLogger(RealODLLoggersEnum.BUILDER);
		}
		else if( "SDOVIS_LOGGER".equalsIgnoreCase(whatLog))
		{
			logger = getRealLogger(RealODLLoggersEnum.SDOVIS);
		}
		else if( "CONSOLE_LOGGER".equalsIgnoreCase(whatLog))
		{
			logger = getRealLogger(RealODLLoggersEnum.CONSOLE);
		}

		return "";
	}
	
	/**
	 * Applies one level to all five loggers and every handler attached to them, the shared console
	 * handler included, so it overrides per-logger levels chosen at setup; the stored properties
	 * stay as they were. The word mapping matches setup: debug gives FINER, unknown gives INFO.
	 */
	public static void setGlobalLevel( String newLevelName )
	{
		Properties props = new Properties();
		props.put("console_log_level", newLevelName);
		
		// decide global level
		String levelStr = newLevelName;
		Level globalLevel = Level.INFO; // default log level 
		if ("finest".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINEST;
		}
		else if ("debug".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINER;
		}
		else
		if ("fine".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.FINE;
		}
		else if ("config".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.CONFIG;
		}
		else if ("info".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.INFO;
		}
		else if ("warn".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.WARNING;
		}
		else if ("error".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.SEVERE;
		}
		else if ("fatal".equalsIgnoreCase(levelStr))
		{
			globalLevel = Level.SEVERE;
		}
		
		// The shared console handler is reached through each logger, so it is set five times to
		// the same value.
		for( RealODLLoggersEnum rodlle : RealODLLoggersEnum.values() )
		{
			Logger logger = getRealLogger(rodlle);
			logger.setLevel(globalLevel);
			Handler[] handlers = logger.getHandlers();
			for( Handler eachHandler : handlers ) 
			{
				eachHandler.setLevel(globalLevel);
			}
				
		}
		
	}
	
	
	/**
	 * Returns the same Properties object held in the field, so changes made by the caller show up
	 * here.
	 */
	public static Properties getGlobalProperties()
	{
		return properties;
	}
	
	/**
	 * Returns a new array each call; it is empty before setup or when only console outputs were
	 * given.
	 */
	public static String[] getLogFileLocations()
	{
		return outputLocation.toArray(new String[outputLocation.size()]);
	}
}
