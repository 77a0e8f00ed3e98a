/*
 * Stand-in for the IDE framework's oracle.ide.performance.PerformanceLogger: times named steps
 * and writes the durations to java.util.logging at FINE level.
 */
package oracle.ide.performance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Records how long named steps take.
 */
public class PerformanceLogger {
    private static final PerformanceLogger INSTANCE = new PerformanceLogger();
    private static final Logger LOGGER = Logger.getLogger(PerformanceLogger.class.getName());

    private final Map<String, Long> _starts = new ConcurrentHashMap<String, Long>();

    public static PerformanceLogger get() {
        return INSTANCE;
    }

    /** Marks the start of the step named key. */
    public void startTiming(String key) {
        _starts.put(key, System.nanoTime());
    }

    /** Logs the time since startTiming(key) with the message. */
    public void stopTiming(String key, String message) {
        Long start = _starts.remove(key);
        if (start != null) {
            LOGGER.fine(key + ": " + message + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        }
    }

    /** Logs one finished step. */
    public void log(String category, String name, long millis) {
        LOGGER.fine(category + " " + name + ": " + millis + " ms");
    }
}
