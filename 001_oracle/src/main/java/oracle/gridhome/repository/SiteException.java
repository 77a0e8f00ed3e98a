/*
 * SiteException (oracle.gridhome.repository): a site failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** A site failure. */
public class SiteException extends RuntimeException
{
    public SiteException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public SiteException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public SiteException(Throwable cause)
    {
        super(cause);
    }

    public SiteException()
    {
        super();
    }

}
