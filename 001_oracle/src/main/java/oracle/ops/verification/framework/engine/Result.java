/*
 * The result of a verification on one node: a status (1 passed, 2 the check could not run,
 * 3 the check failed), the values found, error lines and error descriptions. Trace lines are taken
 * but not kept.
 */
package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;

/** Result of a verification on a node. */
public class Result
{
    /** The check passed. */
    public static final int SUCCESSFUL = 1;

    private final String m_node;
    private int m_status = 0;
    private final List<String> m_resultInfo = new ArrayList<>();
    private final List<String> m_errorInfo = new ArrayList<>();
    private final List<ErrorDescription> m_errors = new ArrayList<>();

    /** The result of a node. */
    public Result(String node)
    {
        m_node = node;
    }

    public String getNode() { return m_node; }

    /** The status number (0 while not run). */
    public int getStatus() { return m_status; }

    public void setStatus(int status) { m_status = status; }

    public List<String> getResultInfoSet() { return m_resultInfo; }

    public void addResultInfo(String info) { m_resultInfo.add(info); }

    /** Adds each line as a value found. */
    public void addResultInfo(String[] lines) { for (String l : lines) m_resultInfo.add(l); }

    /** Takes a trace line; trace lines are not kept. */
    public void addTraceInfo(String info) { }

    public void addErrorInfo(String info) { m_errorInfo.add(info); }

    public List<String> getErrorInfo() { return m_errorInfo; }

    public void addErrorDescription(ErrorDescription d) { m_errors.add(d); }

    public List<ErrorDescription> getErrorDescriptions() { return m_errors; }
}
