/*
 * Stand-in for the cluster software's FixupData (oracle.cluster.verification.fixup): generated-type, members from what the callers use; the values
 * given are recorded only.
 */
package oracle.cluster.verification.fixup;

/** FixupData. */
public class FixupData
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public FixupData()
    {
    }

    public FixupData(Object a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void addParticipatingNode(String a0)
    {
        m_values.put("addParticipatingNode", a0);
    }

    // generated-member
    public void setExpectedValue(String a0, String a1)
    {
        m_values.put("setExpectedValue", new Object[] {a0, a1});
    }

    // generated-member
    public void addFixupInstruction(String a0, String a1)
    {
        m_values.put("addFixupInstruction", new Object[] {a0, a1});
    }

    // generated-member
    public void addFixupGenerationFailedNode(String a0, oracle.ops.verification.framework.engine.ErrorDescription a1)
    {
        m_values.put("addFixupGenerationFailedNode", new Object[] {a0, a1});
    }
}
