/*
 * Stand-in for the cluster software's CryptoUtilException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** CryptoUtilException. */
public class CryptoUtilException extends RuntimeException
{
    public CryptoUtilException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CryptoUtilException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CryptoUtilException(Throwable cause)
    {
        super(cause);
    }

    public CryptoUtilException()
    {
        super();
    }

}
