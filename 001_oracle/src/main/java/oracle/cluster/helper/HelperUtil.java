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

    /** The warning lines of a helper's output. */
    public static String[] fetchWarning(String[] output)
    {
        java.util.List<String> l = new java.util.ArrayList<>();
        if (output != null)
            for (String s : output)
                if (s != null && s.toUpperCase().contains("WARNING"))
                    l.add(s);
        return l.toArray(new String[0]);
    }
}
