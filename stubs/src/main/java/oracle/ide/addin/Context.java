/*
 * Stand-in for the IDE host's context (older oracle.ide.addin API): what the user is working on,
 * here the project.
 */
package oracle.ide.addin;

import oracle.jdeveloper.model.JProject;

/** The project an action or wizard works on. */
public class Context {
  private final JProject project;

  public Context(JProject project) {
    this.project = project;
  }

  public JProject getProject() {
    return project;
  }
}
