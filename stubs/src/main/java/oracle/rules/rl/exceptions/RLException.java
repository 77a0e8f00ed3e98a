/*
 * Stand-in for the cluster software's RLException (oracle.rules.rl.exceptions): generated-type, members from what the callers use.
 */
package oracle.rules.rl.exceptions;

/** RLException. */
public class RLException extends RuntimeException
{
    public RLException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
