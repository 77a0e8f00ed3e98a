/*
 * Checks the host's settings for the database creation assistant's pages; the database's size is
 * that of the template's datafile backup (in MB, at least 1).
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

/** Settings checks of a host. */
public class Verifier {
    private final Host host;

    /** The checks of a host. */
    public Verifier(Host host) {
        this.host = host;
    }

    /** The size of the database being made, in MB. */
    public long getDatabaseSize() {
        Template t = host.getTemplateManager().getCurrentTemplate();
        if (t == null) {
            return 0;
        }
        File jar = new File(host.getTemplateManager().getJarFileName());
        return jar.isFile() ? Math.max(1, jar.length() / (1024 * 1024)) : 0;
    }
    private String oradataDest;

    /** Sets the folder the database area page chose for the datafiles (may hold variables). */
    public void setOradataDest(String folder) {
        oradataDest = folder;
    }

    /**
     * Checks that the database area can hold the database (getDatabaseSize MB): on ASM (storage
     * type 1) the free space of the disk group of db_create_file_dest, else the usable space of
     * the chosen folder (or its nearest existing parent; the host's datafile folder when none was
     * chosen). A shortage is an "Error" message; a location that cannot be resolved is not checked.
     */
    public java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> validateDatabaseAreaSpace(
            String dbUniqueName) {
        java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> r = new java.util.ArrayList<>();
        long needed = getDatabaseSize();
        String location;
        long freeMB;
        if (host.getStorageType() == 1) {
            oracle.sysman.assistants.util.attributes.DBParameter dest =
                host.getInitParamAttributes().getDBParameter("db_create_file_dest");
            if (!dest.isInclude() || dest.getStringValue().trim().isEmpty()) {
                return r;
            }
            location = dest.getStringValue().trim();
            freeMB = oracle.sysman.assistants.util.asm.ASMUtils.getASMUtils()
                .getFreeDiskSpace(location.substring(location.startsWith("+") ? 1 : 0).split("/")[0]);
        } else {
            try {
                location = host.getCommonAttributes().replaceVariables(
                    oradataDest != null ? oradataDest : host.getDatafileFolder());
            } catch (Exception e) {
                return r;
            }
            freeMB = oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getFreeDiskSpace(location) / 1024;
        }
        if (freeMB < needed) {
            r.add(new oracle.sysman.assistants.common.validationfwk.ValidationMessage("Error",
                "The database area " + location + " of database " + dbUniqueName + " has " + freeMB
                + " MB free; the database needs " + needed + " MB."));
        }
        return r;
    }

    /**
     * Checks a pluggable database's settings: its name (as the identification rules want it), and
     * for one made from an archive or a metadata file, that the file is there. Each problem is an
     * "Error" message.
     */
    public java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> validatePDBPlug(
            oracle.sysman.assistants.util.storage.PluggableDatabaseBean pdb) {
        java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> r = new java.util.ArrayList<>();
        String nameError = oracle.sysman.assistants.common.validation.DBIdentificationHelper.getPDBNameError(
            pdb.getName(), host.getCommonAttributes().getDBName(), Math.max(1, pdb.m_iPDBCount));
        if (nameError != null) {
            r.add(new oracle.sysman.assistants.common.validationfwk.ValidationMessage("Error", nameError));
        }
        if (pdb.getCreatePDBType() != 1) {
            String dir = pdb.useMetaDataFile() ? pdb.m_metaDataFileLocation : pdb.m_tarFileLocation;
            String name = pdb.useMetaDataFile() ? pdb.m_metaDataFileName : pdb.m_tarFileName;
            if (dir == null || name == null || !new File(dir, name).isFile()) {
                r.add(new oracle.sysman.assistants.common.validationfwk.ValidationMessage("Error",
                    "The pluggable database file " + (dir == null ? "" : dir + File.separator) + (name == null ? "" : name)
                    + " does not exist."));
            }
        }
        return r;
    }

    /**
     * Checks where the pluggable database's files go: the folder (or its nearest existing parent)
     * must be writable. A problem is an "Error" message.
     */
    public java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> validatePDBPlugStorageArea(
            String dbUniqueName) {
        java.util.List<oracle.sysman.assistants.common.validationfwk.ValidationMessage> r = new java.util.ArrayList<>();
        String folder = host.getCommonAttributes().getPDBDatafileFolder();
        if (folder == null || folder.startsWith("+")) {
            return r;
        }
        File f = new File(folder);
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        if (f == null || !f.canWrite()) {
            r.add(new oracle.sysman.assistants.common.validationfwk.ValidationMessage("Error",
                "The folder " + folder + " of database " + dbUniqueName + " cannot be written."));
        }
        return r;
    }

    /**
     * Checks credentials by connecting with them in the role: to the service (a connect string or
     * instance name; the host's SID when null). A refused connection is shown and gives false.
     */
    public boolean validateCredentials(String user, String password, String role, String service, boolean remote) {
        oracle.sysman.assistants.util.sqlEngine.SQLEngine engine = new oracle.sysman.assistants.util.sqlEngine.SQLEngine(
            service != null ? service : host.getCommonAttributes().getSID());
        try {
            engine.connect(user, password, role);
            engine.shutdown(0);
            return true;
        } catch (oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException e) {
            host.getMessageHandler().showMessage("The credentials of user " + user + " as " + role + " were refused: "
                + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
