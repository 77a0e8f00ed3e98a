/*
 * Implements ServiceManager by keeping a cached topology snapshot and rebuilding it only when the
 * cluster's sequence number advances. The constructor builds version 1. getTopologySnapshot
 * compares m_curSeqNumber with wlmGetCRSSeqNumber and, if needed, calls buildTopologySnapshot.
 * That method gathers pools, instances and machines through an SRVMAdapter, and retries until the
 * sequence number stays the same across the read or a time limit passes. setConfigPolicies and
 * activateConfigPolicy both read a policy's pool settings from the persistence manager and apply
 * them with setServerPools, which retries the whole pass on communication failures.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.StateChangeException;
import oracle.wlm.rulefacts.Machine;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.schemahelpers.PolicyServerPool;
import oracle.wlm.servercommon.exceptions.WLMInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.util.TestHookLocation;

 public class ServiceMgrImplV11 extends ServiceMgrBase 
 {
     public ServiceMgrImplV11(WLMInstanceContext WLMinst, SRVMAdapterFactory srvmAdapterFact)
     {
         super(WLMinst, srvmAdapterFact);
         m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Constructing V11 service mgr");
         // The first snapshot is built here, so a failure makes construction throw an unchecked
         // exception instead of leaving the cache empty.
         try 
         {
             m_cachedTopologySnapshot = buildTopologySnapshot(1);
             // Records when the cache was last known to be current; getTopologySnapshot refreshes
             // it the same way.
             m_lastValidTimstampInMillis = m_timeSource.getTimeInMillis();
         } 
         catch (CommunicationException ce) 
         {
             throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ce);
         } 
         catch (WLMInfrastructureProblemException wlmipe) 
         {
             throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", wlmipe);
         }
     }

     private TopologySnapshot buildTopologySnapshot(long version) throws CommunicationException, WLMInfrastructureProblemException 
     {
         TopologySnapshot toReturn = null;

         // The build is retried while the cluster keeps changing, but only up to a time limit.
         long beginningSeqNum = m_curSeqNumber;

         long startTime =  m_timeSource.getTimeInMillis();
         // Example: a multiplier of 2 gives 600000 ms. The limit is checked only at the top of
         // each pass, so a slow final pass can run past it.
         long buildTime = 5*60*1000;    // 5 minutes in milliseconds*WLMmultiplier
         buildTime = buildTime * DBRuntimeProperties.getWlmMultiplier();
         
         while (true) // We will "break" out of this loop on success
         {
             long elapsedTime = m_timeSource.getTimeInMillis() - startTime;   
             if (elapsedTime > buildTime) 
             {
                 m_logger.log(WLMLogger.WLMLogLevel.SEVERE, "buildTopologySnapshot() timed out: it took " + 
                              elapsedTime + " ms. The time limit was " + buildTime + " ms.");
                 // Running out of time raises an unchecked internal error, not the checked
                 // infrastructure exception used further down.
                 throw new WLMUncheckedInternalErrorException("Wlmf-3016");
             }

             try 
             {
                 SRVMAdapter srvmInterface = getSRVMAdapter();
                 // Read before any data is gathered, so a change during gathering shows up as a
                 // different number afterwards.
                 beginningSeqNum = srvmInterface.getSeqNumber();    

                 m_WLMInstanceContext.getTestHookDispatcher().invoke(
                         TestHookLocation.ServiceMgrSnapshotAtBuildStart, this);
 
                 // Pools are gathered first, because instance configs are built from the pool map
                 // and machines from the pool set.
                 Map<String, ServerPoolFound> spAsMeasuredMap = buildSPFoundMap(srvmInterface);

                 Set<InstanceConfig> instCfgDataSet = buildInstConfSet(spAsMeasuredMap, srvmInterface);

                 if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
                     m_logger.log(WLMLogger.WLMLogLevel.FINEST, 
                             "buildTopologySnapshot:  instDataSet is " + instCfgDataSet.toString());
                 }
                 Set<ServerPoolFound> serverPoolsSet =
                                Collections.unmodifiableSet(new HashSet<ServerPoolFound>(spAsMeasuredMap.values()));

                 Set<Machine> machineDataSet = Collections.unmodifiableSet(
                                new HashSet<Machine>(this.buildMachineSet(serverPoolsSet,srvmInterface)));

                 m_WLMInstanceContext.getTestHookDispatcher().invoke(
                         TestHookLocation.ServiceMgrBuildTopoSnapGotData, this, machineDataSet);
                 
                 // The number read after gathering is stored even when the pass is then retried.
                 m_curSeqNumber = srvmInterface.getSeqNumber();
                 // Example: if the pass began at 40 and now reads 42, the cluster changed mid-read
                 // and the pass is retried. If it still reads 40, the data is kept. If it reads
                 // 39, the number went backwards and an internal error is thrown.
                 if (beginningSeqNum != m_curSeqNumber) 
                 {
                     if (beginningSeqNum > m_curSeqNumber) 
                     {
                         throw new WLMUncheckedInternalErrorException("Wlmf-3016");
                     }
                     // The cluster changed while the data was being gathered; try again
                     m_logger.log(WLMLogger.WLMLogLevel.FINEST, "buildTopologySnapshot() retrying after sequence "
                             + "number increment");
                     continue;
                 }
                 
                 
                 // m_clusterName and m_crsClusterSet are used as they stand; this build does not
                 // refresh them.
                 toReturn = new TopologySnapshot(
                     version,
                     m_clusterName, 
                     m_crsClusterSet, 
                     serverPoolsSet,
                     instCfgDataSet,
                     machineDataSet
                 );

                 m_logger.log(WLMLogger.WLMLogLevel.FINEST, "Using the total time of " + 
                                    (m_timeSource.getTimeInMillis() - startTime) + " ms for building the TopologySnapshot.");

                 break;  // SUCCESS!!!
             } 
             catch (StateChangeException sce) 
             {
                 m_WLMInstanceContext.getTestHookDispatcher().invoke(
                         TestHookLocation.ServiceMgrBuildTopoSnapLoop_1, this);
                                   
                 // Retry only if the cluster sequence number has moved since the build started
                 if (beginningSeqNum < wlmGetCRSSeqNumber()) 
                 {
                     m_logger.log(WLMLogger.WLMLogLevel.FINEST, "buildTopologySnapshot() got "
                                    + "StateChangeException when sequence number changed: " + sce + " Retrying build.");
                     continue;
                }
                throw new WLMInfrastructureProblemException("Wlmd-2014", sce);
            }
        }
        return toReturn;
    }

    @Override
    public synchronized TopologySnapshot getTopologySnapshot() 
    {
        long prevSeqNum = m_curSeqNumber;
        
        try 
        {
            long crsLatestSeqNum = wlmGetCRSSeqNumber();

            // A rebuild happens only when CRS reports a newer number. Otherwise the cached
            // snapshot is returned and only the timestamp is refreshed.
            if (m_curSeqNumber < crsLatestSeqNum) 
            {
                m_curSeqNumber = crsLatestSeqNum;
                // Example: with cached version 7 the rebuild is numbered 8. If it has not changed,
                // version 7 stays cached, and the next rebuild is again numbered 8.
                TopologySnapshot newSnap = buildTopologySnapshot(m_cachedTopologySnapshot.getVersionNumber()+1);
                
                
                  if (newSnap.hasChanged(m_cachedTopologySnapshot)) 
                  {
                      m_cachedTopologySnapshot = newSnap;
                  }
            }

            
            // Reached only when no exception occurred, so the timestamp marks the last successful
            // check.
            m_lastValidTimstampInMillis = m_timeSource.getTimeInMillis();
        } 
        catch (CommunicationException ce) 
        {
            m_logger.log(WLMLogger.WLMLogLevel.FINE, "Got CRS exception while trying to communicate "
                                                     + "with CRSD:  \n" + ce);
            // Errors go to handleSnapshotException; if that returns normally, the previously
            // cached snapshot is returned.
            m_curSeqNumber = prevSeqNum;
            handleSnapshotException(ce);
        } 
        catch (WLMInfrastructureProblemException wlmipe) 
        {
            m_logger.log(WLMLogger.WLMLogLevel.FINE, "Got exception while trying to build topology "
                                         + "snapshot:  " + wlmipe.getCause());
            m_curSeqNumber = prevSeqNum;
            handleSnapshotException(wlmipe);
        }
        return m_cachedTopologySnapshot;
    }

    /**
     * Returns the servers of the donor pool; the target pool is not considered.
     */
    @Override
    public Set<String> getCandidateServersForSP(String donorSPName, String clientSPName) 
    {
        return getTopologySnapshot().getServerNodeNamesForSP(donorSPName);
    }

    @Override
    public void setConfigPolicies(String activePolicy) 
    {
        Map<String, PolicyServerPool> spMap = getPolicySpMap(activePolicy);
        setServerPools(spMap);
    }

    private void setServerPools(Map<String, PolicyServerPool> spMap) 
    {
        // At most three attempts (attempts 0, 1 and 2); each attempt gets a fresh adapter.
        boolean success = false;
        int attempts = 0;

        while (attempts <= 2) 
        {
            SRVMAdapter srvmInterface = getSRVMAdapter();

            m_WLMInstanceContext.getTestHookDispatcher().invoke(
                    TestHookLocation.ServiceMgrSetSPAfterGetAdapter, this);
                   

            try 
            {
                // First lower the importance of every pool, then apply the policy values
                for (String spName:spMap.keySet()) 
                {
                    String spFullName = m_crsDomain.getSpName(spName);
                    try 
                    {
                        // Every pool in the policy is set to importance -1 before any policy value
                        // is applied, so the second loop starts from one uniform importance. Keys
                        // are first mapped through m_crsDomain.getSpName.
                        srvmInterface.setServerPoolImportance(spFullName, -1); 
                        m_WLMInstanceContext.getTestHookDispatcher().invoke(
                                TestHookLocation.ServiceMgrSetSPAfter1MorseCode, this);
                       
                        
                    } 
                    catch (StateChangeException sce) 
                    {
                        // A StateChangeException affects only this pool, and the loop moves on to
                        // the next one.
                        m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "setServerPools got a StateChangeException " + 
                                    "for server pool "+ spFullName +", ignoring");
                    }
                }
                for (String spName:spMap.keySet()) 
                {
                    PolicyServerPool srvp = spMap.get(spName);
                    String spFullName = m_crsDomain.getSpName(spName);
                    try 
                    {
                        int importance = srvp.getImportance();

                        // The free pool only takes an importance; its sizes are left as they are.
                        if (spFullName.equals(srvmInterface.getFreeSPName())) 
                        {
                            srvmInterface.setServerPoolImportance(spFullName, importance);
                            // Can't change min and max size for server pool Free
                            // instead leaving these values as they are.         
                            m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Setting importance for server pool Free to "
                                    + srvp.getImportance() + ". Min and max size for server pool Free are not user modifiable.");
                        } 
                        else 
                        {
                            // Each check goes through the synchronized getTopologySnapshot, which
                            // may rebuild the snapshot.
                            if (getTopologySnapshot().getAllServerPoolNames().contains(spFullName)) 
                            {
                                int maxSize = srvp.getMaxSize();
                                int minSize = srvp.getMinSize();
                                m_logger.log(WLMLogger.WLMLogLevel.CONFIG,
                                        "setting values for server pool " + spFullName + ":  importance is "
                                                + importance + ", max size is " + maxSize + ", min size is " + minSize);                          

                                m_WLMInstanceContext.getTestHookDispatcher().invoke(
                                        TestHookLocation.ServiceMgrSetSPBeforeModify, 
                                        this, 
                                        spFullName);

                                // The adapter's argument order is min, max, importance.
                                srvmInterface.modifyServerPool(spFullName, minSize, maxSize, importance);
                            } 
                            else 
                            {
                                // Pools not present in the cluster are skipped
                                continue;
                            }
                        }
                    } catch (StateChangeException sce) {
                        m_logger.log(WLMLogger.WLMLogLevel.INFO, "setServerPools got a StateChangeException "
                                + "for server pool "+ spFullName+", ignoring");
                    }
                }
                success = true;
                break;
            } catch (CommunicationException ce) {
                // A communication failure restarts the whole pass after doClientSleep, including
                // the importance lowering, so pools already updated are set again.
                m_logger.log(WLMLogger.WLMLogLevel.FINEST, "setServerPools got a CommunicationException"
                                   + ", checking whether cluster has changed.");
                doClientSleep();
                m_WLMInstanceContext.getTestHookDispatcher().invoke(
                        TestHookLocation.ServiceMgrClientRetryAfterSleep, this);

                attempts++;
                continue;
            }
        }
        // After three failed attempts the caller gets an unchecked infrastructure exception.
        if (!success) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014");
        }
    }

    @Override
    public void activateConfigPolicy(String activePolicy) 
    {
        // Same steps as setConfigPolicies.
        Map<String, PolicyServerPool> spMap = getPolicySpMap(activePolicy);
        setServerPools(spMap);
    }

    /**
     * Returns the server pools of the given policy, with the Generic server pool removed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, PolicyServerPool> getPolicySpMap(String activePolicy) 
    {
        // The persistence manager's per-policy map is cast without a type check to a map of
        // PolicyServerPool values.
        Map<String, PolicyServerPool> spMap = (Map) m_WLMInstanceContext.getPersistenceMgr()
                .getPolicySetServerPools().get(activePolicy);
        // Removing the Generic key means setServerPools never sends a pool of that name to the
        // cluster.
        spMap.remove(CRSCluster.GENERIC_SPNAME);
        return spMap;
    }
}
