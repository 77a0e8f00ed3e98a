/*
 * Stand-in for the cluster software's SRVM context (oracle.cluster.util): the process-wide session
 * with the cluster stack that init opens and term closes. Here both only trace; the stack is
 * the cluster stand-in's registry, which needs no session.
 */
package oracle.cluster.util;

import oracle.ops.mgmt.trace.Trace;

/** The process's session with the cluster stack. */
public class SRVMContext
{
    private static SRVMContext s_instance;

    /** The single instance. */
    public static synchronized SRVMContext getInstance()
    {
        if (s_instance == null) s_instance = new SRVMContext();
        return s_instance;
    }

    /** Opens the session. */
    public synchronized void init()
    {
        Trace.out("SRVM context opened");
    }

    /** Closes the session. */
    public synchronized void term()
    {
        Trace.out("SRVM context closed");
    }
}
