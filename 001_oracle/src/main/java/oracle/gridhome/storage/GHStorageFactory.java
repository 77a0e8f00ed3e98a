/*
 * The storage the grid-home server and client keep homes on: volumes, cluster file systems and
 * snapshots, made by impl.storage.GHStorageFactoryImpl.
 */
package oracle.gridhome.storage;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.storage.GHStorageFactoryImpl;

/** Volumes, file systems and snapshots. */
public class GHStorageFactory
{
    private static GHStorageFactory s_instance;

    private final GHStorageFactoryImpl m_impl;

    private GHStorageFactory() throws GHCommonException
    {
        m_impl = GHStorageFactoryImpl.getInstance();
    }

    /** The single instance. */
    public static synchronized GHStorageFactory getInstance() throws GHCommonException
    {
        if (s_instance == null) s_instance = new GHStorageFactory();
        return s_instance;
    }

    public Volume getVolume(DiskGroup dg, String name) throws GHCommonException
    {
        return m_impl.getVolume(dg, name);
    }

    public ACFS getACFS(oracle.cluster.asm.Volume vol) throws GHCommonException
    {
        return m_impl.getACFS(vol);
    }

    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem fs, String name) throws GHCommonException
    {
        return m_impl.getACFSSnapShot(fs, name);
    }

    public ACFSSnapShot getACFSSnapShot(AsmClusterFileSystem fs, String name, String parent) throws GHCommonException
    {
        return m_impl.getACFSSnapShot(fs, name, parent);
    }

    /** Whether a snapshot of that name exists under the mount point. */
    public boolean isSNAP(String name, String mountPoint) throws GHStorageException
    {
        return m_impl.isSNAP(name, mountPoint);
    }
}
