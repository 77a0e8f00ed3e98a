/*
 * A file chooser working in URLs: it starts at a selected URL, offers shortcut buttons (icon,
 * label, target directory) and chooseable filters, and returns the chosen URL. It shows a Swing
 * file chooser whose accessory panel holds the shortcut buttons.
 */
package oracle.ide.net;

import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

/**
 * Chooses a file or directory by URL.
 */
public class URLChooser {
  /** Returned by showOpenDialog when a URL was chosen. */
  public static final int APPROVE_OPTION = JFileChooser.APPROVE_OPTION;

  /**
   * Told when the chooser's dialog is run, to keep its size between runs.
   */
  public interface DialogRunnerCallback {
    void dialogRunning(JFileChooser chooser);
  }

  private URL _selectedURL;
  private final List<Object[]> _shortcuts = new ArrayList<Object[]>();
  private final List<URLFilter> _filters = new ArrayList<URLFilter>();
  private DialogRunnerCallback _callback;

  public void setSelectedURL(URL url) {
    _selectedURL = url;
  }

  public URL getSelectedURL() {
    return _selectedURL;
  }

  public void addShortcutButton(Icon icon, String label, URL url) {
    _shortcuts.add(new Object[] { icon, label, url });
  }

  public void removeShortcutButtons() {
    _shortcuts.clear();
  }

  /** The shortcut labels in order. */
  public List<String> getShortcutLabels() {
    List<String> labels = new ArrayList<String>();
    for (Object[] s : _shortcuts) {
      labels.add((String) s[1]);
    }
    return labels;
  }

  public void addChooseableURLFilter(URLFilter filter) {
    _filters.add(filter);
  }

  public void setDialogRunnerCallback(DialogRunnerCallback callback) {
    _callback = callback;
  }

  /** Shows the chooser; on approval the chosen file becomes the selected URL. */
  public int showOpenDialog(Component parent) {
    final JFileChooser fc = new JFileChooser();
    File start = URLFileSystem.toFile(_selectedURL);
    if (start != null) {
      if (start.isDirectory()) {
        fc.setCurrentDirectory(start);
      } else {
        fc.setSelectedFile(start);
      }
    }
    for (final URLFilter f : _filters) {
      fc.addChoosableFileFilter(new FileFilter() {
        public boolean accept(File file) {
          return file.isDirectory() || f.accept(URLFactory.newFileURL(file));
        }

        public String getDescription() {
          return f.getDescription();
        }
      });
    }
    if (!_shortcuts.isEmpty()) {
      JPanel panel = new JPanel(new GridLayout(0, 1));
      for (Object[] s : _shortcuts) {
        final URL url = (URL) s[2];
        JButton b = new JButton((String) s[1], (Icon) s[0]);
        b.addActionListener(e -> fc.setCurrentDirectory(URLFileSystem.toFile(url)));
        panel.add(b);
      }
      fc.setAccessory(panel);
    }
    if (_callback != null) {
      _callback.dialogRunning(fc);
    }
    int result = fc.showOpenDialog(parent);
    if (result == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
      _selectedURL = URLFactory.newFileURL(fc.getSelectedFile());
    }
    return result;
  }
}
