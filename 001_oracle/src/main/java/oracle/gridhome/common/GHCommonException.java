/*
 * GHCommonException (oracle.gridhome.common): a ghcommon failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.common;

/** A ghcommon failure. */
public class GHCommonException extends RuntimeException
{
    public GHCommonException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GHCommonException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public GHCommonException(Throwable cause)
    {
        super(cause);
    }

}
