/*
 * Maps CRS cluster names to the slash-separated ids used for server pools, databases and
 * instances, and maps those ids back to names. It also builds the set of server pools to display.
 * Every id starts with this domain's getId() followed by fixed segments. Because of that,
 * getSpName and getInstName pick fields out by position, and the result depends on how many '/'
 * the cluster id itself contains. GenericSpFound pools are recognized by their type: they share
 * one policy id and are merged into a single Generic pool for display. getTimeStampedCopy produces
 * versioned copies through the superclass copy constructor.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.servercommon.topology.PhysDomainImpl;

/**
 * Physical domain for a CRS cluster.  This class does not check validity of any arguments.
 */

public class CRSCluster extends PhysDomainImpl 
{
    static final long    serialVersionUID = 0L;

    /**
     * Name given to the aggregated pool. ServiceMgrImplV11.getPolicySpMap removes this key from
     * policy pool maps, so the field is package-visible.
     */
    static final String GENERIC_SPNAME = "Generic";

    /**
     * Fixed values handed to every aggregated Generic pool built in getDisplayPools; they are not
     * derived from the pools being merged.
     */
    private static       int    GENERIC_POOL_MIN = 0;
    private static       int    GENERIC_POOL_MAX = -1;
    private static       int    GENERIC_POOL_IMPORTANCE = 0;

    /**
     * Middle segments of pool ids (clusterId/Pool/name) and of database ids (clusterId/Db/name).
     */
    private final static String    POOL_ID = "Pool";
    private final static String      DB_ID = "Db";

    public CRSCluster(String id, String description) 
    {
        super(id, description);
    }

    /**
     * Copy constructor reached only through getTimeStampedCopy; the superclass takes the version
     * number and the old copy.
     */
    private CRSCluster(int versionNumber, CRSCluster oldCopy) 
    {
        super(versionNumber, oldCopy);
    }

    @Override
    public PhysDomain getTimeStampedCopy(int versionNumber) 
    {
        return new CRSCluster(versionNumber, this);
    }

    /**
     * Assemble a server pool policy id.  All generic pools share the id of the aggregated generic pool.
     */
    @Override
    public String getSpPolicyId(ServerPoolFound spf) 
    {
        // Example: in cluster "c1" every GenericSpFound yields "c1/Pool/Generic", whatever its own
        // name, so all generic pools share one policy entry.
        if (spf instanceof GenericSpFound) 
        {
            return getId() + "/" + POOL_ID + "/" + GENERIC_SPNAME;
        } 
        else 
        {
            return spf.getId();
        }
    }

    /**
     * Assemble a server pool id from a cluster id, '/Pool/', and a server pool name.
     */
    @Override
    public String getSpId(String spName) 
    {
        return getId() + "/" + POOL_ID + "/" + spName;
    }

    @Override
    public String getSpName(String spId) 
    {
        // Returns the fifth '/'-separated field of spId, or "" when spId has no '/'. A spId that
        // has a '/' but fewer than five fields makes the array index throw
        // ArrayIndexOutOfBoundsException.
        String spName = "";

        if (spId.contains("/")) {
            spName = spId.split("/")[4];
        }
        return spName;
    }

    @Override
    public String getSpDisplayName(String spId) 
    {
        String oldName = getSpName(spId);
        // Any name starting with "Generic", for example "Generic2", is shown as plain "Generic",
        // matching the single merged pool from getDisplayPools.
        if (oldName.startsWith(GENERIC_SPNAME)) {
            return "Generic";
        } else {
            return oldName;
        }
    }

    @Override
    public String getInstId(String dbUniqueName, String instName) 
    {
        // Instance ids take the form clusterId/dbUniqueName/instName. DbInstConf rejects database
        // and instance names containing '/', so these parts stay separable.
        return getId() + "/" + dbUniqueName + "/" + instName;
    }

    @Override
    public String getInstName(String serverId) 
    {
        // The limit of 4 keeps everything after the third '/' as one field. The id needs at least
        // three '/' characters, or the index throws.
        return serverId.split("/", 4)[3];
    }

    @Override
    public String getInstDisplayName(String serverId) 
    {
        return getInstName(serverId);
    }

    /**
     * Takes a collection of all Server Pools and returns the set that should appear on a display.  Pools of
     * this cluster that are not generic are kept as they are; generic pools are aggregated into one
     * generic server pool for display purposes.
     */

    public Set<ServerPoolFound> getDisplayPools(Set<ServerPoolFound> rawPools, boolean alwaysAddGeneric) 
    {
        // Pools of other clusters are dropped by comparing domain ids. This cluster's non-generic
        // pools go straight into displayPools, and its generic pools are collected for merging.
        Set<ServerPoolFound> displayPools = new HashSet<ServerPoolFound>();
        Set<ServerPoolFound> nonWLMtoBeAgg = new HashSet<ServerPoolFound>();
        for (ServerPoolFound pool : rawPools) {
            if (pool.getPhysDomain().getId().equals(getId())) 
            {
                if (pool instanceof GenericSpFound) 
                {
                    nonWLMtoBeAgg.add(pool);
                } 
                else 
                {
                    displayPools.add(pool);
                }
            }
        }

        // Make the generic pool if necessary
        int numNonManagedServerPools = nonWLMtoBeAgg.size();

        // When alwaysAddGeneric is true and there are no generic pools, a Generic pool of size 0
        // with no services is still added.
        if ((numNonManagedServerPools > 0) || (alwaysAddGeneric)) 
        {
            // If any of the collapsed pools have a service, then the aggregated pool has that same
            // service; the first value found for a service is kept.

            Map<String,Boolean> combinedServiceNames = new HashMap<String,Boolean>();
            // Example: pools with services {A=true} and {A=false, B=true} merge into A and B. A
            // takes the value from whichever pool the HashSet iterates first.
            for (ServerPoolFound pool: nonWLMtoBeAgg) 
            {
                for (String serviceName : pool.getServices().keySet()) 
                {
                    if (!combinedServiceNames.keySet().contains(serviceName)) {
                        combinedServiceNames.put(serviceName, pool.getServices().get(serviceName));
                    }
                }
            }

            // The merged pool gets new sensors over empty maps; knob data from the collapsed pools
            // is not carried over.
            NewConnectionsKnobSensor newConnKnobInfo = new NewConnectionsKnobSensor(new HashMap<>());
            StopWorkKnobSensor totalStopWorkKnobInfo = new StopWorkKnobSensor(new HashMap<>());

            // The current size is the number of merged pools, so three generic pools give a
            // Generic pool of size 3.
            ServerPoolFound agg = new GenericSpFound(this,
                                                     GENERIC_SPNAME,
                                                     GENERIC_POOL_MAX,
                                                     GENERIC_POOL_MIN,
                                                     numNonManagedServerPools,
                                                     GENERIC_POOL_IMPORTANCE,
                                                     Collections.unmodifiableMap(combinedServiceNames),
                                                     newConnKnobInfo,
                                                     totalStopWorkKnobInfo
                                                 );
            displayPools.add(agg);
        }
        // Callers receive a read-only view and cannot add or remove pools.
        return Collections.unmodifiableSet(displayPools);
    }

    @Override
    public String getDatabaseId(String databaseUniqueName) 
    {
        return getId() + "/" + DB_ID + "/" + databaseUniqueName;
    }
}
