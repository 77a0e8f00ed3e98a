/*
 * Stand-in for the cluster software's CVUException (oracle.cluster.verification.common): generated-type, members from what the callers use.
 */
package oracle.cluster.verification.common;

/** CVUException. */
public class CVUException extends RuntimeException
{
    public CVUException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CVUException(Throwable cause)
    {
        super(cause);
    }
}
