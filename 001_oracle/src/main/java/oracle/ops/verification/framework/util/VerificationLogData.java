/*
 * VerificationLogData of package oracle.ops.verification.framework.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.util;

/** VerificationLogData. */
public class VerificationLogData
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static void logError(String a0)
    {
        s_values.put("logError", a0);
    }

    // generated-member
    public static void logInfo(String a0)
    {
        s_values.put("logInfo", a0);
    }
}
