/*
 * Stand-in for the IDE utility library's ClosureException (oracle.javatools.util), written from
 * its callers in the script runner: the failure of work run through SwingClosure.
 */
package oracle.javatools.util;

/**
 * Work run on the Swing thread failed or was interrupted.
 */
public class ClosureException extends Exception {
  private static final long serialVersionUID = 1L;

  public ClosureException(Throwable cause) {
    super(cause);
  }
}
