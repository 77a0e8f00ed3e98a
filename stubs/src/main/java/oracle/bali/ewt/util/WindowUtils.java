/* Stand-in for the Swing widget kit's oracle.bali.ewt.util.WindowUtils, written from its callers: window placing. */
package oracle.bali.ewt.util;

import java.awt.Window;

/** Stand-in: window helpers. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Centres the window over its owner, or on the screen when it has none. */
    public static void centerWindow(Window window) {
        window.setLocationRelativeTo(window.getOwner());
    }

    /** Centres the window over the given component, or on the screen when it is null. */
    public static void centerWindow(Window window, java.awt.Component over) {
        window.setLocationRelativeTo(over);
    }
}
