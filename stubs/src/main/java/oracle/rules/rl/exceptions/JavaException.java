/*
 * Stand-in for the cluster software's JavaException (oracle.rules.rl.exceptions): generated-type, members from what the callers use.
 */
package oracle.rules.rl.exceptions;

/** JavaException. */
public class JavaException extends RuntimeException
{
    public JavaException(Throwable cause)
    {
        super(cause);
    }
}
