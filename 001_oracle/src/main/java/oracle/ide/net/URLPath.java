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

  /** The entries in order. */
  public URL[] asArray() {
    return _entries.toArray(new URL[0]);
  }

  public int size() {
    return _entries.size();
  }

  @Override
  public String toString() {
    return _entries.toString();
  }
}
