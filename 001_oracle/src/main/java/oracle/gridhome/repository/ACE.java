/*
 * An access-control entry: the privileges of a user or role on an image or working copy. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** An access-control entry: the privileges of a user or role on an image or working copy. */
public class ACE implements java.io.Serializable
{
    private String m_name;
    private ACEType m_ACEType;
    private java.util.List<Privilege> m_Privileges = new java.util.ArrayList<>();

    /** A new ACE named as given. */
    public ACE(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public ACEType getACEType()
    {
        return m_ACEType;
    }

    public void setACEType(ACEType v)
    {
        m_ACEType = v;
    }

    public java.util.List<Privilege> getPrivileges()
    {
        return m_Privileges;
    }

    public void setPrivileges(java.util.List<Privilege> v)
    {
        m_Privileges = v == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(v);
    }

    /** TYPE:name:PRIVILEGE,PRIVILEGE (USER:alice@c1:READ,EXECUTE); callers cut it at the last colon. */
    public String toString()
    {
        return m_ACEType + ":" + m_name + ":" + m_Privileges.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(","));
    }
}
