/*
 * CredentialsException of package oracle.cluster.gridhome.credentials: generated-type, members from what the callers use.
 */
package oracle.cluster.gridhome.credentials;

/** CredentialsException. */
public class CredentialsException extends RuntimeException
{
    public CredentialsException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CredentialsException(Throwable cause)
    {
        super(cause);
    }
}
