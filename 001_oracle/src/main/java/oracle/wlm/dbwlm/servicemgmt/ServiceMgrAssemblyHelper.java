/*
 * Finds out which cluster software runs and assembles the service manager that fits it.
 */
package oracle.wlm.dbwlm.servicemgmt;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.ops.mgmt.cluster.Version;

/** Assembles the service manager for the cluster software version. */
public interface ServiceMgrAssemblyHelper
{
    /** @return the cluster's name */
    String getClusterName();

    /** Fails unless the cluster software is recent enough. */
    void assertSRVMVersionOK();

    /** @return the cluster software's major version ("11", "12") */
    String getClusterMajorVersionStr();

    /** @return the service manager for the cluster software */
    ServiceManager getServiceMgr(WLMInstanceContext ctxt);

    /** @return the cluster software's version */
    Version getClusterVersion();
}
