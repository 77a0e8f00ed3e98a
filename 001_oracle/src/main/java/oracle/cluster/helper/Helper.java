/*
 * Base of the command-line helpers: subclasses register their options (name, argument count,
 * command method, description); parseArguments picks the option of the first argument and
 * processCommandLine runs the command method of that name, found on the named helper class, with
 * the whole argument array. Output, errors and the final status go to standard output between the
 * HelperConstants tags. The commands held here act on this machine's file system and on the
 * cluster stand-in's resources; a node list names nodes that must be this machine.
 */
package oracle.cluster.helper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.nfs.NFSFactory;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/** Command-line helper base. */
public class Helper implements HelperConstants
{
    /** One registered option. */
    public static class CommandLineOption
    {
        final String m_option;
        final int m_argCount;
        final String m_method;
        final String m_description;

        CommandLineOption(String option, int argCount, String method, String description)
        {
            m_option = option;
            m_argCount = argCount;
            m_method = method;
            m_description = description;
        }
    }

    private final List<CommandLineOption> m_options = new ArrayList<>();
    private boolean m_useTags = true;

    /**
     * Registers an option.
     * @param argCount number of arguments including the option itself
     */
    protected void addCommandLineOption(String option, int argCount, String method, String description)
    {
        m_options.add(new CommandLineOption(option, argCount, method, description));
    }

    /** Whether output is written between tags. */
    public void setUseTags(boolean useTags)
    {
        m_useTags = useTags;
    }

    /**
     * The command method of the option named by the first argument, or null when no option has
     * that name or the argument count does not fit (an option of count n takes up to n arguments
     * in all, and at least n less the bracketed optional ones of its usage).
     */
    public String parseArguments(String[] args)
    {
        if (args == null || args.length == 0) return null;
        for (CommandLineOption o : m_options) {
            if (o.m_option.equalsIgnoreCase(args[0])) {
                int optional = o.m_description.split("\\[").length - 1;
                if (args.length <= o.m_argCount && args.length >= o.m_argCount - optional) {
                    return o.m_method;
                }
                Trace.out("wrong argument count for " + args[0] + ": " + o.m_description);
                return null;
            }
        }
        return null;
    }

    /** Runs the command method of the named class on this helper; returns the exit value. */
    public int processCommandLine(String className, String methodName, String[] args)
    {
        try {
            Method m = Class.forName(className).getMethod(methodName, String[].class);
            Object r = m.invoke(this, (Object) args);
            return r instanceof Integer ? (Integer) r : HELPER_EXEC_PASS_VALUE;
        } catch (NoSuchMethodException e) {
            displayError("command " + methodName + " needs the cluster stack, which this machine does not run");
        } catch (InvocationTargetException e) {
            displayError(String.valueOf(e.getCause().getMessage()));
        } catch (ReflectiveOperationException e) {
            displayError(e.toString());
        }
        return HELPER_EXEC_ERROR_VALUE;
    }

    /** Writes a command's output. */
    protected void displayOutput(String out)
    {
        System.out.println(m_useTags ? HELPER_OUTPUT_TAG_START + out + HELPER_OUTPUT_TAG_END : out);
    }

    /** Writes a command's error message. */
    protected void displayError(String msg)
    {
        System.out.println(m_useTags ? HELPER_ERROR_TAG_START + msg + HELPER_ERROR_TAG_END : msg);
    }

    /** Writes the success status. */
    public void displayExecutionSuccess()
    {
        System.out.println(m_useTags ? HELPER_ERES_TAG_START + HELPER_EXEC_PASS_VALUE + HELPER_ERES_TAG_END
                                     : String.valueOf(HELPER_EXEC_PASS_VALUE));
    }

    /** Writes an internal execution error. */
    public void displayExecutionError(String msg)
    {
        System.out.println(m_useTags ? HELPER_EXEC_ERROR_TAG_START + msg + HELPER_EXEC_ERROR_TAG_END : msg);
    }

    /** makedir node_list dir: creates the directory on the nodes. */
    public int makeDir(String[] args) throws ClusterException
    {
        checkNodes(args[1]);
        File d = new File(args[2]);
        if (!d.isDirectory() && !d.mkdirs()) throw new ClusterException("cannot create directory " + args[2]);
        return HELPER_EXEC_PASS_VALUE;
    }

