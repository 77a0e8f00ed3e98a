/*
 * Helpers of the verification framework: the verification home, message bundles, reading the
 * verification helper's output ("exec=", "verify=", "value=" lines), platform facts. The
 * remaining members were generated from their callers' use: they keep the values they are given
 * by name.
 */
package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.nls.MessageBundle;

/** VerificationUtil. */
public class VerificationUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** The strings joined with commas. */
    public static String strCollection2String(java.util.Set<String> strs)
    {
        return strs == null ? "" : String.join(",", new java.util.TreeSet<>(strs));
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

    /** The verification home: "-Dcv.home", else CV_HOME, else ORACLE_HOME. */
    public static String getCVHome()
    {
        String h = System.getProperty("cv.home");
        if (h == null) h = System.getenv("CV_HOME");
        return h != null ? h : System.getenv("ORACLE_HOME");
    }

    /** The strings joined with commas. */
    public static String strCollection2String(java.util.List<String> strs)
    {
        return strs == null ? "" : String.join(",", strs);
    }

    /** A message followed by the error lines of the result it concerns. */
    public static String getMsgWithExecutionDetails(String msg, oracle.ops.verification.framework.engine.Result result)
    {
        StringBuilder sb = new StringBuilder(msg);
        if (result != null)
            for (String e : result.getErrorInfo())
                sb.append(System.getProperty("line.separator")).append(e);
        return sb.toString();
    }

    // generated-member
    public static <T> T strList2List(java.util.List<String> a0)
    {
        return (T) s_values.get("strList2List");
    }

    /** The lines joined with the separator given. */
    public static String strArr2String(String[] lines, String sep)
    {
        return lines == null ? "" : String.join(sep, lines);
    }

    /** The lines joined with new lines. */
    public static String strArr2String(String[] lines)
    {
        return lines == null ? "" : String.join("\n", lines);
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

    /** The message bundle of a facility. */
    public static MessageBundle getMessageBundle(String facility)
    {
        return MessageBundle.getMessageBundle(facility);
    }

    /** True when the helper's output says it ran ("exec=0"). */
    public static boolean fetchExecResult(String output)
    {
        return "0".equals(field(output, "exec"));
    }

    /** True when the helper's output says the check passed ("verify=0"). */
    public static boolean fetchVerificationStatus(String output)
    {
        return "0".equals(field(output, "verify"));
    }

    /** True on Linux. */
    public static boolean isPlatformLinux()
    {
        return System.getProperty("os.name", "").startsWith("Linux");
    }

    /** The value the helper found ("value=..."), or null. */
    public static String fetchVerificationValue(String output)
    {
        return field(output, "value");
    }

    private static String field(String output, String name)
    {
        if (output == null) return null;
        for (String line : output.split("\n")) {
            if (line.startsWith(name + "=")) return line.substring(name.length() + 1).trim();
        }
        return null;
    }
}
