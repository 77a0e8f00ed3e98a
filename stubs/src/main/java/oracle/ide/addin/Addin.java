/*
 * Stand-in for the IDE host's add-in interface (older oracle.ide.addin API): the host calls
 * initialize() when it loads the add-in and shutdown() when it closes.
 */
package oracle.ide.addin;

/** An add-in loaded by the host. */
public interface Addin {
  void initialize();
  void shutdown();
  float version();
}
