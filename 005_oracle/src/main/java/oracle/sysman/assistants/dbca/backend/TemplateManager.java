/*
 * Finds the template a database is made from: a name is looked up as
 * <ORACLE_HOME>/assistants/dbca/templates/<name>(.dbc), a path is taken as given. A template's
 * datafile backup is the file beside it with the extension .dfb.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

/** The templates of the assistant. */
public class TemplateManager {
    private final String oracleHome;
    private String currentTemplate;
    private Boolean currentClone;

    /** Templates of a home. */
    public TemplateManager(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    /** The folder holding the home's templates. */
    public String getDefaultTemplateLocation() {
        return oracleHome + File.separator + "assistants" + File.separator + "dbca"
            + File.separator + "templates";
    }

    /** Picks the template by name or path. */
    public void setCurrentTemplate(String template) {
        File f = new File(template);
        if (!f.isAbsolute()) {
            f = new File(getDefaultTemplateLocation(), template);
        }
        if (!f.exists() && !f.getName().endsWith(".dbc")) {
            f = new File(f.getPath() + ".dbc");
        }
        currentTemplate = f.getPath();
        currentClone = null;
    }

    /** Picks the template by name or path, as a clone template or not (null: a datafile backup beside it says). */
    public void setCurrentTemplate(String template, Boolean isClone) {
        setCurrentTemplate(template);
        currentClone = isClone;
    }

    /** The template, or null when none is picked. */
    public Template getCurrentTemplate() {
        if (currentTemplate == null) {
            return null;
        }
        return new Template(currentTemplate,
            currentClone != null ? currentClone.booleanValue() : new File(getJarFileName()).isFile());
    }

    /**
     * Loads the picked template for the host: it must exist; its datafile backup becomes the one
     * the host's clone settings restore. Returns whether it loaded.
     */
    public boolean loadCurrentTemplate(Host host) {
        if (!exists()) {
            return false;
        }
        String jar = new File(getJarFileName()).getName();
        host.getDBStorageAtributes().getCloneDatabaseBean().setJarFileName(jar);
        host.getCloneAttributes().m_jarFileName = jar;
        return true;
    }

    /** The templates of the home's template folder (files ending in .dbc or .dbt), by name. */
    public String[] getTemplateNames() {
        String[] names = new File(getDefaultTemplateLocation()).list(
            (dir, name) -> name.endsWith(".dbc") || name.endsWith(".dbt"));
        if (names == null) {
            return new String[0];
        }
        java.util.Arrays.sort(names);
        return names;
    }

    /** Whether the template exists. */
    public boolean exists() {
        return currentTemplate != null && new File(currentTemplate).isFile();
    }

    /** The datafile backup of the template. */
    public String getJarFileName() {
        String t = currentTemplate;
        int dot = t.lastIndexOf('.');
        return (dot > t.lastIndexOf(File.separatorChar) ? t.substring(0, dot) : t) + ".dfb";
    }
    /**
     * Places the database's server parameter file (spfile{SID}.ora) in a folder (may hold
     * variables, e.g. "+DATA/{DB_UNIQUE_NAME}").
     */
    public void updatePasswordAndSPFiles(String folder, Host host) {
        String sep = folder.startsWith("+") ? "/" : File.separator;
        String dir = folder.endsWith(sep) ? folder : folder + sep;
        host.getInitParamAttributes().setSPFile(dir + "spfile{SID}.ora");
    }

    /**
     * Puts the control file copy at index (the last one when there are fewer) into a folder:
     * with move the copy goes there, otherwise a copy of the same name is added there.
     */
    public void updateControlFiles(Host host, String folder, int index, boolean move) {
        java.util.ArrayList<oracle.sysman.assistants.util.storage.ControlFile> copies =
            host.getDBStorageAtributes().getControlFileAttribute().getcontrolFiles();
        if (copies.isEmpty()) {
            return;
        }
        String sep = folder.startsWith("+") ? "/" : File.separator;
        String dir = folder.endsWith(sep) ? folder : folder + sep;
        oracle.sysman.assistants.util.storage.ControlFile copy = copies.get(Math.min(index, copies.size() - 1));
        if (move) {
            copy.setPath(dir);
        } else {
            oracle.sysman.assistants.util.storage.ControlFile added = new oracle.sysman.assistants.util.storage.ControlFile();
            added.setPath(dir);
            added.setName(copy.getName());
            copies.add(added);
        }
    }

    /** Whether the template is one the home ships (in its template folder). */
    public boolean isInstallTemplate() {
        return currentTemplate != null
            && new File(currentTemplate).getParentFile().equals(new File(getDefaultTemplateLocation()));
    }

    /** Whether the template describes a container database (its text says cdb="true"). */
    public boolean isTemplateCDB() {
        if (!exists()) {
            return false;
        }
        try {
            String text = new String(java.nio.file.Files.readAllBytes(new File(currentTemplate).toPath()), "UTF-8");
            return text.replace(" ", "").toLowerCase().contains("cdb=\"true\"");
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
