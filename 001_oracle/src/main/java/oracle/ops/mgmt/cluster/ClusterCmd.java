/*
 * Runs file and process commands on the nodes of the cluster. This build acts on this one machine:
 * a node is reachable when its name is this host's (or localhost, or an address of this host), and
 * commands for such a node run locally; any other node is unreachable.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

/** Node commands. */
public class ClusterCmd
{
    /** Creates a command runner. */
    public ClusterCmd()
    {
    }

    /** True when the node answers within the timeout (seconds). */
    public boolean isNodeAlive(String node, int timeout)
    {
        return isLocalNode(node);
    }

    /** True when the file exists on this node. */
    public boolean fileExists(String path) throws ClusterException
    {
        return path != null && new File(path).exists();
    }

    /** True when the file exists on the node. */
    public boolean fileExists(String node, String path) throws ClusterException
    {
        return isLocalNode(node) && path != null && new File(path).exists();
    }

    /** True when the folder exists on the node (only this node can be reached). */
    public boolean dirExists(String node, String path) throws RemoteDirException
    {
        if (!isLocalNode(node)) throw new RemoteDirException("node " + node + " cannot be reached");
        return path != null && new File(path).isDirectory();
    }

    /** The names in the folder on the node. */
    public String[] listDirectory(String node, String path) throws RemoteDirException, ClusterException
    {
        if (!dirExists(node, path)) throw new RemoteDirException("no folder " + path + " on node " + node);
        String[] names = new File(path).list();
        return names == null ? new String[0] : names;
    }

    /** Copies a local file to the same destination path on each node. */
    public void copyFileToNodes(String src, String[] nodes, String dest) throws ClusterException
    {
        for (String node : nodes) {
            checkNode(node);
            copy(src, dest);
        }
    }

    /** Copies a file of a node to a local destination. */
    public void copyFileFromNode(String node, String src, String dest) throws ClusterException
    {
        checkNode(node);
        copy(src, dest);
    }

    /** Runs a program with its arguments and environment ("NAME=value") on each node; true when it ran on all. */
    public boolean runCmd(String cmd, String[] args, String[] env, String[] nodes) throws ClusterException
    {
        for (String node : nodes) {
            checkNode(node);
            String[] argv = new String[(args == null ? 0 : args.length) + 1];
            argv[0] = cmd;
            if (args != null) System.arraycopy(args, 0, argv, 1, args.length);
            try {
                ProcessBuilder pb = new ProcessBuilder(argv).inheritIO();
                if (env != null) {
                    for (String e : env) {
                        int eq = e.indexOf('=');
                        if (eq > 0) pb.environment().put(e.substring(0, eq), e.substring(eq + 1));
                    }
                }
                int rc = pb.start().waitFor();
                if (rc != 0) {
                    throw new ClusterException("command " + cmd + " failed on node " + node + " with status " + rc);
                }
            } catch (IOException e) {
                throw new ClusterException("cannot run " + cmd + " on node " + node + ": " + e.getMessage(), e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ClusterException("interrupted running " + cmd, e);
            }
        }
        return true;
    }

    /** Free bytes of the file system holding the path on the node. */
    public long getFreeSpace(String node, String path) throws ClusterException
    {
        checkNode(node);
        File f = new File(path);
        while (f != null && !f.exists()) f = f.getParentFile();
        return f == null ? 0 : f.getUsableSpace();
    }

    /** True when the directory is writable on every node. */
    public boolean isDirWritable(String[] nodes, String dir) throws ClusterException
    {
        for (String node : nodes) {
            checkNode(node);
            if (!new File(dir).canWrite()) return false;
        }
        return true;
    }

    /**
     * Checks that the path exists on every node.
     * @param type 1 for a directory, 2 for a file, otherwise either
     */
    public void pathExists(String[] nodes, String path, int type) throws ClusterException
    {
        for (String node : nodes) {
            checkNode(node);
            File f = new File(path);
            boolean ok = type == 1 ? f.isDirectory() : type == 2 ? f.isFile() : f.exists();
            if (!ok) throw new ClusterException("path " + path + " does not exist on node " + node);
        }
    }

    /** The names held in the directory on each node. */
    public Map<String, String[]> listDirContents(String[] nodes, String dir) throws ClusterException
    {
        Map<String, String[]> out = new HashMap<>();
        for (String node : nodes) {
            checkNode(node);
            String[] names = new File(dir).list();
            if (names == null) throw new ClusterException("cannot list " + dir + " on node " + node);
            Arrays.sort(names);
            out.put(node, names);
        }
        return out;
    }

    /** Checks that the current user reaches every node. */
    public void validateUserEquivalence(String[] nodes) throws ClusterException
    {
        for (String node : nodes) checkNode(node);
    }

    private void checkNode(String node) throws ClusterException
    {
        if (!isLocalNode(node)) {
            throw new ClusterException("node " + node + " is not reachable");
        }
    }

    private static void copy(String src, String dest) throws ClusterException
    {
        try {
            File d = new File(dest);
            if (d.getParentFile() != null) d.getParentFile().mkdirs();
            Files.copy(new File(src).toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Trace.out("copied " + src + " to " + dest);
        } catch (IOException e) {
            throw new ClusterException("copy of " + src + " to " + dest + " failed: " + e, e);
        }
    }

    /** True when the name is this machine's; a null or empty name is not. */
    public static boolean isLocalNode(String node)
    {
        if (node == null || node.isEmpty()) return false;
        if (node.equalsIgnoreCase("localhost")) return true;
        try {
            InetAddress local = InetAddress.getLocalHost();
            String h = local.getHostName();
            if (node.equalsIgnoreCase(h) || h.toLowerCase().startsWith(node.toLowerCase() + ".")) return true;
            InetAddress a = InetAddress.getByName(node);
            return a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Checks that a user exists on the nodes (this machine) with the id command. */
    public void runIDCmd(String user, String[] nodes) throws ClusterException
    {
        try
        {
            Process p = new ProcessBuilder("id", user).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            if (p.waitFor() != 0)
                throw new ClusterException(out);
        }
        catch (java.io.IOException | InterruptedException e)
        {
            throw new ClusterException(e.getMessage());
        }
    }
}
