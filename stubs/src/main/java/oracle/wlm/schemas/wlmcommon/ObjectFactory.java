/*
 * Stand-in for the cluster software's ObjectFactory (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.wlmcommon;

/** ObjectFactory. */
public class ObjectFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public oracle.wlm.schemas.wlmcommon.MsgPartType createMsgPartType()
    {
        return (oracle.wlm.schemas.wlmcommon.MsgPartType) m_values.get("createMsgPartType");
    }

    // generated-member
    public oracle.wlm.schemas.wlmcommon.MsgPartType.StrParm createMsgPartTypeStrParm()
    {
        return (oracle.wlm.schemas.wlmcommon.MsgPartType.StrParm) m_values.get("createMsgPartTypeStrParm");
    }

    // generated-member
    public oracle.wlm.schemas.wlmcommon.MsgPartType.NumParm createMsgPartTypeNumParm()
    {
        return (oracle.wlm.schemas.wlmcommon.MsgPartType.NumParm) m_values.get("createMsgPartTypeNumParm");
    }

    // generated-member
    public oracle.wlm.schemas.wlmcommon.MsgPartType.DTParm createMsgPartTypeDTParm()
    {
        return (oracle.wlm.schemas.wlmcommon.MsgPartType.DTParm) m_values.get("createMsgPartTypeDTParm");
    }
}
