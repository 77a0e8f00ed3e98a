/*
 * What the adapters of all cluster software versions share: the server and database factories, the
 * caches of pools and databases the version classes fill, the service start and stop options, the
 * sorting of cluster errors into communication and parameter problems, and the reads of pools,
 * servers, databases, instances and services the service manager builds its snapshot from. Each
 * version class says how a pool, a database and the list of databases are found.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.database.StartOptions;
import oracle.cluster.database.StopOptions;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;

/** Shared part of the cluster adapters. */
public abstract class SRVMAdapterBase implements SRVMAdapter
{
    /** Name of the pool holding the servers no other pool takes. */
    static final String FREE_SP_NAME = "Free";

    protected final ServerFactory m_ServerFactory;
    protected final DatabaseFactory m_DatabaseFactory;
    /** Pools read so far, by name. */
    protected final Map<String, ServerPool> m_serverPools = new HashMap<String, ServerPool>();
    /** Databases read so far, by name. */
    protected final Map<String, Database> m_dbs = new HashMap<String, Database>();
    protected final StartOptions[] m_serviceStartOpts = new StartOptions[0];
    protected final StopOptions[] m_serviceStopOpts = new StopOptions[0];

    protected SRVMAdapterBase() throws InfrastructureException
    {
        try {
            m_ServerFactory = ServerFactory.getInstance();
            m_DatabaseFactory = DatabaseFactory.getInstance();
        }
        catch (ServerException se) {
            throw new InfrastructureException(se);
        }
    }

    /** @return the named pool (from the version's source) */
    protected abstract ServerPool getServerPool(String spName) throws StateChangeException, CommunicationException;

    /** @return the named database (from the version's source) */
    protected abstract Database getDatabase(String dbUniqueName) throws StateChangeException, CommunicationException;

    /** @return all databases of the cluster */
    abstract Set<Database> getDbs() throws CommunicationException, StateChangeException;

    /**
     * A cluster error is a communication problem when an I/O failure, or a message about reaching
     * the cluster, stands in its causes.
     */
    protected boolean isCommunicationIssue(Exception e)
    {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof java.io.IOException) {
                return true;
            }
            String msg = t.getMessage();
            if (msg != null && (msg.contains("communicat") || msg.contains("CRS-0184"))) {
                return true;
            }
        }
        return false;
    }

    /** A cluster error is a parameter problem when an IllegalArgumentException stands in its causes. */
    protected boolean isParameterValidationIssue(Exception e)
    {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof IllegalArgumentException) {
                return true;
            }
        }
        return false;
    }

    /** @return the node of the named server */
    protected Node getNode(String nodeName) throws NodeException
    {
        try {
            return m_ServerFactory.getNode(nodeName);
        }
        catch (ServerException se) {
            throw new NodeException(se);
        }
    }

    /** @return the service of a database */
    protected Service getService(String dbUniqueName, String svcName) throws ServiceException, StateChangeException
    {
        try {
            return m_DatabaseFactory.getService(dbUniqueName, svcName);
        }
        catch (NotExistsException nee) {
            throw new StateChangeException(nee);
        }
    }

    /** @return instance name to instance of a database */
    protected Map<String, DatabaseInstance> getDBInstanceMap(String dbUniqueName)
        throws DatabaseException, StateChangeException, CommunicationException
    {
        Map<String, DatabaseInstance> map = new HashMap<String, DatabaseInstance>();
        for (DatabaseInstance inst : getDatabase(dbUniqueName).instances()) {
            map.put(inst.getUserAssignedName(), inst);
        }
        return map;
    }

    @Override
    public String getFreeSPName()
    {
        return FREE_SP_NAME;
    }

    /** The registry's change count stands for the cluster's sequence number. */
    @Override
    public long getSeqNumber() throws CommunicationException
    {
        return ResourceRegistry.changeCount();
    }

    @Override
    public Map<ServerPoolAttribute, String> getServerPoolAttributes(String spName) throws StateChangeException, CommunicationException
    {
        ServerPool sp = getServerPool(spName);
        Map<ServerPoolAttribute, String> attrs = new EnumMap<ServerPoolAttribute, String>(ServerPoolAttribute.class);
        attrs.put(ServerPoolAttribute.NAME, spName);
        attrs.put(ServerPoolAttribute.IMPORTANCE, String.valueOf(sp.getImportance()));
        attrs.put(ServerPoolAttribute.MIN_SIZE, String.valueOf(sp.getMinSize()));
        attrs.put(ServerPoolAttribute.MAX_SIZE, String.valueOf(sp.getMaxSize()));
        return attrs;
    }

    @Override
    public List<String> getServerPoolServers(String spName) throws StateChangeException, CommunicationException
    {
        List<String> names = new ArrayList<String>();
        for (Server s : getServerPool(spName).getServers()) {
            names.add(s.getUserAssignedName());
        }
        return names;
    }

    @Override
    public Set<String> getDatabaseNames() throws StateChangeException, CommunicationException
    {
        Set<String> names = new TreeSet<String>();
        for (Database d : getDbs()) {
            names.add(d.getUserAssignedName());
        }
        return names;
    }

    @Override
    public List<String> getDatabaseServerPools(String dbUniqueName) throws StateChangeException, CommunicationException
    {
        return new ArrayList<String>(getDatabase(dbUniqueName).getServerPoolNames());
    }

    @Override
    public Map<String, String> getDatabaseInstanceNodes(String dbUniqueName) throws StateChangeException, CommunicationException
    {
        Map<String, String> nodes = new TreeMap<String, String>();
        for (DatabaseInstance inst : getDatabase(dbUniqueName).instances()) {
            if (inst.isRunning()) {
                nodes.put(inst.getUserAssignedName(), inst.getNodeName());
            }
        }
        return nodes;
    }

    @Override
    public Map<String, Boolean> getDatabaseServices(String dbUniqueName) throws StateChangeException, CommunicationException
    {
        Map<String, Boolean> servs = new TreeMap<String, Boolean>();
        for (Service s : getDatabase(dbUniqueName).services()) {
            servs.put(s.getUserAssignedName(), s.isRunning());
        }
        return servs;
    }
}
