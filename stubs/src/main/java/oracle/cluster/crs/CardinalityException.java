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
}
