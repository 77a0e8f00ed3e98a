/*
 * Something with unsaved changes: marked dirty when changed, clean when saved or loaded.
 */
package oracle.ide.model;

/**
 * Dirty state.
 */
public interface Dirtyable {
  boolean isDirty();

  void markDirty(boolean dirty);
}
