/*
 * Runs a command-line tool of a home (asmcmd, crsctl, ...) found in a given location, with
 * arguments and environment, and returns its exit status and output lines as a CommandResult.
 */
package oracle.cluster.cmdtools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/** Runner of a home's tool. */
public class CmdToolUtil
{
    private final String m_tool;
    private final String m_location;
    private final String[] m_deps;

    /**
     * A runner of the tool in a location; every dependency (a file name in the location) must exist
     * when the tool is run.
     */
    public CmdToolUtil(String tool, String location, String[] deps)
    {
        m_tool = tool;
        m_location = location;
        m_deps = deps == null ? new String[0] : deps;
    }

    /** Fails when the path is not a directory (mustExist) or is not a readable one. */
    public static void assertDir(String dir, boolean mustExist) throws CmdToolUtilException
    {
        File d = dir == null ? null : new File(dir);
        if (d == null || (mustExist && !d.isDirectory())) {
            throw new CmdToolUtilException("directory " + dir + " does not exist");
        }
        if (d.exists() && !d.canRead()) {
            throw new CmdToolUtilException("directory " + dir + " is not readable");
        }
    }

    /** The location the tool is run from. */
    public String getSourceLocation()
    {
        return m_location;
    }

    /** Runs the tool with the arguments and environment ("NAME=value", null for the inherited). */
    public CommandResult execute(String[] args, Object env) throws CmdToolUtilException
    {
        return run(args, (String[]) env);
    }

    /** Runs the tool; the flag asks for the output lines, which are always collected here. */
    public CommandResult execute(String[] args, String[] env, boolean wantOutput) throws CmdToolUtilException
    {
        return run(args, env);
    }

    /** Runs the tool; the second flag asks for the error output too, which is merged here. */
    public CommandResult execute(String[] args, String[] env, boolean wantOutput, boolean wantErrors)
        throws CmdToolUtilException
    {
        return run(args, env);
    }

    /**
     * Runs the tool as a user; this build runs every tool as the current user, so another user is
     * refused.
     */
    public CommandResult execute(String[] args, String[] env, String user, boolean wantOutput, boolean wantErrors)
        throws CmdToolUtilException
    {
        if (user != null && !user.equals(System.getProperty("user.name"))) {
            throw new CmdToolUtilException("cannot run " + m_tool + " as user " + user);
        }
        return run(args, env);
    }

    private CommandResult run(String[] args, String[] env) throws CmdToolUtilException
    {
        for (String d : m_deps) {
            if (!new File(m_location, d).exists()) {
                throw new CmdToolUtilException("file " + new File(m_location, d) + " does not exist");
            }
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(m_location, m_tool).getPath());
        if (args != null) for (String a : args) cmd.add(a);
        Trace.out("running " + cmd);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (env != null) {
            for (String e : env) {
                int eq = e == null ? -1 : e.indexOf('=');
                if (eq > 0) pb.environment().put(e.substring(0, eq), e.substring(eq + 1));
            }
        }
        try {
            Process p = pb.start();
            List<String> lines = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) lines.add(line);
            }
            int rc = p.waitFor();
            return new CommandResult(rc == 0, lines.toArray(new String[0]));
        } catch (IOException e) {
            throw new CmdToolUtilException("cannot run " + cmd.get(0) + ": " + e.getMessage(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CmdToolUtilException("interrupted running " + cmd.get(0), e);
        }
    }
}
