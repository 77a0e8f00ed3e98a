/*
 * Stand-in for the cluster software's CompositeActionException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** CompositeActionException. */
public class CompositeActionException extends RuntimeException
{
    public CompositeActionException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CompositeActionException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }
}
