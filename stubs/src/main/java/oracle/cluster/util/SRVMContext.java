/*
 * Stand-in for the cluster software's SRVM context (oracle.cluster.util): the process-wide session
 * with the cluster stack that init opens and term closes. Here it opens the trace; the stack is
 * the cluster stand-in's registry, which needs no session.
 */
package oracle.cluster.util;

import oracle.ops.mgmt.trace.Trace;

/** The process's session with the cluster stack. */
public class SRVMContext
{
    private static SRVMContext s_instance;
    private boolean m_open;

    /** The single instance. */
    public static synchronized SRVMContext getInstance()
    {
        if (s_instance == null) s_instance = new SRVMContext();
        return s_instance;
    }

    /** Opens the session. */
    public synchronized void init()
    {
        m_open = true;
        Trace.out("SRVM context opened");
    }

    /** Closes the session. */
    public synchronized void term()
    {
        m_open = false;
        Trace.out("SRVM context closed");
    }

    /** Whether the session is open. */
    public synchronized boolean isOpen()
    {
        return m_open;
    }
}
