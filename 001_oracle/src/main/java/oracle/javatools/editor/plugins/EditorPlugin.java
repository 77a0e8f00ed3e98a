/*
 * An add-on of an editor pane: installed into it, told of its property changes, and deinstalled.
 */
package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A plug-in of BasicEditorPane.
 */
public interface EditorPlugin extends PropertyChangeListener {
  void install(BasicEditorPane editor);

  void deinstall(BasicEditorPane editor);
}
