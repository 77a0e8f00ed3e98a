/*
 * Tool tip window of the editor pane.
 */
package oracle.javatools.editor;

import javax.swing.JToolTip;

/**
 * The editor's tool tip.
 */
public class BasicEditorToolTip extends JToolTip {
}
