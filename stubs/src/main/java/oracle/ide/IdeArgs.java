/*
 * Stand-in for the IDE host's start-up arguments oracle.ide.IdeArgs: whether the core builds its
 * windows, and the runner class to run once the core is up (property ide.runner.class).
 */
package oracle.ide;

/**
 * Start-up arguments of the IDE core.
 */
public class IdeArgs {
  private boolean _createUI = true;
  private String _runnerClass = System.getProperty("ide.runner.class");

  public void setCreateUI(boolean createUI) {
    _createUI = createUI;
  }

  public boolean getCreateUI() {
    return _createUI;
  }

  /** The class name of the IdeRunner to run after start-up, or null. */
  public String getRunnerClass() {
    return _runnerClass;
  }

  public void setRunnerClass(String runnerClass) {
    _runnerClass = runnerClass;
  }
}
