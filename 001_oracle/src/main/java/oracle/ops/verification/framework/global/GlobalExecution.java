/*
 * Runs the checks of the verification tasks on the nodes: a user's membership of a group, with the
 * node's own user and group database (the id command). Only this machine (or localhost) is
 * reachable; the result of any other node is status 2 (could not run).
 */
package oracle.ops.verification.framework.global;

import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/** Checks run on nodes. */
public class GlobalExecution
{
    /** Mode of checkUsrInGrp: the group must be the user's primary group. */
    public static final int PRIMARY = 1;

    /**
     * Checks on each node that the user exists and belongs to the group (mode PRIMARY: as its
     * primary group). A node that passes has status 1; otherwise status 3 with the result values
     * [user found or "", group if the user belongs to it or "", group if it is the primary group or ""].
     */
    public void checkUsrInGrp(String[] nodes, String user, String group, int mode, ResultSet rs)
    {
        for (String node : nodes)
        {
            Result r = rs.getResult(node);
            if (!new ClusterCmd().isNodeAlive(node, 10))
            {
                r.setStatus(2);
                r.addErrorInfo("node " + node + " is not reachable");
                continue;
            }
            String name = run("id", "-un", user);
            List<String> groups = name == null ? Arrays.asList() : Arrays.asList(String.valueOf(run("id", "-Gn", user)).split("\\s+"));
            String primary = name == null ? null : run("id", "-gn", user);
            boolean inGroup = groups.contains(group);
            boolean isPrimary = group.equals(primary);
            r.addResultInfo(name == null ? "" : name);
            r.addResultInfo(inGroup ? group : "");
            r.addResultInfo(isPrimary ? group : "");
            r.setStatus(name != null && inGroup && (mode != PRIMARY || isPrimary) ? Result.SUCCESSFUL : 3);
        }
    }

    /** The first line a command writes, or null when it fails. */
    private static String run(String... cmd)
    {
        try
        {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            return p.waitFor() == 0 ? out : null;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
