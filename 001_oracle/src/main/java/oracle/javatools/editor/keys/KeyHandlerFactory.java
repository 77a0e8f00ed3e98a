/*
 * Makes the key handler of a named key scheme; the "default" scheme binds the usual editing keys
 * to the editor kit's actions.
 */
package oracle.javatools.editor.keys;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

/**
 * Key handlers by scheme name.
 */
public final class KeyHandlerFactory {
  private KeyHandlerFactory() {
  }

  /** A handler for the scheme (any unknown name gives the default scheme). */
  public static MultiKeyHandler createHandler(String name) {
    MultiKeyHandler h = new MultiKeyHandler();
    int menu = InputEvent.CTRL_DOWN_MASK;
    h.bind(KeyStroke.getKeyStroke(KeyEvent.VK_X, menu), DefaultEditorKit.cutAction);
    h.bind(KeyStroke.getKeyStroke(KeyEvent.VK_C, menu), DefaultEditorKit.copyAction);
    h.bind(KeyStroke.getKeyStroke(KeyEvent.VK_V, menu), DefaultEditorKit.pasteAction);
    h.bind(KeyStroke.getKeyStroke(KeyEvent.VK_A, menu), DefaultEditorKit.selectAllAction);
    return h;
  }
}
