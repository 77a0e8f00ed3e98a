/* Stand-in for the diagnostic logging framework's oracle.core.ojdl.logging.ODLLogger, written from its callers:
   a java.util.logging Logger found by name. */
package oracle.core.ojdl.logging;

import java.util.logging.LogManager;
import java.util.logging.Logger;

/** Stand-in: named logger. */
public class ODLLogger extends Logger {
    protected ODLLogger(String name, String resourceBundleName) {
        super(name, resourceBundleName);
    }

    /** The logger of the name, made and registered on first use. */
    public static ODLLogger getODLLogger(String name) {
        return getODLLogger(name, null);
    }

    /** The logger of the name with messages from the bundle, made and registered on first use. */
    public static synchronized ODLLogger getODLLogger(String name, String resourceBundleName) {
        LogManager m = LogManager.getLogManager();
        Logger l = m.getLogger(name);
        if (l instanceof ODLLogger) {
            return (ODLLogger) l;
        }
        ODLLogger o = new ODLLogger(name, resourceBundleName);
        if (l == null) {
            m.addLogger(o);
        } else {
            // a plain logger of that name came first: this one writes through it
            o.setParent(l);
        }
        return o;
    }
}
