/*
 * What the service manager asks of the cluster: its change sequence number, the server pools with
 * their sizes and importance, the servers in each pool, the databases with their instances and
 * services; and what it does to it: change pools, move servers, start and stop services, register
 * and activate configuration policies. One adapter serves one pass over the cluster; each cluster
 * software version has its implementation, made by its SRVMAdapterFactory.
 */
package oracle.wlm.dbwlm.srvm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** The cluster as the service manager uses it. */
public interface SRVMAdapter
{
    /** Attributes of a server pool in a configuration policy. */
    enum ServerPoolAttribute { NAME, IMPORTANCE, MIN_SIZE, MAX_SIZE }

    /** @return the cluster's change sequence number (grows with every change of the cluster) */
    long getSeqNumber() throws CommunicationException;

    /** @return the name of the free pool (holding the servers no other pool takes) */
    String getFreeSPName();

    /** @return the names of all server pools */
    Set<String> getAllServerPools() throws StateChangeException, CommunicationException;

    /** @return NAME, IMPORTANCE, MIN_SIZE and MAX_SIZE of the pool */
    Map<ServerPoolAttribute, String> getServerPoolAttributes(String spName) throws StateChangeException, CommunicationException;

    /** @return the names of the servers now in the pool */
    List<String> getServerPoolServers(String spName) throws StateChangeException, CommunicationException;

    /** @return the unique names of all databases */
    Set<String> getDatabaseNames() throws StateChangeException, CommunicationException;

    /** @return the server pools the database runs in */
    List<String> getDatabaseServerPools(String dbUniqueName) throws StateChangeException, CommunicationException;

    /** @return instance name to the server (node) it runs on, of the database's running instances */
    Map<String, String> getDatabaseInstanceNodes(String dbUniqueName) throws StateChangeException, CommunicationException;

    /** @return service name to whether it runs, of the database's services */
    Map<String, Boolean> getDatabaseServices(String dbUniqueName) throws StateChangeException, CommunicationException;

    void setServerPoolImportance(String targetSP, int importance) throws StateChangeException, CommunicationException;

    void modifyServerPool(String targetSP, int min, int max, int importance) throws StateChangeException, CommunicationException;

    String[] relocateServers(boolean force, String spName, List<String> nodeNames) throws StateChangeException, CommunicationException;

    void startService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException;

    void stopService(String dbUniqueName, String svcName, List<String> instList) throws StateChangeException, CommunicationException;

    void registerConfigPolicySet(String policyToActivate, Map<String, List<Map<ServerPoolAttribute, String>>> policysetConfiguration,
                                 Map<String, Map<String, Integer>> dbRankInfo)
        throws IllegalArgumentException, CommunicationException, InfrastructureException;

    void activateConfigPolicy(String configPolicyName) throws IllegalArgumentException, CommunicationException, InfrastructureException;
}
