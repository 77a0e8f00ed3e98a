/*
 * Stand-in for the cluster software's ErrorMsgType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.wlmcommon;

/** ErrorMsgType. */
public class ErrorMsgType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getCause()
    {
        return (T) m_values.get("Cause");
    }

    // generated-member
    public <T> T getAction()
    {
        return (T) m_values.get("Action");
    }
}
