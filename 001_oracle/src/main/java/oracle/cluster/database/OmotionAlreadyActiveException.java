/*
 * OmotionAlreadyActiveException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** OmotionAlreadyActiveException. */
public class OmotionAlreadyActiveException extends RuntimeException
{
    public OmotionAlreadyActiveException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public OmotionAlreadyActiveException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public OmotionAlreadyActiveException(Throwable cause)
    {
        super(cause);
    }

    public OmotionAlreadyActiveException()
    {
        super();
    }


}
