/* Stand-in for the Swing widget kit's oracle.bali.ewt.text.NumberTextField, written from its callers: a text
   field that takes only a whole number. */
package oracle.bali.ewt.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** Stand-in: number entry field. */
public class NumberTextField extends JTextField {
    private boolean signed = true;
    private Class<? extends Number> dataType = Long.class;

    /** An empty number field. */
    public NumberTextField() {
        setDocument(new PlainDocument() {
            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                String now = getText(0, getLength());
                String next = now.substring(0, offs) + str + now.substring(offs);
                if (next.matches(signed ? "-?\\d*" : "\\d*")
                        && (next.isEmpty() || next.equals("-") || validateNumber(parse(next)))) {
                    super.insertString(offs, str, a);
                }
            }
        });
    }

    /** An empty number field of the given width in columns. */
    public NumberTextField(int columns) {
        this();
        setColumns(columns);
    }

    /** Whether a minus sign may be entered. */
    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    /** The number class the field holds (Integer, Long, ...). */
    public void setDataType(Class<? extends Number> dataType) {
        this.dataType = dataType;
    }

    private Number parse(String text) {
        try {
            return dataType == Integer.class ? (Number) Integer.valueOf(text) : (Number) Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether n may be entered; a subclass narrows it. A number too large for the type is refused. */
    protected boolean validateNumber(Number n) {
        return n != null;
    }

    /** The number entered, or null when none. */
    public Long getValue() {
        String t = getText().trim();
        return t.isEmpty() || t.equals("-") ? null : Long.valueOf(t);
    }

}
