/*
 * Stand-in for the cluster software's grid-home server resource (oracle.cluster.gridhome): its
 * attributes in the registry: STORAGE_PATH (where images are kept), PORT (the JMX port of the
 * server's container), DISKGROUPS (comma-separated) and CLIENT_EXISTS.
 */
package oracle.cluster.gridhome;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.asm.DiskGroup;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.CryptoAlg;

/** The grid-home server resource. */
public class GridHomeServer
{
    private final String m_name;

    GridHomeServer(String name)
    {
        m_name = name;
    }

    /** The disk groups the server keeps images in. */
    public List<DiskGroup> diskGroups() throws GridHomeServerException
    {
        List<DiskGroup> l = new ArrayList<>();
        for (String n : names())
            l.add(new DiskGroup(n));
        return l;
    }

    public void addDiskGroup(DiskGroup dg) throws GridHomeServerException
    {
        List<String> n = names();
        if (!n.contains(dg.getUserAssignedName()))
            n.add(dg.getUserAssignedName());
        ResourceRegistry.set(m_name, "DISKGROUPS", String.join(",", n));
    }

    public void removeDiskGroup(DiskGroup dg) throws GridHomeServerException
    {
        List<String> n = names();
        n.remove(dg.getUserAssignedName());
        ResourceRegistry.set(m_name, "DISKGROUPS", String.join(",", n));
    }

    private List<String> names()
    {
        List<String> l = new ArrayList<>();
        String v = ResourceRegistry.get(m_name, "DISKGROUPS");
        if (v != null)
            for (String s : v.split(","))
                if (!s.trim().isEmpty())
                    l.add(s.trim());
        return l;
    }

    public void setClientExists(boolean exists) throws GridHomeServerException
    {
        ResourceRegistry.set(m_name, "CLIENT_EXISTS", Boolean.toString(exists));
    }

    /** The directory the server keeps images and working copies under. */
    public String getStoragePath() throws GridHomeServerException
    {
        return ResourceRegistry.get(m_name, "STORAGE_PATH");
    }

    public int port() throws GridHomeServerException
    {
        String p = ResourceRegistry.get(m_name, "PORT");
        return p == null ? 0 : Integer.parseInt(p);
    }

    public CryptoAlg getCryptoAlg() throws GridHomeServerException
    {
        return CryptoAlg.AES128;
    }
}
