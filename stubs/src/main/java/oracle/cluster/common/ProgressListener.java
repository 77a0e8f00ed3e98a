/*
 * Stand-in for the cluster software's progress listener (oracle.cluster.common): the channel an
 * operation writes its progress messages to: the client's terminal, listening at a host and port.
 * Each message goes there as a line (when a port is given and the listener answers) and to the
 * trace; with no listener it goes to standard output.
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
        String text = newLine ? msg + System.lineSeparator() : msg;
        if (m_port > 0)
        {
            try (java.net.Socket s = new java.net.Socket(m_host == null ? "localhost" : m_host, m_port))
            {
                s.getOutputStream().write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
            catch (java.io.IOException e)
            {
                Trace.out("progress listener at " + m_host + ":" + m_port + " not reached: " + e.getMessage());
            }
        }
        System.out.print(text);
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
