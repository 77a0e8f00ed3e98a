/*
 * Stand-in for the cluster software's verification API (oracle.cluster.verification): checks run
 * on this one machine; a node other than this machine fails as unreachable.
 */
package oracle.cluster.verification;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;

/** Verification checks. */
public class ClusterVerification
{
    private ClusterVerification()
    {
    }

    /** A verifier of this machine; the work directory and home are not used. */
    public static ClusterVerification getInstance(String workDir, String home)
    {
        return new ClusterVerification();
    }

    /**
     * Checks that a storage location exists and is writable on every node: nodes that pass are
     * the successful nodes, each other node gives an error.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodes, String location)
    {
        List<String> ok = new ArrayList<>();
        List<VerificationError> errors = new ArrayList<>();
        ClusterCmd cmd = new ClusterCmd();
        File f = new File(location);
        for (String node : nodes) {
            if (!cmd.isNodeAlive(node, 10)) {
                errors.add(new VerificationError("node " + node + " is not reachable", location));
            } else if (!f.exists() || !f.canWrite()) {
                errors.add(new VerificationError("location " + location + " is not accessible on node " + node, location));
            } else {
                ok.add(node);
            }
        }
        OverallStatus s = errors.isEmpty() ? OverallStatus.SUCCESS : OverallStatus.VERIFICATION_FAILED;
        return new VerificationResultSet(s, ok, errors);
    }

    /** The size in kilobytes of a directory tree on this machine. */
    public VerificationResult getDirSize(String path) throws VerificationException
    {
        final long[] total = {0};
        try
        {
            java.nio.file.Files.walk(new File(path).toPath()).filter(java.nio.file.Files::isRegularFile)
                .forEach(p -> total[0] += p.toFile().length());
        }
        catch (java.io.IOException e)
        {
            throw new VerificationException(e.getMessage());
        }
        return new VerificationResult(Long.toString(total[0] / 1024));
    }
}
