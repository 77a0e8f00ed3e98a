/*
 * Decides what ID a copy of a database object gets while an object tree is copied, and records
 * old-to-new ID pairs so that references inside the copied tree can be pointed at the copies.
 * DefaultIDPolicy gives each copy a copy of the original's ID; SameIDPolicy shares the ID object;
 * TemporaryIDPolicy gives temporary IDs that point at the copies and remember their originals.
 */
package oracle.javatools.db;

import java.util.HashMap;
import java.util.Map;

/**
 * How IDs are copied along with objects.
 */
public abstract class IDPolicy {
  private final Map<DBObjectID, DBObjectID> m_idMap = new HashMap<DBObjectID, DBObjectID>();

  /** Gives the copy its ID. */
  public abstract void copyID(DBObject original, DBObject copy);

  /** Old ID to new ID for each copied object whose ID changed. */
  public Map<DBObjectID, DBObjectID> getIDMap() {
    return m_idMap;
  }

  protected void mapID(DBObjectID oldID, DBObjectID newID) {
    if (oldID != null && newID != null && oldID != newID) {
      m_idMap.put(oldID, newID);
    }
  }

  /**
   * The copy gets a copy of the original's ID.
   */
  public static class DefaultIDPolicy extends IDPolicy {
    @Override
    public void copyID(DBObject original, DBObject copy) {
      DBObjectID id = original.getID();
      copy.setID(id == null ? null : (DBObjectID) id.copyTo(null));
    }
  }

  /**
   * The copy shares the original's ID object.
   */
  public static class SameIDPolicy extends IDPolicy {
    @Override
    public void copyID(DBObject original, DBObject copy) {
      copy.setID(original.getID());
    }
  }

  /**
   * The copy gets a temporary ID pointing at itself and at the original; references to the
   * original inside the copied tree are mapped to the copy.
   */
  public static class TemporaryIDPolicy extends IDPolicy {
    @Override
    public void copyID(DBObject original, DBObject copy) {
      DBObjectID newID = TemporaryObjectID.createID(copy, original);
      copy.setID(newID);
      mapID(original.getID(), newID);
    }
  }
}
