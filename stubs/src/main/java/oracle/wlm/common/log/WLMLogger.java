/*
 * Stand-in for the workload-management logging API (oracle.wlm.common.log): a logger taking the
 * seven workload-management levels; DBWLMLogger (java.util.logging) and WLMLoggerImpl implement it.
 */
package oracle.wlm.common.log;

/** Logger of the workload-management components. */
public interface WLMLogger
{
    /** Levels, most severe first. */
    enum WLMLogLevel { SEVERE, WARNING, INFO, CONFIG, FINE, FINER, FINEST }

    void log(WLMLogLevel level, String msg);

    void log(WLMLogLevel level, String msg, Object obj);

    void log(WLMLogLevel level, String msg, Object[] objs);

    void log(WLMLogLevel level, String msg, Throwable thrown);

    void entering(String sourceClass, String sourceMethod);

    void entering(String sourceClass, String sourceMethod, Object param);

    void entering(String sourceClass, String sourceMethod, Object[] params);

    void exiting(String sourceClass, String sourceMethod);

    void exiting(String sourceClass, String sourceMethod, Object result);

    /** True when messages of the level are written. */
    boolean isLoggable(WLMLogLevel level);
}
