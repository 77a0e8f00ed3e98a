/*
 * Describes one edit of an editor: the name shown for its undo step and an optional merge key.
 * Two edits merge into one undo step only when both carry the same non-null merge key.
 */
package oracle.javatools.editor;

/**
 * Name and merge key of an edit.
 */
public class EditDescriptor {
  private final String _editName;
  private final String _mergeKey;

  public EditDescriptor(String editName) {
    this(editName, null);
  }

  public EditDescriptor(String editName, String mergeKey) {
    _editName = editName;
    _mergeKey = mergeKey;
  }

  public String getEditName() {
    return _editName;
  }

  /** True when both descriptors carry the same non-null merge key. */
  public boolean canMergeWith(EditDescriptor other) {
    return other != null && _mergeKey != null && _mergeKey.equals(other._mergeKey);
  }
}
