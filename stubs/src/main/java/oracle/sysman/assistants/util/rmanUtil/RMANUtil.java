/*
 * Stand-in for the assistants' backup tool helpers (oracle.sysman.assistants.util.rmanUtil): writes
 * the backup tool's commands (catalog a backup piece, restore datafiles to new names, restore a
 * pluggable database's backup, drop datafile copies) and runs them with the home's backup tool
 * (<home>/bin/rman target / cmdfile=<file>); a missing tool or a failed run throws.
 */
package oracle.sysman.assistants.util.rmanUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/** Backup tool commands. */
public class RMANUtil {
    private final RMANConnectionInfo info;
    private final RMANAttributes attributes;

    private RMANUtil(RMANConnectionInfo info, RMANAttributes attributes) {
        this.info = info;
        this.attributes = attributes;
    }

    /** The helper for a target and settings. */
    public static RMANUtil getRMANUtil(RMANConnectionInfo info, RMANAttributes attributes) {
        return new RMANUtil(info, attributes);
    }

    /** Catalogs a backup piece. */
    public String getCatalogCommand(String piece) {
        return "catalog backuppiece '" + piece + "'";
    }

    /** Restores the datafiles (id to new name) and switches to them. */
    public String getRestoreCommandForDataFiles(Map idNameMap) {
        StringBuilder sb = new StringBuilder("run {\n");
        Map<Object, Object> sorted = new TreeMap<>((a, b) -> Integer.compare(num(a), num(b)));
        sorted.putAll(idNameMap);
        for (Map.Entry<Object, Object> e : sorted.entrySet()) {
            sb.append("set newname for datafile ").append(e.getKey()).append(" to '").append(e.getValue()).append("';\n");
        }
        sb.append("restore datafile ").append(String.join(",", sorted.keySet().stream().map(String::valueOf)
            .toArray(String[]::new))).append(";\nswitch datafile all;\n}\n");
        return sb.toString();
    }

    private static int num(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Restores a pluggable database's backup (the settings' piece) into a folder. */
    public String restorePDBBackUpCommand(PluggableDatabaseBean pdb, String destFolder) {
        return "run {\nset newname for pluggable database " + pdb.getName() + " to '" + destFolder + File.separator
            + "%b';\n" + getCatalogCommand(attributes.getFormat()) + ";\nrestore pluggable database "
            + pdb.getName() + ";\n}\n";
    }

    /** Drops datafile copies from the tool's records (a list of quoted names). */
    public String cleanUpDataFieCopyCommand(String quotedFiles) {
        return "change datafilecopy " + quotedFiles + " uncatalog;\n";
    }

    /** Runs the catalog command. */
    public void catalogBackup(String piece) throws RMANFatalErrorException {
        run(getCatalogCommand(piece) + ";\n");
    }

    /** Runs the datafile restore. */
    public void restoreDataFilesFromBackup(Map idNameMap) throws RMANFatalErrorException {
        run(getRestoreCommandForDataFiles(idNameMap));
    }

    /** Runs the pluggable database restore. */
    public void restorePDBBackUp(PluggableDatabaseBean pdb, String destFolder) throws RMANFatalErrorException {
        run(restorePDBBackUpCommand(pdb, destFolder));
    }

    /** Runs the copy clean-up. */
    public void cleanUpDataFieCopy(String quotedFiles) throws RMANFatalErrorException {
        run(cleanUpDataFieCopyCommand(quotedFiles));
    }

    private void run(String commands) throws RMANFatalErrorException {
        File rman = new File(info.getOracleHome(), "bin" + File.separator + "rman");
        if (!rman.canExecute()) {
            throw new RMANFatalErrorException("The backup tool " + rman + " is not available.");
        }
        try {
            File cmd = File.createTempFile("rman", ".rcv");
            Files.write(cmd.toPath(), commands.getBytes("UTF-8"));
            ProcessBuilder pb = new ProcessBuilder(rman.getPath(), "target", "/", "cmdfile=" + cmd.getPath());
            pb.environment().put("ORACLE_SID", info.getSid() == null ? "" : info.getSid());
            pb.environment().put("ORACLE_HOME", info.getOracleHome());
            Process p = pb.redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
            if (p.waitFor() != 0) {
                throw new RMANFatalErrorException(out);
            }
            cmd.delete();
        } catch (IOException e) {
            throw new RMANFatalErrorException(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RMANFatalErrorException("interrupted");
        }
    }

    /** Runs backup tool commands. */
    public void executeRmanCommand(String commands) throws RMANFatalErrorException {
        run(commands);
    }

    /** Starts the target instance in a state (nomount, mount). */
    public void startupDB(String state) throws RMANFatalErrorException {
        run("startup " + state + ";");
    }

    /** Mounts the target database. */
    public void mountDB() throws RMANFatalErrorException {
        run("alter database mount;");
    }

    /** Restores the control file from a (quoted) backup. */
    public void restoreControlFileFrom(String quotedFile) throws RMANFatalErrorException {
        run("restore controlfile from " + quotedFile + ";");
    }
}
