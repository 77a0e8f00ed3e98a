/*
 * Stand-in for the cluster software's GHContainerType (oracle.cluster.gridhome): generated-type, members from what the callers use.
 */
package oracle.cluster.gridhome;

/** GHContainerType. */
public class GHContainerType
{
    public static final GHContainerType GHS = new GHContainerType("GHS", true);
    public static final GHContainerType GHC = new GHContainerType("GHC", true);

    private String m_name;

    private GHContainerType(String name, boolean constant)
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
