/*
 * Key binding helpers: the accelerator to show for a command is its first single key stroke
 * binding in a key map.
 */
package oracle.ide.keyboard;

import java.util.List;

import javax.swing.KeyStroke;

/**
 * Key binding helpers.
 */
public final class KeyUtil {
    private KeyUtil() {
    }

    /** @return the first single-stroke binding of the command in ksm, or null */
    public static KeyStroke getBestAccelerator(KeyStrokeMap ksm, int cmdId) {
        if (ksm == null) {
            return null;
        }
        List bindings = ksm.getKeyStrokesFor(cmdId);
        if (bindings != null) {
            for (Object o : bindings) {
                KeyStrokes keys = (KeyStrokes) o;
                if (keys.getLength() == 1) {
                    return keys.getKeyStroke(0);
                }
            }
        }
        return null;
    }
}
