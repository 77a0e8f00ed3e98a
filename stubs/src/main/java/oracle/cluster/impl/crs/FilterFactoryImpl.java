/*
 * Stand-in for the cluster software's FilterFactoryImpl (oracle.cluster.impl.crs): generated-type, members from what the callers use; each getter
 * answers null.
 */
package oracle.cluster.impl.crs;

/** FilterFactoryImpl. */
public class FilterFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();

    // generated-member
    public static oracle.cluster.impl.crs.Filter getFilter4RIbyNames(String[] a0)
    {
        return (oracle.cluster.impl.crs.Filter) s_values.get("Filter4RIbyNames");
    }

    // generated-member
    public static <T> T getFilter4ResourceInstances(oracle.cluster.crs.CRSResource a0)
    {
        return (T) s_values.get("Filter4ResourceInstances");
    }

    // generated-member
    public static <T> T getFilter2StopResource(oracle.cluster.crs.CRSResource a0, String a1)
    {
        return (T) s_values.get("Filter2StopResource");
    }

    // generated-member
    public static oracle.cluster.impl.crs.Filter getFilterFromResourceAndNodes(oracle.cluster.crs.CRSResource a0, oracle.cluster.server.Node[] a1)
    {
        return (oracle.cluster.impl.crs.Filter) s_values.get("FilterFromResourceAndNodes");
    }
}
