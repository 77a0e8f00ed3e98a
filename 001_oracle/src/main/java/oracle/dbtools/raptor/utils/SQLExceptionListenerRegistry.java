/*
 * Lets other code take over the handling of SQL errors: ExceptionHandler offers each error to the
 * registered listeners first and shows its own dialog only when none of them took it.
 */
package oracle.dbtools.raptor.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of listeners for SQL errors.
 */
public class SQLExceptionListenerRegistry {
    /** Told about an error; returns true when it has handled it. */
    public interface SQLExceptionListener {
        boolean errorOccurred(String connName, String sql, Throwable error);
    }

    private static final List<SQLExceptionListener> s_listeners = new CopyOnWriteArrayList<SQLExceptionListener>();

    private SQLExceptionListenerRegistry() {
    }

    public static void registerListener(SQLExceptionListener l) {
        s_listeners.add(l);
    }

    public static void unregisterListener(SQLExceptionListener l) {
        s_listeners.remove(l);
    }

    /** @return true when a listener handled the error; every listener is told either way */
    public static boolean listenForError(String connName, String sql, Throwable error) {
        boolean handled = false;
        for (SQLExceptionListener l : s_listeners) {
            handled |= l.errorOccurred(connName, sql, error);
        }
        return handled;
    }
}
