/*
 * Stand-in for the cluster software's progress listener (oracle.cluster.common): the channel an
 * operation writes its progress messages to. A listener at a host and port is the client's
 * terminal; here the messages go to the trace and to standard output.
 */
package oracle.cluster.common;

import oracle.ops.mgmt.trace.Trace;

/** Where an operation's progress messages go. */
public class ProgressListener
{
    private final String m_host;
    private final int m_port;

    public ProgressListener()
    {
        this(null, 0);
    }

    public ProgressListener(String host, int port)
    {
        m_host = host;
        m_port = port;
    }

    /** Writes a progress message; the flag adds a line break. */
    public void write(String msg, boolean newLine)
    {
        Trace.out("progress: " + msg);
        System.out.print(newLine ? msg + System.lineSeparator() : msg);
    }

    /** Writes a progress message on its own line. */
    public void write(String msg)
    {
        write(msg, true);
    }

    /** Writes the local host's name. */
    public void writeHostName()
    {
        try
        {
            write(java.net.InetAddress.getLocalHost().getHostName() + ":", false);
        }
        catch (java.net.UnknownHostException e)
        {
            write("localhost:", false);
        }
    }

    public String getListenerHost()
    {
        return m_host;
    }

    public int getListenerPort()
    {
        return m_port;
    }
}
