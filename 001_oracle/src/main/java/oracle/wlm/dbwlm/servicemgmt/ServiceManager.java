/*
 * Declares the cluster operations that sit beside topology snapshots: moving servers between
 * pools, reading the CRS sequence number, starting and stopping a plan component's services,
 * applying policies and choosing servers to move. ServiceMgrImplV11 compares wlmGetCRSSeqNumber
 * with its cached number to decide when to rebuild its snapshot.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.List;
import java.util.Set;

import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.servercommon.topology.WLMTopoSnapProvider;

public interface ServiceManager extends WLMTopoSnapProvider
{
    void moveServersToSP(List<String> serverNames, final String spId);
    /**
     * Implementations treat a number larger than their cached one as a sign that the cluster has
     * changed.
     */
    long wlmGetCRSSeqNumber() throws CommunicationException;
    
    /**
     * 
     * @param pcName - name of the plan component.
     * @return true if the DB services successfully started; otherwise false. 
     */
    public boolean startDBServicesOnServer(String pcName);
    /**
     * 
     * @param pcName - name of the plan component.
     * @return true if the DB services successfully stopped; otherwise false 
     */
    public boolean stopDBServicesOnServer(String pcName);

    /**
     * Applies the server pool settings of the given policy.
     */
    public void setConfigPolicies(String activePolicy);
    /**
     * Activates the given policy.
     */
    public void activateConfigPolicy(String activePolicy);

    void removeUnmanagedDatabases();

    /**
     *  
     * @param donorSPName  The pool to take a server from
     * @param clientSPName  The pool to give the servers to
     * @return   set of server names 
     */
    public Set<String> getCandidateServersForSP(String donorSPName, String clientSPName);
}
