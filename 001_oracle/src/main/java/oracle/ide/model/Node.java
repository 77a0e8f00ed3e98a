/*
 * A document of the IDE model: an element stored at a URL. Its label is the file name of the URL.
 * It is loaded on first use (loadImpl), opened, closed (closeImpl), unloaded (unloadImpl) and
 * saved (saveImpl, which leaves it clean); a read/write lock guards its content, and observers
 * attached to it hear its update messages (setURL tells them of the rename).
 */
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.Icon;

import oracle.javatools.util.ModelUtil;

/**
 * A model document kept at a URL.
 */
public class Node implements Element, Locatable, Subject, Dirtyable {
  private URL _url;
  private final Attributes _attributes = new Attributes();
  private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
  private final List<Observer> _observers = new CopyOnWriteArrayList<Observer>();
  private volatile boolean _loaded;
  private volatile boolean _open;
  private volatile boolean _dirty;

  public Node() {
  }

  public Node(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  /** Moves the node to url; when it had another URL, observers hear OBJECT_RENAMED. */
  public void setURL(URL url) {
    URL old = _url;
    _url = url;
    if (old != null && !ModelUtil.areEqual(old, url)) {
      UpdateMessage.fireObjectRenamed(this, old);
    }
  }

  public Attributes getAttributes() {
    return _attributes;
  }

  // ---------------------------------------------------------------- life cycle

  public boolean isLoaded() {
    return _loaded;
  }

  /** Loads the node unless it is loaded. */
  public synchronized void load() throws IOException {
    if (!_loaded) {
      _loaded = true;
      try {
        loadImpl();
      } catch (IOException | RuntimeException e) {
        _loaded = false;
        throw e;
      }
    }
  }

  /** Loads the node if needed; false when loading failed. */
  public boolean ensureLoad() {
    try {
      load();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public void open() throws IOException {
    load();
    _open = true;
  }

  public boolean isOpen() {
    return _open;
  }

  public void close() throws IOException {
    if (_open) {
      closeImpl();
      _open = false;
    }
  }

  /** Drops the loaded content; the next use loads it again. */
  public synchronized void unload() {
    if (_loaded) {
      unloadImpl();
      _loaded = false;
      _open = false;
    }
  }

  /** Saves the node; it is clean afterwards. */
  public void save() throws IOException {
    saveImpl();
    markDirty(false);
  }

  /** Reads the content; called once by load. */
  void loadImpl() throws IOException {
  }

  protected void closeImpl() throws IOException {
  }

  void unloadImpl() {
  }

  protected void saveImpl() throws IOException {
  }

  public boolean isDirty() {
    return _dirty;
  }

  public void markDirty(boolean dirty) {
    _dirty = dirty;
  }

  public void readLock() {
    _lock.readLock().lock();
  }

  public void readUnlock() {
    _lock.readLock().unlock();
  }

  public void writeLock() {
    _lock.writeLock().lock();
  }

  public void writeUnlock() {
    _lock.writeLock().unlock();
  }

  /** Nodes are equal when at the same URL. */
  protected boolean equalsImpl(Node other) {
    return ModelUtil.areEqual(getURL(), other.getURL());
  }

  /** Copies the node's state into copy. */
  void copyToImpl(Node copy) {
    copy._url = _url;
  }

  // ---------------------------------------------------------------- observers

  public void attach(Observer observer) {
    _observers.add(observer);
  }

  public void detach(Observer observer) {
    _observers.remove(observer);
  }

  public void notifyObservers(Object observed, UpdateMessage change) {
    for (Observer o : _observers) {
      o.update(observed, change);
    }
  }

  /** The last part of the URL's path. */
  public String getShortLabel() {
    if (_url == null) {
      return "";
    }
    String path = _url.getPath();
    if (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Icon getIcon() {
    return null;
  }

  public Object getData() {
    return this;
  }

  @Override
  public String toString() {
    return getShortLabel();
  }
}
