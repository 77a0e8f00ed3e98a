/*
 * Stand-in for the cluster software's resource factory (oracle.cluster.impl.crs): makes attributes,
 * registers resources in the cluster stand-in's registry (ResourceRegistry, the resource's NAME
 * attribute names it, TYPE gives its type), finds and searches them, and gives the default profile
 * of a resource type.
 */
package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.Relocatable;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/** Makes and finds cluster resources. */
public class CRSFactoryImpl
{
    private static CRSFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized CRSFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new CRSFactoryImpl();
        return s_instance;
    }

    /** A resource attribute. */
    public ResourceAttribute create(String name, String value)
    {
        return new ResourceAttribute(name, value);
    }

    /** Registers a resource with its profile; its NAME attribute names it. */
    public CRSResourceImpl create(CRSEntity.Type type, List<ResourceAttribute> attrs) throws CRSException, AlreadyExistsException
    {
        String name = null, resType = null;
        for (ResourceAttribute a : attrs)
        {
            if (a.getName().equals("NAME")) name = a.getValue();
            if (a.getName().equals("TYPE")) resType = a.getValue();
        }
        if (name == null)
            throw new CRSException("a resource needs a NAME attribute");
        if (ResourceRegistry.exists(name))
            throw new AlreadyExistsException("resource " + name + " already exists");
        ResourceRegistry.add(name, resType == null ? "cluster_resource" : resType);
        CRSResourceImpl r = new CRSResourceImpl(name);
        for (ResourceAttribute a : attrs)
            if (!a.getName().equals("NAME") && !a.getName().equals("TYPE") && a.getValue() != null)
                r.update(a);
        return r;
    }

    /** The registered resource that the NAME attribute names. */
    public CRSResourceImpl getClusterResource(ResourceAttribute nameAttr) throws NotExistsException, CRSException
    {
        if (!ResourceRegistry.exists(nameAttr.getValue()))
            throw new NotExistsException("resource " + nameAttr.getValue() + " does not exist");
        return new CRSResourceImpl(nameAttr.getValue());
    }

    /** The resource as something that moves between nodes. */
    public Relocatable getRelocatable(ResourceAttribute nameAttr) throws NotExistsException, CRSException
    {
        CRSResourceImpl r = getClusterResource(nameAttr);
        return r::relocate;
    }

    /** A resource type and its default profile. */
    public static class ResourceTypeEntity
    {
        private final List<ResourceAttribute> m_attrs;

        ResourceTypeEntity(List<ResourceAttribute> attrs)
        {
            m_attrs = attrs;
        }

        public List<ResourceAttribute> getAttributes()
        {
            return m_attrs;
        }
    }

    /** The resource type named by the attribute's value, with its attributes and default values. */
    public ResourceTypeEntity getResourceTypeEntity(ResourceAttribute typeAttr) throws NotExistsException, CRSException
    {
        List<ResourceAttribute> l = new ArrayList<>();
        if (ResourceType.VirtualMachine.NAME.toString().equals(typeAttr.getValue()))
        {
            l.add(new ResourceAttribute("NAME", ""));
            l.add(new ResourceAttribute("TYPE", typeAttr.getValue()));
            l.add(new ResourceAttribute("DESCRIPTION", ""));
            l.add(new ResourceAttribute("STOP_TIMEOUT", "60"));
            l.add(new ResourceAttribute("CHECK_INTERVAL", "30"));
            l.add(new ResourceAttribute("SERVER_CATEGORY", ""));
            l.add(new ResourceAttribute("SERVER_POOLS", ""));
            l.add(new ResourceAttribute("HOSTING_MEMBERS", ""));
            l.add(new ResourceAttribute("CARDINALITY", "1"));
            return new ResourceTypeEntity(l);
        }
        throw new NotExistsException("resource type " + typeAttr.getValue() + " does not exist");
    }

    /** A filter on an attribute's value. */
    public Filter getFilter(Filter comparator, String attr, Object value)
    {
        return new Filter(attr, value == null ? null : value.toString());
    }

    /** The resources passing the filter: resource name to the values of the attributes asked. */
    public Map<String, Map<String, String>> searchEntities(CRSEntity.Type type, boolean local, Filter filter, String... attrs)
        throws CRSException
    {
        Map<String, Map<String, String>> m = new HashMap<>();
        for (String r : ResourceRegistry.names(null))
        {
            if (!filter.accepts(a -> a.equals("TYPE") ? ResourceRegistry.get(r, "TYPE") : ResourceRegistry.get(r, a)))
                continue;
            Map<String, String> vals = new HashMap<>();
            for (String a : attrs)
                vals.put(a, a.equals("NAME") ? r : ResourceRegistry.get(r, a));
            m.put(r, vals);
        }
        return m;
    }

    /** The permissions of a new resource owned as given. */
    public ResourcePermissionsImpl createPerm(ResourceType.ACL_CREATOR creator)
    {
        return new ResourcePermissionsImpl(creator == ResourceType.ACL_CREATOR.CRS_USER
                                           ? System.getProperty("crs.user", System.getProperty("user.name"))
                                           : "NT AUTHORITY\\SYSTEM");
    }
}
