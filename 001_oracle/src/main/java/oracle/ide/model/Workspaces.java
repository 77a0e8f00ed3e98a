/*
 * The root of the IDE's application list. It holds no work directory.
 */
package oracle.ide.model;

import java.net.URL;

import javax.swing.Icon;

/**
 * The workspaces root.
 */
public class Workspaces implements Element {
  /** The directory where new workspaces go: null, since none is set. */
  public URL getWorkDirectory() {
    return null;
  }

  public String getShortLabel() {
    return "Applications";
  }

  public Icon getIcon() {
    return null;
  }

  public Object getData() {
    return this;
  }
}
