/*
 * Stand-in for the cluster software's JavaException (oracle.rules.rl.exceptions): generated-type, members from what the callers use.
 */
package oracle.rules.rl.exceptions;

/** JavaException. */
public class JavaException extends RuntimeException
{
    public JavaException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public JavaException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public JavaException(Throwable cause)
    {
        super(cause);
    }

    public JavaException()
    {
        super();
    }

}
