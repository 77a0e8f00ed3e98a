/*
 * Tells that a compare view made an undoable edit of its state.
 */
package oracle.javatools.compare.view;

import java.util.EventObject;

/**
 * A view edit notice.
 */
public class ViewEditEvent extends EventObject {
  private final int _id;
  private final Object _data;
  private final ViewEdit _edit;

  public ViewEditEvent(Object source, int id, Object data, ViewEdit edit) {
    super(source);
    _id = id;
    _data = data;
    _edit = edit;
  }

  public int getId() {
    return _id;
  }

  public Object getData() {
    return _data;
  }

  public ViewEdit getEdit() {
    return _edit;
  }
}
