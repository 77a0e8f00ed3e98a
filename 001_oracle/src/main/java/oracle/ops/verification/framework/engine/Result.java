/*
 * Result of package oracle.ops.verification.framework.engine: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.engine;

/** Result. */
public class Result
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public Result()
    {
    }

    public Result(String a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public boolean getStatus()
    {
        Object v = m_values.get("Status");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public void setStatus(int a0)
    {
        m_values.put("Status", a0);
    }

    // generated-member
    public <T> T getResultInfoSet()
    {
        return (T) m_values.get("ResultInfoSet");
    }

    // generated-member
    public void addTraceInfo(String a0)
    {
        m_values.put("addTraceInfo", a0);
    }

    // generated-member
    public void addErrorInfo(String a0)
    {
        m_values.put("addErrorInfo", a0);
    }

    // generated-member
    public void addErrorDescription(oracle.ops.verification.framework.engine.ErrorDescription a0)
    {
        m_values.put("addErrorDescription", a0);
    }

    // generated-member
    public void addResultInfo(String a0)
    {
        m_values.put("addResultInfo", a0);
    }
}
