/*
 * Small helpers of the cluster utilities: joining strings, reading a value from a properties-style
 * file, and the local host's name.
 */
package oracle.ops.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/** Static helpers. */
public class Utils
{
    private Utils() {}

    /** Joins the strings with the separator; null gives an empty string. */
    public static String getString(String[] strs, String separator)
    {
        if (strs == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(strs[i]);
        }
        return sb.toString();
    }

    /** Joins a list of strings with the separator. */
    public static String getString(List<String> strs, String separator)
    {
        return strs == null ? "" : getString(strs.toArray(new String[0]), separator);
    }

    /** Splits a string at the separator. */
    public static String[] getStringArray(String str, String separator)
    {
        if (str == null) return new String[0];
        List<String> out = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(str, separator);
        while (st.hasMoreTokens()) out.add(st.nextToken());
        return out.toArray(new String[0]);
    }

    /**
     * Reads "KEY=value" lines of a file and returns the value of the key (null when absent).
     * @param stripQuotes when true, surrounding double quotes of the value are removed
     */
    public static String getPropertyValue(String fileName, String key, boolean stripQuotes)
        throws FileNotFoundException, IOException
    {
        File f = new File(fileName);
        if (!f.exists()) throw new FileNotFoundException(fileName);
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) continue;
                if (line.substring(0, eq).trim().equals(key)) {
                    String v = line.substring(eq + 1).trim();
                    if (stripQuotes && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    /** The local host's name. */
    public static String getLocalHost()
    {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    /** The local node's short name (the host name up to the first dot); fails when the host name does not resolve. */
    public static String getLocalNodeName() throws UnknownHostException
    {
        String h = InetAddress.getLocalHost().getHostName();
        int dot = h.indexOf('.');
        return dot > 0 ? h.substring(0, dot) : h;
    }

    /** True when running in a development tree ("srvm.development" system property). */
    public static boolean isDevelopmentEnv()
    {
        return Boolean.getBoolean("srvm.development");
    }
}
