/*
 * Stand-in for the cluster software's ResultValuesUnavailableException (oracle.cluster.verification): generated-type, members from what the callers use.
 */
package oracle.cluster.verification;

/** ResultValuesUnavailableException. */
public class ResultValuesUnavailableException extends RuntimeException
{
    public ResultValuesUnavailableException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ResultValuesUnavailableException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ResultValuesUnavailableException(Throwable cause)
    {
        super(cause);
    }

    public ResultValuesUnavailableException()
    {
        super();
    }

}
