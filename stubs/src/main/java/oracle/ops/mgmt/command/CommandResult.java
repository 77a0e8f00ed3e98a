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

    public boolean getStatus() { return m_status; }

    public void setStatus(boolean status) { m_status = status; }

    public String getOutput() { return m_output; }

    public Exception getException() { return m_exception; }

    public void setException(Exception e) { m_exception = e; }
}
