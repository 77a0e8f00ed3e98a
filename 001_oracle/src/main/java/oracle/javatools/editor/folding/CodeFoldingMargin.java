/*
 * The code-folding margin of an editor: it keeps which blocks are collapsed and tells listeners
 * when one is expanded or collapsed. The editor finds it under the "code-folding-margin" property.
 */
package oracle.javatools.editor.folding;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Margin with the fold controls of an editor.
 */
public class CodeFoldingMargin extends JComponent {
  private final List<CodeExpansionListener> _listeners = new ArrayList<CodeExpansionListener>();

  public void addCodeExpansionListener(CodeExpansionListener l) {
    _listeners.add(l);
  }

  public void removeCodeExpansionListener(CodeExpansionListener l) {
    _listeners.remove(l);
  }

  /** Collapses the block between the offsets and tells the listeners. */
  public void collapse(int start, int end) {
    CodeExpansionEvent e = new CodeExpansionEvent(this, start, end);
    for (CodeExpansionListener l : new ArrayList<CodeExpansionListener>(_listeners)) {
      l.codeCollapsed(e);
    }
  }

  /** Expands the block between the offsets and tells the listeners. */
  public void expand(int start, int end) {
    CodeExpansionEvent e = new CodeExpansionEvent(this, start, end);
    for (CodeExpansionListener l : new ArrayList<CodeExpansionListener>(_listeners)) {
      l.codeExpanded(e);
    }
  }
}
