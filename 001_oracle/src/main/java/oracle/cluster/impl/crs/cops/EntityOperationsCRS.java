/*
 * Entity operations in CRS mode: every query and change goes to the cluster registry daemon, through
 * the native calls of EntityOperations and CRSNative and the registry searches of CRSFactoryImpl.
 * Instance queries read each instance's STATE, TARGET and LAST_SERVER.
 */
package oracle.cluster.impl.crs.cops;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSNotRegisteredException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.Filter;
import oracle.cluster.impl.crs.FilterFactoryImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.NotExistsException;

/** Operations on the cluster registry's entities. */
public class EntityOperationsCRS extends EntityOperations
{
    /** Operations in CRS mode. */
    public EntityOperationsCRS()
    {
        this(EntityOpsMode.CRS);
    }

    /** Operations in a given mode (the local and snapshot views read the same way). */
    EntityOperationsCRS(EntityOpsMode mode)
    {
        // The mode is kept in m_mode; none of the queries in this class branch on it.
        m_mode = mode;
    }

    String[] internalCheckResource(CRSResource resource, String nodeName) throws CRSException
    {
        // The result object, named after the resource, collects the check's output lines. nodeName
        // is not used, so the check always covers the resource as a whole.
        CRSNativeResult nr = new CRSNativeResult(resource.getName(), null, null);
        doCheckResource(nr, CRSEntity.Type.Resource.getValue(), resource.getName());
        return nr.getCmdOutput();
    }

    List<ResourceAttribute> internalGetStat(int type, String name, String nodeName, String[] attrNames)
            throws CRSException
    {
        // Type, name, node and attribute names are handed to stat2Helper unchanged.
        return stat2Helper(type, name, nodeName, attrNames);
    }

    boolean internalIsRegistered(CRSEntity entity) throws CRSException
    {
        return isEntityRegisteredCRSD(entity);
    }

    public void registerEntity(CRSEntity entity, boolean update, boolean force, ResourceAttribute[] attributes)
            throws CRSException
    {
        // The permission check runs before any write, so a refused action fails without touching
        // the registry.
        checkIfActionPermitted("registerEntity");
        registerHelper(entity.getType().getValue(), update, force, false, entity.entityName(), attributes);
    }

    public void setEnableDisable(CRSResourceImpl resource, boolean enable)
            throws AlreadyEnabledException, AlreadyDisabledException, CRSException
    {
        checkIfActionPermitted("setEnableDisable");
        List<ResourceAttribute> cur = internalGetStat(CRSEntity.Type.Resource.getValue(), resource.getName(), null,
                                                      new String[] {"ENABLED"});
        // Only the value "1" counts as enabled. A missing ENABLED attribute, or any other value,
        // counts as disabled, so disabling such a resource throws AlreadyDisabledException.
        boolean enabled = !cur.isEmpty() && "1".equals(cur.get(0).getValue());
        if (enable && enabled)
            throw new AlreadyEnabledException(resource.getName());
        if (!enable && !enabled)
            throw new AlreadyDisabledException(resource.getName());
        // This is an update (second argument true) that writes only the ENABLED attribute, "1" or
        // "0"; other attributes are not part of the call.
        registerHelper(CRSEntity.Type.Resource.getValue(), true, false, false, resource.getName(),
                       new ResourceAttribute[] {new ResourceAttribute("ENABLED", enable ? "1" : "0")});
    }

    public String[] queryResources(CRSEntity.Type type, Filter filter) throws CRSException
    {
        // Only the entity names are returned: the keys of a search with includeAll false and no
        // attributes requested.
        return searchEntities(type, false, filter).keySet().toArray(new String[0]);
    }

    public Map<String, Map<String, String>> searchEntities(CRSEntity.Type type, boolean includeAll, Filter filter,
                                                           String... attrNames) throws CRSException
    {
        return CRSFactoryImpl.getInstance().searchEntities(type, includeAll, filter, attrNames);
    }

    public Database getDatabase(CRSEntity entity, String dbId) throws NotExistsException, DatabaseException
    {
        // The entity is ignored; the database is looked up by id alone.
        return DatabaseFactory.getInstance().getDatabase(dbId);
    }

    public Service getService(CRSEntity entity, String serviceId, String dbId)
            throws NotExistsException, ServiceException
    {
        // The factory takes the database id first and the service id second, the reverse of this
        // method's parameter order.
        return DatabaseFactory.getInstance().getService(dbId, serviceId);
    }

