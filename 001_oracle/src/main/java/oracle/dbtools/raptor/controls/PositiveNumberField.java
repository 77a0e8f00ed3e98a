/*
 * Integer-only, unsigned number field that accepts empty input or values greater than zero, so 0
 * is rejected.
 */
package oracle.dbtools.raptor.controls;

import oracle.bali.ewt.text.NumberTextField;

public class PositiveNumberField extends NumberTextField {
    public PositiveNumberField() {
        super();
        setDataType(Integer.class);
        setSigned(false);
    }
    protected String convertNumberToString(Number n) {
        return n.toString();
    }

    protected boolean validateNumber(Number n) {
        return (n == null || n.intValue() > 0);
    }
}
