/*
 * An operating-system user of a site (user@cluster) and the roles granted to it. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** An operating-system user of a site (user@cluster) and the roles granted to it. */
public class OSUser implements java.io.Serializable
{
    private String m_userName;
    private java.util.List<Role> m_Roles = new java.util.ArrayList<>();
    private String m_Creator;
    private boolean m_BuiltIn;

    /** A new OSUser named as given. */
    public OSUser(String name)
    {
        m_userName = name;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public java.util.List<Role> getRoles()
    {
        return m_Roles;
    }

    public void setRoles(java.util.List<Role> v)
    {
        m_Roles = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    public String getCreator()
    {
        return m_Creator;
    }

    public void setCreator(String v)
    {
        m_Creator = v;
    }

    public boolean isBuiltIn()
    {
        return m_BuiltIn;
    }

    public void setBuiltIn(boolean v)
    {
        m_BuiltIn = v;
    }

    public String toString()
    {
        return m_userName;
    }
}
