/*
 * Extends a JXLayer lockable UI so that while it is locked, key, mouse and wheel events produce a
 * system beep. Any component that receives a focus event while locked is made unfocusable. Its
 * earlier focusability is stored in a map and restored on its first focus event after unlocking.
 */
package oracle.dbtools.raptor.utils;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.HashMap;

import javax.swing.JComponent;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;

public class BeepingLockableUI extends LockableUI {
        
    // keep track of previous state of focusable before locking
    // if was previously not focusable dont reset to focusable when unlocking
    private  HashMap<Component, Boolean> _focusState = new HashMap<Component, Boolean>();

    protected void processFocusEvent(final FocusEvent event, final JXLayer<? extends JComponent> layer) {
        final Component comp = (event != null) ? event.getComponent() : null;
        if (comp != null) {
            if (isLocked()) {
                // Only the first locked event records the state. Later events would read the false
                // value set below and overwrite the real original.
                if (_focusState.get(comp) == null) {
                    _focusState.put(comp, comp.isFocusable());
                }
                // Focusability is taken away on every locked focus event, whether or not an entry
                // was just recorded.
                comp.setFocusable(false);
            } else {
                // Restoring is lazy. A component that gets no focus event after unlocking stays
                // unfocusable and stays in the map.
                if (_focusState.get(comp) != null) {
                    comp.setFocusable(_focusState.get(comp));
                    _focusState.remove(comp);
                }
            }

        }
    }

    /**
     * Nothing is done when the layer is unlocked. When it is locked, the only visible effect here
     * is the beep.
     */
    protected void processKeyEvent(final KeyEvent e, final JXLayer<? extends JComponent> layer) {
        if (isLocked()) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    protected void processMouseEvent(final MouseEvent e, final JXLayer<? extends JComponent> layer) {
        if (isLocked()) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    @Override
    protected void processMouseWheelEvent(final MouseWheelEvent e, final JXLayer<? extends JComponent> layer) {
        if (isLocked()) {
            Toolkit.getDefaultToolkit().beep();
        }
    }
    
}
