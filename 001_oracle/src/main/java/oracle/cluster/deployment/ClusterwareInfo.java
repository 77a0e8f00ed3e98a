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

    /** The cluster's unique id: derived from its name. */
    public String getClusterGUID() throws InstallException
    {
        return java.util.UUID.nameUUIDFromBytes(getClusterName(null).getBytes()).toString().replace("-", "");
    }

    /** The networks of this machine's interfaces that hold the address given. */
    public java.util.List<oracle.cluster.cmdtools.OIFCFGResult> getIPNetworks(String binDir, java.net.InetAddress addr)
        throws InstallException
    {
        java.util.List<oracle.cluster.cmdtools.OIFCFGResult> l = new java.util.ArrayList<>();
        try {
            java.net.NetworkInterface ni = java.net.NetworkInterface.getByInetAddress(addr);
            if (ni != null)
                for (java.net.InterfaceAddress ia : ni.getInterfaceAddresses())
                    l.add(new oracle.cluster.cmdtools.OIFCFGResult(ia.getAddress(), ia.getNetworkPrefixLength()));
        } catch (java.net.SocketException e) {
            throw new InstallException(e.getMessage(), e);
        }
        return l;
    }

    /** Whether a path lies on a cluster file system: none is mounted here. */
    public boolean isPathOnACFS(String path) throws InstallException
    {
        return false;
    }

    /** The release of the home's control tool (bin/srvctl -V), or this release when the home has none. */
    public Version getSRVCTLVersion(String home) throws InstallException
    {
        return toolVersion(home, "srvctl", "-V");
    }

    /** The release of the home's SQL tool (bin/sqlplus -V), or this release when the home has none. */
    public Version getSQLPLUSVersion(String home) throws InstallException
    {
        return toolVersion(home, "sqlplus", "-V");
    }

    private Version toolVersion(String home, String tool, String opt) throws InstallException
    {
        File f = new File(home, "bin" + File.separator + tool);
        if (!f.canExecute())
            return new Version();
        try {
            Process p = new ProcessBuilder(f.getPath(), opt).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+(\\.\\d+)+)").matcher(out);
            return m.find() ? Version.getVersion(m.group(1)) : new Version();
        } catch (Exception e) {
            throw new InstallException(e.getMessage(), e);
        }
    }

    /** The base directory of a cluster home. */
    public String getOracleBaseLoc(String crsHome, Version version) throws InstallException
    {
        return getCRSHomeOracleBase(version);
    }
}
