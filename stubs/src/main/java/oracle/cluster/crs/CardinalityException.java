/*
 * Stand-in for the cluster software's CardinalityException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** CardinalityException. */
public class CardinalityException extends RuntimeException
{
    public CardinalityException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CardinalityException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CardinalityException(Throwable cause)
    {
        super(cause);
    }

    public CardinalityException()
    {
        super();
    }

}
