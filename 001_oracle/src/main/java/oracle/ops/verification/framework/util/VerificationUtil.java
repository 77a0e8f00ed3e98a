/*
 * VerificationUtil of package oracle.ops.verification.framework.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.util;

/** VerificationUtil. */
public class VerificationUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T strCollection2String(java.util.Set<String> a0)
    {
        return (T) s_values.get("strCollection2String");
    }

    // generated-member
    public static String getVariableValue(String a0)
    {
        Object v = s_values.get("VariableValue");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public static <T> T getDestLoc()
    {
        return (T) s_values.get("DestLoc");
    }

    // generated-member
    public static String getCVHome()
    {
        Object v = s_values.get("CVHome");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public static <T> T strCollection2String(java.util.List<String> a0)
    {
        return (T) s_values.get("strCollection2String");
    }

    // generated-member
    public static <T> T strList2List(java.util.List<String> a0)
    {
        return (T) s_values.get("strList2List");
    }

    // generated-member
    public static String strArr2String(String[] a0)
    {
        Object v = s_values.get("strArr2String");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public static boolean isStringGood(String a0)
    {
        Object v = s_values.get("StringGood");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public static String getCurrentGroup()
    {
        Object v = s_values.get("CurrentGroup");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public static <T> T getMessageBundle(String a0)
    {
        return (T) s_values.get("MessageBundle");
    }

    // generated-member
    public static boolean fetchExecResult(String a0)
    {
        Object v = s_values.get("fetchExecResult");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public static boolean fetchVerificationStatus(String a0)
    {
        Object v = s_values.get("fetchVerificationStatus");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public static boolean isPlatformLinux()
    {
        Object v = s_values.get("PlatformLinux");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public void fetchVerificationValue(String a0)
    {
        m_values.put("fetchVerificationValue", a0);
    }
}
