/*
 * Stand-in for the cluster software's NativeResult (oracle.ops.mgmt.nativesystem): generated-type, members from what the callers use; the getters answer
 * 0 or null.
 */
package oracle.ops.mgmt.nativesystem;

/** NativeResult. */
public class NativeResult
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public int getOSErrCode()
    {
        Object v = m_values.get("OSErrCode");
        return v == null ? 0 : (Integer) v;
    }

    // generated-member
    public String[] getResultString()
    {
        return (String[]) m_values.get("ResultString");
    }

    // generated-member
    public <T> T getOutputString()
    {
        return (T) m_values.get("OutputString");
    }
}
