/* Compares database release strings such as 11.2.0.4 or 10.2, part by part as numbers (missing parts count as 0). */
package oracle.sysman.assistants.dbma.backend;

import oracle.sysman.assistants.util.InstallUtils;

/** Database release comparison. */
public final class OracleDBVersion
{
    private OracleDBVersion()
    {
    }

    /** Negative, zero or positive as release a is older than, the same as or newer than release b. */
    public static int compareVersion(String a, String b)
    {
        return InstallUtils.compareVersion(a, b);
    }
}
