/*
 * CategorizedUserData over an array indexed by category; setting a category past the end grows
 * the array.
 */
package oracle.spatial.network.lod;

/**
 * Array-backed user data by category.
 */
public class CategorizedUserDataImpl implements CategorizedUserData
{
    private UserData[] userData;

    public CategorizedUserDataImpl(UserData[] userData)
    {
        this.userData = userData == null ? new UserData[0] : userData;
    }

    public UserData getUserData(int category)
    {
        return category >= 0 && category < userData.length ? userData[category] : null;
    }

    public void setUserData(int category, UserData data)
    {
        if (category >= userData.length)
        {
            UserData[] bigger = new UserData[category + 1];
            System.arraycopy(userData, 0, bigger, 0, userData.length);
            userData = bigger;
        }
        userData[category] = data;
    }
}
