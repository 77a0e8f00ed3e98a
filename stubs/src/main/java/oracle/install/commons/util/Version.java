/*
 * Stand-in for the installer framework's version value (oracle.install.commons.util): a dotted
 * version such as 12.1.0.2.0, compared part by part.
 */
package oracle.install.commons.util;

import java.util.Arrays;

/** A dotted version number. */
public class Version implements Comparable<Version>
{
    private final int[] m_parts;

    private Version(int[] parts) { m_parts = parts; }

    /** Parses "a.b.c..." (missing or non-numeric parts read as 0). */
    public static Version parseVersion(String text)
    {
        String[] s = text.trim().split("\\.");
        int[] p = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            try { p[i] = Integer.parseInt(s[i].trim()); } catch (NumberFormatException e) { p[i] = 0; }
        }
        return new Version(p);
    }

    /** Compares part by part, missing parts reading as 0. */
    public int compareTo(Version o)
    {
        int n = Math.max(m_parts.length, o.m_parts.length);
        for (int i = 0; i < n; i++) {
            int a = i < m_parts.length ? m_parts[i] : 0, b = i < o.m_parts.length ? o.m_parts[i] : 0;
            if (a != b) return Integer.compare(a, b);
        }
        return 0;
    }

    public boolean equals(Object o) { return o instanceof Version && compareTo((Version) o) == 0; }

    public int hashCode() { return Arrays.hashCode(m_parts); }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_parts.length; i++) sb.append(i == 0 ? "" : ".").append(m_parts[i]);
        return sb.toString();
    }
}
