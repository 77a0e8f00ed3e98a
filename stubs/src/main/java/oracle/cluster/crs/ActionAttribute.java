/*
 * Stand-in for the cluster software's ActionAttribute (oracle.cluster.crs): a name and value passed
 * with an action requested on a resource.
 */
package oracle.cluster.crs;

/** ActionAttribute. */
public class ActionAttribute
{
    private final String m_name;
    private final String m_value;

    /** An attribute of an action. */
    public ActionAttribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    /** The attribute's name. */
    public String getName()
    {
        return m_name;
    }

    /** The attribute's value. */
    public String getValue()
    {
        return m_value;
    }
}
