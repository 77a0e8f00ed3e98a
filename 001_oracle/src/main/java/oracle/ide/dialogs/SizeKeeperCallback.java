/*
 * Keeps the size of a chooser dialog between runs under a key ("file.chooser"): the size the user
 * left is given to the next chooser run with the same key.
 */
package oracle.ide.dialogs;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;

import oracle.ide.net.URLChooser;

/**
 * Remembers a chooser's size per key.
 */
public class SizeKeeperCallback implements URLChooser.DialogRunnerCallback {
  private static final Map<String, Dimension> SIZES = new HashMap<String, Dimension>();
  private final String _key;

  public SizeKeeperCallback(String key) {
    _key = key;
  }

  public void dialogRunning(JFileChooser chooser) {
    Dimension d;
    synchronized (SIZES) {
      d = SIZES.get(_key);
    }
    if (d != null) {
      chooser.setPreferredSize(d);
    }
    chooser.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        synchronized (SIZES) {
          SIZES.put(_key, e.getComponent().getSize());
        }
      }
    });
  }
}
