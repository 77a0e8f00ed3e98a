/*
 * Stand-in for the assistants' cluster helpers (oracle.sysman.assistants.util.hasi): the kind of
 * cluster this node is in. Without cluster software this is no big cluster, no client cluster,
 * and the node counts as a hub.
 */
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.asm.ASMException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.has.ClusterUtilException;

/** Cluster kind. */
public final class HAUtils {
    private HAUtils() {
    }

    /** The helper. */
    public static HAUtils getInstance() throws SoftwareModuleException, ClusterUtilException {
        return new HAUtils();
    }

    /**
     * The cluster file system the nodes share (the folder the setting
     * assistants.cluster.sharedStorage names, when every node sees it), or null.
     */
    public String getSharedStorage(String[] nodes) {
        String folder = System.getProperty("assistants.cluster.sharedStorage");
        return folder != null && oracle.sysman.assistants.util.ClusterUtils.isShared(folder, nodes) ? folder : null;
    }

    /** Whether the cluster is a big (flex) cluster. */
    public boolean isBigCluster() throws ASMException, ClusterUtilException {
        return false;
    }

    /** Whether this node is a hub node. */
    public boolean isHubNode() throws ASMException, ClusterUtilException {
        return true;
    }

    /** Whether this is a client cluster. */
    public boolean isClientCluster() throws ASMException, ClusterUtilException {
        return false;
    }

    /** Whether cluster software is configured on this node: none is here. */
    public boolean isCRSConfigured() {
        return false;
    }

    /** Whether cluster software runs on this node: none does here. */
    public boolean isCRSRunning() {
        return false;
    }

    /** Deletes the server pool of a name: none exists without cluster software. */
    public void deleteServerGroup(String name) throws oracle.cluster.util.NotExistsException {
        throw new oracle.cluster.util.NotExistsException("server pool " + name + " does not exist");
    }

    /** The helper of a home. */
    public static HAUtils getInstance(String oracleHome) throws SoftwareModuleException, ClusterUtilException {
        return new HAUtils();
    }

    /** The hub nodes: this node alone. */
    public String[] getHubNodes() throws ClusterUtilException {
        try {
            return new String[] {java.net.InetAddress.getLocalHost().getHostName()};
        } catch (java.net.UnknownHostException e) {
            return new String[] {"localhost"};
        }
    }

    /** The cluster databases of a home: none without cluster software. */
    public java.util.List<oracle.cluster.database.Database> getAllDatabases(String oracleHome) {
        return new java.util.ArrayList<>();
    }

    /**
     * The single-instance databases of a home: the SIDs the oratab file (the setting oracle.oratab,
     * default /etc/oratab) lists for that home.
     */
    public String[] getSIDatabases(String oracleHome) {
        java.util.List<String> sids = new java.util.ArrayList<>();
        java.io.File oratab = new java.io.File(System.getProperty("oracle.oratab", "/etc/oratab"));
        if (!oratab.isFile()) {
            return new String[0];
        }
        try {
            for (String line : java.nio.file.Files.readAllLines(oratab.toPath())) {
                String l = line.trim();
                if (l.isEmpty() || l.startsWith("#")) {
                    continue;
                }
                String[] f = l.split(":");
                if (f.length >= 2 && !f[0].startsWith("+")
                        && new java.io.File(f[1]).getAbsoluteFile().equals(new java.io.File(oracleHome).getAbsoluteFile())) {
                    sids.add(f[0]);
                }
            }
        } catch (java.io.IOException e) {
            return new String[0];
        }
        return sids.toArray(new String[0]);
    }

    /** Whether this machine is part of a cluster (see ClusterUtils). */
    public boolean isCluster() {
        return oracle.sysman.assistants.util.ClusterUtils.getInstance().isCluster();
    }

    /** Whether single-node cluster services are configured: not without cluster software. */
    public boolean isHASConfigured() {
        return false;
    }

    /** Whether single-node cluster services run: not without cluster software. */
    public boolean isHASRunning() {
        return false;
    }

    /** Whether the cluster software's version suits this home: no cluster software, so no. */
    public boolean checkCRSVersion() {
        return false;
    }

    /** The cluster software's active version: none here. */
    public String getGridInfrastructureVersion() {
        throw new oracle.cluster.install.InstallException("no cluster software is installed");
    }

    /** The nodes that can be reached: this node alone without cluster software. */
    public String[] getAccessibleNodes() throws ClusterUtilException {
        return getHubNodes();
    }

    /** The hub nodes among the given nodes: all of them without cluster software. */
    public String[] getHubNodes(String[] nodes) throws ClusterUtilException {
        return nodes;
    }

    /** Whether the path lies on an ACFS file system: none is mounted without cluster software. */
    public boolean isPathOnACFS(String path) {
        return false;
    }

    /** Whether the path is an ACFS file system: none without cluster software. */
    public boolean isACFSFileSystem(String path) throws oracle.cluster.install.InstallException {
        return isPathOnACFS(path);
    }

    /** Whether the ACFS path is registered for the home: nothing is registered here. */
    public boolean isACFSPathRegistered(String oracleHome, String path) {
        return false;
    }

    /** The ACFS mount point holding the path: none here. */
    public String getACFSMountPoint(String path) {
        throw new oracle.cluster.install.InstallException(path + " is not on ACFS");
    }

    /** Free bytes of the ACFS file system holding the path: none here. */
    public long getACFSMountPointFreeSpace(String path) {
        throw new oracle.cluster.install.InstallException(path + " is not on ACFS");
    }

    /** This node. */
    public static oracle.cluster.server.Node getLocalNodeObject() {
        return getNodeObject(new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName());
    }

    /** The node of a name. */
    public static oracle.cluster.server.Node getNodeObject(String name) {
        return oracle.cluster.server.ServerFactory.getInstance().getNode(name);
    }

    /** The release a database is registered with: none is registered without cluster software. */
    public oracle.ops.mgmt.cluster.Version getDatabaseVersion(String dbUniqueName)
            throws oracle.cluster.util.NotExistsException {
        throw new oracle.cluster.util.NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The databases registered with the node's HA services: none here. */
    public String[] getDatabases() throws SoftwareModuleException, oracle.cluster.util.NotExistsException {
        return new String[0];
    }

    /** The name of this node. */
    public String getLocalNode() {
        try {
            return java.net.InetAddress.getLocalHost().getHostName();
        } catch (java.net.UnknownHostException e) {
            throw new ClusterUtilException(e.getMessage());
        }
    }

    /** Whether a database is registered with the node's HA services: none is here. */
    public boolean isDatabaseExists(String dbName) throws oracle.cluster.install.InstallException, SoftwareModuleException {
        return false;
    }

    /** Whether a wallet holds the credentials' password; the stand-in keeps no wallet. */
    public boolean isWalletExists(oracle.cluster.winsecurity.Credentials credentials) {
        return false;
    }

    /** Reads the credentials' password from the wallet; there is none here. */
    public void loadWalletContents(oracle.cluster.winsecurity.Credentials credentials) {
        throw new UnsupportedOperationException("no credential wallet on this machine");
    }
}
