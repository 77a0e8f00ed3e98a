/*
 * Stand-in for the IDE platform's component helpers: moving the caret of a text component and
 * scrolling so the caret sits in the middle of the visible area.
 */
package oracle.javatools.ui;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Static helpers for Swing components.
 */
public final class Components {
  private Components() {
  }

  /** Moves the caret (extending the selection) to the offset and centres it vertically. */
  public static void moveCaretPositionCenter(JTextComponent text, int offset) {
    text.moveCaretPosition(offset);
    try {
      Rectangle r = text.modelToView2D(offset).getBounds();
      Rectangle visible = text.getVisibleRect();
      r.y = Math.max(0, r.y - (visible.height - r.height) / 2);
      r.height = visible.height;
      text.scrollRectToVisible(r);
    } catch (BadLocationException | NullPointerException e) {
      // not laid out yet: only the caret moves
    }
  }
}
