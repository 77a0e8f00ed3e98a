/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.text.MultiLineLabel: a read-only label
 * whose text wraps between words over as many lines as it needs.
 */
package oracle.bali.ewt.text;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A wrapping label. */
public class MultiLineLabel extends JTextArea {
  public MultiLineLabel(WordWrapper wrapper, String text) {
    super(text);
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
  }
}
