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

    public VerificationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public VerificationException(Throwable cause)
    {
        super(cause);
    }

    public VerificationException()
    {
        super();
    }

}
