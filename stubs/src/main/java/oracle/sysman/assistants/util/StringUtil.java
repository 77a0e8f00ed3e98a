/*
 * Stand-in for the assistants' string helpers (oracle.sysman.assistants.util): list difference,
 * list printing and lenient number parsing.
 */
package oracle.sysman.assistants.util;

import java.util.ArrayList;
import java.util.List;

/** String and list helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The items of the first list that the second lacks (compared as text, case ignored). */
    public static List subtractList(List from, List remove) {
        List r = new ArrayList();
        for (Object o : from) {
            boolean found = false;
            if (remove != null) {
                for (Object x : remove) {
                    if (String.valueOf(x).equalsIgnoreCase(String.valueOf(o))) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                r.add(o);
            }
        }
        return r;
    }

    /** The items joined by commas. */
    public static String listToString(ArrayList list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /** The number a text holds (0 when it holds none). */
    public static double getDoubleValue(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
