/*
 * Stand-in for the IDE host's oracle.ide.IdeRunner: work run by a headless IDE core once it has
 * started, with the command-line arguments.
 */
package oracle.ide;

/**
 * Work run inside a started IDE core.
 */
public interface IdeRunner {
  /** @return the exit status */
  int run(String[] args) throws Exception;
}
