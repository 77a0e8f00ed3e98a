/*
 * Stand-in for the cluster software's CRSLocalEntityException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** CRSLocalEntityException. */
public class CRSLocalEntityException extends oracle.cluster.crs.CRSException
{
    public CRSLocalEntityException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
