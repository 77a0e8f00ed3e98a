/*
 * An ordered list of URLs, kept unique, such as a class path or a set of root directories.
 */
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered, duplicate-free list of URLs.
 */
public class URLPath {
  private final List<URL> _entries = new ArrayList<URL>();

  public URLPath() {
  }

  /** Appends the URL unless it is already on the path. */
  public void add(URL url) {
    if (url != null && !_entries.contains(url)) {
      _entries.add(url);
    }
  }

  /** The first entry, or null when the path is empty. */
  public URL getFirstEntry() {
    return _entries.isEmpty() ? null : _entries.get(0);
  }

  /** The entries in order, as a list the caller may change. */
  public List<URL> asList() {
    return new ArrayList<URL>(_entries);
  }

  /**
   * A path from a string of file paths separated by the platform's path separator; empty parts
   * are skipped.
   */
  public static URLPath newURLPathFromString(String path) {
    URLPath urlPath = new URLPath();
    if (path != null) {
      for (String part : path.split(java.util.regex.Pattern.quote(java.io.File.pathSeparator))) {
        if (part.trim().length() > 0) {
          try {
            urlPath.add(new java.io.File(part.trim()).toURI().toURL());
          } catch (java.net.MalformedURLException e) {
            // a part that is no valid path is skipped
          }
        }
      }
    }
    return urlPath;
  }

  public int size() {
    return _entries.size();
  }

  @Override
  public String toString() {
    return _entries.toString();
  }
}
