/*
 * Tests the log pane handler: records logged before a log page exists are kept and replayed to
 * the page once set, later ones go straight to it on the Swing thread, and records below the
 * oracle.dbtools logger's level are dropped.
 */
package oracle.dbtools.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LogPaneHandlerTest {
  @Test
  void buffersUntilPageIsSetAndDropsRecordsBelowLevel() throws Exception {
    Logger base = Logger.getLogger("oracle.dbtools");
    Level before = base.getLevel();
    base.setLevel(Level.INFO);
    try {
      LogPaneHandler handler = LogPaneHandler.getInstance();
      Logger log = Logger.getLogger("oracle.dbtools.logging.test");
      log.warning("early");
      log.fine("too fine");
      SwingUtilities.invokeAndWait(() -> { });
      List<String> seen = new ArrayList<String>();
      // the handler hears every logger of the JVM: keep this test's records only
      handler.setLogPage((LogRecord r) -> {
        if (log.getName().equals(r.getLoggerName())) {
          seen.add(r.getMessage());
        }
      });
      log.info("late");
      SwingUtilities.invokeAndWait(() -> { });
      assertEquals(List.of("early", "late"), seen.subList(seen.indexOf("early"), seen.size()));
    } finally {
      base.setLevel(before);
    }
  }
}
