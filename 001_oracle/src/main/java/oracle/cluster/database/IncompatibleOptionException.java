/*
 * IncompatibleOptionException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** IncompatibleOptionException. */
public class IncompatibleOptionException extends RuntimeException
{
    public IncompatibleOptionException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public IncompatibleOptionException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public IncompatibleOptionException(Throwable cause)
    {
        super(cause);
    }

    public IncompatibleOptionException()
    {
        super();
    }


}
