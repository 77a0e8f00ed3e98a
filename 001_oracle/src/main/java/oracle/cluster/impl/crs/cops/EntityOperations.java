/*
 * Wraps cluster-registry operations on resources and other entities: checking, reading attributes,
 * registering, unregistering, purging per-server or per-cardinality attributes, starting,
 * stopping, relocating, requesting actions and finding running instances. Most mutating methods
 * first call checkIfActionPermitted, which lets only the CRS mode through. They then pick resource
 * instance ids through abstract internal* queries that each mode's subclass supplies, pack names,
 * values or a filter into a CRSNativeResult, and call the static native methods here or in
 * CRSNative. Native failures are wrapped in CRSException subtypes carrying PrCrMsgID message ids.
 * Register and unregister also clear CRSCache entries, and getInstance picks the subclass for a
 * mode or snapshot.
 */
package oracle.cluster.impl.crs.cops;

import static oracle.cluster.resources.PrCrMsgID.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.ActionAttribute;
import oracle.cluster.crs.ActionListener;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSLocalEntityException;
import oracle.cluster.crs.CRSNotRegisteredException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.CompositeActionException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.Filter;
import oracle.cluster.impl.crs.FilterFactoryImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.server.ServerFactoryImpl;
import oracle.cluster.impl.snapshot.SnapshotImpl;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.snapshot.SnapshotNotSupportedException;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Abstract base whose subclasses (CRS, Local, Snapshot) differ in how they answer the internal*
 * instance and attribute queries; the shared public methods here hold the argument checks, error
 * wrapping and native calls.
 */
public abstract class EntityOperations
{
    /**
     * Selects the subclass in getInstance and decides in checkIfActionPermitted whether a mutating
     * call may proceed: CRS passes, Local and Snapshot are rejected with their own exception
     * types.
     */
    public enum EntityOpsMode {CRS, Local, Snapshot};
    /** Flag to check whether debug tracing is enabled, used in methods to guard trace calls. */
    static boolean  debugEnabled = Trace.isLevelEnabled(5);

    /**
     * Read by checkIfActionPermitted; it is not assigned anywhere in this class, and if it stays
     * null the switch there throws a NullPointerException.
     */
    EntityOpsMode m_mode;

    /**
     * Builds the subclass for CRS or Local mode; Snapshot needs a SnapshotImpl, so asking for it
     * by mode throws IllegalArgumentException and callers must use the snapshot overload instead.
     */
    public static EntityOperations getInstance(EntityOpsMode mode)
    {
        EntityOperations result = null;
        switch (mode)
        {
        case CRS:
            result = new EntityOperationsCRS();
            break;
        case Local:
            result = new EntityOperationsLocal();
            break;
        case Snapshot:
            throw new IllegalArgumentException("Snapshot object to be passesd to constructor");
        default:
            throw new IllegalArgumentException("unsupported mode: " + mode);
        }
        return result;
    }
    /**
     * Snapshot-backed instances are only made here, because EntityOperationsSnap needs the
     * snapshot in its constructor.
     */
    public static EntityOperations getInstance(SnapshotImpl snap)
    {
        return new EntityOperationsSnap(snap);
    }

    /**
     * Checks the resource with no node given; the null node is passed through unchanged to the
     * subclass.
     */
    public String[] checkResource(CRSResource resource) throws CRSException
    {
        return checkResource(resource, null);
    }

    /**
     * Only traces the call (showing an empty node when none was given) and delegates to the
     * mode-specific internalCheckResource, so the result array and its meaning come from the
     * subclass.
     */
    public String[] checkResource(CRSResource resource, String nodeName)
            throws CRSException
    {
        if (debugEnabled)
        {
            Trace.out("about to check resource %s, node %s", resource.getName(), (nodeName != null) ? nodeName : "");
        }
        return internalCheckResource(resource, nodeName);
    }

    abstract String[] internalCheckResource(CRSResource resource, String nodeName) throws CRSException;


    /**
     * Reads attributes of the resource itself, not of its instances; a null attrNames becomes an
     * empty array before the lookup.
     */
    public List<ResourceAttribute> getResourceStat(CRSResource resource, String nodeName, String... attrNames)
            throws CRSException
    {
        String resName = resource.getName();
        Exception ex = null ;
        List<ResourceAttribute> raList = null;
        if(attrNames == null)
        {
            attrNames = new String[0];
        }
        // CRSAttributeNotFoundException and CRSNotRegisteredException are rethrown as they are, so
        // callers can tell a missing attribute or an unregistered resource apart; every other
        // failure falls through to be traced and wrapped.
        try
        {
            raList = internalGetStat(CRSEntity.Type.Resource.getValue(), resName, nodeName, attrNames);
            return raList;
        }
        catch(CRSAttributeNotFoundException e)
        {
            throw e;
        }
        catch(CRSNotRegisteredException e)
        {
            throw e;
        }
        catch(CRSNativeException e)
        {
            ex = e ;
        }
        catch(CRSException e)
        {
            ex = e ;
        }
        Trace.out(ex);

        // The message id depends on whether a node was given, so the message text only mentions a
        // node when there is one.
        if(nodeName == null)
            throw new CRSException(CRS_JNI_RESOURCE_GET_ATTRS_FAILED_NO_HOST, ex, new Object[]{resName});
        else
            throw new CRSException(CRS_JNI_RESOURCE_GET_ATTRS_FAILED, ex, new Object[]{resName, nodeName});
    }
    /**
     * Implemented per mode; the type argument is a CRSEntity.Type value, and the name is a
     * resource name or a resource instance id depending on that type.
     */
    abstract List<ResourceAttribute> internalGetStat(int type, String name, String nodeName, String[] attrNames)
            throws CRSAttributeNotFoundException, CRSNativeException, CRSException;

    /**
     * Reads attributes from one resource instance rather than from the resource: with a single
     * instance it uses that one; with several it prefers the first instance whose last server
     * matches nodeName, else the first of all. Example: instances r1, r2, r3 with none last placed
     * on the node gives r1.
     */
    public List<ResourceAttribute> getProcessedStat(CRSResource resource, String nodeName, String... attrNames)
            throws CRSException
    {
        // Runs before any lookup, so Local and Snapshot modes fail here with the permission error
        // wrapped in the processed-attributes message.
        try
        {
            checkIfActionPermitted("getProcessedStat");
        }
        catch (CRSException e)
        {
            throw new CRSException(CRS_JNI_PROCESSED_ATTRS_FAILED, e, new Object[]{resource.getName(), nodeName});
        }
        String  riId = null;
        String[] allRis = internalResInstancesAll(resource);
        // A resource with no instances cannot give processed values, so this is reported as its
        // own error instead of reaching internalGetStat.
        if(allRis.length == 0)
        {
            throw new CRSException(CRS_JNI_PROCESSED_ATTRS_NO_RI, resource.getName(), nodeName);
        }
        if(allRis.length == 1)
        {
            riId = allRis[0];
        }
        else
        {
            // prefer the instance last placed on the given node, otherwise take the first one
            String[] riOnHost = internalResInstancesLastServer(resource, nodeName);
            if(riOnHost.length > 0)
            {
                riId = riOnHost[0];
            }
            else
            {
                riId = allRis[0];
            }
        }
        // Only native failures are wrapped here; other CRSException subtypes from internalGetStat,
        // such as attribute-not-found, propagate as they are.
        try
        {
            return internalGetStat(CRSEntity.Type.ResourceInstance.getValue(), riId, nodeName,
                    attrNames);
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(CRS_JNI_PROCESSED_ATTRS_FAILED, e, new Object[]{resource.getName(), nodeName});
        }
    }

