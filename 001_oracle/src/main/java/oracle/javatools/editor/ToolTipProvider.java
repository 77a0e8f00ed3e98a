/*
 * Gives the tool tip text of a point in an editor.
 */
package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Tool tips of an editor's text.
 */
public interface ToolTipProvider {
  /** The tip for the offset under the mouse, or null for none. */
  String getToolTipText(BasicEditorPane editor, MouseEvent event, int offset);
}
