/*
 * Keeps the size of a dialog between runs under a key: the size the user left is given to the
 * next dialog attached with the same key when it opens.
 */
package oracle.ide.dialogs;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers dialog sizes per key.
 */
public final class DialogSizeKeeper {
  private static final Map<String, Dimension> SIZES = new HashMap<String, Dimension>();

  private DialogSizeKeeper() {
  }

  /** Gives the window the size kept under key when it opens, and keeps its size as it changes. */
  public static void attachToComponent(final Window window, final String key) {
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        Dimension d;
        synchronized (SIZES) {
          d = SIZES.get(key);
        }
        if (d != null) {
          window.setSize(d);
        }
      }
    });
    window.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        synchronized (SIZES) {
          SIZES.put(key, window.getSize());
        }
      }
    });
  }
}
