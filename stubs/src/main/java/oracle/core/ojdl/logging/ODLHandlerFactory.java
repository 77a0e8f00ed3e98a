/* Stand-in for the diagnostic logging framework's oracle.core.ojdl.logging.ODLHandlerFactory, written from its
   callers: makes an ODLHandler from properties (path, maxFileSize, maxLogSize, encoding, level). */
package oracle.core.ojdl.logging;

import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;

/** Stand-in: ODLHandler factory. */
public class ODLHandlerFactory {
    /** A factory. */
    public ODLHandlerFactory() {
    }

    private static String get(Properties p, String key) {
        Object v = p.get(key);
        return v == null ? null : v.toString();
    }

    /** A handler made from the properties; "path" is required. */
    public Handler create(Properties p) throws HandlerFactoryException {
        String path = get(p, "path");
        if (path == null) {
            throw new HandlerFactoryException("Property path is not set");
        }
        try {
            long fileSize = get(p, "maxFileSize") == null ? 0 : Long.parseLong(get(p, "maxFileSize"));
            long logSize = get(p, "maxLogSize") == null ? 0 : Long.parseLong(get(p, "maxLogSize"));
            ODLHandler h = new ODLHandler(path, fileSize, logSize);
            if (get(p, "encoding") != null) {
                h.setEncoding(get(p, "encoding"));
            }
            if (get(p, "level") != null) {
                h.setLevel(Level.parse(get(p, "level")));
            }
            return h;
        } catch (NumberFormatException | UnsupportedEncodingException e) {
            throw new HandlerFactoryException(e.toString());
        }
    }
}
