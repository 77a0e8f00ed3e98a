/*
 * InstanceException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** InstanceException. */
public class InstanceException extends RuntimeException
{
    public InstanceException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InstanceException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public InstanceException(Throwable cause)
    {
        super(cause);
    }


}
