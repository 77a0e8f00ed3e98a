/*
 * Runs a long-lived helper program (such as the event poster) and feeds it input: exec starts it,
 * sendStdin writes text to its standard input, destroy stops it. Its output is read and logged so
 * that the program never blocks on a full pipe.
 */
package oracle.wlm.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A helper process fed through its standard input. */
public class DaemonHelper
{
    private final Logger m_logger;
    private Process m_process;
    private OutputStream m_stdin;

    /** A helper logging to the given logger. */
    public DaemonHelper(Logger logger)
    {
        m_logger = logger;
    }

    /** Starts the program (the command and its arguments). */
    public synchronized void exec(List<String> command) throws IOException
    {
        ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
        m_process = pb.start();
        m_stdin = m_process.getOutputStream();
        final Process p = m_process;
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (m_logger != null) m_logger.log(Level.FINE, command.get(0) + ": " + line);
                }
            } catch (IOException e) {
                // the process ended
            }
        }, "DaemonHelper output reader");
        reader.setDaemon(true);
        reader.start();
    }

    /** Writes text to the program's standard input; fails when the program has ended. */
    public synchronized void sendStdin(String text) throws IOException
    {
        if (m_process == null || !m_process.isAlive()) {
            throw new IOException("helper program is not running");
        }
        m_stdin.write(text.getBytes(StandardCharsets.UTF_8));
        m_stdin.flush();
    }

    /** Stops the program. */
    public synchronized void destroy()
    {
        if (m_process != null) {
            try {
                m_stdin.close();
            } catch (IOException e) {
                // already closed
            }
            m_process.destroy();
            m_process = null;
        }
    }
}