    public ServerPool getServerPool(CRSEntity entity, String poolName) throws CRSException
    {
        try
        {
            return ServerFactory.getInstance().getServerPool(poolName);
        }
        catch (ServerException e)
        {
            // A ServerException is wrapped so that callers see only CRSException.
            throw new CRSException(e);
        }
    }

    public ConfigPolicy getConfigPolicy(CRSEntity entity, String polName) throws CRSException
    {
        // Every call throws; no configuration policy is ever returned in this mode.
        throw new CRSNotRegisteredException("configuration policy " + polName + " is not registered");
    }

    public ConfigPolicySet getConfigPolicySet(CRSEntity entity) throws CRSException
    {
        throw new CRSNotRegisteredException("no configuration policy set is registered");
    }

    public Server getServer(CRSEntity entity, String name) throws NotExistsException, ServerException
    {
        // The node returned here is discarded; the Server below is built from the name alone.
        ServerFactory.getInstance().getNode(name);
        return new Server(name);
    }

    /** The instances of the resource (on the node when given) with their state, target and last server. */
    private Map<String, Map<String, String>> instances(CRSResource resource, String nodeName) throws CRSException
    {
        // Without a node the filter selects every instance of the resource; with a node it is the
        // stop filter for that node.
        Filter filter = (nodeName == null) ? FilterFactoryImpl.getFilter4ResourceInstances(resource)
                                           : FilterFactoryImpl.getFilter2StopResource(resource, nodeName);
        return searchEntities(CRSEntity.Type.ResourceInstance, false, filter, CRSNative.CRS_STATE_ATTR_NAME,
                              CRSNative.CRS_TARGET_ATTR_NAME, CRSNative.CRS_LAST_SERVER_ATTR_NAME);
    }

    /** Ids of the instances whose STATE (running or not) and, when given, LAST_SERVER match. */
    private String[] select(CRSResource resource, Boolean running, String lastServer, boolean toStop)
            throws CRSException
    {
        List<String> ids = new ArrayList<String>();
        // The node is always passed as null here, so every instance is fetched; the node condition
        // is applied below through LAST_SERVER instead.
        for (Map.Entry<String, Map<String, String>> e : instances(resource, null).entrySet())
        {
            String state = e.getValue().get(CRSNative.CRS_STATE_ATTR_NAME);
            String target = e.getValue().get(CRSNative.CRS_TARGET_ATTR_NAME);
            // An instance is online when STATE is present and is not OFFLINE (case ignored):
            // ONLINE or INTERMEDIATE count as online, while a missing STATE counts as offline.
            boolean online = state != null && !state.equalsIgnoreCase("OFFLINE");
            // A null running means no state condition; TRUE keeps only online instances, FALSE
            // only offline ones.
            if (running != null && online != running)
                continue;
            if (lastServer != null && !lastServer.equals(e.getValue().get(CRSNative.CRS_LAST_SERVER_ATTR_NAME)))
                continue;
            // For a stop, an instance is skipped only when it is offline and its target is missing
            // or OFFLINE. An offline instance with TARGET ONLINE is kept, and so is every online
            // one.
            if (toStop && !online && (target == null || target.equalsIgnoreCase("OFFLINE")))
                continue;
            ids.add(e.getKey());
        }
        return ids.toArray(new String[0]);
    }

    String[] internalResInstancesRunning(CRSResource resource, String nodeName) throws CRSException
    {
        // These are online instances whose last server is the node; a null node keeps every online
        // instance.
        return select(resource, Boolean.TRUE, nodeName, false);
    }

    String[] internalResInstancesAll(CRSResource resource) throws CRSException
    {
        return select(resource, null, null, false);
    }

    String[] internalResInstancesRunning(CRSResource resource) throws CRSException
    {
        return select(resource, Boolean.TRUE, null, false);
    }

    String[] internalResInstancesNotRunning(CRSResource resource) throws CRSException
    {
        return select(resource, Boolean.FALSE, null, false);
    }

    String[] internalResInstancesLastServer(CRSResource resource, String nodeName) throws CRSException
    {
        // Every instance whose LAST_SERVER equals the node, whatever its state; a null node
        // returns all instances.
        return select(resource, null, nodeName, false);
    }

    String[] internalResInstances2Stop(CRSResource resource, String nodeName) throws CRSException
    {
        // These are instances last on the node that are online or have target ONLINE, e.g. STATE
        // OFFLINE with TARGET ONLINE is included.
        return select(resource, null, nodeName, true);
    }
}
