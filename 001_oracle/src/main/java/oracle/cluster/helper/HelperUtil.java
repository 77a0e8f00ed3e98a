/*
 * HelperUtil of package oracle.cluster.helper: facts of the cluster's storage manager read from the
 * cluster resources.
 */
package oracle.cluster.helper;

import oracle.cluster.deployment.ASMStatusInfo;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceRegistry;

/** Storage-manager facts for the helper commands. */
public class HelperUtil
{
    /**
     * The storage manager's status: its mode is the ASM_MODE attribute of its resource (legacy
     * when unset); fails when the cluster has no storage-manager resource.
     */
    public ASMStatusInfo getASMStatusInfo()
    {
        if (!ResourceRegistry.exists(ResourceLiterals.ASM_RES_NAME)) {
            throw new HelperException("resource " + ResourceLiterals.ASM_RES_NAME + " is not configured");
        }
        String mode = ResourceRegistry.get(ResourceLiterals.ASM_RES_NAME, "ASM_MODE");
        return new ASMStatusInfo(mode == null ? "legacy" : mode);
    }
}