    /**
     * Reads attributes of any entity by its own type and name with no node;
     * CRSNotRegisteredException is kept unwrapped, native failures are wrapped with the entity's
     * type text, and anything else from internalGetStat passes through.
     */
    public List<ResourceAttribute> getEntityStat(CRSEntity entity, String[] attrNames)
            throws CRSException
    {
        String name = entity.entityName();

        try
        {
            return internalGetStat(entity.getType().getValue(), name, null, attrNames);
        }
        catch(CRSNotRegisteredException e)
        {
            throw e;
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(CRS_JNI_ENT_STAT_FAILED, e, new Object[]{entity.typeAsString(), name});
        }
    }

    /**
     * Delegates to the mode-specific check; isEntityRegisteredCRSD below is the version that asks
     * the native layer directly.
     */
    public boolean isEntityRegistered(CRSEntity entity) throws CRSException
    {
        return internalIsRegistered(entity);
    }

    abstract boolean internalIsRegistered(CRSEntity entity) throws CRSException;

    /**
     * Asks the native layer whether the entity is registered, sending only the name in the
     * CRSNativeResult; a native failure becomes a CRSException naming the entity type and name
     * instead of a false result.
     */
    boolean isEntityRegisteredCRSD(CRSEntity entity) throws  CRSException
    {
        String name = entity.entityName();

        CRSNativeResult nr = new CRSNativeResult(name, null, null);

        try
        {
            boolean result = doIsRegistered(nr, entity.getType().getValue());
            if (debugEnabled)
            {
                Trace.out("entity: %s, type: %d, registered: %b", name, entity.getType().getValue(), result);
            }
            return result;
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(CRS_JNI_IS_ENT_REGISTERED_FAILED, e, new Object[]{entity.typeAsString(), name});
        }
    }

    /**
     * Removes the entity from the registry; any failure, including a refused permission check, is
     * reported under the single unregister-failed message.
     */
    public void unregisterEntity(CRSEntity entity, boolean force) throws CRSException
    {
        String name = entity.entityName();
        Exception ex = null;
        CRSNativeResult nr = new CRSNativeResult(name, null, null);

        if (debugEnabled)
        {
            Trace.out("About to unregister: name: %s, force: %b, type: %d", name, force, entity.getType().getValue());
        }

        try
        {
            checkIfActionPermitted("unregister");
            doUnregister(nr, entity.getType().getValue(), force);
            // The cache entry is dropped only after the native unregister succeeds; on failure the
            // cache is left untouched.
            CRSCache.clearEntity(entity.entityName());
            return;
        }
        catch(CRSNativeException e)
        {
            ex = e;
        }
        catch(CRSException e)
        {
            ex = e;
        }
        throw new CRSException(CRS_JNI_UNREGISTER_ENT_FAILED, ex, new Object[]{entity.typeAsString(), name});
    }

    /**
     * Single-attribute convenience form that treats "no per-server copies exist" as success by
     * swallowing NotExistsException, while other failures still propagate.
     */
    public void purgePerX(CRSResource resource, String attrName) throws CRSException
    {
        try
        {
            purgePerX(resource, new String[] {attrName});
        }
        catch ( NotExistsException e )
        {
        }
    }

