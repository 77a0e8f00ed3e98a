/*
 * Stand-in for the IDE framework's oracle.javatools.util.Version: a dotted version number such as
 * 10.2.0.4, compared part by part as numbers (missing parts count as 0; text after the digits of a
 * part is ignored).
 */
package oracle.javatools.util;

/**
 * A comparable version number.
 */
public class Version implements Comparable<Version> {
    private final String _text;
    private final int[] _parts;

    public Version(String text) {
        _text = text == null ? "" : text.trim();
        String[] p = _text.length() == 0 ? new String[0] : _text.split("[.]");
        _parts = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            int n = 0;
            String s = p[i].trim();
            for (int j = 0; j < s.length() && Character.isDigit(s.charAt(j)); j++) {
                n = n * 10 + (s.charAt(j) - '0');
            }
            _parts[i] = n;
        }
    }

    public int compareTo(Version other) {
        int n = Math.max(_parts.length, other._parts.length);
        for (int i = 0; i < n; i++) {
            int a = i < _parts.length ? _parts[i] : 0;
            int b = i < other._parts.length ? other._parts[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        int h = 0;
        int n = _parts.length;
        while (n > 0 && _parts[n - 1] == 0) {
            n--;
        }
        for (int i = 0; i < n; i++) {
            h = h * 31 + _parts[i];
        }
        return h;
    }

    @Override
    public String toString() {
        return _text;
    }
}
