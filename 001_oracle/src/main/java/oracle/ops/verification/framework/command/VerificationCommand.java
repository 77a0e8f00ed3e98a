/*
 * A verification run on a node through the verification helper program "exectask" of the
 * verification home (VerificationUtil.getCVHome()/bin): the arguments name the check, the program
 * prints lines "exec=<0|1>", "verify=<0|1>" and "value=<found value>". The command result holds
 * the output; the Result of the node starts with the outcome of running the program (status 1
 * when it ran, 2 when it could not), and the check's own code is getVfyCode. Only this machine
 * is a node here.
 */
package oracle.ops.verification.framework.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/** A verification on a node. */
public class VerificationCommand extends Command
{
    private final String m_node;
    private String[] m_args;
    private final String[] m_env;
    private Result m_result;
    private int m_vfyCode = -1;

    /** A verification on a node with the helper's arguments and extra environment ("NAME=value"). */
    public VerificationCommand(String node, String[] args, String[] env)
    {
        m_node = node;
        m_args = args;
        m_env = env;
        m_result = new Result(node);
    }

    /** Sets the helper's arguments. */
    protected void setArgs(String[] args)
    {
        m_args = args;
    }

    /** The node verified. */
    public String getNodeName()
    {
        return m_node;
    }

    /** The node's result. */
    public Result getResult()
    {
        return m_result;
    }

    /** The helper's output. */
    public CommandResult getCommandResult()
    {
        return commandResult;
    }

    /** The check's own code: 0 verified, else not (-1 before a run). */
    public int getVfyCode()
    {
        return m_vfyCode;
    }

    /** Runs the helper on the node; true when it ran. */
    public boolean execute()
    {
        m_result = new Result(m_node);
        if (!new ClusterCmd().isNodeAlive(m_node, 10)) {
            commandResult = new CommandResult(false, new String[] {"node " + m_node + " is not reachable"});
            m_result.setStatus(2);
            return false;
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(VerificationUtil.getCVHome() + File.separator + "bin" + File.separator + "exectask");
        if (m_args != null) for (String a : m_args) cmd.add(a);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (m_env != null) {
            for (String e : m_env) {
                int eq = e == null ? -1 : e.indexOf('=');
                if (eq > 0) pb.environment().put(e.substring(0, eq), e.substring(eq + 1));
            }
        }
        List<String> lines = new ArrayList<>();
        try {
            Process p = pb.start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) lines.add(line);
            }
            int rc = p.waitFor();
            commandResult = new CommandResult(rc == 0, lines.toArray(new String[0]));
        } catch (IOException e) {
            Trace.out("cannot run " + cmd.get(0) + ": " + e.getMessage());
            commandResult = new CommandResult(false, new String[] {e.getMessage()});
            m_result.setStatus(2);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            commandResult = new CommandResult(false, new String[] {"interrupted"});
            m_result.setStatus(2);
            return false;
        }
        String out = VerificationUtil.strArr2String(commandResult.getResultString());
        m_vfyCode = VerificationUtil.fetchVerificationStatus(out) ? 0 : 1;
        m_result.setStatus(VerificationUtil.fetchExecResult(out) ? 1 : 2);
        return commandResult.getBooleanResult();
    }
}
