/*
 * Reads the cluster software version once at construction and uses it for three things: checking
 * the minimum version, reporting the cluster name and version, and choosing the ServiceManager
 * implementation and adapter factory. Failures while reading the version or the cluster name
 * become unchecked install or infrastructure exceptions.
 */
package oracle.wlm.dbwlm.servicemgmt;

import oracle.cluster.common.Cluster;
import oracle.cluster.common.ClusterException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.ops.mgmt.cluster.Version;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV11Impl;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV12102Impl;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactoryV12Impl;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;

public class ServiceMgrAssemblyHelperImpl implements ServiceMgrAssemblyHelper
{
    /**
     * Set once in the constructor. Every version check and the manager choice in getServiceMgr
     * read this value.
     */
    protected Version m_SrvmVer;

    public ServiceMgrAssemblyHelperImpl() 
    {
        try 
        {
            m_SrvmVer = new Version();
        } 
        catch (Exception e) 
        {
            // Any exception while reading the version makes construction fail.
            throw new WLMUncheckedInstallProblemException("Wlmd-2014");
        }
    }

    @Override
    public String getClusterName() {
        assertSRVMVersionOK();

        // Placeholder only; it is either replaced by the cluster name or abandoned when an
        // exception is thrown.
        String serverPoolName = new String();
        try {
            CommonFactory commonFactory = CommonFactory.getInstance();
            Cluster curCluster = commonFactory.getCluster();
            serverPoolName = curCluster.getName();
        } catch (ClusterException ce) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ce);
        } catch (ManageableEntityException mee) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", mee);
        }
        return serverPoolName;
    }

    /**
     * This does not test for WLM capability, just the minimum SRVM level
     */
    @Override
    public void assertSRVMVersionOK() 
    {
        // Starts as true, so if isPre11202 is missing at runtime (NoSuchMethodError) the version
        // counts as too old and is rejected.
        boolean doThrow = true;
        try {
            doThrow = Version.isPre11202(m_SrvmVer);
        } catch (NoSuchMethodError nsme) {
        }

        // Versions earlier than 11.2.0.2, or versions that cannot be checked, are rejected
        if (doThrow) {
            throw new WLMUncheckedInstallProblemException("Wlmd-2014");
        }
    }

    @Override
    public String getClusterMajorVersionStr() 
    {
        return m_SrvmVer.getMajorVersion();
    }

    @Override
    public ServiceManager getServiceMgr(WLMInstanceContext WLMinst) 
    {
        if (getClusterMajorVersionStr().equals("11"))  
        {
            return new ServiceMgrImplV11(WLMinst, new SRVMAdapterFactoryV11Impl());
        } 
        else
        {        
            if (m_SrvmVer.toString4().equals("12.1.0.1")) 
            {
                return new ServiceMgrImplV12(WLMinst, new SRVMAdapterFactoryV12Impl());
            } 
            else 
            {
                // All later versions
                return new ServiceMgrImplV12(WLMinst, new SRVMAdapterFactoryV12102Impl());
            }
        }
    }

    @Override
    public Version getClusterVersion() 
    {
        return m_SrvmVer;
    }

}
