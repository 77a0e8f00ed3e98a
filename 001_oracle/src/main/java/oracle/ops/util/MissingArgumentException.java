/*
 * Raised by CmdLineParser: missing required argument.
 */
package oracle.ops.util;

/** Command-line error: missing required argument. */
public class MissingArgumentException extends Exception
{
    /** The error for the named argument. */
    public MissingArgumentException(String arg)
    {
        super("missing required argument: " + arg);
    }
}
