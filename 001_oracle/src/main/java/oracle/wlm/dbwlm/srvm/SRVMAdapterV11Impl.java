/*
 * Adapts cluster calls on server pools, databases and services to the adapter's own exceptions,
 * querying the cluster factories directly each time a lookup misses. Pools and databases are
 * looked up in the inherited caches and filled from the factory on a miss, and getAllServerPools
 * also fills the pool cache for later calls. Every public operation maps library exceptions the
 * same way. Not-found, already-running and already-stopped errors become StateChangeException.
 * Other errors become CommunicationException when isCommunicationIssue says so, and
 * StateChangeException otherwise. The config policy and candidate-server calls always throw
 * UnsupportedOperationException.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.Cluster;
import oracle.cluster.common.ClusterException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.server.ServerPoolArgs;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;

public final class SRVMAdapterV11Impl extends SRVMAdapterBase
{
    /**
     * Holds no state of its own: the factories, caches and service options used below are all
     * inherited from SRVMAdapterBase.
     */
    SRVMAdapterV11Impl() throws InfrastructureException{
    }

    @Override
    protected ServerPool getServerPool(String spName) throws StateChangeException, CommunicationException{
        try{
            // The cache is read with the requested name but written under the pool's user-assigned
            // name. A requested name that differs from that user-assigned name therefore misses
            // here on every call, unless something else stored an entry under it.
            ServerPool sp = m_serverPools.get(spName);
            if (sp == null){
                sp = m_ServerFactory.getServerPool(spName);
                m_serverPools.put(sp.getUserAssignedName(), sp);
            }
            return sp;
        }
        catch(NotExistsException nee){
            // A pool that does not exist is always a state problem, so no isCommunicationIssue
            // check is made.
            throw new StateChangeException(nee);
        }
        catch(ServerGroupException sge){
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new StateChangeException(sge);
        }
    }

    @Override
    protected Database getDatabase(String dbUniqueName) throws StateChangeException, CommunicationException{
        Database d;
        try{
            // Same pattern as getServerPool: the cache is read by the requested unique name and
            // written under the database's user-assigned name.
            d = m_dbs.get(dbUniqueName);
            if (d== null){
                d = m_DatabaseFactory.getDatabase(dbUniqueName);
                m_dbs.put(d.getUserAssignedName(), d);
            }
            return d;
        }
        catch(DatabaseException de){
            if (isCommunicationIssue(de)){
                throw new CommunicationException(de);
            }
            throw new StateChangeException(de);
        }
        catch(NotExistsException nee){
            throw new StateChangeException(nee);
        }
    }

    public Set<String> getAllServerPools() throws StateChangeException, CommunicationException{
        try{
            java.util.Set<String> returnSet = new java.util.HashSet<String>();
            CommonFactory commonFactory = CommonFactory.getInstance();
            Cluster curCluster = commonFactory.getCluster();
            // The pool list is fetched from the cluster on every call instead of from the cache,
            // so pools created since the last call appear in the result.
            List<ServerPool> crsServerPoolList = curCluster.fetchServerPools();
            for (ServerPool s:crsServerPoolList){
                String uan = s.getUserAssignedName();
                // Cache entries that already exist are kept, so a pool object held earlier is not
                // replaced by this fetched one. A name listed twice adds a single set entry.
                if (m_serverPools.get(uan) == null){
                    m_serverPools.put(uan, s);
                }
                returnSet.add(uan);
            }
            return returnSet;
        }
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
        }
        catch (ClusterException ce){
            if (isCommunicationIssue(ce)){
                throw new CommunicationException(ce);
            }
            throw new StateChangeException(ce);
        }
        catch (ManageableEntityException mee){
            if (isCommunicationIssue(mee)){
                throw new CommunicationException(mee);
            }
            throw new StateChangeException(mee);
        }
    }

    public void setServerPoolImportance(String targetSP, int importance) throws StateChangeException, CommunicationException{
        try{
            // getServerPool already converts its own failures, so this catch only sees
            // ServerGroupException raised by setImportance.
            getServerPool(targetSP).setImportance(importance);
        }
        catch (ServerGroupException sge){
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new StateChangeException(sge);
        }
    }

    public void modifyServerPool(String targetSP, int min, int max, int importance) throws StateChangeException, CommunicationException{
        try{

            ServerPool sp = getServerPool(targetSP);
            // All three values go to the library in one modify call. No range check is done here,
            // so min and max are passed on exactly as given.
            ServerPoolArgs args = new ServerPoolArgs();
            args.setMinSize(min);
            args.setMaxSize(max);
            args.setImportance(importance);
            sp.modify(true, args);
        }
        catch (ServerGroupException sge){
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new StateChangeException(sge);
        }
    }

    /**
     * Every node name is turned into its Server before anything moves, so a NodeException on any
     * name stops the call before relocation starts. The returned array is whatever the pool's
     * relocateServers reports.
     */
    public String[] relocateServers(boolean force, String spName, List<String>nodeNames) throws StateChangeException, CommunicationException{
        try{
            ServerPool sp = getServerPool(spName);
            List<Server> servers = new ArrayList<Server>();
            for (String s:nodeNames){
                servers.add(getNode(s).server());
            }
            return sp.relocateServers(force, servers);
        }
        catch (NodeException ne){
            if (isCommunicationIssue(ne)){
                throw new CommunicationException(ne);
            }
            throw new StateChangeException(ne);
        }
        catch (ServerGroupException sge){
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new StateChangeException(sge);
        }
        catch (CompositeOperationException coe){
            if (isCommunicationIssue(coe)){
                throw new CommunicationException(coe);
            }
            throw new StateChangeException(coe);
        }
    }

    /**
     * Maps instance names to DatabaseInstance objects in the order of instList. Unknown names are
     * dropped silently and duplicate names repeat. Example: with instances a and b, instList [a,
     * x, a] yields [a, a]. An empty instList gives an empty list.
     */
    private List <DatabaseInstance> getDatabaseInstanceList (String dbUniqueName, List<String> instList) throws DatabaseException, CommunicationException, StateChangeException{
        List<DatabaseInstance> dbi = new ArrayList<DatabaseInstance>();
        Map<String,DatabaseInstance> inst  = getDBInstanceMap(dbUniqueName);
        for (String s : instList){
            DatabaseInstance di = inst.get(s);
            if (di!=null){
                dbi.add(di);
            }
        }
        return dbi;
    }

    public void startService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException{
        try{
            Service service = getService(dbUniqueName, svcName);
            List<DatabaseInstance> dbi = getDatabaseInstanceList(dbUniqueName, instList);
            // m_serviceStartOpts is shared inherited state, so every start made through this
            // adapter uses the same options.
            service.start(dbi,m_serviceStartOpts);
        }
        catch (DatabaseException de){
            if (isCommunicationIssue(de)){
                throw new CommunicationException(de);
            }
            throw new StateChangeException(de);
        }
        catch (ServiceException se){
            if (isCommunicationIssue(se)){
                throw new CommunicationException(se);
            }
            throw new StateChangeException(se);
        }
        catch(CompositeOperationException coe){
            if (isCommunicationIssue(coe)){
                throw new CommunicationException(coe);
            }
            throw new StateChangeException(coe);
        }
        catch (AlreadyRunningException are){
            // Starting a service that is already running is reported as a state problem, with no
            // communication check.
            throw new StateChangeException(are);
        }
    }

    public void stopService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException{
        try{
            Service service = getService(dbUniqueName, svcName);
            List<DatabaseInstance> dbi = getDatabaseInstanceList(dbUniqueName, instList);
            // The stop options and the false flag are passed to the library's stop unchanged.
            service.stop(dbi,m_serviceStopOpts, false);
        }
        catch (DatabaseException de){
            if (isCommunicationIssue(de)){
                throw new CommunicationException(de);
            }
            throw new StateChangeException(de);
        }
        catch (ServiceException se){
            if (isCommunicationIssue(se)){
                throw new CommunicationException(se);
            }
            throw new StateChangeException(se);
        }
        catch(CompositeOperationException coe){
            if (isCommunicationIssue(coe)){
                throw new CommunicationException(coe);
            }
            throw new StateChangeException(coe);
        }
        catch (AlreadyStoppedException ase){
            // Stopping a service that is already stopped is reported as a state problem, with no
            // communication check.
            throw new StateChangeException(ase);
        }
    }

    public Set<String> getCandidateServersForSP(String targetSPName)throws StateChangeException, CommunicationException{
        // Always throws, so callers cannot get candidate servers from this adapter.
        throw new UnsupportedOperationException("Not supported in V11");
    }

    // Unsupported in 11.x codeline .
    public void registerConfigPolicySet(String policyToActivate, java.util.Map<String,java.util.List<java.util.Map<SRVMAdapter.ServerPoolAttribute,String>>> policysetConfiguration, java.util.Map<String,java.util.Map<String,Integer>> dbRankInfo) throws IllegalArgumentException, CommunicationException, InfrastructureException
    {
      throw new UnsupportedOperationException("Not supported in V11");
    }
    
    // Unsupported in 11.x codeline .
    public void activateConfigPolicy(String configPolicyName) throws IllegalArgumentException, CommunicationException, InfrastructureException
    {
      throw new UnsupportedOperationException("Not supported in V11");
    }

    @Override
    Set<Database> getDbs() throws CommunicationException, StateChangeException{
        try{
            // Builds a new set from the factory on every call, so the caller may change it without
            // affecting the adapter. The m_dbs cache is neither read nor filled here.
            return new HashSet<Database>(m_DatabaseFactory.getDatabases());
        }
        catch(DatabaseException de){
            if (isCommunicationIssue(de)){
                throw new CommunicationException(de);
            }
            throw new StateChangeException(de);
        }
        catch(NotExistsException nee){
            // Unlike getServerPool and getDatabase, a not-found error here is still checked for a
            // communication cause.
            if (isCommunicationIssue(nee)){
                throw new CommunicationException(nee);
            }
            throw new StateChangeException(nee);
        }
    }

}
