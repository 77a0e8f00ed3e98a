/*
 * Stand-in for the cluster software's CryptoUtil (oracle.cluster.util): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.util;

/** CryptoUtil. */
public class CryptoUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public String byte2Hex(byte[] a0)
    {
        Object v = m_values.get("byte2Hex");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public byte[] encrypt(oracle.cluster.util.CryptoAlg a0, String a1, String a2)
    {
        return (byte[]) m_values.get("encrypt");
    }
}
