/*
 * Decides which URLs a URL chooser lists; it also gives the description shown in the chooser.
 */
package oracle.ide.net;

import java.net.URL;

/**
 * A filter of a URL chooser.
 */
public interface URLFilter {
  boolean accept(URL url);

  String getDescription();
}
