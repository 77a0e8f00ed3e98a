/*
 * The global editor properties every editor falls back to: the font helper, style and highlight
 * registries, the key handler name, undo merge settings. Also gives the editor's text bundle.
 */
package oracle.javatools.editor;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;

/**
 * Global editor settings by name.
 */
public final class EditorProperties {
  private static final EditorProperties INSTANCE = new EditorProperties();
  private static BundleHelper _bundle;

  private final Map<String, Object> _props = new HashMap<String, Object>();
  private final java.beans.PropertyChangeSupport _listeners = new java.beans.PropertyChangeSupport(this);

  private EditorProperties() {
    _props.put("font-helper", new FontHelper(null, 0));
    _props.put("style-registry", new StyleRegistry());
    _props.put("highlight-registry", new HighlightRegistry());
    _props.put("selected-handler", "default");
    _props.put("check-clipboard-for-paste", Boolean.FALSE);
    _props.put("edit-merge-count", Integer.valueOf(20));
    _props.put("navigation-merge-count", Integer.valueOf(20));
  }

  public static EditorProperties getProperties() {
    return INSTANCE;
  }

  /** The editor's texts (undo names and others), from EditorBundle.properties. */
  public static synchronized BundleHelper getEditorBundle() {
    if (_bundle == null) {
      _bundle = new BundleHelper("oracle.javatools.editor.EditorBundle");
    }
    return _bundle;
  }

  public synchronized Object getProperty(String name) {
    return _props.get(name);
  }

  /** Sets a property and tells the listeners when its value changed. */
  public void setProperty(String name, Object value) {
    Object old;
    synchronized (this) {
      old = _props.put(name, value);
    }
    _listeners.firePropertyChange(name, old, value);
  }

  /** Told when a property changes (e.g. the editor font). */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
    _listeners.addPropertyChangeListener(l);
  }

  /** The property as a boolean; false when it is unset. */
  public boolean getBooleanProperty(String name) {
    return Boolean.TRUE.equals(getProperty(name));
  }

  /** Name of the key handler editors install. */
  public String getHandlerName() {
    return (String) getProperty("selected-handler");
  }
}
