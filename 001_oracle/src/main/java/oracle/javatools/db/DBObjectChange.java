/*
 * The hook told that a model object was changed (for example by a cascade). No view listens for
 * these notices, so the hook does nothing.
 */
package oracle.javatools.db;

/**
 * Notices of changed objects.
 */
public final class DBObjectChange {
  private DBObjectChange() {
  }

  /** Called when the object changed; nothing is told of it. */
  public static void fireObjectUpdated(DBObject object) {
  }
}
