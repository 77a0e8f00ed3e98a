/*
 * Stand-in for the assistants' cluster helper (oracle.sysman.assistants.util): whether this
 * machine is part of a cluster. No cluster software runs here unless the setting
 * assistants.cluster.nodes names the nodes (comma separated).
 */
package oracle.sysman.assistants.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cluster facts. */
public final class ClusterUtils {
    private static final ClusterUtils INSTANCE = new ClusterUtils();

    private ClusterUtils() {
    }

    /** The single instance. */
    public static ClusterUtils getInstance() {
        return INSTANCE;
    }

    /** The cluster's nodes; empty when there is no cluster. */
    public List<String> getNodeNames() {
        String nodes = System.getProperty("assistants.cluster.nodes", "");
        return nodes.isEmpty() ? new ArrayList<String>() : Arrays.asList(nodes.split(","));
    }

    /** Whether this machine is part of a cluster. */
    public boolean isCluster() {
        return !getNodeNames().isEmpty();
    }

    /** An error text when the current user does not own the home, else null (also for no home). */
    public static String checkOracleUser(String oracleHome) {
        if (oracleHome == null || !new java.io.File(oracleHome).exists()) {
            return null;
        }
        try {
            String owner = java.nio.file.Files.getOwner(java.nio.file.Paths.get(oracleHome)).getName();
            String me = System.getProperty("user.name");
            return owner.equals(me) ? null : "The Oracle home " + oracleHome + " is owned by " + owner
                + ", not by the current user " + me + ".";
        } catch (java.io.IOException e) {
            return e.getMessage();
        }
    }

    /**
     * Checks a diagnostic destination on the nodes: on this node the path must be absolute and a
     * writable folder (made when missing); other nodes cannot be reached here, which is reported
     * as a warning. The map holds "return" (true/false) and "Error" or "Warning" texts.
     */
    public java.util.HashMap<String, String> verifyADRPath(String[] nodes, String path, boolean create) {
        java.util.HashMap<String, String> r = new java.util.HashMap<>();
        java.io.File f = new java.io.File(path == null ? "" : path);
        if (!f.isAbsolute()) {
            r.put("return", "false");
            r.put("Error", "The diagnostic destination " + path + " is not an absolute path.");
            return r;
        }
        if (create && !f.exists()) {
            f.mkdirs();
        }
        if (!f.isDirectory() || !f.canWrite()) {
            r.put("return", "false");
            r.put("Error", "The diagnostic destination " + path + " cannot be written.");
            return r;
        }
        r.put("return", "true");
        java.util.List<String> others = new java.util.ArrayList<>();
        String local;
        try {
            local = java.net.InetAddress.getLocalHost().getHostName();
        } catch (java.net.UnknownHostException e) {
            local = "localhost";
        }
        for (String n : nodes) {
            if (!n.equalsIgnoreCase(local) && !n.equalsIgnoreCase("localhost")) {
                others.add(n);
            }
        }
        if (!others.isEmpty()) {
            r.put("Warning", "The diagnostic destination could not be checked on " + others + ".");
        }
        return r;
    }

    /**
     * Whether the path is shared by the nodes, as oracle.ops.mgmt.cluster.Cluster.isSharedPath
     * answers it: without cluster software only this node can be seen, so the path is shared when it
     * exists and every node is this node. No nodes mean this node alone; when this node's name
     * cannot be found the path is not shared.
     */
    public static boolean isShared(String path, String[] nodes) {
        try {
            return oracle.ops.mgmt.cluster.Cluster.isSharedPath(path, nodes != null ? nodes : new String[0]);
        } catch (oracle.ops.mgmt.cluster.ClusterException e) {
            return false;
        }
    }

    /**
     * Whether every folder is shared by the nodes (as isShared of one path); a folder that does not
     * exist cannot be checked and throws.
     */
    public static boolean isShared(String[] folders, String[] nodes) {
        boolean shared = true;
        for (String f : folders) {
            if (!new java.io.File(f).exists()) {
                throw new oracle.ops.mgmt.cluster.SharedDeviceException("The location " + f + " does not exist.");
            }
            shared &= isShared(f, nodes);
        }
        return shared;
    }

    /** Checks that every folder is on a file system the nodes share; throws naming the first that is not. */
    public static boolean isSharedFileSystem(String[] folders, String[] nodes) {
        for (String f : folders) {
            if (!isShared(f, nodes)) {
                throw new oracle.ops.mgmt.cluster.SharedDeviceException("The location " + f
                    + " is not on a file system shared by the nodes " + Arrays.toString(nodes) + ".");
            }
        }
        return true;
    }

    /** Whether a path is a raw device (a block or character device, not a file). */
    public boolean isRaw(String path) {
        java.io.File f = new java.io.File(path);
        return f.exists() && !f.isFile() && !f.isDirectory();
    }

    /** The cluster databases of the configuration store: none is kept here. */
    public String[] getDatabases() throws oracle.ops.mgmt.cluster.ClusterException {
        return new String[0];
    }

    /** The name of this node. */
    public String getLocalNode() throws oracle.ops.mgmt.cluster.ClusterException {
        try {
            return java.net.InetAddress.getLocalHost().getHostName();
        } catch (java.net.UnknownHostException e) {
            throw new oracle.ops.mgmt.cluster.ClusterException(e.getMessage());
        }
    }
}
