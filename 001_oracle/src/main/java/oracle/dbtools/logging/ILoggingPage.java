/*
 * A page that shows log records, the target LogPaneHandler hands records to (the IDE's logging
 * page, or a buffer until one is set).
 */
package oracle.dbtools.logging;

import java.util.logging.LogRecord;

/**
 * A log record display.
 */
public interface ILoggingPage {
  /** Shows one record. */
  void log(LogRecord rec);
}
