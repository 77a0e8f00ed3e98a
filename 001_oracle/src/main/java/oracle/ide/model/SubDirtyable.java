/*
 * A dirtyable part of another: its owner (the container holding it) is told when it becomes dirty.
 */
package oracle.ide.model;

/**
 * A dirtyable with an owner.
 */
public interface SubDirtyable extends Dirtyable {
  void setOwner(Dirtyable owner);
}
