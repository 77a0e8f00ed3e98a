/*
 * An undoable change of a compare view's state (such as marking a conflict resolved): undo and
 * redo put back the saved mementos.
 */
package oracle.javatools.compare.view;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * A view state change.
 */
public class ViewEdit extends AbstractUndoableEdit {
  private final Object _target;
  private final String _name;
  private final BaseCompareView _view;
  private final ViewMemento _undo;
  private final ViewMemento _redo;

  public ViewEdit(Object target, String name, BaseCompareView view, ViewMemento undo, ViewMemento redo) {
    _target = target;
    _name = name;
    _view = view;
    _undo = undo;
    _redo = redo;
  }

  public Object getTarget() {
    return _target;
  }

  @Override
  public String getPresentationName() {
    return _name;
  }

  @Override
  public void undo() throws CannotUndoException {
    super.undo();
    if (_undo != null) {
      _view.setMemento(_undo);
    }
  }

  @Override
  public void redo() throws CannotRedoException {
    super.redo();
    if (_redo != null) {
      _view.setMemento(_redo);
    }
  }
}
