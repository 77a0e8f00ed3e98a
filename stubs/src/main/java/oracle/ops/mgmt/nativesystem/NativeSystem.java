/*
 * Stand-in for the cluster software's native-system layer (oracle.ops.mgmt.nativesystem): file
 * operations on a node and facts of the operating system. This build acts on this one machine;
 * every file operation answers "SUCCESS: ..." or "FAILURE: ..." as the command results read it.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Native operations of this machine. */
public class NativeSystem
{
    /** True on a Unix-like system. */
    public boolean isUnixSystem()
    {
        return File.separatorChar == '/';
    }

    /** The file name of a script ("name" on Unix, "name.bat" elsewhere). */
    public String getScriptFileName(String name)
    {
        return isUnixSystem() ? name : name + ".bat";
    }

    /** The user running this program. */
    public String getCurrentUserName()
    {
        return System.getProperty("user.name");
    }

    /** Copies a file of one node to another (both must be this machine). */
    public String copyFile(String srcNode, String srcFile, String destNode, String destFile, boolean noPreserve)
    {
        if (!isLocal(srcNode) || !isLocal(destNode)) return "FAILURE: node not reachable";
        try {
            if (noPreserve) {
                Files.copy(new File(srcFile).toPath(), new File(destFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(new File(srcFile).toPath(), new File(destFile).toPath(),
                           StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
            return "SUCCESS: copied " + srcFile + " to " + destFile;
        } catch (IOException e) {
            return "FAILURE: " + e;
        }
    }

    /** Moves a file on a node. */
    public String moveFile(String node, String from, String to)
    {
        if (!isLocal(node)) return "FAILURE: node not reachable";
        try {
            Files.move(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return "SUCCESS: moved " + from + " to " + to;
        } catch (IOException e) {
            return "FAILURE: " + e;
        }
    }

    /** Removes a file on a node. */
    public String removeFile(String node, String file)
    {
        if (!isLocal(node)) return "FAILURE: node not reachable";
        File f = new File(file);
        return (!f.exists() || f.delete()) ? "SUCCESS: removed " + file : "FAILURE: cannot remove " + file;
    }

    /** True when the node is this machine, as the cluster commands answer it (a null or empty node is not). */
    private static boolean isLocal(String node)
    {
        return oracle.ops.mgmt.cluster.ClusterCmd.isLocalNode(node);
    }
}
