/*
 * Raised by CmdLineParser: missing value for option.
 */
package oracle.ops.util;

/** Command-line error: missing value for option. */
public class ParamMissingArgumentException extends Exception
{
    /** The error for the named argument. */
    public ParamMissingArgumentException(String arg)
    {
        super("missing value for option: " + arg);
    }
}
