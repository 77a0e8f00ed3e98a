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
}
