/*
 * Checked exception for the access driver that pairs a CODE category with a message formatted by
 * HSqlMessage from a message key and its arguments.
 */
package oracle.hadoop.sql;

import oracle.hadoop.sql.messages.HSqlMessage;

public final class JXADException extends Exception {
    
    public enum CODE{
        CONFIG,
        XADDOC,
        IO_ERROR       
    }

    private final CODE code;

    public JXADException(CODE c, HSqlMessage.MSG msg, Object... pargs) {
        super(HSqlMessage.getString(msg, pargs));
        this.code = c;
    }

    public JXADException(CODE c, Throwable cause, HSqlMessage.MSG msg, Object... pargs) {
        super(HSqlMessage.getString(msg, pargs),cause);
        this.code = c;
    }
    
    /**
     * Lets callers branch on the category without parsing the message.
     */
    public JXADException.CODE getCode() {
        return code;
    }

}
