/*
 * Stand-in for the cluster software's CRSNotRegisteredException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** CRSNotRegisteredException. */
public class CRSNotRegisteredException extends oracle.cluster.crs.CRSException
{
    public CRSNotRegisteredException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
