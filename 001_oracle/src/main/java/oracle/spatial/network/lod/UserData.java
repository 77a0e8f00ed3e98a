/*
 * User data attached to a link or node: indexed user objects of one category.
 */
package oracle.spatial.network.lod;

/**
 * User objects of one category.
 */
public interface UserData
{
    public Object get(int index);
}
