/*
 * The user data of a link or node, one UserData per category number.
 */
package oracle.spatial.network.lod;

/**
 * User data by category.
 */
public interface CategorizedUserData
{
    public UserData getUserData(int category);
    public void setUserData(int category, UserData userData);
}
