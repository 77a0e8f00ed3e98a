/* Cache of entity attributes read from the cluster registry, keyed by entity name; entries go when the entity changes (the native readers fill it). */
package oracle.cluster.impl.crs.cops;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.impl.crs.ResourceAttribute;

/** Attribute values of entities, by entity name. */
final class CRSCache
{
    private static final Map<String, Map<String, String>> s_cache = new HashMap<String, Map<String, String>>();

    private CRSCache()
    {
    }

    /** Drops everything kept for an entity (it was unregistered). */
    static synchronized void clearEntity(String entity)
    {
        s_cache.remove(entity);
    }

    /** Drops the kept values of the given attributes of an entity (they are being changed). */
    static synchronized void clearEntry(String entity, ResourceAttribute[] attributes)
    {
        Map<String, String> m = s_cache.get(entity);
        if (m == null || attributes == null)
        {
            return;
        }
        for (ResourceAttribute a : attributes)
        {
            m.remove(a.getName().trim());
        }
    }
}
