/*
 * A WLMLogger over a java.util.logging logger of a given name, for code running outside the
 * server (the validator's default logger).
 */
package oracle.wlm.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.wlm.common.log.WLMLogger;

/** WLMLogger over java.util.logging. */
public class WLMLoggerImpl implements WLMLogger
{
    private final Logger m_logger;

    /** The logger of a name. */
    public WLMLoggerImpl(String name)
    {
        // Logger.getLogger returns the same logger for the same name, so two instances made with
        // one name share its level and handlers.
        m_logger = Logger.getLogger(name);
    }

    private static Level level(WLMLogLevel l)
    {
        // Maps by constant name, so WLMLogLevel.FINEST becomes Level.FINEST; a name that
        // Level.parse does not know makes it throw IllegalArgumentException. The mapping is done
        // again on each call.
        return Level.parse(l.name());
    }

    public void log(WLMLogLevel level, String msg) { m_logger.log(level(level), msg); }

    public void log(WLMLogLevel level, String msg, Object obj) { m_logger.log(level(level), msg, obj); }

    public void log(WLMLogLevel level, String msg, Object[] objs) { m_logger.log(level(level), msg, objs); }

    public void log(WLMLogLevel level, String msg, Throwable thrown) { m_logger.log(level(level), msg, thrown); }

    /**
     * java.util.logging logs entering and exiting at Level.FINER, whatever levels the log methods
     * use.
     */
    public void entering(String c, String m) { m_logger.entering(c, m); }

    public void entering(String c, String m, Object p) { m_logger.entering(c, m, p); }

    public void entering(String c, String m, Object[] p) { m_logger.entering(c, m, p); }

    public void exiting(String c, String m) { m_logger.exiting(c, m); }

    public void exiting(String c, String m, Object r) { m_logger.exiting(c, m, r); }

    /**
     * Uses the same name mapping as log, so it agrees with whether a log call at that level would
     * be emitted.
     */
    public boolean isLoggable(WLMLogLevel level) { return m_logger.isLoggable(level(level)); }
}
