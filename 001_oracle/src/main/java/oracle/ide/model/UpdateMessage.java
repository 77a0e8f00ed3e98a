/*
 * Tells observers of the model that an element changed; fireStructureChanged announces that a
 * folder's children changed, the child messages which children were added or removed, and the
 * rename message the old URL of a renamed element (in getModifyObjects). Observers register per
 * element or for all elements (null); an element that is a Subject tells its own observers too.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A model change notice.
 */
public class UpdateMessage {
  public static final int STRUCTURE_CHANGED = 1;
  public static final int CHILD_ADDED = 3;
  public static final int CHILD_REMOVED = 4;
  public static final int OBJECT_RENAMED = 5;

  private static final List<Object[]> OBSERVERS = new ArrayList<Object[]>();

  private final int _id;
  private final List<Object> _modifyObjects;

  public UpdateMessage(int id) {
    this(id, Collections.emptyList());
  }

  public UpdateMessage(int id, Collection<?> modifyObjects) {
    _id = id;
    _modifyObjects = new ArrayList<Object>(modifyObjects);
  }

  /** The objects the change is about: the children added or removed, or a renamed element's old URL. */
  public List getModifyObjects() {
    return Collections.unmodifiableList(_modifyObjects);
  }

  public static void fireChildAdded(Object folder, Element child) {
    fire(folder, new UpdateMessage(CHILD_ADDED, Collections.singletonList(child)));
  }

  public static void fireChildRemoved(Object folder, Element child) {
    fire(folder, new UpdateMessage(CHILD_REMOVED, Collections.singletonList(child)));
  }

  public static void fireChildrenAdded(Object folder, Collection<?> children) {
    fire(folder, new UpdateMessage(CHILD_ADDED, children));
  }

  public static void fireChildrenRemoved(Object folder, List<?> children) {
    fire(folder, new UpdateMessage(CHILD_REMOVED, children));
  }

  /** Tells the observers that the element, once at oldURL, was renamed. */
  public static void fireObjectRenamed(Object element, URL oldURL) {
    fire(element, new UpdateMessage(OBJECT_RENAMED, Collections.singletonList(oldURL)));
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
    if (element instanceof Subject) {
      ((Subject) element).notifyObservers(element, msg);
    }
  }
}
