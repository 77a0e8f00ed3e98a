/*
 * GHStorageException (oracle.gridhome.storage): a ghstorage failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.storage;

/** A ghstorage failure. */
public class GHStorageException extends RuntimeException
{
    public GHStorageException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GHStorageException(Throwable cause)
    {
        super(cause);
    }
}
