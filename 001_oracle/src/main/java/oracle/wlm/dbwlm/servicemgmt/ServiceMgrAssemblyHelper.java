/*
 * ServiceMgrAssemblyHelper of package oracle.wlm.dbwlm.servicemgmt: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.servicemgmt;

/** ServiceMgrAssemblyHelper. */
public interface ServiceMgrAssemblyHelper
{

    // generated-member
    void assertSRVMVersionOK();

    // generated-member
    String getClusterMajorVersionStr();

    // generated-member
    <T> T getServiceMgr(oracle.cluster.wlm.container.framework.WLMInstanceContext a0);
}
