/*
 * Entity operations on the local entities of this node: read as in CRS mode; changes are refused by
 * the Local mode's permission check in EntityOperations.
 */
package oracle.cluster.impl.crs.cops;

/** Operations on local entities. */
public class EntityOperationsLocal extends EntityOperationsCRS
{
    /** Operations in Local mode. */
    public EntityOperationsLocal()
    {
        super(EntityOpsMode.Local);
    }
}
