/*
 * Stand-in for the cluster software's CryptoUtil (oracle.cluster.util): generated-type, members from what the callers use; byte2Hex writes
 * bytes as hexadecimal text, encrypt answers null.
 */
package oracle.cluster.util;

/** CryptoUtil. */
public class CryptoUtil
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** The bytes as hexadecimal text, two lower-case digits a byte. */
    public String byte2Hex(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
            sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    // generated-member
    public byte[] encrypt(oracle.cluster.util.CryptoAlg a0, String a1, String a2)
    {
        return (byte[]) m_values.get("encrypt");
    }
}
