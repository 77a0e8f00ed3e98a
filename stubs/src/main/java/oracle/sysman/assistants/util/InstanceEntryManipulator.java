/*
 * Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): the entries
 * that make a SID known on this machine for a home. On Unix that is the SID's oratab line (the file
 * of the setting oracle.oratab, default /etc/oratab) and its password file <home>/dbs/orapw<SID>;
 * the instance registry of Windows (Oradim) is not on this machine.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The instance entries of a home. */
public class InstanceEntryManipulator {
    protected final String oracleHome;

    /** The entries of a home. */
    public InstanceEntryManipulator(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    private static File oratab() {
        return new File(System.getProperty("oracle.oratab", "/etc/oratab"));
    }

    private List<String> lines() throws InstanceAccessException {
        try {
            return oratab().isFile() ? Files.readAllLines(oratab().toPath()) : new ArrayList<String>();
        } catch (IOException e) {
            throw new InstanceAccessException(oratab() + ": " + e.getMessage());
        }
    }

    private void write(List<String> lines) throws InstanceAccessException {
        try {
            Files.write(oratab().toPath(), lines);
        } catch (IOException e) {
            throw new InstanceAccessException(oratab() + ": " + e.getMessage());
        }
    }

    /** The password file of a SID in the home. */
    public String getPasswordFile(String sid) {
        return oracleHome + File.separator + "dbs" + File.separator + "orapw" + sid;
    }

    /** Whether the SID has an entry. */
    public boolean isSIDPresent(String sid) throws InstanceAccessException {
        for (String l : lines()) {
            if (l.startsWith(sid + ":")) {
                return true;
            }
        }
        return false;
    }

    /** Adds the SID's entry for the home (autoStart: started with the machine); true when it stands. */
    public boolean addEntry(String sid, boolean autoStart) throws InstanceAccessException {
        List<String> lines = lines();
        lines.removeIf(l -> l.startsWith(sid + ":"));
        lines.add(sid + ":" + oracleHome + ":" + (autoStart ? "Y" : "N"));
        write(lines);
        return true;
    }

    /** Removes the SID's entry; true when it is gone. */
    public boolean removeEntry(String sid) throws InstanceAccessException {
        List<String> lines = lines();
        if (lines.removeIf(l -> l.startsWith(sid + ":"))) {
            write(lines);
        }
        return true;
    }

    /** The command that removes the SID's entry by hand. */
    public String getRemoveEntryToScript(String sid) {
        return "sed -i '/^" + sid + ":/d' " + oratab();
    }

    /** Renames the SID's entry (the flags say how the instance service is made; Windows only). */
    public void renameEntry(String oldSid, String newSid, boolean a, boolean b, boolean on10g, boolean c)
            throws InstanceAccessException {
        List<String> lines = lines();
        boolean auto = false;
        for (String l : lines) {
            if (l.startsWith(oldSid + ":")) {
                auto = l.endsWith(":Y");
            }
        }
        lines.removeIf(l -> l.startsWith(oldSid + ":"));
        write(lines);
        addEntry(newSid, auto);
    }

    /** The command that renames the SID's entry by hand. */
    public String getRenameEntryToScript(String oldSid, String newSid, boolean a, boolean b, boolean on10g, boolean c) {
        return "sed -i 's|^" + oldSid + ":[^:]*|" + newSid + ":" + oracleHome + "|' " + oratab();
    }

    /** Adds the SID to the instance registry (Windows only; nothing elsewhere). */
    public void addSidToRegistry(String sid) throws InstanceAccessException {
    }

    /** Removes the SID from the instance registry (Windows only; nothing elsewhere). */
    public void deleteSidFromRegistry(String sid) throws InstanceAccessException {
    }
}
