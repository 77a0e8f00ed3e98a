/*
 * Stand-in for the IDE host's Java project: its name and its source path.
 */
package oracle.jdeveloper.model;

import java.io.File;

/** A project with a source path. */
public class JProject {
  private final String name;
  private final File sourcePath;

  public JProject(String name, File sourcePath) {
    this.name = name;
    this.sourcePath = sourcePath;
  }

  public String getShortLabel() {
    return name;
  }

  /** The source path (folders joined by the path separator). */
  public Object getSourcePath() {
    return sourcePath.getPath();
  }
}
