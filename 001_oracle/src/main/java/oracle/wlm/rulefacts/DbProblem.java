/*
 * DbProblem of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** DbProblem. */
public class DbProblem
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean needCheckDB()
    {
        Object v = m_values.get("needCheckDB");
        return v == null ? false : (Boolean) v;
    }
}
