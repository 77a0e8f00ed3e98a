/*
 * Part of the stand-in for the IDE host: the runner the host hands to a headless IDE core
 * (property ide.runner.class). It does the host's part once the core is up: it reports the
 * product and the command-line arguments the core was given, one a line.
 */
package oracle.ide;

/**
 * Runner that prints the started core's product and its arguments.
 */
public class ArgumentsRunner implements IdeRunner {
  /** @return 0 */
  public int run(String[] args) {
    System.out.println(Ide.getProductID() + " core ran with " + args.length + " argument(s)");
    for (String arg : args) {
      System.out.println(arg);
    }
    return 0;
  }
}
