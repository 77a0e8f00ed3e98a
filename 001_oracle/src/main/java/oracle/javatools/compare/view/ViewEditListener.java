/*
 * Told of each undoable edit a compare view makes, to record it in an undo history.
 */
package oracle.javatools.compare.view;

/**
 * Follows view edits.
 */
public interface ViewEditListener {
  void viewEditHappened(ViewEditEvent event);
}
