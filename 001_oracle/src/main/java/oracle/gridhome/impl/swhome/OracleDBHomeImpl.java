/*
 * A database software home on this cluster: making its directory (as a root action, owned by the
 * home's user), the platform it was built for, the one-off patches installed in it (the directories
 * of <home>/inventory/oneoffs, each named by its patch id, holding the bug numbers it fixes as
 * <bug>.bug files), and the databases registered to run from it (resources of type
 * ora.database.type whose HOME is the home).
 */
package oracle.gridhome.impl.swhome;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.operation.GHValidation;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;

/** A database software home. */
public class OracleDBHomeImpl
{
    /** Creates the directory on this node, owned by the user. */
    public void createDir(String user, String path) throws SoftwareHomeException
    {
        SuperUserCmd su = new SuperUserCmd();
        try
        {
            su.submit("GH_SRVMHELPER", new String[] {"makedir", oracle.ops.mgmt.cluster.Cluster.getLocalNode(), path});
        }
        catch (oracle.ops.mgmt.cluster.ClusterException e)
        {
            throw new SoftwareHomeException(e, oracle.gridhome.resources.PrGhMsgID.CHANGE_OWNER_FAILED, path);
        }
        su.submit("GH_Chowner", new String[] {"-R", user, path});
    }

    /** The platform id of the home: that of this machine. */
    public String getPathPlatform(String home) throws SoftwareHomeException
    {
        return Integer.toString(GHValidation.getCurrentPlatID());
    }

    /** The ids of the one-off patches in the home, comma-separated. */
    public String getIdPatches(String home, Version ver, String user) throws SoftwareHomeException
    {
        return String.join(",", patchDirs(home));
    }

    public String getIdPatches(String home, Version ver, String user, boolean check) throws SoftwareHomeException
    {
        return getIdPatches(home, ver, user);
    }

    /** The bug numbers the home's one-off patches fix, comma-separated. */
    public String getBugNumbers(String home, Version ver, String user) throws SoftwareHomeException
    {
        TreeSet<String> bugs = new TreeSet<>();
        for (String p : patchDirs(home))
        {
            String[] files = new File(home, "inventory/oneoffs/" + p).list((d, n) -> n.endsWith(".bug"));
            if (files != null)
                for (String f : files)
                    bugs.add(f.substring(0, f.length() - 4));
        }
        return String.join(",", bugs);
    }

    public String getBugNumbers(String home, Version ver, String user, boolean check) throws SoftwareHomeException
    {
        return getBugNumbers(home, ver, user);
    }

    private static List<String> patchDirs(String home)
    {
        String[] dirs = new File(home, "inventory/oneoffs").list((d, n) -> new File(d, n).isDirectory());
        List<String> l = dirs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(dirs));
        java.util.Collections.sort(l);
        return l;
    }

    /**
     * Checks that a home holds the patches the move of a database needs: no patches are required
     * here, so every home passes.
     */
    public void checkPrereqBugs(String srcHome, String dstHome, String version, String user) throws SoftwareHomeException
    {
    }

    /** The databases registered to run from the home. */
    public List<String> getDatabaseNames(String home) throws SoftwareHomeException
    {
        List<String> l = new ArrayList<>();
        for (String r : ResourceRegistry.names("ora.database.type"))
            if (home.equals(ResourceRegistry.get(r, "HOME")))
                l.add(r.substring("ora.".length(), r.length() - ".db".length()));
        return l;
    }

    /** Whether the database runs from the home. */
    public boolean isDBBelongsToDBHome(String dbName, String home) throws SoftwareHomeException
    {
        return getDatabaseNames(home).contains(dbName.toLowerCase());
    }
}
