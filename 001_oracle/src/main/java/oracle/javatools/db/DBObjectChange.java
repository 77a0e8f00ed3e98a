/*
 * Tells listeners that model objects were changed (for example by a cascade), so views showing
 * them can refresh.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of changed objects.
 */
public final class DBObjectChange {
  /**
   * Told of changed objects.
   */
  public interface Listener {
    void objectUpdated(DBObject object);
  }

  private static final List<Listener> LISTENERS = new ArrayList<Listener>();

  private DBObjectChange() {
  }

  public static synchronized void addListener(Listener l) {
    LISTENERS.add(l);
  }

  public static synchronized void removeListener(Listener l) {
    LISTENERS.remove(l);
  }

  /** Tells every listener that the object changed. */
  public static void fireObjectUpdated(DBObject object) {
    List<Listener> copy;
    synchronized (DBObjectChange.class) {
      copy = new ArrayList<Listener>(LISTENERS);
    }
    for (Listener l : copy) {
      l.objectUpdated(object);
    }
  }
}
