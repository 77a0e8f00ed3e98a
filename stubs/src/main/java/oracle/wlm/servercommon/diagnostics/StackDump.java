/*
 * Stand-in for the workload-management diagnostics (oracle.wlm.servercommon.diagnostics): writes
 * the stack of every live thread to a logger.
 */
package oracle.wlm.servercommon.diagnostics;

import java.util.Map;

import oracle.wlm.common.log.WLMLogger;

/** StackDump. */
public class StackDump
{
    /** Logs each live thread's name, state and stack (SEVERE, as the fatal errors it follows). */
    public static void dumpAllThreadStacks(WLMLogger logger)
    {
        StringBuilder sb = new StringBuilder("Stacks of all threads:");
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
        {
            sb.append("\n\"").append(e.getKey().getName()).append("\" ").append(e.getKey().getState());
            for (StackTraceElement el : e.getValue())
            {
                sb.append("\n    at ").append(el);
            }
        }
        logger.log(WLMLogger.WLMLogLevel.SEVERE, sb.toString());
    }
}
