/*
 * Small helpers of the IDE: centring a window over another and the encoding the IDE reads and
 * writes files in (property ide.encoding, else the platform's).
 */
package oracle.ide.util;

import java.awt.Component;
import java.awt.Window;
import java.nio.charset.Charset;

/**
 * IDE helpers.
 */
public final class IdeUtil {
    private IdeUtil() {
    }

    /** Centres window over parent, or on the screen when parent is null or not showing. */
    public static void centerWindow(Component parent, Window window) {
        window.setLocationRelativeTo(parent != null && parent.isShowing() ? parent : null);
    }

    /** @return the encoding for the IDE's files */
    public static String getIdeEncoding() {
        return System.getProperty("ide.encoding", Charset.defaultCharset().name());
    }
}
