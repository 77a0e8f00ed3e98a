/*
 * A release number of the cluster software, five dotted parts (major.minor.release.patchset.os),
 * with the comparisons the callers make against the known releases.
 */
package oracle.ops.mgmt.cluster;

/**
 * Release number. The no-argument form is the running release (VersionConstants).
 */
public class Version implements Comparable<Version>, java.io.Serializable
{
    private final int[] m_parts = new int[5];

    /** The running release. */
    public Version()
    {
        this(VersionConstants.MAJORVERSION + "." + VersionConstants.MINORVERSION + "."
             + VersionConstants.RELEASEVERSION + "." + VersionConstants.PATCHSETVERSION + "."
             + VersionConstants.OSVERSION);
    }

    /** Parses a dotted release; a null or missing part reads as 0. */
    public Version(String version)
    {
        if (version == null) return;
        String[] s = version.trim().split("\\.");
        for (int i = 0; i < s.length && i < m_parts.length; i++) {
            try {
                m_parts[i] = Integer.parseInt(s[i].trim());
            } catch (NumberFormatException e) {
                m_parts[i] = 0;
            }
        }
    }

    /** Parses a dotted release. */
    public static Version getVersion(String version)
    {
        return new Version(version);
    }

    public static Version get92Version() { return new Version("9.2.0.0.0"); }
    public static Version get101Version() { return new Version("10.1.0.0.0"); }
    public static Version get102Version() { return new Version("10.2.0.0.0"); }
    public static Version get111Version() { return new Version("11.1.0.0.0"); }

    /** True when the release is before 11.1. */
    public static boolean isPre11i(Version v) { return v.compareTo(get111Version()) < 0; }
    /** True when the release is before 10.2.0.5. */
    public static boolean isPre10205(Version v) { return v.compareTo(new Version("10.2.0.5")) < 0; }
    /** True when the release is before 11.2. */
    public static boolean isPre112(Version v) { return v.compareTo(new Version("11.2")) < 0; }
    /** True when the release is before 11.2.0.2. */
    public static boolean isPre11202(Version v) { return v.compareTo(new Version("11.2.0.2")) < 0; }
    /** True when the release is before 12.1. */
    public static boolean isPre12c(Version v) { return v.compareTo(new Version("12.1")) < 0; }
    /** True when the release is before 12.1.0.1. */
    public static boolean isPre12101(Version v) { return v.compareTo(new Version("12.1.0.1")) < 0; }
    /** True when the release is before 12.1.0.2. */
    public static boolean isPre12102(Version v) { return v.compareTo(new Version("12.1.0.2")) < 0; }

    /** The major number as text. */
    public String getMajorVersion() { return Integer.toString(m_parts[0]); }

    /** The first four parts, dotted. */
    public String toString4()
    {
        return m_parts[0] + "." + m_parts[1] + "." + m_parts[2] + "." + m_parts[3];
    }

    /** All five parts, dotted. */
    public String toString() { return toString4() + "." + m_parts[4]; }

    /** Part-by-part order. */
    public int compareTo(Version o)
    {
        for (int i = 0; i < m_parts.length; i++) {
            if (m_parts[i] != o.m_parts[i]) return Integer.compare(m_parts[i], o.m_parts[i]);
        }
        return 0;
    }

    public boolean equals(Object o) { return o instanceof Version && compareTo((Version) o) == 0; }

    public int hashCode() { return java.util.Arrays.hashCode(m_parts); }
}
