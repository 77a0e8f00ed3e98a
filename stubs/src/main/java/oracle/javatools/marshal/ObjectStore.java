/*
 * Stand-in for the IDE framework's ObjectStore: reads an object's state from a document at a URL
 * and writes it back.
 */
package oracle.javatools.marshal;

import java.io.IOException;
import java.net.URL;

/**
 * Persists objects at URLs.
 */
public interface ObjectStore {
  /** Reads the document at url into target; false when nothing was read. */
  boolean open(URL url, Object target) throws IOException;

  /** Writes target as the document at url. */
  void save(URL url, Object target) throws IOException;
}
