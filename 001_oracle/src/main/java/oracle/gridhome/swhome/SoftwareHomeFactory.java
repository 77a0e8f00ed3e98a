/*
 * SoftwareHomeFactory of package oracle.gridhome.swhome: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.swhome;

/** SoftwareHomeFactory. */
public class SoftwareHomeFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static SoftwareHomeFactory s_instance;

    /** The single instance. */
    public static synchronized SoftwareHomeFactory getInstance()
    {
        if (s_instance == null) s_instance = new SoftwareHomeFactory();
        return s_instance;
    }

    // generated-member
    public oracle.gridhome.swhome.SoftwareHome getSoftwareHome(oracle.gridhome.repository.ImageType a0, oracle.cluster.common.ProgressListener a1)
    {
        return (oracle.gridhome.swhome.SoftwareHome) m_values.get("SoftwareHome");
    }

    // generated-member
    public oracle.gridhome.swhome.SoftwareHome getSoftwareHome(oracle.gridhome.repository.ImageType a0)
    {
        return (oracle.gridhome.swhome.SoftwareHome) m_values.get("SoftwareHome");
    }
}
