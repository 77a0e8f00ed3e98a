/*
 * HAVIPException of package oracle.cluster.hanfs: generated-type, members from what the callers use.
 */
package oracle.cluster.hanfs;

/** HAVIPException. */
public class HAVIPException extends RuntimeException
{
    public HAVIPException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public HAVIPException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public HAVIPException(Throwable cause)
    {
        super(cause);
    }

    public HAVIPException()
    {
        super();
    }


}
