/*
 * Stand-in for the IDE host's feedback manager: exceptions reported by add-ins go to the log.
 */
package oracle.ide.feedback;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports unexpected exceptions.
 */
public final class FeedbackManager {
  private static final Logger LOG = Logger.getLogger(FeedbackManager.class.getName());

  private FeedbackManager() {
  }

  public static void reportException(Throwable t) {
    LOG.log(Level.WARNING, "Exception reported: " + t, t);
  }
}
