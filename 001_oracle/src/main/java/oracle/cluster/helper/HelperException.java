/*
 * HelperException of package oracle.cluster.helper: generated-type, members from what the callers use.
 */
package oracle.cluster.helper;

/** HelperException. */
public class HelperException extends RuntimeException
{
    public HelperException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
