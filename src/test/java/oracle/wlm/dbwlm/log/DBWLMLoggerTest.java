/*
 * Tests of the workload-management server logger: levels and the log file of its handler.
 */
package oracle.wlm.dbwlm.log;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLHandler;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;

import org.junit.jupiter.api.Test;

/**
 * Checks that the logger is shared, that its enabled levels are INFO and above but not FINEST, and
 * that a warning reaches log.xml in the handler's folder while a FINEST record does not.
 */
class DBWLMLoggerTest
{
    /** Registers the server's loggers as the app server would, with handlers writing under dir. */
    static void registerLoggers()
    {
        // Handlers are added only to loggers that have none, so several tests can call this and
        // each logger still ends up with one handler.
        Path dir = Path.of(System.getProperty("java.io.tmpdir"), "wlm-test-logs");
        for (String name : new String[] {"oracle.wlm.dbwlmlogger", "oracle.wlm.gomlogger"}) {
            Logger l = Logger.getLogger(name);
            if (l.getHandlers().length == 0) {
                l.addHandler(new ODLHandler(dir.resolve(name).toString(), 0, 0));
            }
        }
    }

    @Test
    void logsAtTheConfiguredLevelIntoTheHandlerFolder() throws Exception
    {
        registerLoggers();
        DBWLMLogger logger = DBWLMLogger.getDBWLMLogger();
        // getDBWLMLogger returns one shared instance on every call.
        assertSame(logger, DBWLMLogger.getDBWLMLogger());
        assertTrue(logger.isLoggable(WLMLogLevel.INFO));
        assertFalse(logger.isLoggable(WLMLogLevel.FINEST));
        // nanoTime makes the message unique, so a match cannot come from an earlier run writing to
        // the same file.
        String msg = "metrics cycle late " + System.nanoTime();
        logger.log(WLMLogLevel.WARNING, msg);
        logger.log(WLMLogLevel.FINEST, "not written");
        // Handlers are flushed before the read so that buffered records reach the file.
        for (java.util.logging.Handler h : logger.getHandlers()) h.flush();
        // The folder is taken from the first handler on the underlying logger, and log.xml is read
        // inside it.
        String path = ((ODLHandler) Logger.getLogger("oracle.wlm.dbwlmlogger").getHandlers()[0]).getPath();
        String text = new String(Files.readAllBytes(Path.of(path, "log.xml")));
        assertTrue(text.contains(msg), text);
        assertFalse(text.contains("not written"), text);
    }
}
