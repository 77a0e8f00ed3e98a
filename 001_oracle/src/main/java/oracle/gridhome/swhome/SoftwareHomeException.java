/*
 * SoftwareHomeException (oracle.gridhome.swhome): a software home failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.swhome;

/** A software home failure. */
public class SoftwareHomeException extends RuntimeException
{
    public SoftwareHomeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public SoftwareHomeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    /** A failure caused by another, with a message id and its arguments. */
    public SoftwareHomeException(Throwable cause, String msgId, Object... args)
    {
        this(msgId, cause, args);
    }
}
