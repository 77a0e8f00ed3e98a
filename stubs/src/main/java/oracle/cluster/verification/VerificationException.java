/*
 * Stand-in for the cluster software's VerificationException (oracle.cluster.verification): generated-type, members from what the callers use.
 */
package oracle.cluster.verification;

/** VerificationException. */
public class VerificationException extends RuntimeException
{
    public VerificationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
