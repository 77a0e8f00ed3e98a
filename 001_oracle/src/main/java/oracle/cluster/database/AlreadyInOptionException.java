/*
 * AlreadyInOptionException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** AlreadyInOptionException. */
public class AlreadyInOptionException extends RuntimeException
{
    public AlreadyInOptionException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AlreadyInOptionException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public AlreadyInOptionException(Throwable cause)
    {
        super(cause);
    }

    public AlreadyInOptionException()
    {
        super();
    }


}
