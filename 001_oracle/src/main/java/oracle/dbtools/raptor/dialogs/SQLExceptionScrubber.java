/*
 * Lets other code supply the text the SQL error dialog shows for an error, e.g. to hide details or
 * explain an error of its own; SQLErrorDialog asks each registered scrubber in turn.
 */
package oracle.dbtools.raptor.dialogs;

import java.sql.SQLException;

/**
 * Supplies the text shown for a SQL error.
 */
public interface SQLExceptionScrubber {
    /** @return the text to show for err on connection connName, or null to leave it to others */
    String getMessage(String connName, SQLException err);
}
