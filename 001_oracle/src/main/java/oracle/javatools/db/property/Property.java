/*
 * Property paths of database objects: property names joined by "/", such as "columns/name".
 */
package oracle.javatools.db.property;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for property paths.
 */
public final class Property {
  public static final String SEPARATOR = "/";

  private Property() {
  }

  /** The names of a path, in order (none for a null or empty path). */
  public static String[] getProperties(String path) {
    if (path == null || path.isEmpty()) {
      return new String[0];
    }
    List<String> parts = new ArrayList<String>();
    for (String p : path.split(SEPARATOR)) {
      if (!p.isEmpty()) {
        parts.add(p);
      }
    }
    return parts.toArray(new String[0]);
  }

  /** The path of the names, joined by "/". */
  public static String createPath(String... names) {
    StringBuilder sb = new StringBuilder();
    for (String n : names) {
      if (n == null || n.isEmpty()) {
        continue;
      }
      if (sb.length() > 0) {
        sb.append(SEPARATOR);
      }
      sb.append(n);
    }
    return sb.toString();
  }
}
