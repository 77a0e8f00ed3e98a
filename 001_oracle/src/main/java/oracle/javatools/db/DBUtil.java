/*
 * Helpers over database model objects: the schema and top-level object of an object, fully
 * qualified names, comparators, the definition a provider holds for an object, the objects
 * inside a tree that refer to an object, the foreign keys referring to a key, temporary copies,
 * and map equality that treats a missing key like a null value.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.util.ModelUtil;

/**
 * Static helpers of the database model.
 */
public final class DBUtil {
  private DBUtil() {
  }

  /** The schema of the object, of its top-level object, or the object itself when it is one. */
  public static Schema getSchema(DBObject obj) {
    if (obj == null) {
      return null;
    }
    if (obj instanceof Schema) {
      return (Schema) obj;
    }
    if (obj instanceof SchemaObject) {
      return ((SchemaObject) obj).getSchema();
    }
    SystemObject so = getSystemObject(obj);
    return so == obj ? null : getSchema(so);
  }

  /** The top-level object holding the object (the object itself when it is top-level). */
  public static SystemObject getSystemObject(DBObject obj) {
    DBObject o = obj;
    while (o != null && !(o instanceof SystemObject)) {
      o = o.getParent();
    }
    return (SystemObject) o;
  }

  /** "schema.parent.name" of the object. */
  public static String getFullyQualifiedName(DBObject obj) {
    return getFullyQualifiedName(obj, false);
  }

  /** The qualified name; with type, prefixed by the object's type. */
  public static String getFullyQualifiedName(DBObject obj, boolean includeType) {
    if (obj == null) {
      return null;
    }
    List<String> parts = new ArrayList<String>();
    for (DBObject o = obj; o != null; o = o.getParent()) {
      parts.add(0, o.getName());
      if (o instanceof SchemaObject && ((SchemaObject) o).getSchema() != null) {
        parts.add(0, ((SchemaObject) o).getSchema().getName());
      }
    }
    String name = String.join(".", parts);
    return includeType ? obj.getType() + " " + name : name;
  }

  /** The name of the object an ID identifies, without resolving it when the ID names it. */
  public static String getDBObjectName(DBObjectID id) {
    if (id instanceof BaseObjectID) {
      return ((BaseObjectID) id).getName();
    }
    try {
      DBObject o = id == null ? null : id.resolveID();
      return o == null ? null : o.getName();
    } catch (DBException e) {
      return null;
    }
  }

  /** Orders objects by type, then name. */
  public static Comparator<DBObject> getTypeComparator() {
    return (a, b) -> {
      int c = compare(a.getType(), b.getType());
      return c != 0 ? c : compare(a.getName(), b.getName());
    };
  }

  /** Orders objects by qualified name, then type. */
  public static Comparator<DBObject> getNameComparator() {
    return (a, b) -> {
      int c = compare(getFullyQualifiedName(a), getFullyQualifiedName(b));
      return c != 0 ? c : compare(a.getType(), b.getType());
    };
  }

  private static int compare(String a, String b) {
    return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
  }

  /** Equal maps, a key missing from one counting as a null value. */
  public static boolean areEqualIgnoreNullValues(Map<String, Object> a, Map<String, Object> b) {
    Set<String> keys = new HashSet<String>(a.keySet());
    keys.addAll(b.keySet());
    for (String k : keys) {
      if (!ModelUtil.areEqual(a.get(k), b.get(k))) {
        return false;
      }
    }
    return true;
  }

  /** The first ID that is not temporary behind the object's ID (its own ID when not temporary). */
  public static DBObjectID getOriginalID(DBObject obj) {
    DBObjectID id = obj.getID();
    if (id instanceof TemporaryObjectID) {
      DBObjectID original = TemporaryObjectID.findOriginalID((TemporaryObjectID) id);
      return original != null ? original : id;
    }
    return id;
  }

  /** The provider's own object of the same type, schema and name, or null. */
  public static SystemObject getProviderDefinition(SystemObject obj, DBObjectProvider pro) throws DBException {
    if (pro == null || obj == null) {
      return null;
    }
    return pro.getObject(obj.getType(), getSchema(obj), obj.getName());
  }

  /** The objects inside the tree of root (root included) that refer to the object by ID. */
  public static Collection<DBObject> findUsagesIn(DBObject obj, DBObject root) {
    List<DBObject> usages = new ArrayList<DBObject>();
    if (obj == null || root == null || obj.getID() == null) {
      return usages;
    }
    collectUsages(obj.getID(), root, usages);
    return usages;
  }

  private static void collectUsages(DBObjectID id, DBObject o, List<DBObject> usages) {
    for (DBObjectID ref : o.getReferenceIDs()) {
      if (id.equals(ref, false)) {
        usages.add(o);
        break;
      }
    }
    for (DBObject child : o.getOwnedObjects()) {
      collectUsages(id, child, usages);
    }
  }

  /** The foreign keys of the provider's tables that refer to the key. */
  public static FKConstraint[] getReferences(Constraint key, DBObjectProvider pro) throws DBException {
    List<FKConstraint> refs = new ArrayList<FKConstraint>();
    if (key == null || key.getID() == null || pro == null) {
      return new FKConstraint[0];
    }
    List<Table> tables = new ArrayList<Table>();
    for (Schema schema : pro.listSchemas()) {
      tables.addAll(pro.listObjects(new DBObjectCriteria<Table>(new String[] { Table.TYPE }, schema.getName(), null)));
    }
    for (Table t : tables) {
      for (Constraint c : t.getConstraints()) {
        if (c instanceof FKConstraint && ((FKConstraint) c).getReferenceID() != null &&
            key.getID().equals(((FKConstraint) c).getReferenceID(), false)) {
          refs.add((FKConstraint) c);
        }
      }
    }
    return refs.toArray(new FKConstraint[0]);
  }

  /** A copy of the object with temporary IDs that remember the original. */
  public static <T extends SystemObject> T makeTemporaryCopy(T obj) {
    @SuppressWarnings("unchecked")
    T copy = (T) obj.copyTo(null, true);
    return copy;
  }

  /** Makes the object read all its lazily built properties. */
  public static void ensureDerivedPropertiesBuilt(SystemObject obj, DBObjectProvider pro) throws DBException {
    obj.getProperties();
  }
}
