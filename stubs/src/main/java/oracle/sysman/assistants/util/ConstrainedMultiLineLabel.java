/*
 * Stand-in for the assistants' wrapping label (oracle.sysman.assistants.util): a read-only text
 * that wraps between words to the width its layout gives it (the widget kit's multi-line label).
 */
package oracle.sysman.assistants.util;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;

/** A label whose text wraps to its width. */
public class ConstrainedMultiLineLabel extends MultiLineLabel {
    /** A label of the text, wrapped by the wrapper. */
    public ConstrainedMultiLineLabel(WordWrapper wrapper, String text) {
        super(wrapper, text);
    }
}
