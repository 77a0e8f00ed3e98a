/*
 * Stand-in for the IDE host's editor: an open editor remembers the layout it prefers.
 */
package oracle.ide.editor;

import java.net.URL;

/**
 * An open editor.
 */
public class Editor {
  private URL _preferredLayoutURL;

  public URL getPreferredLayoutURL() {
    return _preferredLayoutURL;
  }

  public void setPreferredLayoutURL(URL url) {
    _preferredLayoutURL = url;
  }
}
