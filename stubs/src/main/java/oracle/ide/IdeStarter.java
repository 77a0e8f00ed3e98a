/*
 * Stand-in for the IDE host's oracle.ide.IdeStarter: the host creates the starter class named in
 * property ide.starter.class and calls startIde with its command and arguments. main is this
 * stand-in's launcher doing that host part.
 */
package oracle.ide;

/**
 * Starts the IDE core.
 */
public abstract class IdeStarter {
  protected IdeStarter() {
  }

  public abstract void startIde(String command, String[] arguments, IdeCore core);

  /**
   * Launcher: -Dide.starter.class=&lt;IdeStarter&gt; [-Dide.runner.class=&lt;IdeRunner&gt;] args...
   */
  public static void main(String[] args) throws Exception {
    String starterClass = System.getProperty("ide.starter.class");
    if (starterClass == null) {
      System.err.println("Usage: -Dide.starter.class=<IdeStarter class> [-Dide.runner.class=<IdeRunner class>] [args]");
      System.exit(2);
    }
    IdeStarter starter = (IdeStarter) Class.forName(starterClass).getDeclaredConstructor().newInstance();
    IdeCore core = new IdeCore(new IdeArgs());
    Ide.setArguments(args);
    starter.startIde("ide", args, core);
    System.exit(core.getExitStatus());
  }
}