    /** deleteDir node_list dir: removes the directory and its contents on the nodes. */
    public int deleteDir(String[] args) throws ClusterException, IOException
    {
        checkNodes(args[1]);
        Path p = new File(args[2]).toPath();
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
            }
        }
        return HELPER_EXEC_PASS_VALUE;
    }

    /** isDirWritable node_list dir: writes true or false. */
    public int isDirWritable(String[] args) throws ClusterException
    {
        displayOutput(String.valueOf(new ClusterCmd().isDirWritable(args[1].split(","), args[2])));
        return HELPER_EXEC_PASS_VALUE;
    }

    /** isSharedPath node_list dir: a path is shared when every node sees it; writes true or false. */
    public int isSharedPath(String[] args) throws ClusterException
    {
        checkNodes(args[1]);
        displayOutput(String.valueOf(new File(args[2]).exists()));
        return HELPER_EXEC_PASS_VALUE;
    }

    /** getDirSize path: writes the size in bytes of the files under the path. */
    public int getDirSize(String[] args) throws IOException
    {
        Path p = new File(args[1]).toPath();
        if (!Files.exists(p)) throw new IOException("path " + args[1] + " does not exist");
        long size = 0;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) size += Files.size(q);
        }
        displayOutput(String.valueOf(size));
        return HELPER_EXEC_PASS_VALUE;
    }

    /** copydir source dest include_list exclude_list nodes ...: copies the directory contents, within the paths of the include list file and outside those of the exclude list file ("null": no list, no other nodes). */
    public int copyDir(String[] args) throws ClusterException, IOException
    {
        if (!"null".equals(args[5]))
            checkNodes(args[5]);
        Path src = new File(args[1]).toPath(), dest = new File(args[2]).toPath();
        if (!Files.isDirectory(src)) throw new IOException("source " + args[1] + " is not a directory");
        // a source reached through a mount point (a link on this machine) is copied from the folder it shows
        src = src.toRealPath();
        List<Path> include = listFile(args[3]), exclude = listFile(args[4]);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path q : (Iterable<Path>) s::iterator) {
                Path rel = src.relativize(q);
                if (listed(exclude, rel) || (include != null && !listed(include, rel))) continue;
                Path t = dest.resolve(rel.toString());
                if (Files.isDirectory(q)) Files.createDirectories(t);
                else {
                    if (t.getParent() != null) Files.createDirectories(t.getParent());
                    Files.copy(q, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return HELPER_EXEC_PASS_VALUE;
    }

    /** The source-relative paths of a list file, one a line; null for "null" or a missing file. */
    private static List<Path> listFile(String file) throws IOException
    {
        if (file == null || "null".equals(file) || !Files.isRegularFile(Path.of(file))) return null;
        List<Path> list = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(file)))
            if (!line.trim().isEmpty()) list.add(Path.of(line.trim()).normalize());
        return list;
    }

    /** Whether a relative path, or a folder holding it, is in the list (null: none). */
    private static boolean listed(List<Path> list, Path rel)
    {
        if (list == null) return false;
        for (Path e : list)
            if (rel.startsWith(e)) return true;
        return false;
    }

    /** addUserToACFS user device: adds the user to the access list of the file system on the device. */
    public int addUserToACFS(String[] args) throws ClusterException
    {
        String fs = fileSystemOn(args[2]);
        List<String> users = acl(fs);
        if (!users.contains(args[1])) users.add(args[1]);
        ResourceRegistry.set(fs, "ACL", String.join(",", users));
        return HELPER_EXEC_PASS_VALUE;
    }

    /** removeUserFromACFS user device: takes the user off the access list of the file system on the device. */
    public int removeUserFromACFS(String[] args) throws ClusterException
    {
        String fs = fileSystemOn(args[2]);
        List<String> users = acl(fs);
        users.remove(args[1]);
        ResourceRegistry.set(fs, "ACL", String.join(",", users));
        return HELPER_EXEC_PASS_VALUE;
    }

    /** The file-system resource made on a volume device. */
    private static String fileSystemOn(String device) throws ClusterException
    {
        for (String r : ResourceRegistry.names(AsmClusterFileSystem.TYPE))
            if (device.equals(ResourceRegistry.get(r, "DEVICE"))) return r;
        throw new ClusterException("no file system is made on device " + device);
    }

    private static List<String> acl(String fs)
    {
        String v = ResourceRegistry.get(fs, "ACL");
        List<String> users = new ArrayList<>();
        if (v != null && !v.isEmpty()) users.addAll(java.util.Arrays.asList(v.split(",")));
        return users;
    }

    /**
     * addexportfs havip-id export-name export-path export-clients export-options [GH_EXPORT]:
     * registers the export of a folder through a highly available VIP.
     */
    public int addexportfs(String[] args) throws IOException
    {
        if (!new File(args[3]).isDirectory()) throw new IOException("export path " + args[3] + " is not a directory");
        HANFSFactory.getInstance().createExportFS(args[1], args[2], args[3], args[4], args[5],
            new oracle.ops.mgmt.cluster.Version(), args.length > 6 && "GH_EXPORT".equals(args[6]));
        return HELPER_EXEC_PASS_VALUE;
    }

    /**
     * addnfs mount-path name server export-path [-fsoptions options] user: registers the mount of
     * an export at a mount path.
     */
    public int addnfs(String[] args)
    {
        boolean opts = args.length > 7 && "-fsoptions".equals(args[5]);
        NFSFactory.getInstance().createNFS(args[1], args[2], args[3], args[4], opts ? args[6] : "",
                                           args[args.length - 1]);
        return HELPER_EXEC_PASS_VALUE;
    }

    /** mergeListenerOra source target: adds the source's entries missing from the target file. */
    public int mergeListenerOra(String[] args) throws IOException
    {
        return mergeOraFiles(args[1], args[2]);
    }

    /** mergeTnsnames source target: adds the source's entries missing from the target file. */
    public int mergeTnsnames(String[] args) throws IOException
    {
        return mergeOraFiles(args[1], args[2]);
    }

    /**
     * Adds to the target network configuration file each top-level "NAME = value" entry of the
     * source whose name (compared without case) the target lacks; writes the added names.
     */
    private int mergeOraFiles(String source, String target) throws IOException
    {
        java.util.Map<String, String> src = oraEntries(new String(Files.readAllBytes(new File(source).toPath())));
        File t = new File(target);
        String text = t.exists() ? new String(Files.readAllBytes(t.toPath())) : "";
        java.util.Map<String, String> have = oraEntries(text);
        StringBuilder added = new StringBuilder();
        StringBuilder out = new StringBuilder(text);
        for (java.util.Map.Entry<String, String> e : src.entrySet()) {
            if (!have.containsKey(e.getKey())) {
                if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
                out.append(e.getValue()).append('\n');
                added.append(added.length() == 0 ? "" : ",").append(e.getKey());
            }
        }
        Files.write(t.toPath(), out.toString().getBytes());
        displayOutput(added.toString());
        return HELPER_EXEC_PASS_VALUE;
    }

    /** The top-level entries of a network configuration text: upper-cased name to entry text. */
    private static java.util.Map<String, String> oraEntries(String text)
    {
        java.util.Map<String, String> entries = new java.util.LinkedHashMap<>();
        int i = 0, n = text.length();
        while (i < n) {
            int lineEnd = text.indexOf('\n', i);
            if (lineEnd < 0) lineEnd = n;
            String line = text.substring(i, lineEnd);
            String trimmed = line.trim();
            int eq = line.indexOf('=');
            if (trimmed.isEmpty() || trimmed.startsWith("#") || Character.isWhitespace(line.charAt(0)) || eq < 0) {
                i = lineEnd + 1;
                continue;
            }
            String name = line.substring(0, eq).trim().toUpperCase();
            int start = i + eq + 1;
            int depth = 0, j = start;
            boolean opened = false;
            for (; j < n; j++) {
                char c = text.charAt(j);
                if (c == '(') { depth++; opened = true; }
                else if (c == ')') depth--;
                else if (c == '\n' && depth == 0 && (opened || !text.substring(start, j).trim().isEmpty())) break;
            }
            entries.put(name, text.substring(i, Math.min(j, n)).trim());
            i = j + 1;
        }
        return entries;
    }

    private static void checkNodes(String nodeList) throws ClusterException
    {
        ClusterCmd cmd = new ClusterCmd();
        for (String n : nodeList.split(",")) {
            if (!cmd.isNodeAlive(n, 10)) throw new ClusterException("node " + n + " is not reachable");
        }
    }
}
