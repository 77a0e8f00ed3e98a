/*
 * A top-level layout of the IDE (such as the Editing layout): a layout file of its own plus the
 * sub-layouts the user created under it, one of which is active. Its name and icon come from a
 * resource bundle.
 */
package oracle.ide.layout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ArrayResourceBundle;
import oracle.ide.util.OrderedProperties;

/**
 * A layout with sub-layouts.
 */
public class IdeLayout extends Layout implements Folder {
  private final String _name;
  private final ArrayResourceBundle _bundle;
  private final int _iconIndex;
  private final List<Layout> _children = new ArrayList<Layout>();
  private Layout _activeLayout;
  private SimpleLayout _defaults;
  private OrderedProperties _properties = new OrderedProperties();

  public IdeLayout(URL url, String name, ArrayResourceBundle bundle, int iconIndex) {
    super(url);
    _name = name;
    _bundle = bundle;
    _iconIndex = iconIndex;
  }

  @Override
  public String getShortLabel() {
    return _name;
  }

  @Override
  public Icon getIcon() {
    return _bundle == null ? null : _bundle.getIconImpl(_iconIndex);
  }

  /** An IdeLayout is the top: it has no owner. */
  @Override
  public IdeLayout getOwner() {
    return null;
  }

  @Override
  public String getProperty(String key, String defaultValue) {
    ensureOpen();
    return _properties.getProperty(key, defaultValue);
  }

  @Override
  public Object setProperty(String key, String value) {
    ensureOpen();
    markDirty(true);
    return value == null ? _properties.remove(key) : _properties.setProperty(key, value);
  }

  @Override
  protected void openImpl() throws IOException {
    _properties = new OrderedProperties();
    try (InputStream in = URLFileSystem.openInputStream(getURL())) {
      _properties.load(in);
    } catch (FileNotFoundException e) {
      // a new layout
    }
  }

  @Override
  protected void saveImpl() throws IOException {
    try (OutputStream out = URLFileSystem.openOutputStream(getURL())) {
      _properties.store(out, getShortLabel());
    }
  }

  /** The sub-layout in use; the defaults when none was chosen. */
  public synchronized Layout getActiveLayout() {
    if (_activeLayout == null) {
      _activeLayout = getDefaults();
    }
    return _activeLayout;
  }

  public synchronized void setActiveLayout(Layout layout) {
    _activeLayout = layout;
  }

  /** The sub-layout holding this layout's default settings, stored beside it as "*-defaults". */
  public synchronized Layout getDefaults() {
    if (_defaults == null) {
      String url = getURL().toExternalForm();
      int dot = url.lastIndexOf('.');
      String base = dot > url.lastIndexOf('/') ? url.substring(0, dot) : url;
      try {
        _defaults = new SimpleLayout(new URL(base + "-defaults" + Layouts.LAYOUT_EXT));
      } catch (java.net.MalformedURLException e) {
        throw new IllegalStateException(e);
      }
      _defaults.setOwner(this);
    }
    return _defaults;
  }

  /** The sub-layout stored at the URL, or null. */
  public synchronized Layout findLayout(URL url) {
    for (Layout l : _children) {
      if (l.getURL() != null && l.getURL().toString().equals(url.toString())) {
        return l;
      }
    }
    Layout d = getDefaults();
    return d.getURL().toString().equals(url.toString()) ? d : null;
  }

  public synchronized Iterator getChildren() {
    return new ArrayList<Layout>(_children).iterator();
  }

  public boolean canAdd(Element element) {
    return element instanceof Layout && !(element instanceof IdeLayout);
  }

  public synchronized boolean add(Element element) {
    if (!canAdd(element)) {
      return false;
    }
    Layout layout = (Layout) element;
    _children.add(layout);
    if (layout instanceof SimpleLayout) {
      ((SimpleLayout) layout).setOwner(this);
    }
    return true;
  }

  public synchronized boolean remove(Element element) {
    return _children.remove(element);
  }

  public synchronized boolean containsChild(Element child) {
    return _children.contains(child);
  }

  public synchronized int size() {
    return _children.size();
  }

  public synchronized void removeAll() {
    _children.clear();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof IdeLayout && equalsImpl((IdeLayout) o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