    /**
     * Removes every per-server copy of each named attribute: it reads the resource's full
     * attribute list once and keeps names that start with the attribute name followed by the AT,
     * SERVERNAME and '(' literals. Example: for attrList [A, B] it collects all server-qualified
     * variants of A and of B.
     */
    public void purgePerX(CRSResource resource, String[] attrList) throws NotExistsException, CRSException
    {
        String  resName = resource.getName();
        String[] perXNames = null;
        try
        {
            checkIfActionPermitted("purgePerX");
        }
        catch(CRSException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[] {resName, Arrays.toString(attrList)});
        }
        try
        {
            List<String> perXAttrs = new ArrayList<String>();

            // The list is read once, with a null attribute list, and then scanned for every
            // requested name instead of querying each attribute separately.
            List<ResourceAttribute> allAttrs = internalGetStat(CRSEntity.Type.Resource.getValue(), resName, null, null);
            String suffix = ResourceLiterals.AT.toString() + ResourceLiterals.SERVERNAME.toString() + '(';

            for (String attrName : attrList)
            {
                String perXName = attrName + suffix;
                for ( ResourceAttribute a : allAttrs )
                {
                    if (a.getName().startsWith(perXName))
                    {
                        perXAttrs.add(a.getName());
                    }
                }
            }
            int len = perXAttrs.size();
            // Finding no per-server copy for any of the names is an error here, unlike
            // purgePerXbyValue, which then does nothing.
            if (len == 0)
            {
                throw new NotExistsException(PURGE_PERX_NOT_EXISTS, resName, Arrays.toString(attrList));
            }
            perXNames = new String[len];

            perXAttrs.toArray(perXNames);
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[]{resName, Arrays.toString(perXNames)});
        }
        // Runs outside the try, so native purge failures are wrapped by purgeHelper and not by the
        // catch above.
        purgeHelper(resName, perXNames);
    }

    // nodeName may be null for non-perX attributes
    public void purgePerX(CRSResource resource, String nodeName, String... attrNames) throws NotExistsException, CRSException
    {
        // Builds the exact per-node name of each attribute with ResourceType.getPerXName, checks
        // that at least one of them exists on the resource, then purges the whole built list, not
        // only the names the lookup returned.
        String  resName = resource.getName();
        try
        {
            checkIfActionPermitted("purgePerX");
        }
        catch (CRSException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[]{resName, Arrays.toString(attrNames)});
        }

        // A null attrNames fails here with NullPointerException once the permission check has
        // passed; an empty one makes the lookup below the judge of existence.
        int len = attrNames.length;
        String[] perXNames = new String[len];
        for(int i=0; i<len; i++)
        {
            perXNames[i] = ResourceType.getPerXName(attrNames[i], nodeName);
        }

        try
        {
            // Only the built names are requested, so an empty result or
            // CRSAttributeNotFoundException both mean none of the per-node copies exist and are
            // reported as NotExistsException naming the node.
            List<ResourceAttribute> perXAttrs =
                    internalGetStat(CRSEntity.Type.Resource.getValue(), resName, null, perXNames);
            if ( perXAttrs.size() == 0 )
            {
                throw new NotExistsException(PURGE_NODE_PERX_NOT_EXISTS, resName,
                        Arrays.toString(attrNames), nodeName);
            }
        }
        catch (CRSAttributeNotFoundException e)
        {
            throw new NotExistsException(PURGE_NODE_PERX_NOT_EXISTS, resName,
                    Arrays.toString(attrNames), nodeName);
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[]{resName, Arrays.toString(perXNames)});
        }

        purgeHelper(resName, perXNames);
    }

    /**
     * Like the prefix-scan purgePerX, but keeps a per-server copy only when its value equals
     * attrValue ignoring case; if nothing matches, perXNames stays null and purgeHelper returns
     * without purging or raising an error.
     */
    public void purgePerXbyValue(CRSResource resource, String attrValue, String... attrNamesArr) throws CRSException
    {
        String  resName = resource.getName();
        String[] perXNames = null;
        String perXName = null;
        try
        {
            checkIfActionPermitted("purgePerX");
        }
        catch(CRSException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[] {resName,Arrays.toString(attrNamesArr)});
        }
        try
        {
            List<String> perXAttrs = new ArrayList<String>();

            List<ResourceAttribute> allAttrs = internalGetStat(CRSEntity.Type.Resource.getValue(), resName, null, null);
            String suffix = ResourceLiterals.AT.toString()+ResourceLiterals.SERVERNAME.toString()+'(';

            for (String attrName : attrNamesArr)
            {
                perXName = attrName + suffix;
                for ( ResourceAttribute a : allAttrs )
                {
                    // A per-server attribute with a null value would make
                    // getValue().equalsIgnoreCase throw; matching is case-insensitive only on the
                    // value, while the name match is an exact prefix.
                    if ( a.getName().startsWith(perXName) && a.getValue().equalsIgnoreCase(attrValue) )
                    {
                        perXAttrs.add(a.getName());
                    }
                }
            }
            int len=perXAttrs.size();
            if ( len>0 )
            {
                perXNames=new String[len];
                perXAttrs.toArray(perXNames);
            }
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[] {resName,Arrays.toString(perXNames)});
        }
        purgeHelper(resName, perXNames);
    }

    /**
     * Same flow as the per-node purgePerX, but names are built from a cardinality id with
     * ResourceType.getPerXCardinalityName and the not-exists message reports that id instead of a
     * node.
     */
    public void purgePerXCardinality (CRSResource resource, String cardinalityID, String... attrNames)
        throws NotExistsException, CRSException
    {
        String  resName = resource.getName();
        try
        {
            checkIfActionPermitted("purgePerX");
        }
        catch (CRSException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[]{resName, Arrays.toString(attrNames)});
        }
        int len = attrNames.length;
        String[] perXNames = new String[len];
        for(int i=0; i<len;i++)
        {
            perXNames[i] = ResourceType.getPerXCardinalityName(attrNames[i], cardinalityID);
        }
        try
        {
            List<ResourceAttribute> perXAttrs = internalGetStat(CRSEntity.Type.Resource.getValue(),resName,null,perXNames);
            if ( perXAttrs.size()==0 )
            {
                throw new NotExistsException(PURGE_CARDINALITY_PERX_NOT_EXISTS,resName,
                Arrays.toString(attrNames), cardinalityID);
            }
        }
        catch (CRSAttributeNotFoundException e) {
            throw new NotExistsException(PURGE_CARDINALITY_PERX_NOT_EXISTS,resName,
                    Arrays.toString(attrNames),cardinalityID);
        }
        catch(CRSNativeException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[] {resName,Arrays.toString(perXNames)});
        }
        purgeHelper(resName, perXNames);
    }

    /**
     * Common end of all purge paths: null or empty names make it a no-op; otherwise it traces the
     * list and hands resource name and attribute names to the native purge, wrapping a native
     * failure as PURGE_PERX_FAILED.
     */
    private void purgeHelper(String resName, String[] perXNames) throws CRSException
    {
        if (perXNames == null || perXNames.length == 0)
        {
            return;
        }
        if (debugEnabled)
        {
            int len = perXNames.length;
            Trace.out(String.format("About to purge-perx: resource %s", resName));
            for (int i = 0; i < len; i++)
            {
                Trace.out(String.format("\t %s", perXNames[i]));
            }
        }
        // Values are null because a purge sends only attribute names.
        CRSNativeResult nr = new CRSNativeResult(resName, perXNames, null);
        try
        {
            doPurgeAttr(nr);
        }
        catch (CRSNativeException e)
        {
            throw new CRSException(PURGE_PERX_FAILED, e, new Object[]{resName, Arrays.toString(perXNames)});
        }
    }

    /**
     * Implemented per mode; update and force are passed on to the native register, and unlike
     * evaluateRegisterEntity the base class adds no permission check for it.
     */
    public abstract void registerEntity(CRSEntity entity,
            boolean update,
            boolean force,
            ResourceAttribute[] attributes) throws CRSException;

    /**
     * Dry run of a registration: it passes the permission check, then calls registerHelper with
     * update and force false and evalOnly true; any failure comes back as the eval-register
     * message.
     */
    public void evaluateRegisterEntity(CRSEntity entity, ResourceAttribute[] attributes) throws CRSException
    {
        Exception ex = null;
        String name = entity.entityName();
        try
        {
            checkIfActionPermitted("evaluateRegisterEntity");
            registerHelper(entity.getType().getValue(), false, false, true, name, attributes);
        }
        catch(CRSNativeException e)
        {
            ex = e;
        }
        catch(CRSException e)
        {
            ex = e;
        }

        if (ex != null)
        {
            throw new CRSException(CRS_JNI_EVAL_REGISTER_FAILED, ex, new Object[]{entity.typeAsString(), name});
        }
    }

    /**
     * Per-mode enable or disable; the Already* exceptions let callers tell a no-change request
     * from a failure.
     */
    public abstract void setEnableDisable(CRSResourceImpl resource, boolean enable)  throws AlreadyEnabledException,AlreadyDisabledException,CRSException;

    /**
     * Per-mode query returning the names of entities of the given type that match the filter.
     */
    public abstract String[] queryResources(CRSEntity.Type type, Filter filter) throws CRSException;

    /**
     * Per-mode search keyed by entity name, each value mapping the requested attribute names to
     * their values; the fetch* methods and stopHelper read instance state through it.
     */
    public abstract Map<String, Map<String, String>> searchEntities(CRSEntity.Type type,
            boolean    includeAll,
            Filter filter,
            String ...
            attrNames) throws CRSException;

    /**
     * Per-mode lookups that turn a registry entity into the higher-level Database, Service,
     * ServerPool, policy and Server objects.
     */
    public abstract Database getDatabase(CRSEntity entity, String dbId) throws NotExistsException, DatabaseException;

    public abstract Service getService(CRSEntity entity, String serviceId, String dbId) throws NotExistsException, ServiceException;

    public abstract ServerPool getServerPool(CRSEntity entity, String poolName) throws CRSException;
    public abstract ConfigPolicy getConfigPolicy(CRSEntity entity, String polName) throws CRSException;
    public abstract ConfigPolicySet getConfigPolicySet(CRSEntity entity) throws CRSException;

    public abstract Server getServer(CRSEntity entity, String name) throws NotExistsException, ServerException;

    /**
     * Starts the resource, optionally forced or on one node, through
     * CRSNative.genericStartResource; the permission error message names the node only when one
     * was given.
     */
    public String[] startResource(
            CRSResource resource,
            boolean      force,
            String       nodeName,
            ResourceAttribute[] optionalAttr) throws CRSException
    {
        try
        {
            checkIfActionPermitted("start resource");
        }
        catch (CRSException e)
        {
            if ( nodeName==null )
            {
                throw new CRSException(CRS_JNI_RESOURCE_START_FAILED_NO_HOST, e, new Object[] {resource.getName()});
            }
            else
            {
                throw new CRSException(CRS_JNI_RESOURCE_START_FAILED, e, new Object[] {resource.getName(),nodeName});
            }
        }

        // A composite start failure is unwrapped into its CRSException so callers see one
        // exception type from this overload.
        try
        {
            return CRSNative.genericStartResource(resource, force, null, nodeName, optionalAttr);
        }
        catch(CRSCompositeOperationException e)
        {
            Trace.out("startResource: Got CRSCompositeOperationException:: " + e.getMessage());
            throw e.getCRSException();
        }
    }

    /**
     * Starts exactly count instances chosen from the not-running ones, in the order the subclass
     * returns them. Example: 3 instances, 2 running, count 2: only 1 stopped, so
     * CardinalityException with count 2, total 3, running 2. With 0 stopped it throws
     * AlreadyRunningException; with none running it throws the cardinality-only message.
     */
    public String[] startResource(
            CRSResource resource,
            int          count,
            ResourceAttribute[] optionalAttr) throws
            CRSException, CardinalityException, AlreadyRunningException,
            CompositeOperationException
    {
        try
        {
            checkIfActionPermitted("start resource");
        }
        catch (CRSException e)
        {
            throw new CRSException(CRS_JNI_RESOURCE_START_FAILED_NO_HOST, e, new Object[] {resource.getName()});
        }

        // prepare up to count RI to run
        String[] stoppedRI = internalResInstancesNotRunning(resource);
        if(stoppedRI.length < count)
        {
            String[] allRI = internalResInstancesAll(resource);
            String[] runRI = internalResInstancesRunning(resource);
            if(stoppedRI.length == 0)
            {
                throw new AlreadyRunningException(CRS_JNI_START_COUNT_FAILED,
                        resource.getName(), count, allRI.length, runRI.length);
            }
            if(runRI.length == 0)
            {
                throw new CardinalityException(CRS_JNI_START_COUNT_FAILED_CARD,
                        resource.getName(), count, allRI.length);
            }
            throw new CardinalityException(CRS_JNI_START_COUNT_FAILED,
                    resource.getName(), count, allRI.length, runRI.length);
        }

        // Copies the first count stopped instance ids; the check above guarantees stoppedRI holds
        // at least count entries.
        String[] ri2run = new String[count];
        System.arraycopy(stoppedRI, 0, ri2run, 0, count);
        if (debugEnabled)
        {
            Trace.out("About to start %d RIs of resource %s", count, resource);
            for(String ip: ri2run)
            {
                Trace.out("\t"+ip);
            }
        }
        // Instances are picked by id through a filter, so the native start acts on those instances
        // only and not on the whole resource.
        Filter filter = FilterFactoryImpl.getFilter4RIbyNames(ri2run);

        return CRSNative.startResources(filter, true, null, optionalAttr);
    }

    /**
     * Starts one named instance with no node preference.
     */
    public String[] startInstance(
            CRSResource resource,
            String       instanceID,
            ResourceAttribute[] optionalAttr) throws
            CRSException, AlreadyRunningException,
            CompositeOperationException
    {
        return startInstance(resource, instanceID, null, optionalAttr);
    }
    /**
     * Starts a single instance by id, optionally on nodeName; it does not check the instance's
     * current state first and leaves that to the native start.
     */
    public String[] startInstance(
            CRSResource resource,
            String       instanceID,
            String       nodeName,
            ResourceAttribute[] optionalAttr) throws
            CRSException, AlreadyRunningException,
            CompositeOperationException
    {
        try
        {
            checkIfActionPermitted("start resource");
        }
        catch (CRSException e)
        {
            throw new CRSException(CRS_JNI_RESOURCE_START_FAILED_NO_HOST, e, new Object[] {resource.getName()});
        }
        String[] ri2run = new String[1];
        ri2run[0] = instanceID;
        if (debugEnabled)
        {
            Trace.out("About to start %s RI of resource %s", instanceID, resource);
            for(String ip: ri2run)
            {
                Trace.out("\t"+ip);
            }
        }
        Filter filter = FilterFactoryImpl.getFilter4RIbyNames(ri2run);

        return CRSNative.startResources(filter, true, nodeName, optionalAttr);
    }

    /**
     * Stops all instances while keeping dependent targets (keepDepTgt true).
     */
    public String[] stopResource(CRSResource resource, boolean force, ResourceAttribute[] optionalAttr)
            throws  CRSException, AlreadyStoppedException
    {
        return stopResource(resource, force, true, optionalAttr) ;
    }

    /**
     * A composite stop failure from stopHelper is unwrapped into its CRSException, as in
     * startResource.
     */
    public String[] stopResource(CRSResource resource, boolean force, boolean keepDepTgt, ResourceAttribute[] optionalAttr)
            throws  CRSException, AlreadyStoppedException
    {
        try
        {
            return stopHelper(resource, null, force, keepDepTgt, null, optionalAttr);
        }
        catch(CRSCompositeOperationException e)
        {
            Trace.out("startResource: Got CRSCompositeOperationException:: " + e.getMessage());

            throw e.getCRSException();
        }
    }

    /**
     * Node-specific stop; stopHelper searches that node's instances and raises the errors when
     * none run there or all are already offline.
     */
    public String[] stopResource(CRSResource resource, String nodeName, boolean force,
                                 boolean keepDepTgt, ResourceAttribute[] optionalAttr)
            throws  CRSException, AlreadyStoppedException
    {
        try
        {
            return stopHelper(resource, null, force, keepDepTgt, nodeName, optionalAttr);
        }
        catch(CRSCompositeOperationException e)
        {
            throw e.getCRSException();
        }
    }

    /**
     * Stops count of the running instances, taken in the order the subclass returns them. Example:
     * 3 running, count 2 stops the first two ids; 1 running with count 2 gives
     * CardinalityException; 0 running gives AlreadyStoppedException. The permission check happens
     * inside stopHelper.
     */
    public String[] stopResource(
            CRSResource resource,
            int          count,
            boolean      force,
            ResourceAttribute[] optionalAttr) throws
            CRSException, AlreadyStoppedException, CardinalityException,
            CompositeOperationException
    {
        // prepare up to count RI to stop
        String[] riID = internalResInstancesRunning(resource);
        if(riID.length == 0)
            throw new AlreadyStoppedException(CRS_JNI_STOP_COUNT_FAILED,
                                              resource.getName(), count, riID.length);
        if(riID.length < count)
            throw new CardinalityException(CRS_JNI_STOP_COUNT_FAILED,
                                           resource.getName(), count, riID.length);
        String[] ri2run = new String[count];
        System.arraycopy(riID, 0, ri2run, 0, count);
        if (debugEnabled)
        {
            Trace.out("About to stop %d RIs of resource %s", count, resource);
            for(String ip: ri2run)
            {
                Trace.out("\t"+ip);
            }
        }
        Filter filter = FilterFactoryImpl.getFilter4RIbyNames(ri2run);
        // Unlike the other stopResource overloads, this one does not catch
        // CRSCompositeOperationException, so a composite failure reaches the caller unwrapped.
        return stopHelper(resource, filter, force, true, null, optionalAttr);
    }

    /**
     * Stops one instance by id through an id filter; the permission check and the already-stopped
     * check on the resource both happen in stopHelper.
     */
    public String[] stopInstance(
            CRSResource resource,
            String       instanceID,
            boolean      force,
            ResourceAttribute[] optionalAttr) throws
            CRSException, AlreadyStoppedException,
            CompositeOperationException
    {
        String[] ri2run = new String[1];
        ri2run[0] = instanceID;
        if (debugEnabled)
        {
            Trace.out("About to stop %s RI of resource %s", instanceID, resource);
            for(String ip: ri2run)
            {
                Trace.out("\t"+ip);
            }
        }
        Filter filter = FilterFactoryImpl.getFilter4RIbyNames(ri2run);

        return stopHelper(resource, filter, force, true, null, optionalAttr);
    }
    /*
      isResourceRunning: check whether the resource runs on any node

      @return result: true if running on at least one node; false otherwise
      @exception CRSException
    */
    public boolean isResourceRunning(CRSResource resource) throws CRSException
    {
        return isResourceRunning(resource, null) ;
    }

    /**
     * A null nodeName is passed to the subclass, which the no-node overload relies on to mean
     * running anywhere.
     */
    public boolean isResourceRunning(CRSResource resource,
                                     String      nodeName) throws  CRSException
    {
        return (internalResInstancesRunning(resource, nodeName).length != 0);
    }

    /**
     * Per-mode lookup of instance ids running on nodeName; relocation and resourceInstanceIds use
     * it too.
     */
    abstract String[] internalResInstancesRunning(CRSResource resource, String nodeName) throws CRSException ;

    /**
     * Relocates with force set to true.
     */
    public String[] relocate(
            CRSResource res,
            String fromNode,
            String toNode,
            ResourceAttribute[] env
                            ) throws AlreadyRunningException, NotRunningException, CRSException
    {
        return relocate(res, fromNode, toNode, true, env);
    }

    /**
     * Moves a running instance to toNode: after the permission check, relocateInstanceId picks the
     * instance, the environment attributes are trimmed into parallel key and value arrays, and
     * doRelocate runs; the native command output is returned.
     */
    public String[] relocate(
            CRSResource res,
            String fromNode,
            String toNode,
            boolean force,
            ResourceAttribute[] env
                            ) throws AlreadyRunningException, NotRunningException, CRSException
    {
        // Check Local Entity Objects
        try
        {
            checkIfActionPermitted("relocate");
        }
        catch (CRSException e)
        {
            throw new CRSException(CRS_RELOCATE_FAILED, e, new Object[] {res.getName()});
        }

        String useId = null;
        ResourceAttribute[] myEnv = env;
        // A null env becomes an empty array so the key and value arrays below can always be built.
        if ( myEnv==null )
        {
            myEnv=new ResourceAttribute[0];
        }
        useId = relocateInstanceId(res, fromNode, toNode);

        if (debugEnabled)
        {
            Trace.out("About to relocate RI '%s', fromHost '%s', toHost '%s'", useId, fromNode, toNode);
        }
        int len = myEnv.length;
        String[] envKeys = new String[len];
        String[] envValues = new String[len];
        for (int i = 0; i < len; i++)
        {
            envKeys[i] = myEnv[i].getName().trim();
            envValues[i] = myEnv[i].getValue().trim();
            if (debugEnabled)
            {
                Trace.out("\tName[%d]: '%s', Value: '%s'", i,  envKeys[i], envValues[i]);
            }
        }

        CRSNativeResult nr = new CRSNativeResult(useId, envKeys, envValues);
        try
        {
            doRelocate(nr , toNode, force);
            return nr.getCmdOutput();
        }
        catch(CRSNativeException e)
        {
            // Only for resources whose name starts with ora.mgmtdb, a native error message
            // containing a line that starts with CRS-2731 is reported as AlreadyRunningException;
            // every other failure becomes CRS_RELOCATE_FAILED.
            if(res.getName().startsWith("ora.mgmtdb"))
            {
                boolean alreadyRunning = false;
                String msg = e.getMessage();
                for(String line : msg.split("\\n"))
                {
                    if (line.startsWith("CRS-2731"))
                    {
                        alreadyRunning = true;
                        break;
                    }
                }
                if (alreadyRunning)
                {
                    throw new AlreadyRunningException(PrCrMsgID.RES_ALREADY_RUNNING, e, new Object[]{res.getName()});
                }
            }
            throw new CRSException(CRS_RELOCATE_FAILED, e, new Object[] {res.getName()});
        }
    }

    /**
     * Picks the instance to relocate. With fromNode it needs a running instance there and a
     * different (case-insensitive) toNode; without fromNode exactly one instance may be running.
     * Example: two running instances and no fromNode gives CRS_RELOCATE_NOT_SINGLETON.
     */
    public String relocateInstanceId(CRSResource res, String fromNode, String toNode)
            throws NotRunningException, CRSException
    {
        String useId = null;
        String runners[] = resourceInstanceIds(res, fromNode);
        if (null != fromNode)
        {
            // get id of the instance by host
            if ( runners.length == 0 )
                throw new NotRunningException(CRS_RELOCATE_NOT_RUNNING_ON_NODE, res.getName(), fromNode);
            // The same-node check only runs after an instance was found on fromNode, so a resource
            // not running there reports not-running first.
            if ( toNode!=null && fromNode.equalsIgnoreCase(toNode))
                throw new CRSException(PrCrMsgID.CRS_RELOCATE_SAME_NODE, res.getName(), fromNode);
        }
        else
        {
            if ( runners.length == 0 )
                throw new NotRunningException(CRS_RELOCATE_NOT_RUNNING, res.getName());
            // non-singleton resource requires source node to be specified
            if (runners.length > 1)
                throw new CRSException(CRS_RELOCATE_NOT_SINGLETON, res.getName());
        }
        // With several instances on fromNode, the first id returned by the subclass is used.
        useId = runners[0];

        if (debugEnabled)
        {
            Trace.out("relocate RI '%s', fromHost '%s', toHost '%s'", useId, fromNode, toNode);
        }

        return useId;
    }

    /**
     * Returns the running instance ids on nodeName, or across the cluster when it is null; an
     * empty array is returned, not an exception.
     */
    public String[] resourceInstanceIds(CRSResource res, String nodeName) throws NotRunningException, CRSException
    {
        String[] runners = internalResInstancesRunning(res, nodeName);

        if (debugEnabled)
        {
            Trace.out("rsource RIs '%s', onHost '%s'", runners, nodeName);
        }

        return runners;
    }

    /**
     * Turns the running node names into Node objects via ServerFactoryImpl.getNode(name, false);
     * any failure while fetching names or nodes is reported as RES_STAT_FAILED for the resource.
     */
    public final List<Node> fetchRunningNodes(CRSResourceImpl resource)
            throws CRSException {
        List<Node> result = new LinkedList<Node>();
        List<String> nodeNames = null;
        ServerFactoryImpl serverFactoryImpl = null;
        Exception err = null;

        try {
            nodeNames = fetchRunningNodeNames(resource);
            serverFactoryImpl = ServerFactoryImpl.getInstance();

            for (String name : nodeNames) {
                result.add(serverFactoryImpl.getNode(name, false));
            }
        } catch (CRSException e) {
            err = e;
        } catch (ServerException e) {
            err = e;
        } catch (NodeException e) {
            err = e;
        }

        if (null != err) {
            throw new CRSException(PrCrMsgID.RES_STAT_FAILED, err, new Object[] {resource.getName()});
        }

        return result;
    }

    /**
     * Lists the last server of every instance that is ONLINE or INTERMEDIATE with a STABLE
     * internal state; a missing internal state counts as STABLE. Several instances on one node
     * give that node name more than once, because the result is a list.
     */
    public final List<String> fetchRunningNodeNames(CRSResource resource) throws CRSException
    {
        if (debugEnabled)
        {
            Trace.out("Looking for nodes: resource " + resource.getName());
        }
        List<String> result = new LinkedList<String>();
        Map<String, Map<String, String>>  ris = null;

        try
        {
            ris = searchEntities(CRSEntity.Type.ResourceInstance,
                                 false,
                                 FilterFactoryImpl.getFilter4ResourceInstances(resource),
                                 CRSNative.CRS_LAST_SERVER_ATTR_NAME,
                                 CRSNative.CRS_STATE_ATTR_NAME,
                                 CRSNative.CRS_ISTATE_ATTR_NAME);
        }
        catch(CRSException e)
        {
            throw new CRSException(CRS_JNI_STATUS_FAILED, e,
                                   new Object[] {resource.getName()});
        }
        // No instances yields an empty list, not an error.
        if (ris.keySet().size() < 1)
            return result;
        for (String riId: ris.keySet())
        {
            Map<String, String> ri = ris.get(riId);
            String state = ri.get(CRSNative.CRS_STATE_ATTR_NAME);
            String iState = ri.get(CRSNative.CRS_ISTATE_ATTR_NAME);
            String nodeName = ri.get(CRSNative.CRS_LAST_SERVER_ATTR_NAME);
            if (iState == null) iState = "STABLE";
            // A null STATE attribute would throw here; state and internal state are compared
            // ignoring case.
            if ((state.equalsIgnoreCase("ONLINE") ||
                 state.equalsIgnoreCase("INTERMEDIATE")) &&
                (iState.equalsIgnoreCase("STABLE")))
            {
                result.add(nodeName);

                if (debugEnabled)
                {
                    Trace.out("\triid : %s node: %s, state %s, istate %s",riId, nodeName, state, iState);
                }
            }
        }

        return result;
    }

    /**
     * Maps every instance id to its last server whatever its state; an instance without a last
     * server maps to null.
     */
    public final HashMap<String, String> fetchLastServers(CRSResource resource) throws CRSException
    {
        if (debugEnabled)
        {
            Trace.out("Looking for nodes: resource " + resource.getName());
        }
        HashMap<String, String> result = new HashMap<String, String>();
        Map<String, Map<String, String>>  ris = null;

        try
        {
            ris = searchEntities(CRSEntity.Type.ResourceInstance, false,
                                 FilterFactoryImpl.getFilter4ResourceInstances(resource),
                                 CRSNative.CRS_LAST_SERVER_ATTR_NAME);
        }
        catch(CRSException e)
        {
            throw new CRSException(CRS_JNI_STATUS_FAILED, e, new Object[] {resource.getName()});
        }

        if (ris.keySet().size() < 1)
            return result;

        for (String riId: ris.keySet())
        {
            Map<String, String> ri = ris.get(riId);
            String nodeName = ri.get(CRSNative.CRS_LAST_SERVER_ATTR_NAME);
            result.put(riId,nodeName);

            if (debugEnabled)
            {
                Trace.out("\triid : %s last_server : %s",riId, nodeName);
            }
        }

        return result;
    }

    /**
     * Same running test as fetchRunningNodeNames, but keyed by instance id, so two instances on
     * one node stay separate entries.
     */
    public final HashMap<String, String> fetchRunningInstances(CRSResource resource) throws CRSException
    {
        if (debugEnabled)
        {
            Trace.out("Looking for nodes: resource " + resource.getName());
        }
        HashMap<String, String> result = new HashMap<String, String>();
        Map<String, Map<String, String>>  ris = null;

        try
        {
            ris = searchEntities(CRSEntity.Type.ResourceInstance,
                                 false,
                                 FilterFactoryImpl.getFilter4ResourceInstances(resource),
                                 CRSNative.CRS_LAST_SERVER_ATTR_NAME,
                                 CRSNative.CRS_STATE_ATTR_NAME,
                                 CRSNative.CRS_ISTATE_ATTR_NAME);
        }
        catch(CRSException e)
        {
            throw new CRSException(CRS_JNI_STATUS_FAILED, e,
                                   new Object[] {resource.getName()});
        }
        if (ris.keySet().size() < 1)
            return result;
        for (String riId: ris.keySet())
        {
            Map<String, String> ri = ris.get(riId);
            String state = ri.get(CRSNative.CRS_STATE_ATTR_NAME);
            String iState = ri.get(CRSNative.CRS_ISTATE_ATTR_NAME);
            String nodeName = ri.get(CRSNative.CRS_LAST_SERVER_ATTR_NAME);
            if (iState == null) iState = "STABLE";
            if ((state.equalsIgnoreCase("ONLINE") ||
                 state.equalsIgnoreCase("INTERMEDIATE")) &&
                (iState.equalsIgnoreCase("STABLE")))
            {
                result.put(riId, nodeName);

                if (debugEnabled)
                {
                    Trace.out("\triid : %s last_server : %s",riId, nodeName);
                }
            }
        }

        return result;
    }

    /**
     * Per-mode lookup of every instance id of the resource; getProcessedStat and start-by-count
     * rely on it.
     */
    abstract String[] internalResInstancesAll(CRSResource resource) throws CRSException;

    /**
     * All running instance ids; stop-by-count copies its first count entries in the returned
     * order.
     */
    abstract String[] internalResInstancesRunning(CRSResource resource) throws CRSException;

    /**
     * Not-running instance ids; start-by-count uses their order to choose which ones to start.
     */
    abstract String[] internalResInstancesNotRunning(CRSResource resource) throws CRSException;

    /**
     * Instance ids whose last server is nodeName; getProcessedStat uses the first one.
     */
    abstract String[] internalResInstancesLastServer(CRSResource resource, String nodeName) throws CRSException;

    /**
     * Instances that still need stopping; stopHelper treats an empty result as already stopped
     * when no node is given.
     */
    abstract String[] internalResInstances2Stop(CRSResource resource, String nodeName) throws CRSException;

    /* native methods */
    static native void doCheckResource(CRSNativeResult nr, int type, String name)
            throws CRSNativeException;

    // returns a flat list of alternating attribute names and values
    static native String[] doGetStat2(CRSNativeResult nr, int type, String nodeName)
            throws CRSNativeException;

    /**
     * Removes the attribute names carried in the CRSNativeResult from the entity it names.
     */
    private static native void doPurgeAttr(CRSNativeResult nr) throws CRSNativeException;

    /**
     * Registers or updates the named entity from the parallel name and value arrays; with evalOnly
     * it only evaluates the request.
     */
    private static native void doRegister(CRSNativeResult nr, int type, boolean update, boolean force, boolean evalOnly)
            throws CRSNativeException;

    private static native boolean doIsRegistered(CRSNativeResult nr, int type)
            throws CRSNativeException;

    private static native void doUnregister(CRSNativeResult nr, int type, boolean force)
            throws CRSNativeException;

    private static native void doRelocate(CRSNativeResult nr, String toNode, boolean force)
            throws CRSNativeException;

    static final int entityNotFound = 0xDEADBEEF;

    /**
     * Reads attributes through doGetStat2, whose result alternates names and values. Example: [A,
     * 1, B, 2] gives two attributes A=1 and B=2; an odd trailing element is dropped by the integer
     * division. A null or empty result raises CRSAttributeNotFoundException for the requested
     * names.
     */
    static List<ResourceAttribute> stat2Helper(int type, String name, String nodeName, String[] attrNames)
            throws CRSAttributeNotFoundException, CRSNativeException
    {
        List<ResourceAttribute> raList = new LinkedList<ResourceAttribute>();
        CRSNativeResult nr = new CRSNativeResult(name, attrNames, null);
        String[]        nvList = doGetStat2(nr, type, nodeName);

        int len = (nvList != null) ? nvList.length/2 : 0;
        if (len == 0)
        {
            throw CRSAttributeNotFoundException.getInstance(attrNames);
        }
        for (int i=0; i<len; i++)
        {
            String aName = nvList[i*2];
            // Only values are trimmed; names are kept as the native layer returned them.
            String aValue  = nvList[i*2 + 1].trim();

            ResourceAttribute ra = new ResourceAttribute(aName, aValue);

            raList.add(ra);
        }
        return raList;
    }

    /**
     * Converts attributes into trimmed parallel name and value arrays, clears cached data for the
     * name and attributes, then calls doRegister; native failures propagate unwrapped for the
     * callers to wrap.
     */
    static void registerHelper(int type, boolean update, boolean force, boolean evalOnly, String name, ResourceAttribute[] attributes)
            throws CRSNativeException
    {
        // A null attributes array fails here with NullPointerException before anything is sent.
        int len = attributes.length;

        if (debugEnabled)
        {
            Trace.out("About to register: name: %s, type: %d, update: %b, force: %b",
                      name, type, update, force);
        }

        String[]  attrNames = new String[len];
        String[] attrValues = new String[len];
        for(int i = 0; i < len; i++)
        {
            // ACTIVE_SERVERS is never sent under its name: its name and value slots are blanked,
            // which keeps the arrays the same length as attributes.
            if (attributes[i].getName().trim().equals("ACTIVE_SERVERS"))
            {
                attrNames[i] = "";
                attrValues[i] = "";
            }
            else
            {
                attrNames[i] = attributes[i].getName().trim();
                attrValues[i] = attributes[i].getValue().trim();
            }
            if (debugEnabled)
            {
                Trace.out("\tName: '%s', Value: '%s'", attrNames[i], attrValues[i]);
            }
        }

        // Done before the native call, so the cache is cleared even when the registration or
        // evaluation then fails.
        CRSCache.clearEntry(name, attributes);

        CRSNativeResult nr = new CRSNativeResult(name, attrNames, attrValues);
        doRegister(nr, type, update, force, evalOnly);
    }

    /**
     * Shared stop path: permission check, then an already-stopped check, then a native stop with
     * trimmed options through the given filter or a stop filter built from resource and node.
     * Native failure is thrown as CRSCompositeOperationException carrying nr, so callers can reach
     * the partial result.
     */
    String[] stopHelper(
            CRSResource resource,
            Filter filter,
            boolean        force,
            boolean        keepDepTgt,
            String         nodeName,
            ResourceAttribute[] optionalAttr) throws
            CRSException, CRSCompositeOperationException,
            AlreadyStoppedException
    {
        String    resName = resource.getName();
        try
        {
            checkIfActionPermitted("start resource");
        }
        catch (CRSException e)
        {
            throw new CRSException(CRS_JNI_RESOURCE_STOP_FAILED, e, new Object[] {resName});
        }
        // With a node, the stop filter's instances are read with STATE and TARGET; none found
        // means nothing runs on that node, and all OFFLINE with target OFFLINE means already
        // stopped. Example: one instance ONLINE with target ONLINE is enough to go on.
        if (nodeName != null)
        {
            Map<String, Map<String, String>>  ris = null;

            try
            {
                ris = searchEntities(CRSEntity.Type.ResourceInstance, false,
                                     FilterFactoryImpl.getFilter2StopResource(resource, nodeName),
                                     CRSNative.CRS_STATE_ATTR_NAME,
                                     CRSNative.CRS_TARGET_ATTR_NAME);
            }
            catch(CRSException e)
            {
                throw new CRSException(CRS_JNI_STATUS_FAILED, e,
                                       new Object[] {resource.getName()});
            }
            if (ris.keySet().size() < 1)
            {
                Trace.out("No resource instance running");
                throw new CRSException(CRS_NO_RES_RUNNING_ON_NODE, nodeName);
            }
            boolean toStop = false;
            for (String riId: ris.keySet())
            {
                Map<String, String> ri = ris.get(riId);
                String state = ri.get(CRSNative.CRS_STATE_ATTR_NAME);
                String target = ri.get(CRSNative.CRS_TARGET_ATTR_NAME);
                if (!(state.equalsIgnoreCase("OFFLINE") && target.equalsIgnoreCase("OFFLINE")))
                {
                    toStop = true;
                    break;
                }
            }
            if (!toStop)
            {
                Trace.out("Already stopped");
                throw new AlreadyStoppedException(RES_ALREADY_STOPPED, resName);
            }
        }
        else if(internalResInstances2Stop(resource, nodeName).length == 0)
        {
            throw new AlreadyStoppedException(RES_ALREADY_STOPPED, resName);
        }

        // A null optionalAttr is treated as no options, giving empty name and value arrays.
        int len = (optionalAttr == null) ? 0 : optionalAttr.length;
        String[]  optNames = new String[len];
        String[] optValues = new String[len];
        if (debugEnabled)
        {
            Trace.out("About to stop resource: name %s, force %b, keepDepTgt %b, options %d",
                      resName, force, keepDepTgt, len);
        }
        for(int i = 0; i < len; i++)
        {
            optNames[i] = optionalAttr[i].getName().trim();
            optValues[i] = optionalAttr[i].getValue().trim();
            if (debugEnabled)
            {
                Trace.out("\tName[%d]: '%s', Value: '%s'", i, optNames[i], optValues[i]);
            }
        }
        CRSNativeResult nr = null;
        try
        {
            // An explicit instance filter from the count or instance stops wins over the
            // resource-and-node filter.
            Filter theFilter = (filter != null) ? filter :
                               FilterFactoryImpl.getFilter2StopResource(resource, nodeName);
            nr = new CRSNativeResult(null, optNames, optValues, theFilter);
            CRSNative.doStopResource(nr, force, keepDepTgt);
            return nr.getCmdOutput();
        }
        catch(CRSNativeException e)
        {
            Trace.out("failed to stop resource %s, msg %s", resName, e.getMessage());
            throw new CRSCompositeOperationException(CRS_JNI_RESOURCE_STOP_FAILED, e, nr, resName);
        }
    }

    /**
     * Gate for operations that change or read live cluster state: it returns only in CRS mode,
     * throws CRSLocalEntityException for Local and SnapshotNotSupportedException for Snapshot;
     * methodName only goes into the error message.
     */
    void checkIfActionPermitted(String methodName) throws CRSException
    {
        switch (m_mode)
        {
        case CRS:
            return;
        case Local:
            throw new CRSLocalEntityException(LOCALOBJ_ACTION_REQ, methodName);
        case Snapshot:
            throw new SnapshotNotSupportedException(SNAPSHOT_ACTION_REQ, methodName);
        default:
            throw new IllegalArgumentException("unsupported m_mode: " + m_mode);
        }
    }
    /**
     * Joins the node names into a comma separated string.
     */
    private String getCommaSepNodenames(Node[] nodes)
    {
        // Example: nodes n1 and n2 give "n1, n2"; an empty array gives an empty string.
        StringBuilder nNames = new StringBuilder();
        for(Node n : nodes)
        {
            if(nNames.length() > 0)
            {
                nNames.append(", ");
            }
            nNames.append(n.toString());
        }
        return nNames.toString();
    }

    /**
     * Runs a named action on the resource, optionally on given nodes, async or queued, reporting
     * through lsnr and a CompositeActionResultImpl. It also maps each instance's cardinality id to
     * its last server for the native call. Per-node failures recorded in the result, as well as
     * native and CRS errors, become CompositeActionException.
     */
    public void requestAction(CRSResource resource, String actionName, ActionAttribute[] attrs, Node[] nodes,
                              boolean async, boolean queue, ActionListener lsnr) throws
            CompositeActionException
    {
        CompositeActionResultImpl car = new CompositeActionResultImpl(nodes);

        // A null attrs array fails here with NullPointerException before the try block.
        int len = attrs.length;
        String[] attrNames = new String[len];
        String[] attrValues = new String[len];

        String resName = "";
        for(int i = 0; i < len; i++)
        {
            attrNames[i] = attrs[i].getName().trim();
            attrValues[i] = attrs[i].getValue().trim();
        }
        try
        {
            resName = resource.getName();
            Filter  filter = FilterFactoryImpl.getFilterFromResourceAndNodes(resource, nodes);

            Map<String, String> c2n = new HashMap<String, String>();
            String cardinalityID = ResourceLiterals.CARDINALITY_ID.toString();
            String lastServer = ResourceLiterals.CRS_LAST_SERVER.toString();

            CRSFactoryImpl crsFactory = CRSFactoryImpl.getInstance();

            // This search covers every instance of the resource by name, not only those on the
            // requested nodes, so the map describes the whole resource.
            Filter nameFilter = crsFactory.getFilter(Filter.Comparator.EQ, ResourceType.LocalResource.NAME.name(),
                                   resource.getName());

            Map<String, Map<String, String>> riData = crsFactory.searchEntities(CRSEntity.Type.ResourceInstance,
                                                           false,
                                                          nameFilter,
                                                           cardinalityID,
                                                          lastServer);
            for (String riId: riData.keySet())
            {
                Map<String, String> tmp = riData.get(riId);
                String idName = tmp.get(cardinalityID);
                String serverName = tmp.get(lastServer);

                Trace.out("LAST_SERVER: %s, CARDINALITY_ID: %s", serverName, idName);

                // map cardinality id to last server only when both are known
                if (idName != null && !(idName.equals("")) &&
                    serverName != null && !(serverName.equals("")))
                {
                    c2n.put(idName, serverName);
                }
            }

            CRSNativeResult nr = new CRSNativeResult(null, attrNames, attrValues, filter, lsnr, car, c2n);
            CRSNative.doRequestAction(actionName, nr, async, queue);

            // The native call can return normally with failures recorded per node in car; those
            // are turned into an exception carrying car, worded with the node list when nodes were
            // given.
            if (!car.isSuccess())
            {
                if(nodes == null)
                {
                    throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED,
                                                       car, new Object[]{actionName, resName});
                }
                else
                {
                    throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED_ON_NODES,
                                                       car, new Object[]{actionName, resName, getCommaSepNodenames(nodes)});
                }
            }
        }
        catch(CRSNativeException e)
        {
            Trace.out(e);

            // The native status code is passed into the exception here, which the CRSException
            // branch below cannot supply.
            if(nodes == null)
            {
                throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED,
                                                   e, car, e.getStatus(), new Object[]{actionName, resName});
            }
            else
            {
                throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED_ON_NODES,
                                                   e, car, e.getStatus(), new Object[]{actionName, resName,
                                                                                       getCommaSepNodenames(nodes)});
            }
        }
        catch(CRSException e)
        {
            Trace.out(e);

            if(nodes == null)
            {
                throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED,
                                                   e, car, new Object[]{actionName, resName});
            }
            else
            {
                throw new CompositeActionException(CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED_ON_NODES,
                                                   e, car, new Object[]{actionName, resName, getCommaSepNodenames(nodes)});
            }
        }
    }
}
