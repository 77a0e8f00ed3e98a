/*
 * Tells observers of the model that an element changed; fireStructureChanged announces that a
 * folder's children changed. Observers register per element or for all elements (null).
 */
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A model change notice.
 */
public class UpdateMessage {
  /** Observer of model changes. */
  public interface Observer {
    void update(Object observed, UpdateMessage change);
  }

  public static final int STRUCTURE_CHANGED = 1;
  public static final int OBJECT_MODIFIED = 2;

  private static final List<Object[]> OBSERVERS = new ArrayList<Object[]>();

  private final int _id;

  public UpdateMessage(int id) {
    _id = id;
  }

  public int getMessageID() {
    return _id;
  }

  /** Registers an observer of one element, or of every element when subject is null. */
  public static synchronized void attach(Object subject, Observer observer) {
    OBSERVERS.add(new Object[] { subject, observer });
  }

  public static synchronized void detach(Object subject, Observer observer) {
    for (int i = OBSERVERS.size() - 1; i >= 0; i--) {
      Object[] o = OBSERVERS.get(i);
      if (o[0] == subject && o[1] == observer) {
        OBSERVERS.remove(i);
      }
    }
  }

  /** Tells the observers that the element's children changed. */
  public static void fireStructureChanged(Element element) {
    fire(element, new UpdateMessage(STRUCTURE_CHANGED));
  }

  /** Tells the observers that the element changed. */
  public static void fireObjectModified(Object element) {
    fire(element, new UpdateMessage(OBJECT_MODIFIED));
  }

  private static void fire(Object element, UpdateMessage msg) {
    List<Object[]> copy;
    synchronized (UpdateMessage.class) {
      copy = new ArrayList<Object[]>(OBSERVERS);
    }
    for (Object[] o : copy) {
      if (o[0] == null || o[0] == element) {
        ((Observer) o[1]).update(element, msg);
      }
    }
  }
}
