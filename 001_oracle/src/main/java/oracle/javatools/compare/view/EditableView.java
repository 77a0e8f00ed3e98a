/*
 * A compare view whose edits can be undone; it reports them to view edit listeners.
 */
package oracle.javatools.compare.view;

/**
 * A compare view whose edits can be undone; it reports them to view edit listeners.
 */
public interface EditableView {
  void addViewEditListener(ViewEditListener l);
}
