/*
 * ResultSet of package oracle.ops.verification.framework.engine: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.engine;

/** ResultSet. */
public class ResultSet
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setStatus(int a0)
    {
        m_values.put("Status", a0);
    }

    // generated-member
    public void addErrorDescription(oracle.ops.verification.framework.engine.ErrorDescription a0)
    {
        m_values.put("addErrorDescription", a0);
    }

    // generated-member
    public oracle.ops.verification.framework.engine.Result getResult(String a0)
    {
        return (oracle.ops.verification.framework.engine.Result) m_values.get("Result");
    }

    // generated-member
    public void addErrorDescription(String a0, oracle.ops.verification.framework.engine.ErrorDescription a1)
    {
        m_values.put("addErrorDescription", new Object[] {a0, a1});
    }

    // generated-member
    public void addResult(String a0, int a1)
    {
        m_values.put("addResult", new Object[] {a0, a1});
    }

    // generated-member
    public void addResult(String a0, oracle.ops.verification.framework.engine.Result a1)
    {
        m_values.put("addResult", new Object[] {a0, a1});
    }

    // generated-member
    public boolean anyFailure()
    {
        Object v = m_values.get("anyFailure");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public void uploadResultSet(oracle.ops.verification.framework.engine.ResultSet a0)
    {
        m_values.put("uploadResultSet", a0);
    }

    // generated-member
    public java.util.Hashtable getResultTable()
    {
        return (java.util.Hashtable) m_values.get("ResultTable");
    }
}
