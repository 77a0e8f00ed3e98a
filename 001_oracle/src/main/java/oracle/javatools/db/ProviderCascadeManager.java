/*
 * The cascade manager of a provider: it remembers the schema objects the provider has built (by
 * type, schema and name) and finds which of them refer to an object, to change or drop them when
 * that object goes.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cascade manager over the objects a provider built.
 */
public class ProviderCascadeManager extends CascadeManager implements SchemaObjectManager {
  private final Map<String, SchemaObject> m_objects = new LinkedHashMap<String, SchemaObject>();

  public ProviderCascadeManager(DBObjectProvider pro) {
    super(pro);
  }

  private static String key(SchemaObject o) {
    return o.getType() + "\u0000" + (o.getSchema() == null ? "" : o.getSchema().getName()) + "\u0000" + o.getName();
  }

  public synchronized void registerObject(SchemaObject object, boolean replace) {
    String k = key(object);
    if (replace || !m_objects.containsKey(k)) {
      m_objects.put(k, object);
    }
  }

  private synchronized List<SchemaObject> objects() {
    return new ArrayList<SchemaObject>(m_objects.values());
  }

  /** The IDs of the registered objects (and their parts) that refer to the object. */
  @Override
  public Collection<DBObjectID> listReferers(DBObject obj) {
    List<DBObjectID> ids = new ArrayList<DBObjectID>();
    for (SchemaObject o : objects()) {
      if (o != obj) {
        for (DBObject usage : DBUtil.findUsagesIn(obj, o)) {
          if (usage.getID() != null) {
            ids.add(usage.getID());
          }
        }
      }
    }
    return ids;
  }

  /**
   * The IDs of the registered top-level objects referring to the object or one of its parts;
   * with includeUnreferenced, the object's own ID too.
   */
  @Override
  public Collection<DBObjectID> listTopLevelReferers(SystemObject obj, boolean includeUnreferenced) {
    List<DBObjectID> ids = new ArrayList<DBObjectID>();
    if (includeUnreferenced && obj.getID() != null) {
      ids.add(obj.getID());
    }
    for (SchemaObject o : objects()) {
      if (o != obj && o.getID() != null && refersTo(o, obj)) {
        ids.add(o.getID());
      }
    }
    return ids;
  }

  private static boolean refersTo(DBObject referer, DBObject target) {
    if (!DBUtil.findUsagesIn(target, referer).isEmpty()) {
      return true;
    }
    for (DBObject part : target.getOwnedObjects()) {
      if (refersTo(referer, part)) {
        return true;
      }
    }
    return false;
  }
}
