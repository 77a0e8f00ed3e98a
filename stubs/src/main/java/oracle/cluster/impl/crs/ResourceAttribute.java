/*
 * Stand-in for the cluster software's resource attribute (oracle.cluster.impl.crs): a name and a
 * value of a resource's profile.
 */
package oracle.cluster.impl.crs;

/** A resource attribute. */
public class ResourceAttribute
{
    private final String m_name;
    private String m_value;

    public ResourceAttribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }

    public String toString()
    {
        return m_name + "=" + m_value;
    }
}
