/*
 * Holds one database instance's configuration inside a CRSCluster. The constructor checks its
 * arguments and derives the instance id from the cluster. getDbDefServiceName parses the default
 * service out of the connect string. getZeroARPcs uses that service to find plan components that
 * have none of the given services on this instance. Versioned copies keep the same cluster
 * reference.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.dbwlm.DBWLMServiceCommonImpl;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.InstanceConfigImpl;

/**
 * Configuration of a database instance in a CRS cluster.
 */

public class DbInstConf extends InstanceConfigImpl 
{
    static final long         serialVersionUID = 0L;
    /**
     * Kept in its own field so getPhysDomain can return the CRSCluster type rather than
     * PhysDomain.
     */
    private final CRSCluster  m_crsCluster;
  
    public DbInstConf(CRSCluster physDomain, String instName, String machineId, final String database,
                      final String spId, final String connectInfo) 
    {
        super(physDomain, instName, machineId, database, spId, connectInfo);
        m_crsCluster = physDomain;
       
        // These checks run after the superclass constructor, because Java requires super() first.
        // An empty connect string is rejected, and so is a '/' in the database or instance name,
        // because the instance id is later split on '/'.
        if (connectInfo.length() == 0) 
        {
            throw new IllegalArgumentException();
        }
        if (database.contains("/") || instName.contains("/")) 
        {
            throw new IllegalArgumentException();
        }
        // Replaces the inherited id with clusterId/database/instName.
        m_instanceId = physDomain.getInstId(database,instName);
    }

    private DbInstConf(int versNum, DbInstConf oldCopy) 
    {
        super(versNum, oldCopy);
        // The cluster comes from the old copy, so all versions of an instance share one
        // CRSCluster.
        m_crsCluster = oldCopy.getPhysDomain();
    }


    /**
     * @return The default service name.  When there is nothing specified it is null
     */
    public String getDbDefServiceName() 
    {
        String serviceStr = "(SERVICE_NAME=";
        if (!getConnectionInfo().contains(serviceStr)) 
        {
            return null;
        }
        // Example: for "...(SERVICE_NAME=sales)..." start points just past '=' and end at the next
        // ')', giving "sales". If no ')' follows, end is -1 and substring throws.
        int start = getConnectionInfo().indexOf(serviceStr) + serviceStr.length();
        int end   = getConnectionInfo().indexOf(')', start);

        return getConnectionInfo().substring(start, end);
    }

    @Override
    public InstanceConfig getTimeStampedCopy(int version) 
    {
        return new DbInstConf(version, this);
    }

    @Override
    public Set<String> getZeroARPcs(Set<String> pcsToBeIgnored, Map<String,Set<String>> servicePcMap) 
    {
        Set<String> zeroARSet = new HashSet<String>();  
       
        // When getDbDefServiceName returns null, this string ends in ":null".
        String dbDefServiceWithDBprefix = getSliceName() + ":" + getDbDefServiceName();
 
        for (String pcName: servicePcMap.keySet()) 
        {           
            // The default PC must have no services; it is skipped
            if (pcName.equals(DBWLMServiceCommonImpl.policySetConst.EPS_DEFAULT_PCNAME.value())) 
            {
            	// A default plan component that lists any service is treated as an internal error.
            	if (servicePcMap.get(pcName).size() > 0) 
            	{
            		throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            	}
            	continue;
            }       
           
            // Service names without a ':' are qualified with this instance's slice name
            Set<String> servicesKnownToBeRunning = new HashSet<String>();
            for (String  name : servicePcMap.get(pcName)) 
            {
                // Names that already contain ':' are taken as qualified; the rest get this
                // instance's slice prefix, so "s1" becomes "slice:s1".
                if (name.contains(":")) 
                {
                    servicesKnownToBeRunning.add(name);

                } else {
                     servicesKnownToBeRunning.add(getSliceName() + ":" + name);
                }
            }
           
           // A plan component that carries the instance's default service is never reported.
           if (!servicesKnownToBeRunning.contains(dbDefServiceWithDBprefix)) 
           {
            // removeAll returns true when at least one of the component's qualified names is in
            // pcsToBeIgnored. Example: with slice db1, services {s1} and pcsToBeIgnored {db1:s2},
            // nothing is removed, so the component is reported.
            if (!servicesKnownToBeRunning.removeAll(pcsToBeIgnored)) 
            {
                // None of the PC's services is among the given running services
                zeroARSet.add(pcName);
            }
           }
        }

        return zeroARSet;
    }

    @Override
    public CRSCluster getPhysDomain()
    {
        return m_crsCluster;
    }
}
