/* Stand-in for the installer framework's number field (oracle.install.commons.swing). */
package oracle.install.commons.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** A text field that takes digits only and gives its value as a number. */
public class WholeNumberField extends JTextField {
    /** A field of the given width in columns. */
    public WholeNumberField(int columns) {
        super(columns);
        setDocument(new PlainDocument() {
            @Override
            public void insertString(int offs, String str, AttributeSet a)
                    throws BadLocationException {
                if (str != null && str.chars().allMatch(Character::isDigit)) {
                    super.insertString(offs, str, a);
                }
            }
        });
    }

    /** The number shown, 0 when empty. */
    public int getValue() {
        String text = getText();
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the given number. */
    public void setValue(int value) {
        setText(Integer.toString(value));
    }
}
