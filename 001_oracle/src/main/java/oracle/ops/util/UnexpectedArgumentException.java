/*
 * Raised by CmdLineParser: unexpected argument.
 */
package oracle.ops.util;

/** Command-line error: unexpected argument. */
public class UnexpectedArgumentException extends Exception
{
    /** The error for the named argument. */
    public UnexpectedArgumentException(String arg)
    {
        super("unexpected argument: " + arg);
    }
}
