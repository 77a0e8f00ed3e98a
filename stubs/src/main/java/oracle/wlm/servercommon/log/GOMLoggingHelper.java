/*
 * Logs the operator-facing (GOM) messages of the WLM server by message id: each entry goes to the
 * GOM logger, and to the server logger as well, that the base context handed over with init.
 * Before init nothing is logged.
 */
package oracle.wlm.servercommon.log;

import java.util.Arrays;

import oracle.wlm.common.log.WLMLogger;

/** Message-id logging to the GOM and server loggers. */
public class GOMLoggingHelper
{
    private static WLMLogger s_logger;
    private static WLMLogger s_gomLogger;

    private GOMLoggingHelper()
    {
    }

    /** Sets the server logger and the GOM logger. */
    public static synchronized void init(WLMLogger logger, WLMLogger gomLogger)
    {
        s_logger = logger;
        s_gomLogger = gomLogger;
    }

    /** Logs a message id without arguments. */
    public static void log(WLMLogger.WLMLogLevel level, String msgId)
    {
        log(level, msgId, new Object[0]);
    }

    /** Logs a message id with its arguments. */
    public static synchronized void log(WLMLogger.WLMLogLevel level, String msgId, Object[] args)
    {
        String text = args.length == 0 ? msgId : msgId + " " + Arrays.toString(args);
        if (s_gomLogger != null)
            s_gomLogger.log(level, text);
        if (s_logger != null && s_logger != s_gomLogger)
            s_logger.log(level, text);
    }
}
