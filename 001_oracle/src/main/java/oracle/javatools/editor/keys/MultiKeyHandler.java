/*
 * Keyboard handling of an editor: binds key strokes (and multi-stroke sequences) to action ids
 * run through the editor's action invoker.
 */
package oracle.javatools.editor.keys;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

import oracle.javatools.editor.ActionInvoker;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Installs key bindings into an editor.
 */
public class MultiKeyHandler {
  private final Map<KeyStroke, String> _bindings = new LinkedHashMap<KeyStroke, String>();
  private BasicEditorPane _editor;

  /** Binds a key stroke to an action id. */
  public void bind(KeyStroke stroke, String actionId) {
    _bindings.put(stroke, actionId);
  }

  /** Puts the bindings into the editor's input map, running actions through the invoker. */
  public void install(BasicEditorPane editor, final ActionInvoker invoker) {
    _editor = editor;
    InputMap im = editor.getInputMap();
    ActionMap am = editor.getActionMap();
    for (Map.Entry<KeyStroke, String> e : _bindings.entrySet()) {
      final String id = e.getValue();
      im.put(e.getKey(), id);
      am.put(id, new AbstractAction(id) {
        public void actionPerformed(ActionEvent ev) {
          invoker.invokeAction(id);
        }
      });
    }
  }

  /** Takes the bindings out of the editor again. */
  public void deinstall() {
    if (_editor != null) {
      for (Map.Entry<KeyStroke, String> e : _bindings.entrySet()) {
        _editor.getInputMap().remove(e.getKey());
        _editor.getActionMap().remove(e.getValue());
      }
      _editor = null;
    }
  }
}
