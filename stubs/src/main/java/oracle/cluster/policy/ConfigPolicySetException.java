/*
 * Stand-in for the cluster software's ConfigPolicySetException (oracle.cluster.policy): generated-type, members from what the callers use.
 */
package oracle.cluster.policy;

/** ConfigPolicySetException. */
public class ConfigPolicySetException extends RuntimeException
{
    public ConfigPolicySetException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ConfigPolicySetException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ConfigPolicySetException(Throwable cause)
    {
        super(cause);
    }

    public ConfigPolicySetException()
    {
        super();
    }

}
