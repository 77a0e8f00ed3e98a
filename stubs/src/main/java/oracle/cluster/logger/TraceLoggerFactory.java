/*
 * Stand-in for the cluster software's trace logger factory (oracle.cluster.logger).
 */
package oracle.cluster.logger;

/** Hands out the process trace logger. */
public class TraceLoggerFactory
{
    private static final TraceLoggerFactory s_instance = new TraceLoggerFactory();
    private static final TraceLogger s_logger = new TraceLogger();

    public static TraceLoggerFactory getInstance() { return s_instance; }

    public static TraceLogger getTraceLogger() { return s_logger; }
}
