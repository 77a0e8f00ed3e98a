/*
 * Stand-in for the cluster software's DBWLMNoWalletException (oracle.wlm.dbwlm.persistence): generated-type, members from what the callers use.
 */
package oracle.wlm.dbwlm.persistence;

/** DBWLMNoWalletException. */
public class DBWLMNoWalletException extends RuntimeException
{
    public DBWLMNoWalletException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public DBWLMNoWalletException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public DBWLMNoWalletException(Throwable cause)
    {
        super(cause);
    }

    public DBWLMNoWalletException()
    {
        super();
    }

}
