/*
 * Stand-in for the cluster software's VIPNotFoundException (oracle.ops.mgmt.has): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.has;

/** VIPNotFoundException. */
public class VIPNotFoundException extends RuntimeException
{
    public VIPNotFoundException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
