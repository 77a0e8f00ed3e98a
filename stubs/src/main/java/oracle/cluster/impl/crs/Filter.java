/*
 * Stand-in for the cluster software's Filter (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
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

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** The filter's reference in the native layer: 0, as this stand-in keeps no native filter objects. */
    public long getRef()
    {
        return 0L;
    }
}
