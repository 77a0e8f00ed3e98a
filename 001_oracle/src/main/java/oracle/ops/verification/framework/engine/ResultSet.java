/*
 * The results of a verification on the nodes it ran on: one Result per node (status 1 passed,
 * 2 could not run, 3 failed), error descriptions that concern no single node, an overall status
 * and a one-line summary.
 */
package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/** Results of a verification by node. */
public class ResultSet
{
    private final Hashtable<String, Result> m_results = new Hashtable<>();
    private final List<ErrorDescription> m_errors = new ArrayList<>();
    private int m_status = Result.SUCCESSFUL;

    public void setStatus(int status)
    {
        m_status = status;
    }

    /**
     * Sets the overall status from the nodes' results: passed (1) when every node passed, else
     * failed (3); with no node results the status set before stays.
     */
    public void setStatus()
    {
        if (!m_results.isEmpty())
            m_status = anyFailure() ? 3 : Result.SUCCESSFUL;
    }

    public int getStatus()
    {
        return m_status;
    }

    /** An error that concerns the verification as a whole. */
    public void addErrorDescription(ErrorDescription d)
    {
        m_errors.add(d);
    }

    public List<ErrorDescription> getErrorDescriptions()
    {
        return m_errors;
    }

    /** The result of a node (an empty one the first time). */
    public Result getResult(String node)
    {
        return m_results.computeIfAbsent(node, Result::new);
    }

    /** An error on a node; the node fails. */
    public void addErrorDescription(String node, ErrorDescription d)
    {
        Result r = getResult(node);
        r.addErrorDescription(d);
        if (r.getStatus() == Result.SUCCESSFUL || r.getStatus() == 0)
            r.setStatus(3);
    }

    /** Sets a node's status. */
    public void addResult(String node, int status)
    {
        getResult(node).setStatus(status);
    }

    public void addResult(String node, Result r)
    {
        m_results.put(node, r);
    }

    /** Whether some node did not pass. */
    public boolean anyFailure()
    {
        return !getFailedNodes().isEmpty();
    }

    /** Whether every node passed. */
    public boolean allSuccess()
    {
        return !m_results.isEmpty() && !anyFailure();
    }

    /** Takes over the results of another set. */
    public void uploadResultSet(ResultSet other)
    {
        m_results.putAll(other.m_results);
        m_errors.addAll(other.m_errors);
    }

    public Hashtable<String, Result> getResultTable()
    {
        return m_results;
    }

    /** The nodes that did not pass. */
    public Set<String> getFailedNodes()
    {
        Set<String> s = new HashSet<>();
        for (Result r : m_results.values())
            if (r.getStatus() != Result.SUCCESSFUL)
                s.add(r.getNode());
        return s;
    }

    /** Not kept: nothing reads it. */
    public void setResultSummary(String summary)
    {
    }

}
