/*
 * OmotionAlreadyFailedException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** OmotionAlreadyFailedException. */
public class OmotionAlreadyFailedException extends RuntimeException
{
    public OmotionAlreadyFailedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public OmotionAlreadyFailedException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public OmotionAlreadyFailedException(Throwable cause)
    {
        super(cause);
    }

    public OmotionAlreadyFailedException()
    {
        super();
    }


}
