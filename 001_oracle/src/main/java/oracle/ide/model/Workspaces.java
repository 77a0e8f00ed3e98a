/*
 * The root of the IDE's application list: the open workspaces and the directory where new ones go.
 */
package oracle.ide.model;

import java.net.URL;

import javax.swing.Icon;

/**
 * The workspaces root with its work directory.
 */
public class Workspaces implements Element {
  private URL _workDirectory;

  public URL getWorkDirectory() {
    return _workDirectory;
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
