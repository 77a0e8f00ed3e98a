/*
 * Stand-in for the cluster software's MsgPartType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.wlmcommon;

/** MsgPartType. */
public class MsgPartType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setMsgID(String a0)
    {
        m_values.put("MsgID", a0);
    }

    // generated-member
    public java.util.List<Object> getStrParmOrNumParmOrDTParm()
    {
        Object v = m_values.get("StrParmOrNumParmOrDTParm");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<Object>) v;
    }

    /** StrParm. */
    public static class StrParm
    {
    }

    /** NumParm. */
    public static class NumParm
    {
    }

    /** DTParm. */
    public static class DTParm
    {
    }
}
