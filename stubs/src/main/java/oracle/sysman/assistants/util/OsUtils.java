/*
 * Stand-in for the assistants' OS helpers (oracle.sysman.assistants.util): inventory look-ups and
 * command files. The inventory is the inventory.xml under the folder named by the setting
 * oracle.install.inventory.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** OS helper. */
public class OsUtils extends OsUtilsBase {
    /** Whether the home's services run as a user whose password must be given (only a secured Windows home). */
    public boolean isServiceUserPasswordRequired(String oracleHome) {
        return false;
    }

    /** The Oracle base the inventory records for a home, or null. */
    public String getOracleBaseFromInventory(String oracleHome) {
        String inv = System.getProperty("oracle.install.inventory");
        if (inv == null || oracleHome == null) {
            return null;
        }
        try {
            String xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()), "UTF-8");
            Matcher m = Pattern.compile("<HOME\\b[^>]*\\bLOC=\"" + Pattern.quote(oracleHome)
                + "\"[^>]*\\bORACLE_BASE=\"([^\"]*)\"").matcher(xml);
            return m.find() ? m.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the command lines into a script file, executable by its owner. */
    public void writeCommandIntoFile(String file, String[] commands) throws IOException {
        Files.write(new File(file).toPath(), String.join("\n", commands).concat("\n").getBytes("UTF-8"));
        new File(file).setExecutable(true, true);
    }

    /** Free space of the file system holding the path, in KB. */
    public long getFreeDiskSpace(String path) {
        File f = new File(path);
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        return f == null ? 0 : f.getUsableSpace() / 1024;
    }

    /** The mount point of the file system holding the path. */
    public String getMountPoint(String path) throws IOException {
        File f = new File(path);
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        if (f == null) {
            throw new IOException("no such path " + path);
        }
        java.nio.file.FileStore store = Files.getFileStore(f.toPath());
        java.nio.file.Path p = f.toPath().toAbsolutePath();
        while (p.getParent() != null && Files.getFileStore(p.getParent()).equals(store)) {
            p = p.getParent();
        }
        return p.toString();
    }

    /** The user running this program. */
    public String getCurrentUser() {
        return System.getProperty("user.name");
    }

    /** The primary group of the user running this program ("" when it cannot be read). */
    public String getCurrentUserGroup() {
        try {
            return Files.readAttributes(new File(System.getProperty("user.home")).toPath(),
                java.nio.file.attribute.PosixFileAttributes.class).group().getName();
        } catch (IOException | UnsupportedOperationException e) {
            return "";
        }
    }

    /** The folder of a home that holds the instances' parameter files ("database" on Windows, else "dbs"). */
    public String getDefaultInitDirName() {
        return isWindows() ? "database" : "dbs";
    }
    /** The file separator of this platform. */
    public static final String FILE_SEPARATOR = File.separator;

    /** Whether the service of an instance runs (only Windows has instance services; elsewhere true). */
    public boolean isSidServiceStarted(String sid) {
        return !isWindows();
    }

    /** Starts the service of an instance (Windows only; nothing elsewhere). */
    public void startSidService(String sid) {
    }

    /** Copies a file. */
    public void copyFile(String from, String to) throws IOException {
        File t = new File(to);
        if (t.getParentFile() != null) {
            t.getParentFile().mkdirs();
        }
        Files.copy(new File(from).toPath(), t.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Deletes a file; true when it is gone. */
    public boolean deleteFile(String file) {
        File f = new File(file);
        return !f.exists() || f.delete();
    }

    /** Whether two paths name the same folder or file. */
    public boolean isSamePath(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return new File(a).toPath().normalize().toAbsolutePath().equals(new File(b).toPath().normalize().toAbsolutePath());
    }

    /** Stops the service of an instance (Windows only; nothing elsewhere). */
    public void stopSidService(String sid) {
    }

    /** The SIDs the oratab file (the setting oracle.oratab, default /etc/oratab) lists; none when it is missing. */
    public String[] enumerateSIDs() {
        java.util.List<String> sids = new java.util.ArrayList<>();
        for (String[] e : oratabEntries()) {
            sids.add(e[0]);
        }
        return sids.toArray(new String[0]);
    }

    /** The home the oratab file lists for a SID, or null. */
    public String getOracleHome(String sid) {
        for (String[] e : oratabEntries()) {
            if (e[0].equals(sid)) {
                return e[1];
            }
        }
        return null;
    }

    private static java.util.List<String[]> oratabEntries() {
        java.util.List<String[]> out = new java.util.ArrayList<>();
        File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
        if (!oratab.isFile()) {
            return out;
        }
        try {
            for (String line : java.nio.file.Files.readAllLines(oratab.toPath())) {
                String t = line.trim();
                String[] f = t.split(":");
                if (!t.startsWith("#") && f.length >= 2 && !f[0].isEmpty() && !f[0].equals("*")) {
                    out.add(new String[] {f[0], f[1]});
                }
            }
        } catch (IOException e) {
            return out;
        }
        return out;
    }
}
