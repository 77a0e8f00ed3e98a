/*
 * Path text helpers of the IDE model for "/"-separated paths (URL paths).
 */
package oracle.ide.util;

/**
 * Path helpers.
 */
public final class FilePath {
  private FilePath() {
  }

  /** The path up to its last "/" (a trailing "/" ignored), or null for a path without one. */
  public static String getParent(String path) {
    if (path == null) {
      return null;
    }
    String p = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    int slash = p.lastIndexOf('/');
    if (slash < 0) {
      return null;
    }
    return slash == 0 ? "/" : p.substring(0, slash);
  }
}
