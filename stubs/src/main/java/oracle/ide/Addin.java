/*
 * Stand-in for the IDE host's add-in contract: the host creates each add-in and calls initialize()
 * once at start-up.
 */
package oracle.ide;

/**
 * An extension the IDE host initializes at start-up.
 */
public interface Addin {
  void initialize();
}
