/*
 * One shortcut button of a URL chooser: icon, label and the directory it jumps to. Equal when
 * label and URL are equal, so it can be unregistered by value.
 */
package oracle.ide.dialogs;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.util.ModelUtil;

/**
 * A chooser shortcut.
 */
public final class URLChooserShortcut {
  private final Icon _icon;
  private final String _label;
  private final URL _url;

  public URLChooserShortcut(Icon icon, String label, URL url) {
    _icon = icon;
    _label = label;
    _url = url;
  }

  public Icon icon() {
    return _icon;
  }

  public String label() {
    return _label;
  }

  public URL url() {
    return _url;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof URLChooserShortcut)) {
      return false;
    }
    URLChooserShortcut s = (URLChooserShortcut) o;
    return ModelUtil.areEqual(_label, s._label) && ModelUtil.areEqual(String.valueOf(_url), String.valueOf(s._url));
  }

  @Override
  public int hashCode() {
    return (_label == null ? 0 : _label.hashCode()) * 31 + String.valueOf(_url).hashCode();
  }
}
