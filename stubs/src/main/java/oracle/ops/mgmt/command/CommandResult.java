/*
 * Stand-in for the cluster software's command result (oracle.ops.mgmt.command): the status of a
 * command, read from a native result line ("SUCCESS: ..." / "FAILURE: ..."), and its exception.
 */
package oracle.ops.mgmt.command;

/** Result of a Command. */
public class CommandResult
{
    private boolean m_status;
    private String m_output;
    private String[] m_lines;
    private Exception m_exception;

    /** An empty (failed) result. */
    public CommandResult()
    {
    }

    /** The result of a native result line. */
    public CommandResult(String nativeResult)
    {
        m_output = nativeResult;
        m_status = nativeResult != null && nativeResult.startsWith("SUCCESS");
    }

    /** The result of a tool run: its status and output lines. */
    public CommandResult(boolean status, String[] lines)
    {
        m_status = status;
        m_lines = lines;
        m_output = lines == null ? null : String.join("\n", lines);
    }

    public boolean getStatus() { return m_status; }

    /** The status of a tool run. */
    public boolean getBooleanResult() { return m_status; }

    /** The output lines of a tool run (the native result line otherwise). */
    public String[] getResultString()
    {
        return m_lines != null ? m_lines : m_output == null ? new String[0] : new String[] { m_output };
    }

    /** The output of a failed run, or null after a success. */
    public String getErrorString() { return m_status ? null : m_output; }

    public void setStatus(boolean status) { m_status = status; }

    public Exception getException() { return m_exception; }

    public void setException(Exception e) { m_exception = e; }
}
