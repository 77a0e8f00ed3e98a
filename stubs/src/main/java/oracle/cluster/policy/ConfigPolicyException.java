/*
 * Stand-in for the cluster software's ConfigPolicyException (oracle.cluster.policy): generated-type, members from what the callers use.
 */
package oracle.cluster.policy;

/** ConfigPolicyException. */
public class ConfigPolicyException extends RuntimeException
{
    public ConfigPolicyException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ConfigPolicyException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ConfigPolicyException(Throwable cause)
    {
        super(cause);
    }

    public ConfigPolicyException()
    {
        super();
    }

}
