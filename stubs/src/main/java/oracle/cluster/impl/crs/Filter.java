/*
 * Stand-in for the cluster software's entity filter (oracle.cluster.impl.crs): a comparison of an
 * attribute with a value that searches select entities by.
 */
package oracle.cluster.impl.crs;

/** Filter. */
public class Filter
{
    public static final Filter Comparator = new Filter("Comparator", true);
    public static final Filter EQ = new Filter("EQ", true);

    private String m_name;

    private Filter(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private String m_attr;
    private String m_value;

    /** A filter that selects entities whose attribute equals the value. */
    public Filter(String attr, String value)
    {
        m_name = "EQ";
        m_attr = attr;
        m_value = value;
    }

    /** Whether an entity's attributes pass the filter (a constant passes all). */
    public boolean accepts(java.util.function.Function<String, String> attrs)
    {
        return m_attr == null || (m_value != null && m_value.equals(attrs.apply(m_attr)));
    }

    /** The filter's reference in the native layer: 0, as this stand-in keeps no native filter objects. */
    public long getRef()
    {
        return 0L;
    }
}
