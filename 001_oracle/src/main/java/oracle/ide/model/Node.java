/*
 * A document of the IDE model: an element stored at a URL. Its label is the file name of the URL.
 */
package oracle.ide.model;

import java.net.URL;

import javax.swing.Icon;

/**
 * A model document kept at a URL.
 */
public class Node implements Element, Locatable {
  private URL _url;

  public Node() {
  }

  public Node(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  public void setURL(URL url) {
    _url = url;
  }

  /** The last part of the URL's path. */
  public String getShortLabel() {
    if (_url == null) {
      return "";
    }
    String path = _url.getPath();
    if (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Icon getIcon() {
    return null;
  }

  public Object getData() {
    return this;
  }

  @Override
  public String toString() {
    return getShortLabel();
  }
}
