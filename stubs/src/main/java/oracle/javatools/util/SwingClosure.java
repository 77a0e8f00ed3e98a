/*
 * Stand-in for the IDE utility library's SwingClosure (oracle.javatools.util), written from its
 * callers in the script runner (substitution and ACCEPT prompts): runs runImpl on the Swing event
 * thread and waits for it; a failure comes back as ClosureException.
 */
package oracle.javatools.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Work done on the Swing event thread while the caller waits.
 */
public abstract class SwingClosure {
  /** The work; runs on the Swing event thread. */
  protected abstract void runImpl() throws Exception;

  /** Runs runImpl on the event thread (directly when already on it) and waits for it. */
  public void run() throws ClosureException {
    Runnable r = () -> {
      try {
        runImpl();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    };
    try {
      if (SwingUtilities.isEventDispatchThread()) {
        r.run();
      } else {
        SwingUtilities.invokeAndWait(r);
      }
    } catch (InvocationTargetException e) {
      Throwable c = e.getCause();
      throw new ClosureException(c instanceof IllegalStateException && c.getCause() != null ? c.getCause() : c);
    } catch (IllegalStateException e) {
      throw new ClosureException(e.getCause() != null ? e.getCause() : e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new ClosureException(e);
    }
  }
}
