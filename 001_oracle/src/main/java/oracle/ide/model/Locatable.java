/*
 * A model item stored at a URL.
 */
package oracle.ide.model;

import java.net.URL;

/**
 * Something with a URL.
 */
public interface Locatable {
  URL getURL();

  void setURL(URL url);
}
