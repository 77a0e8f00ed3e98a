/*
 * FailedOmotionNotExistException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** FailedOmotionNotExistException. */
public class FailedOmotionNotExistException extends RuntimeException
{
    public FailedOmotionNotExistException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public FailedOmotionNotExistException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public FailedOmotionNotExistException(Throwable cause)
    {
        super(cause);
    }

    public FailedOmotionNotExistException()
    {
        super();
    }


}
