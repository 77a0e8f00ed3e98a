/*
 * A role: a named set of roles granted to users. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** A role: a named set of roles granted to users. */
public class Role implements java.io.Serializable
{
    private String m_roleName;
    private String m_Creator;
    private java.util.List<Role> m_Roles = new java.util.ArrayList<>();

    /** A new Role named as given. */
    public Role(String name)
    {
        m_roleName = name;
    }

    public String getRoleName()
    {
        return m_roleName;
    }

    public String getCreator()
    {
        return m_Creator;
    }

    public void setCreator(String v)
    {
        m_Creator = v;
    }

    public java.util.List<Role> getRoles()
    {
        return m_Roles;
    }

    public void setRoles(java.util.List<Role> v)
    {
        m_Roles = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    /** The role and the roles it holds, for the trace. */
    public String toRoleString()
    {
        StringBuilder sb = new StringBuilder(m_roleName);
        for (Role r : m_Roles)
            sb.append(' ').append(r.getRoleName());
        return sb.toString();
    }

    public String toString()
    {
        return m_roleName;
    }
}
