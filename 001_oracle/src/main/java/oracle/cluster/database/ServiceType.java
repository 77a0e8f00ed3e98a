/*
 * ServiceType of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** ServiceType. */
public class ServiceType
{
    public static final ServiceType MAIN = new ServiceType("MAIN", true);

    private String m_name;

    private ServiceType(String name, boolean constant)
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


}
