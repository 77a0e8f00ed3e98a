/*
 * A folder shown in the IDE's tree that stands for a directory relative to a set of root
 * directories (such as a package under the source roots).
 */
package oracle.ide.model;

import javax.swing.Icon;

import oracle.ide.net.URLPath;

/**
 * A relative directory under root directories.
 */
public class RelativeDirectoryContextFolder implements Element {
  private final URLPath _roots;
  private final String _relativePath;

  public RelativeDirectoryContextFolder(URLPath roots, String relativePath) {
    _roots = roots;
    _relativePath = relativePath;
  }

  public URLPath getRootDirectories() {
    return _roots;
  }

  /** The path under the roots, with a trailing slash. */
  public String getRelativePath() {
    return _relativePath;
  }

  public String getShortLabel() {
    return _relativePath;
  }

  public Icon getIcon() {
    return null;
  }

  public Object getData() {
    return this;
  }
}
