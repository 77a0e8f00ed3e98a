/*
 * The verification log: lines the verification tasks log about what they did (fixups made or
 * skipped) and about lookups that failed. They go to the cluster trace facility (Trace), where the
 * tasks' own trace lines go, marked INFO or ERROR; nothing is written while tracing is off.
 */
package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.trace.Trace;

/** The verification log. */
public class VerificationLogData
{
    /** Logs an error. */
    public static void logError(String msg)
    {
        Trace.out("ERROR: " + msg);
    }

    /** Logs a fact. */
    public static void logInfo(String msg)
    {
        Trace.out("INFO: " + msg);
    }
}
