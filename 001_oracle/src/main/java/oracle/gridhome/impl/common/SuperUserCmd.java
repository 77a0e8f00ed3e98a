/*
 * SuperUserCmd of package oracle.gridhome.impl.common: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.common;

/** SuperUserCmd. */
public class SuperUserCmd
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void submit(String a0, String[] a1)
    {
        m_values.put("submit", new Object[] {a0, a1});
    }

    // generated-member
    public void submit(String a0, String[] a1, Object a2)
    {
        m_values.put("submit", new Object[] {a0, a1, a2});
    }

    // generated-member
    public void submit(String a0, String[] a1, oracle.cluster.common.ProgressListener a2)
    {
        m_values.put("submit", new Object[] {a0, a1, a2});
    }

    // generated-member
    public java.util.Map<String, oracle.cluster.adminhelper.AdminResult> submit(String a0, java.util.List<String> a1, String a2, String[] a3)
    {
        Object v = m_values.get("submit");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, oracle.cluster.adminhelper.AdminResult>) v;
    }

    // generated-member
    public java.util.Map<String, oracle.cluster.adminhelper.AdminResult> submit(String a0, java.util.List<String> a1, String a2, String[] a3, oracle.cluster.common.ProgressListener a4, boolean a5)
    {
        Object v = m_values.get("submit");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, oracle.cluster.adminhelper.AdminResult>) v;
    }

    // generated-member
    public void submit(java.util.List<String> a0, String a1, String[] a2)
    {
        m_values.put("submit", new Object[] {a0, a1, a2});
    }
}
