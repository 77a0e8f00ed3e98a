/*
 * Reads one category of user data for the links and nodes of a partition.
 */
package oracle.spatial.network.lod;

/**
 * User data reader of one category.
 */
public interface LODUserDataIO
{
    public int getCategoryId();
    public void readUserData(LogicalPartition logicalPartition);
}
