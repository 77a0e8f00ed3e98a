/*
 * A project of the model: a container of the project's files (its children) and its settings
 * (properties such as the dependency configuration), kept in the project file.
 */
package oracle.ide.model;

import java.net.URL;

/**
 * A project.
 */
public class Project extends DataContainer {
  public Project() {
  }

  public Project(URL url) {
    super(url);
  }
}
