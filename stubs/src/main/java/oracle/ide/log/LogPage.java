/*
 * Stand-in for the IDE's oracle.ide.log.LogPage (written for the
 * script runner's OutputRedirector): one page of the IDE's log window. It keeps the text logged to
 * it and passes each message on to the java.util.logging logger oracle.ide.log.
 */
package oracle.ide.log;

import java.util.logging.Logger;

/**
 * A page of the log window.
 */
public class LogPage {
  private final StringBuilder m_text = new StringBuilder();
  private final Logger m_logger = Logger.getLogger("oracle.ide.log");

  /** Adds a message to the page. */
  public synchronized void log(String message) {
    m_text.append(message);
    m_logger.fine(message);
  }

  /** All text logged to the page. */
  public synchronized String getText() {
    return m_text.toString();
  }
}
