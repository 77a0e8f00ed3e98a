/*
 * Builds a PluginException from a message key. The message, cause and action texts come from
 * Messages under the key, key-cause and key-action, each formatted with its own argument array.
 * The message is prefixed with the key, so key K gives "K: " followed by the text. A null
 * throwable selects the constructor without a cause.
 */
package oracle.install.ovm.plugin.common.util;

public class PluginExceptionUtil {

    /**
     * A shared zero-length array passed for texts that take no arguments.
     */
    public static final Object[] emptyArgs = new Object[0];

    public static PluginException genPluginException(String msgKey) {
        return genPluginException(msgKey, emptyArgs, emptyArgs, emptyArgs, null);
    }
    
    public static PluginException genPluginException(String msgKey, Throwable e) {
        return genPluginException(msgKey, emptyArgs, emptyArgs, emptyArgs, e);
    }
    
    public static PluginException genPluginException(String msgKey, Object[] errArgs, Object[] causeArgs, Object[] actionArgs, Throwable e) {
        if (e == null) {
            return new PluginException(msgKey + ": " + Messages.getMessage(msgKey, errArgs), Messages.getMessage(msgKey + "-cause", causeArgs), Messages.getMessage(msgKey + "-action", actionArgs));
        } else {
            return new PluginException(msgKey + ": " + Messages.getMessage(msgKey, errArgs), Messages.getMessage(msgKey + "-cause", causeArgs), Messages.getMessage(msgKey + "-action", actionArgs), e);
        }
    }

}
