/*
 * Error handling hands SQL errors to the registered listeners first: a listener that handles the
 * error keeps the dialog from showing, and a silent error is only passed to the listeners.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExceptionHandlerTest {

    @Test
    void listenersTakeErrorsFirst() {
        final List<String> seen = new ArrayList<String>();
        SQLExceptionListenerRegistry.SQLExceptionListener l = new SQLExceptionListenerRegistry.SQLExceptionListener() {
            public boolean errorOccurred(String connName, String sql, Throwable error) {
                seen.add(connName + ":" + sql + ":" + error.getMessage());
                return true;
            }
        };
        SQLExceptionListenerRegistry.registerListener(l);
        try {
            SQLException e = new SQLException("ORA-00942: table or view does not exist");
            ExceptionHandler.handleException(e, "scott", "select * from nosuch", 14);
            ExceptionHandler.handleException(e, "scott", true, false);
            assertEquals(List.of("scott:select * from nosuch:ORA-00942: table or view does not exist",
                                 "scott:null:ORA-00942: table or view does not exist"), seen);
        } finally {
            SQLExceptionListenerRegistry.unregisterListener(l);
        }
    }
}
