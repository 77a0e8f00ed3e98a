/*
 * A layout document: named settings of the IDE's window arrangement kept in a file at a URL. It
 * is opened on first use (openImpl), saved when dirty (saveImpl) and belongs to an IdeLayout.
 * Being active means its views are the ones shown.
 */
package oracle.ide.layout;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * Base of the layout documents.
 */
public abstract class Layout extends Node {
  private final Attributes _attributes = new Attributes();
  private boolean _open;
  private boolean _dirty;
  private boolean _active;
  private String _menuFilter;

  protected Layout(URL url) {
    super(url);
  }

  /** Looks a setting up, opening the layout if needed. */
  public abstract String getProperty(String key, String defaultValue);

  /** Changes a setting (null removes it) and marks the layout dirty. */
  public abstract Object setProperty(String key, String value);

  /** The IdeLayout holding this layout, or null. */
  public abstract IdeLayout getOwner();

  public Attributes getAttributes() {
    return _attributes;
  }

  /** Opens the layout unless it is open; a failure leaves it empty. */
  public final synchronized void ensureOpen() {
    if (!_open) {
      _open = true;
      try {
        openImpl();
      } catch (IOException e) {
        // an unreadable file gives an empty layout
      }
    }
  }

  public synchronized boolean isOpen() {
    return _open;
  }

  /** Closes the layout, dropping unsaved settings. */
  public final synchronized void close() throws IOException {
    if (_open) {
      closeImpl();
      _open = false;
      _dirty = false;
    }
  }

  /** Writes the layout and clears its dirty mark. */
  public final synchronized void save() throws IOException {
    ensureOpen();
    saveImpl();
    _dirty = false;
  }

  protected void openImpl() throws IOException {
  }

  protected void closeImpl() throws IOException {
  }

  protected abstract void saveImpl() throws IOException;

  public boolean isDirty() {
    return _dirty;
  }

  public void markDirty(boolean dirty) {
    _dirty = dirty;
  }

  public boolean isActive() {
    return _active;
  }

  public void setActive(boolean active) {
    _active = active;
  }

  /** Name of the menu filter applied while the layout is active, or null. */
  public String getMenuFilter() {
    return _menuFilter;
  }

  @Override
  public Icon getIcon() {
    return null;
  }

  /** Layouts are equal when they are stored at the same URL. */
  protected boolean equalsImpl(Layout other) {
    return getURL() == null ? other.getURL() == null
                            : other.getURL() != null && getURL().toString().equals(other.getURL().toString());
  }

  @Override
  public int hashCode() {
    return getURL() == null ? 0 : getURL().toString().hashCode();
  }
}
