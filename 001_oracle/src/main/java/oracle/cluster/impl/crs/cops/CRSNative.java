/*
 * The resource actions of the cluster software's native library (start, stop, request an action)
 * and the attribute names its results use. The library itself is the cluster software's: it is not
 * on this machine, so the native calls can only run where it is installed and loaded.
 */
package oracle.cluster.impl.crs.cops;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.crs.Filter;
import oracle.cluster.impl.crs.ResourceAttribute;

/** Native resource actions. */
final class CRSNative
{
    /** Attribute holding an instance's current state (ONLINE, OFFLINE, ...). */
    static final String CRS_STATE_ATTR_NAME = "STATE";
    /** Attribute holding an instance's target state. */
    static final String CRS_TARGET_ATTR_NAME = "TARGET";
    /** Attribute holding an instance's internal state (STABLE, STARTING, ...). */
    static final String CRS_ISTATE_ATTR_NAME = "INTERNAL_STATE";
    /** Attribute holding the server an instance last ran on. */
    static final String CRS_LAST_SERVER_ATTR_NAME = "LAST_SERVER";

    private CRSNative()
    {
    }

    /** Starts the resource (or the instances the filter selects), optionally forced or on a node; returns the output. */
    static native String[] genericStartResource(CRSResource resource, boolean force, Filter filter,
                                                String nodeName, ResourceAttribute[] optionalAttr)
        throws CRSNativeException, CRSCompositeOperationException;

    /** Starts the instances the filter selects, optionally on a node; returns the output. */
    static native String[] startResources(Filter filter, boolean force, String nodeName,
                                          ResourceAttribute[] optionalAttr)
        throws CRSNativeException;

    /** Stops the instances of nr's filter with nr's options; the output goes to nr. */
    static native void doStopResource(CRSNativeResult nr, boolean force, boolean keepDepTgt)
        throws CRSNativeException;

    /** Runs an action on the instances of nr's filter; per-node outcomes go to nr's result. */
    static native void doRequestAction(String actionName, CRSNativeResult nr, boolean async, boolean queue)
        throws CRSNativeException;
}
