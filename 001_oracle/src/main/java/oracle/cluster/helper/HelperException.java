/*
 * HelperException of package oracle.cluster.helper: generated-type, members from what the callers use.
 */
package oracle.cluster.helper;

/** HelperException. */
public class HelperException extends RuntimeException
{
    public HelperException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public HelperException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public HelperException(Throwable cause)
    {
        super(cause);
    }


}
