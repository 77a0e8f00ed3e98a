/*
 * Queries of the cluster file systems mounted on this machine: free and total space of the file
 * system holding a path, whether a snapshot exists (its directory under <mount>/.ACFS/snaps), and
 * snapshot conversion, which needs the file-system driver this machine does not have.
 */
package oracle.cluster.cmdtools;

import java.io.File;

/** Cluster file-system queries. */
public class OFSUtil
{
    /** Free megabytes of the file system holding the path. */
    public Double getOFSFreeSpace(String path) throws CmdToolUtilException
    {
        return new File(path).getUsableSpace() / (1024.0 * 1024.0);
    }

    /** Size in megabytes of the file system holding the path. */
    public Double getOFSTotalSize(String path) throws CmdToolUtilException
    {
        return new File(path).getTotalSpace() / (1024.0 * 1024.0);
    }

    /** Whether the snapshot exists under the mount point. */
    public boolean isSNAP(String name, String mountPoint) throws CmdToolUtilException
    {
        return new File(mountPoint, ".ACFS" + File.separator + "snaps" + File.separator + name).isDirectory();
    }

    /** Turns a snapshot read-only or read-write. */
    public void convertSNAP(String name, String mountPoint, boolean readWrite) throws CmdToolUtilException
    {
        throw new CmdToolUtilException("snapshot " + name + " of " + mountPoint + ": no cluster file-system driver on this machine");
    }
}
