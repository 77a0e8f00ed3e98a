/*
 * Helpers of the verification framework: the verification home and the variables of a check
 * (system properties or environment), the folder helpers are copied to, message bundles, joining
 * strings for messages, reading the verification helper's output ("exec=", "verify=", "value="
 * lines) and facts of this machine (platform, the group the running user runs with).
 */
package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;

/** Helpers of the verification framework. */
public class VerificationUtil
{
    /** The strings joined with commas. */
    public static String strCollection2String(java.util.Set<String> strs)
    {
        return strs == null ? "" : String.join(",", new java.util.TreeSet<>(strs));
    }

    /**
     * A verification variable: the system property of its name in lower case with dots for
     * underscores ("CV_RAC_HOME": "-Dcv.rac.home"), else the environment variable; null when
     * neither is set.
     */
    public static String getVariableValue(String name)
    {
        if (name == null) return null;
        String v = System.getProperty(name.toLowerCase(java.util.Locale.ENGLISH).replace('_', '.'));
        return v != null ? v : System.getenv(name);
    }

    /** The folder the checks copy their helpers to: the system's temporary folder. */
    public static String getDestLoc()
    {
        return System.getProperty("java.io.tmpdir");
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

    /** The list as one message argument: the strings joined with commas. */
    public static String strList2List(java.util.List<String> strs)
    {
        return strCollection2String(strs);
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

    /** True when the string holds more than blanks. */
    public static boolean isStringGood(String s)
    {
        return s != null && s.trim().length() > 0;
    }

    /**
     * The group the running user runs with (its primary group) on a Unix system, as "id -gn"
     * answers; null elsewhere or when it cannot be told.
     */
    public static String getCurrentGroup()
    {
        if (!new SystemFactory().CreateSystem().isUnixSystem()) return null;
        try
        {
            Process p = new ProcessBuilder("id", "-gn").redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            return p.waitFor() == 0 && isStringGood(out) ? out : null;
        }
        catch (java.io.IOException e)
        {
            return null;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return null;
        }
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
