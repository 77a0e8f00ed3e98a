/*
 * Stand-in for the cluster software's ConfigurationException (oracle.ops.mgmt.database): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.database;

/** ConfigurationException. */
public class ConfigurationException extends RuntimeException
{
    public ConfigurationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ConfigurationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ConfigurationException(Throwable cause)
    {
        super(cause);
    }
}
