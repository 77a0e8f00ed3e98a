/*
 * Serves the same adapter operations, reading through one cached cluster snapshot and writing
 * through objects taken from the live factories. The snapshot is fetched lazily on first need and
 * then reused for the life of the object. As a result, getServerPool, getDatabase,
 * getAllServerPools, getCandidateServersForSP and getDbs all see the cluster as it was at that
 * first fetch. Pool changes, server relocation and service start or stop instead use pools and
 * databases from the server and database factories, cached in private maps keyed by the requested
 * name. registerConfigPolicySet builds local policy objects from caller attributes and registers
 * them as one set, and activateConfigPolicy then selects the active policy by name.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicyException;
import oracle.cluster.policy.ConfigPolicyFactory;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.policy.ConfigPolicySetException;
import oracle.cluster.policy.ConfigPolicySetFactory;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.server.ServerPoolArgs;
import oracle.cluster.snapshot.Snapshot;
import oracle.cluster.snapshot.SnapshotException;
import oracle.cluster.snapshot.SnapshotFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

public class SRVMAdapterV12Impl extends SRVMAdapterBase
{
    private final SnapshotFactory m_snapshotFactory;

    /**
     * Null until getSnapShot first runs and never cleared afterwards, so later cluster changes are
     * not seen by snapshot-based reads.
     */
    private Snapshot m_curCRSSnapshot = null;
    /**
     * Pools obtained from m_ServerFactory for write operations, keyed by the name the caller asked
     * for. They are kept apart from the snapshot pools held in m_serverPools.
     */
    private final Map<String,ServerPool> m_factorySPs = new HashMap<String,ServerPool>();
    /**
     * Databases from m_DatabaseFactory keyed by unique name, used only to find instances when
     * starting or stopping services.
     */
    private final Map<String,Database> m_factoryDatabases = new HashMap<String,Database>();
    protected final ConfigPolicySetFactory m_cpsFactory;
    protected final ConfigPolicyFactory m_cpFactory;
    /**
     * All three factory singletons are fetched up front, and each of the four possible failures
     * becomes InfrastructureException. So an adapter is never built with a factory field left
     * unset.
     */
    SRVMAdapterV12Impl() throws InfrastructureException{
        try{
            m_snapshotFactory = SnapshotFactory.getInstance();
            m_cpsFactory = ConfigPolicySetFactory.getInstance();
            m_cpFactory = ConfigPolicyFactory.getInstance();
        }
        catch (CRSException crse){
            throw new InfrastructureException(crse);
        }
        catch (ConfigPolicySetException cpse){
            throw new InfrastructureException(cpse);
        }
        catch (ServerException se){
            throw new InfrastructureException(se);
        }
        catch (SoftwareModuleException sme){
            throw new InfrastructureException(sme);
        }
    }

    private Snapshot getSnapShot() throws StateChangeException, CommunicationException{
        // Lazy load: the first call pays for the snapshot. A failed fetch leaves the field null,
        // so the next call tries again.
        if (m_curCRSSnapshot == null){
            try{
                m_curCRSSnapshot = m_snapshotFactory.getSimpletSnapshot();
            }
            catch (SnapshotException se){
                if (isCommunicationIssue(se)){
                    throw new CommunicationException(se);
                }
                throw new StateChangeException(se);
            }
        }
        return m_curCRSSnapshot;
    }

    /**
     * Exceptions are not converted here, so each caller maps NotExistsException and
     * ServerGroupException itself. A failed lookup throws before the put, so failures are never
     * cached.
     */
    private ServerPool getSPfromFactory(String spName) throws ServerGroupException,NotExistsException{
        ServerPool serverPool = m_factorySPs.get(spName);
        if (serverPool == null){
            serverPool = m_ServerFactory.getServerPool(spName);
            m_factorySPs.put(spName, serverPool);
        }
        return serverPool;
    }

    private Service getServiceFromFactory(String dbUniqueName, String svcName) throws ServiceException,NotExistsException{
        // Not cached: each call asks the factory for a new Service object.
        return m_DatabaseFactory.getService(dbUniqueName,svcName);
    }

    // Caches databases fetched from the factory.
    private Database getDatabaseFromFactory(String dbUniqueName) throws DatabaseException,NotExistsException{
        // A missing database throws before the put, so only databases that were found are stored.
        Database d = m_factoryDatabases.get(dbUniqueName);
        if (d == null){
            d = m_DatabaseFactory.getDatabase(dbUniqueName);
            m_factoryDatabases.put(dbUniqueName,d);
        }

        return d;
    }
    @Override
    protected ServerPool getServerPool(String spName) throws StateChangeException, CommunicationException{
        // On a miss, every pool in the snapshot is copied into m_serverPools, overwriting existing
        // entries, and the lookup is retried once. Because the snapshot never changes, a name
        // absent from it fails on every call. The StateChangeException thrown then carries no
        // cause.
        ServerPool sp = m_serverPools.get(spName);
        if (sp == null){
            for (ServerPool sps : getSnapShot().serverPools()){
                m_serverPools.put(sps.getUserAssignedName(), sps);
            }
            sp = m_serverPools.get(spName);
            if (sp == null){
                throw new StateChangeException();
            }
        }
        return sp;
    }

    @Override
    protected Database getDatabase(String dbUniqueName) throws StateChangeException, CommunicationException{
        try{
            // Reads from the snapshot, so a database created after the snapshot was taken is
            // reported as not existing.
            return getSnapShot().database(dbUniqueName);
        }
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
        }
    }

    public Set<String> getAllServerPools() throws StateChangeException, CommunicationException{
        java.util.Set<String> returnSet = new java.util.HashSet<String>();
        List<ServerPool> crsServerPoolList = getSnapShot().serverPools();
        for (ServerPool sp:crsServerPoolList){
            String uan = sp.getUserAssignedName();
            Trace.out("getAllServerPools(): sp is %s", uan);
            // Entries already cached, including those loaded by getServerPool, are kept rather
            // than replaced.
            if (m_serverPools.get(uan) == null){
                m_serverPools.put(uan, sp);
            }
            returnSet.add(uan);
        }
        return returnSet;
    }

    public void setServerPoolImportance(String targetSP, int importance) throws StateChangeException, CommunicationException{
        try{
            // Writes go through the factory pool, not the snapshot pool.
            getSPfromFactory(targetSP).setImportance(importance);
        }
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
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

            ServerPool sp = getSPfromFactory(targetSP);
            // Min, max and importance go to the library together in one modify call. No range
            // check is done here.
            ServerPoolArgs args = new ServerPoolArgs();
            args.setMinSize(min);
            args.setMaxSize(max);
            args.setImportance(importance);
            sp.modify(true, args);
        }
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
        }
        catch (ServerGroupException sge){
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new StateChangeException(sge);
        }
    }

    public String[] relocateServers(boolean force, String spName, List<String>nodeNames) throws StateChangeException, CommunicationException{
        try{
            // Each node name is resolved to its Server first, so a NodeException on any name stops
            // the call before relocateServers runs.
            ServerPool sp = getSPfromFactory(spName);
            List<Server> servers = new ArrayList<Server>();
            for (String s:nodeNames){
                servers.add(getNode(s).server());
            }
            return sp.relocateServers(force, servers);
        }
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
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
     * Walks the database's instances and keeps those whose user-assigned name appears in instList.
     * The result follows the database's instance order, a duplicate name adds its instance once,
     * and unknown names are ignored. Example: instances a, b, c and instList [c, x, c] give [c].
     */
    private List <DatabaseInstance> getDatabaseInstanceList (String dbUniqueName, List<String> instList) throws DatabaseException, NotExistsException{
        Database d = getDatabaseFromFactory(dbUniqueName);
        List<DatabaseInstance> dbis = new java.util.ArrayList<DatabaseInstance>();
        for (DatabaseInstance dbi : d.instances()){
            if (instList.contains(dbi.getUserAssignedName())){
                dbis.add(dbi);
            }
        }

        return dbis;
    }

    public void startService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException{
        try{
            // The service is fetched from the factory on every call, while the database comes from
            // the cache.
            Service svc = getServiceFromFactory(dbUniqueName, svcName);
            List<DatabaseInstance> dbis = getDatabaseInstanceList(dbUniqueName, instList);
            svc.start(dbis,m_serviceStartOpts);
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
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
        }
        catch (AlreadyRunningException are){
            // Starting a service that is already running is reported as a state problem, with no
            // communication check.
            throw new StateChangeException(are);
        }
    }

    public void stopService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException{
        try{
            Service svc = getServiceFromFactory(dbUniqueName, svcName);
            List<DatabaseInstance> dbis = getDatabaseInstanceList(dbUniqueName, instList);
            // The stop options and the false flag are passed to the library's stop unchanged.
            svc.stop(dbis,m_serviceStopOpts, false);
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
        catch (NotExistsException nee){
            throw new StateChangeException(nee);
        }
        catch (AlreadyStoppedException ase){
            // Stopping a service that is already stopped is reported as a state problem, with no
            // communication check.
            throw new StateChangeException(ase);
        }
    }

    public Set<String> getCandidateServersForSP(String targetSPName)throws StateChangeException, CommunicationException{
        try{
            java.util.Set<String> candidates = new java.util.HashSet<String>();
            // The pool comes from the snapshot, so a pool missing from it raises
            // StateChangeException from getServerPool. Servers returned for
            // Server.ServerState.ONLINE are reported by user-assigned name, and duplicate names
            // collapse into one entry.
            java.util.List<Server> candidateServers = getServerPool(targetSPName).getEligibleServers(Server.ServerState.ONLINE);
            for (Server srv: candidateServers){
                candidates.add(srv.getUserAssignedName());
            }
            return candidates;
        }
        catch(ServerGroupException coe){
            if (isCommunicationIssue(coe)){
                throw new CommunicationException(coe);
            }
            throw new StateChangeException(coe);
        }
    }

    public void registerConfigPolicySet(String policyToActivate, java.util.Map<String,java.util.List<java.util.Map<SRVMAdapter.ServerPoolAttribute,String>>> policysetConfiguration, java.util.Map<String,java.util.Map<String,Integer>> dbRankInfo) throws IllegalArgumentException, CommunicationException, InfrastructureException
    {
        // Names of every pool placed in any policy, gathered across all policies for the set's
        // pool list. Because this is a set, a pool used by several policies appears once.
        java.util.Set<String> spsNames = new java.util.HashSet<String>();
        java.util.List<ConfigPolicy> cpList = new java.util.ArrayList<ConfigPolicy>();
        try
        {
            // Fetched once before the loop from the snapshot, so only pools present when the
            // snapshot was taken are accepted below.
            java.util.Set<String> crsSps = getAllServerPools();
            // Step 1: Iterate through all configPolicies passed in in the PolicyListMap.
            for ( java.util.Map.Entry<String,java.util.List<java.util.Map<SRVMAdapter.ServerPoolAttribute,String>>> policyEntry : policysetConfiguration.entrySet() )
            {
                ConfigPolicy tmpCp = m_cpFactory.createLocalConfigPolicy( policyEntry.getKey() );
                java.util.List<ServerPool> cpSpList = new java.util.ArrayList<ServerPool>();
                // Step 2: Iterate through all the attribute list for a particular configPolicy
                for ( java.util.Map<SRVMAdapter.ServerPoolAttribute,String> spProperties : policyEntry.getValue() )
                {
                    // Step 2a: Check if the ServerPool being configured exists in CRS.
                    String spName = spProperties.get( SRVMAdapter.ServerPoolAttribute.NAME );
                    // Pools unknown to the cluster are skipped without error. A policy whose pools
                    // are all unknown is still registered, with an empty pool list.
                    if ( !crsSps.contains( spName ) )
                    {
                        continue;
                    }
                    ServerPool tmpSp = m_ServerFactory.createLocalServerPool( spName );
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // value. It is not caught here, so it reaches the caller as an
                    // IllegalArgumentException before register is called.
                    tmpSp.setImportance( Integer.parseInt( spProperties.get( SRVMAdapter.ServerPoolAttribute.IMPORTANCE ) ) );
                    // Min and max sizes are not set for the Free pool.
                    if ( !getFreeSPName().equals( spName ) )
                    {
                        tmpSp.setMinSize( Integer.parseInt( spProperties.get( SRVMAdapter.ServerPoolAttribute.MIN_SIZE ) ) );
                        tmpSp.setMaxSize( Integer.parseInt( spProperties.get( SRVMAdapter.ServerPoolAttribute.MAX_SIZE ) ) );
                    }
                    cpSpList.add( tmpSp );
                    spsNames.add( tmpSp.getName() );
                }
                tmpCp.setSPList( cpSpList );
                cpList.add( tmpCp );
            }

            // Step 3: If all good, register the ConfigPolicySet.
            ConfigPolicySet cps = m_cpsFactory.createConfigPolicySet();
            cps.setServerPoolNames( spsNames );
            cps.setPolicyList( cpList );
            cps.setPolicyToActivate( policyToActivate );
            // Reached only after every policy and pool object has been built, so any failure above
            // stops the call before this register.
            cps.register( true );
        }
        catch (ServerGroupException sge)
        {
            // Each library exception is classified in this order: parameter validation first, then
            // communication, otherwise infrastructure. The same order is used in every catch
            // below.
            if (isParameterValidationIssue(sge)){
                throw new IllegalArgumentException(sge);
            }
            if (isCommunicationIssue(sge)){
                throw new CommunicationException(sge);
            }
            throw new InfrastructureException(sge);
        }
        catch (ServerException se)
        {
            if (isParameterValidationIssue(se)){
                throw new IllegalArgumentException(se);
            }
            if (isCommunicationIssue(se)){
                throw new CommunicationException(se);
            }
            throw new InfrastructureException(se);
        }
        catch (ConfigPolicyException cpe)
        {
            if (isParameterValidationIssue(cpe)){
                throw new IllegalArgumentException(cpe);
            }
            if (isCommunicationIssue(cpe)){
                throw new CommunicationException(cpe);
            }
            throw new InfrastructureException(cpe);
        }
        catch (ConfigPolicySetException cpse)
        {
            if (isParameterValidationIssue(cpse)){
                throw new IllegalArgumentException(cpse);
            }
            if (isCommunicationIssue(cpse)){
                throw new CommunicationException(cpse);
            }
            throw new InfrastructureException(cpse);
        }
        catch (SoftwareModuleException sme)
        {
            if (isParameterValidationIssue(sme)){
                throw new IllegalArgumentException(sme);
            }
            if (isCommunicationIssue(sme)){
                throw new CommunicationException(sme);
            }
            throw new InfrastructureException(sme);
        }
        catch (StateChangeException sce)
        {
            // Only the cause is wrapped, so the caller sees the underlying library error inside
            // InfrastructureException. The cast requires that cause to be an Exception.
            throw new InfrastructureException((Exception)sce.getCause());
        }
    }
    
    public void activateConfigPolicy(String configPolicyName) throws IllegalArgumentException, CommunicationException, InfrastructureException
    {
      try
      {
          // Activation is delegated to the factory by name. A CRSException is never checked for a
          // parameter problem, unlike ConfigPolicySetException.
          m_cpsFactory.activatePolicy( configPolicyName );
      }
      catch (CRSException crse)
      {
          if (isCommunicationIssue(crse)){
              throw new CommunicationException(crse);
          }
          throw new InfrastructureException(crse);
      }
      catch (ConfigPolicySetException cpse)
      {
          if (isParameterValidationIssue(cpse)){
              throw new IllegalArgumentException(cpse);
          }
          if (isCommunicationIssue(cpse)){
              throw new CommunicationException(cpse);
          }
          throw new InfrastructureException(cpse);
      }
    }

    @Override
    Set<Database> getDbs() throws CommunicationException, StateChangeException{
        // A new set copied from the snapshot's databases. It reflects the snapshot rather than
        // later changes, and the caller may modify it without affecting the adapter.
        return  new HashSet<Database> (getSnapShot().databases());
    }
}
