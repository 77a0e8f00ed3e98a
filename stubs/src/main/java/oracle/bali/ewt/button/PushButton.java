/* Stand-in for the Swing widget kit's oracle.bali.ewt.button.PushButton, written from its callers: a JButton that
   knows whether it ends a row of buttons on the left or right (its margin there is widened). */
package oracle.bali.ewt.button;

import java.awt.Insets;

import javax.swing.JButton;

/** Stand-in: push button. */
public class PushButton extends JButton {
    private boolean leftmost;
    private boolean rightmost;

    /** A button with no text. */
    public PushButton() {
    }

    /** A button with the text. */
    public PushButton(String text) {
        super(text);
    }

    /** Whether the button starts its row. */
    public void setLeftmost(boolean leftmost) {
        this.leftmost = leftmost;
        updateMargin();
    }

    /** Whether the button ends its row. */
    public void setRightmost(boolean rightmost) {
        this.rightmost = rightmost;
        updateMargin();
    }

    private void updateMargin() {
        Insets m = getMargin() == null ? new Insets(2, 14, 2, 14) : getMargin();
        setMargin(new Insets(m.top, leftmost ? 16 : 14, m.bottom, rightmost ? 16 : 14));
    }
}
