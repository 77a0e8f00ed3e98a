/*
 * Facts of the installed cluster software: the base directory of the cluster home, the cluster's
 * name, the node running the management database and that database's pluggable database. The
 * base is the system property "oracle.base", else ORACLE_BASE, else the home's parent; the cluster
 * name is "cluster.name", else "cluster"; the management database node is read from the resource
 * registry of this machine.
 */
package oracle.cluster.deployment;

import java.io.File;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;

/** Installed cluster facts. */
public class ClusterwareInfo
{
    /** Name of the management database resource. */
    public static final String MGMTDB_RESOURCE = "ora.mgmtdb";

    /** The base directory of the cluster home of a release. */
    public String getCRSHomeOracleBase(Version version) throws InstallException
    {
        String b = System.getProperty("oracle.base");
        if (b == null) b = System.getenv("ORACLE_BASE");
        if (b != null) return b;
        try {
            File parent = new File(new Util().getCRSHome()).getAbsoluteFile().getParentFile();
            return parent == null ? File.separator : parent.getPath();
        } catch (UtilException e) {
            throw new InstallException(e.getMessage(), e);
        }
    }

    /** The node running the management database, or null when it is not running. */
    public String getMgmtDBNodeName() throws InstallException
    {
        if (!"ONLINE".equals(ResourceRegistry.get(MGMTDB_RESOURCE, "STATE"))) return null;
        return ResourceRegistry.get(MGMTDB_RESOURCE, "NODE");
    }

    /** The name of the cluster of a home. */
    public String getClusterName(String crsHome) throws InstallException
    {
        return System.getProperty("cluster.name", "cluster");
    }

    /** The pluggable database of the management database: the cluster name, '-' read as '_'. */
    public String getPDBName(String clusterName) throws InstallException
    {
        if (clusterName == null || clusterName.isEmpty()) throw new InstallException("no cluster name");
        return clusterName.replace('-', '_');
    }
}
