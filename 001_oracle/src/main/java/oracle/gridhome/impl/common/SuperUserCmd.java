/*
 * Runs the grid-home root actions on cluster nodes (this machine is the only node):
 *   GH_SRVMHELPER <srvmhelper command and arguments>  runs oracle.cluster.helper.SRVMHelper in a
 *                                                     child process (arguments are re-split on blanks;
 *                                                     the cluster stand-ins' settings are handed on)
 *   GH_Chowner [-R] [-P] user[:group] path            chown
 *   GH_Chgrp [-R] group path                          chgrp
 *   GH_CreateFS -d <device> -m <mount point> -u <user> registers the file system made on the device
 *   GH_RemoveFS -device <device> [-force]             removes that registration
 *   GH_StartExportFS / GH_RemoveExportFS -name <name> start or remove an export file-system resource
 * Mounting network file systems (GH_MountFS, GH_DismountFS) needs a network file-system client,
 * which this machine's cluster does not have: those actions fail.
 * A failed action is an AdminHelperException carrying the action's output.
 */
package oracle.gridhome.impl.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.mgmt.trace.Trace;

/** Submits root actions. */
public class SuperUserCmd
{
    /** Runs an action on the local node. */
    public void submit(String action, String[] args) throws AdminHelperException
    {
        submit(action, args, (ProgressListener) null);
    }

    /** Runs an action on the local node, writing its output to the listener. */
    public void submit(String action, String[] args, ProgressListener plsnr) throws AdminHelperException
    {
        AdminResult r = run(action, args);
        if (plsnr != null)
            for (String l : r.getOutput())
                plsnr.write(l);
        if (r.getStatus() == 1)
            throw new AdminHelperException(action + " failed: " + r.getMsg());
    }

    /** Runs an action on the nodes. */
    public void submit(List<String> nodes, String action, String[] args) throws AdminHelperException
    {
        submit(null, nodes, action, args, null, false);
    }

    /** Runs an action as a user on the nodes; the result of each node. */
    public Map<String, AdminResult> submit(String user, List<String> nodes, String action, String[] args)
        throws AdminHelperException
    {
        return submit(user, nodes, action, args, null, false);
    }

    public Map<String, AdminResult> submit(String user, List<String> nodes, String action, String[] args,
                                           ProgressListener plsnr, boolean ignoreFailure) throws AdminHelperException
    {
        Map<String, AdminResult> m = new HashMap<>();
        for (String node : nodes)
        {
            AdminResult r = run(action, args);
            if (r.getStatus() == 1 && !ignoreFailure)
                throw new AdminHelperException(action + " failed on " + node + ": " + r.getMsg());
            m.put(node, r);
        }
        return m;
    }

    /** Settings of the cluster stand-ins that the helper's child process needs. */
    private static final String[] HELPER_SETTINGS = {"srvm.registry", "crs.home", "crs.user", "cluster.name", "ocr.file", "oracle.base"};

    /** The class path of this process's classes: the loader's (e.g. under mvn exec:java, whose java.class.path
        holds only Maven's launcher), else java.class.path. */
    private static String helperClassPath()
    {
        StringBuilder b = new StringBuilder();
        ClassLoader l = SuperUserCmd.class.getClassLoader();
        if (l instanceof java.net.URLClassLoader)
            for (java.net.URL u : ((java.net.URLClassLoader) l).getURLs())
                if ("file".equals(u.getProtocol()))
                    try
                    {
                        b.append(b.length() > 0 ? File.pathSeparator : "").append(new File(u.toURI()).getPath());
                    }
                    catch (java.net.URISyntaxException e)
                    {
                        b.append(b.length() > 0 ? File.pathSeparator : "").append(u.getPath());
                    }
        return b.length() > 0 ? b.toString() : System.getProperty("java.class.path");
    }

    private AdminResult run(String action, String[] args)
    {
        Trace.out("root action " + action + " " + Arrays.toString(args));
        List<String> a = new ArrayList<>();
        for (String s : args)
            if (s != null)
                for (String w : s.trim().split("\\s+"))
                    if (!w.isEmpty())
                        a.add(w);
        switch (action)
        {
            case "GH_SRVMHELPER":
                List<String> cmd = new ArrayList<>(Arrays.asList(
                    new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
                    "-cp", helperClassPath()));
                // the helper acts on the same registry, home and cluster as this process
                for (String p : HELPER_SETTINGS)
                    if (System.getProperty(p) != null)
                        cmd.add("-D" + p + "=" + System.getProperty(p));
                cmd.add("oracle.cluster.helper.SRVMHelper");
                cmd.addAll(a);
                return exec(cmd);
            case "GH_Chowner":
                a.add(0, "chown");
                return exec(a);
            case "GH_Chgrp":
                a.add(0, "chgrp");
                return exec(a);
            case "GH_CreateFS":
            {
                String dev = value(a, "-d"), mount = value(a, "-m");
                for (String r : ResourceRegistry.names("ora.volume.type"))
                    if (dev.equals(ResourceRegistry.get(r, "DEVICE")))
                    {
                        AsmClusterFileSystem.create(dev, mount, ResourceRegistry.get(r, "DISKGROUP"), ResourceRegistry.get(r, "VOLUME"));
                        return ok("file system on " + dev + " mounted at " + mount);
                    }
                return failed("no volume has device " + dev);
            }
            case "GH_RemoveFS":
            {
                String dev = value(a, "-device");
                for (String r : ResourceRegistry.names(AsmClusterFileSystem.TYPE))
                    if (dev.equals(ResourceRegistry.get(r, "DEVICE")))
                    {
                        ResourceRegistry.remove(r);
                        return ok("file system on " + dev + " removed");
                    }
                return failed("no file system on " + dev);
            }
            case "GH_StartExportFS":
            {
                String name = "ora." + value(a, "-name") + ".export";
                if (!ResourceRegistry.exists(name))
                    ResourceRegistry.add(name, "ora.export.type");
                ResourceRegistry.set(name, "STATE", "ONLINE");
                return ok(name + " started");
            }
            case "GH_RemoveExportFS":
                ResourceRegistry.remove("ora." + value(a, "-name") + ".export");
                return ok("export " + value(a, "-name") + " removed");
            default:
                return failed("unknown root action " + action);
        }
    }

    private static String value(List<String> a, String opt)
    {
        int i = a.indexOf(opt);
        return i < 0 || i + 1 >= a.size() ? "" : a.get(i + 1);
    }

    private static AdminResult ok(String msg)
    {
        return new AdminResult(0, new ArrayList<>(Arrays.asList(msg)), msg);
    }

    private static AdminResult failed(String msg)
    {
        return new AdminResult(1, new ArrayList<>(Arrays.asList(msg)), msg);
    }

    private static AdminResult exec(List<String> cmd)
    {
        try
        {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            int rc = p.waitFor();
            Trace.out("root action output: " + out);
            List<String> lines = new ArrayList<>(Arrays.asList(out.split("\\R")));
            if (lines.size() > 1 || !lines.get(0).isEmpty())
            {
                // the helper's tagged output line first, as its callers read line 0
                lines.sort((x, y) -> Boolean.compare(!x.contains("<HLP_OUT>"), !y.contains("<HLP_OUT>")));
            }
            return new AdminResult(rc == 0 ? 0 : 1, lines, out);
        }
        catch (Exception e)
        {
            return failed(e.getMessage());
        }
    }
}
