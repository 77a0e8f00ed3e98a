/*
 * Stand-in for the cluster software's EnumConstNotFoundException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** EnumConstNotFoundException. */
public class EnumConstNotFoundException extends RuntimeException
{
    public EnumConstNotFoundException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
