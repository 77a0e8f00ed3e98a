/*
 * Stand-in for the cluster software's CRSAttributeNotFoundException (oracle.cluster.impl.crs): a
 * resource has no attribute of the name asked.
 */
package oracle.cluster.impl.crs;

/** CRSAttributeNotFoundException. */
public class CRSAttributeNotFoundException extends oracle.cluster.crs.CRSException
{
    public CRSAttributeNotFoundException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText, args);
    }

    /** The failure for attributes that were asked for and not found. */
    public static CRSAttributeNotFoundException getInstance(String[] attrNames)
    {
        return new CRSAttributeNotFoundException("attributes not found: " + java.util.Arrays.toString(attrNames));
    }
}
