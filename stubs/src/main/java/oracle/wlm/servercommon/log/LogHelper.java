/*
 * Stand-in for the workload-management log helper (oracle.wlm.servercommon.log): the printed form
 * of a metrics or topology fact for a log line (its own toString).
 */
package oracle.wlm.servercommon.log;

/** LogHelper. */
public class LogHelper
{
    /** The partial metrics as a log line. */
    public static String logObj(oracle.wlm.dbwlm.dbruntime.WLMPartialMetrics metrics)
    {
        return String.valueOf(metrics);
    }

    /** The internal metrics as a log line. */
    public static String logObj(oracle.wlm.dbwlm.dbruntime.WLMInternalMetrics metrics)
    {
        return String.valueOf(metrics);
    }

    /** The topology snapshot as a log line. */
    public static String logObj(oracle.wlm.rulefacts.TopologySnapshot snapshot)
    {
        return String.valueOf(snapshot);
    }

    /** The database runtime data as a log line. */
    public static String logObj(oracle.wlm.rulefacts.DbRuntimeData data)
    {
        return String.valueOf(data);
    }
}
