/*
 * Stand-in for the cluster software's CRSFactoryImpl (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** CRSFactoryImpl. */
public class CRSFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CRSFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized CRSFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new CRSFactoryImpl();
        return s_instance;
    }

    // generated-member
    public java.util.Map<String, java.util.Map<String, String>> searchEntities(oracle.cluster.impl.crs.cops.Type a0, boolean a1, oracle.cluster.impl.crs.Filter a2, String a3, String a4)
    {
        Object v = m_values.get("searchEntities");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, java.util.Map<String, String>>) v;
    }

    // generated-member
    public java.util.Map<String, java.util.Map<String, String> > searchEntities(oracle.cluster.impl.vm.Type a0, boolean a1, oracle.cluster.impl.crs.Filter a2, String a3)
    {
        Object v = m_values.get("searchEntities");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, java.util.Map<String, String> >) v;
    }

    // generated-member
    public oracle.cluster.impl.crs.ResourceAttribute create(String a0, String a1)
    {
        return (oracle.cluster.impl.crs.ResourceAttribute) m_values.get("create");
    }

    // generated-member
    public <T> T getResourceTypeEntity(oracle.cluster.impl.crs.ResourceAttribute a0)
    {
        return (T) m_values.get("ResourceTypeEntity");
    }

    // generated-member
    public <T> T create(oracle.cluster.impl.vm.Type a0, java.util.List<oracle.cluster.impl.crs.ResourceAttribute> a1)
    {
        return (T) m_values.get("create");
    }

    // generated-member
    public oracle.cluster.impl.crs.Filter getFilter(oracle.cluster.impl.crs.Filter a0, String a1, Object a2)
    {
        return (oracle.cluster.impl.crs.Filter) m_values.get("Filter");
    }

    // generated-member
    public <T> T getClusterResource(oracle.cluster.impl.crs.ResourceAttribute a0)
    {
        return (T) m_values.get("ClusterResource");
    }

    // generated-member
    public <T> T create(oracle.cluster.impl.crs.CRSEntity.Type a0, java.util.List<oracle.cluster.impl.crs.ResourceAttribute> a1)
    {
        return (T) m_values.get("create");
    }

    // generated-member
    public <T> T getRelocatable(oracle.cluster.impl.crs.ResourceAttribute a0)
    {
        return (T) m_values.get("Relocatable");
    }

    // generated-member
    public <T> T createPerm(oracle.cluster.impl.crs.ResourceType a0)
    {
        return (T) m_values.get("createPerm");
    }
}
