/*
 * Failure of a home's command-line tool (asmcmd, crsctl): a message id of facility PrCt with its
 * arguments, or a plain text, or a cause.
 */
package oracle.cluster.cmdtools;

import oracle.ops.mgmt.nls.MessageBundle;

/** Tool failure. */
public class CmdToolUtilException extends Exception
{
    /** A failure of a message id (digits) or a text, with arguments. */
    public CmdToolUtilException(String msgIdOrText, Object... args)
    {
        super(text(msgIdOrText, args));
    }

    /** A failure of a message id or text with its cause. */
    public CmdToolUtilException(String msgIdOrText, Throwable cause, Object... args)
    {
        super(text(msgIdOrText, args), cause);
    }

    /** A failure caused by another. */
    public CmdToolUtilException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    private static String text(String id, Object[] args)
    {
        if (id != null && id.matches("[0-9]+")) {
            return MessageBundle.getMessageBundle("PrCt").getMessage(id, true, args);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(id));
        if (args != null) for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }
}
