/*
 * Entity operations over a snapshot of the cluster registry: read as in CRS mode; changes are
 * refused by the Snapshot mode's permission check in EntityOperations.
 */
package oracle.cluster.impl.crs.cops;

import oracle.cluster.impl.snapshot.SnapshotImpl;

/** Operations over a snapshot. */
public class EntityOperationsSnap extends EntityOperationsCRS
{
    /** Operations over the given snapshot. */
    public EntityOperationsSnap(SnapshotImpl snapshot)
    {
        super(EntityOpsMode.Snapshot);
    }
}
