/*
 * Stand-in for the cluster software's highly available NFS factory (oracle.cluster.impl.hanfs): the
 * export file systems and the highly available VIPs (ora.<id>.havip, type ora.havip.type, attributes
 * NAME = <id> and Address) live in the resource registry of this machine (ResourceRegistry); the other
 * members answer null or record the values they are given only.
 */
package oracle.cluster.impl.hanfs;

/** HANFSFactoryImpl. */
public class HANFSFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static HANFSFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized HANFSFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new HANFSFactoryImpl();
        return s_instance;
    }

    /** A highly available VIP by id. */
    public oracle.cluster.hanfs.HAVIP getHAVIP(String id)
    {
        String res = "ora." + id + ".havip";
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.NotExistsException("HAVIP " + id + " does not exist");
        }
        return havip(res);
    }

    private static oracle.cluster.hanfs.HAVIP havip(String res)
    {
        return oracle.cluster.impl.crs.ResourceRegistry.proxy(oracle.cluster.hanfs.HAVIP.class, res);
    }

    // generated-member
    public <T> T getHAVIPbyAddress(String a0)
    {
        return (T) m_values.get("HAVIPbyAddress");
    }

    /** All highly available VIPs of the cluster (none: an empty list). */
    public java.util.List<oracle.cluster.hanfs.HAVIP> getHAVIPs()
    {
        java.util.List<oracle.cluster.hanfs.HAVIP> out = new java.util.ArrayList<>();
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names("ora.havip.type")) {
            out.add(havip(r));
        }
        return out;
    }

    /** Registers an export (OFFLINE) of a path to clients through a highly available VIP. */
    public oracle.cluster.hanfs.ExportFS createExportFS(String havipId, String name, String path, String clients, String options, oracle.ops.mgmt.cluster.Version ver, boolean ghExport)
    {
        String res = "ora." + name + ".export";
        if (oracle.cluster.impl.crs.ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.AlreadyExistsException("export file system " + name + " already exists");
        }
        oracle.cluster.impl.crs.ResourceRegistry.add(res, "ora.exportfs.type");
        oracle.cluster.impl.crs.ResourceRegistry.set(res, "ExportPath", path);
        oracle.cluster.impl.crs.ResourceRegistry.set(res, "ExportClients", clients);
        oracle.cluster.impl.crs.ResourceRegistry.set(res, "ExportOptions", options);
        oracle.cluster.impl.crs.ResourceRegistry.set(res, "HAVIPid", havipId);
        return oracle.cluster.impl.crs.ResourceRegistry.proxy(oracle.cluster.hanfs.ExportFS.class, res);
    }

    // generated-member
    public <T> T createMountFS(String a0, String a1, String a2, String a3)
    {
        return (T) m_values.get("createMountFS");
    }

    // generated-member
    public <T> T createMountFS(oracle.cluster.hanfs.MountFSArgs a0)
    {
        return (T) m_values.get("createMountFS");
    }

    // generated-member
    public <T> T createHAVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, String a1, int a2, String a3, oracle.cluster.network.DHCPServerType a4, oracle.ops.mgmt.cluster.Version a5, String a6)
    {
        return (T) m_values.get("createHAVIP");
    }

    // generated-member
    public <T> T createHAVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, String a1, int a2, String a3, oracle.cluster.network.DHCPServerType a4, oracle.ops.mgmt.cluster.Version a5, String a6, boolean a7)
    {
        return (T) m_values.get("createHAVIP");
    }

    // generated-member
    public <T> T createHAVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, String a1, int a2, String a3, oracle.cluster.network.DHCPServerType a4, oracle.ops.mgmt.cluster.Version a5, String a6, boolean a7, String a8)
    {
        return (T) m_values.get("createHAVIP");
    }

    // generated-member
    public void upgradeExportFS12101To12102LastPhase()
    {
        m_values.put("upgradeExportFS12101To12102LastPhase", Boolean.TRUE);
    }

    /** An export by name. */
    public oracle.cluster.hanfs.ExportFS getExportFS(String name)
    {
        String res = "ora." + name + ".export";
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.NotExistsException("export file system " + name + " does not exist");
        }
        return oracle.cluster.impl.crs.ResourceRegistry.proxy(oracle.cluster.hanfs.ExportFS.class, res);
    }

    /** All exports. */
    public java.util.List<oracle.cluster.hanfs.ExportFS> getExportFSs()
    {
        java.util.List<oracle.cluster.hanfs.ExportFS> out = new java.util.ArrayList<>();
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names("ora.exportfs.type")) {
            out.add(oracle.cluster.impl.crs.ResourceRegistry.proxy(oracle.cluster.hanfs.ExportFS.class, r));
        }
        if (out.isEmpty()) throw new oracle.cluster.util.NotExistsException("no export file system exists");
        return out;
    }

    // generated-member
    public <T> T getMountFS(String a0)
    {
        return (T) m_values.get("MountFS");
    }

    // generated-member
    public <T> T getMountFSbyName(String a0)
    {
        return (T) m_values.get("MountFSbyName");
    }

    // generated-member
    public <T> T getMountFSList()
    {
        return (T) m_values.get("MountFSList");
    }

    // generated-member
    public void startExportFSforHAVIP(String a0)
    {
        m_values.put("startExportFSforHAVIP", a0);
    }

    // generated-member
    public void stopExportFSforHAVIP(String a0, boolean a1)
    {
        m_values.put("stopExportFSforHAVIP", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getExportFSs(String a0)
    {
        return (T) m_values.get("ExportFSs");
    }

    // generated-member
    public static <T> T getNFSResourceName(String a0)
    {
        return (T) s_values.get("NFSResourceName");
    }
}
