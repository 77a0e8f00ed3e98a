/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): where a cloned database's datafile backup goes. */
package oracle.sysman.assistants.util.storage;

/** The datafile backup of a database made from a template. */
public class CloneDatabaseBean {
    /** The user to connect to the source database with. */
    public String m_sysUserName;
    /** Its password. */
    public String m_sysPassword;
    private String sourceDBName;
    private String jarFileLocation;
    private String jarFileName;

    /** The folder the backup is copied to (may hold {VARIABLES}; ends with a separator). */
    public String getJarFileLocation() {
        return jarFileLocation;
    }

    /** Sets the folder. */
    public void setJarFileLocation(String jarFileLocation) {
        this.jarFileLocation = jarFileLocation;
    }

    /** The backup file name. */
    public String getJarFileName() {
        return jarFileName;
    }

    /** Sets the backup file name. */
    public void setJarFileName(String jarFileName) {
        this.jarFileName = jarFileName;
    }

    /** The database a template is made from. */
    public String getSourceDBName() {
        return sourceDBName;
    }

    /** Sets the database a template is made from. */
    public void setSourceDBName(String sourceDBName) {
        this.sourceDBName = sourceDBName;
    }
    /** The source's tempfiles. */
    public java.util.Vector m_tempfiles = new java.util.Vector();
    private final java.util.Vector datafiles = new java.util.Vector();
    private boolean sourceACDB;

    /** The source's datafiles (CloneDataFileAttributes). */
    public java.util.Vector getDatafiles() {
        return datafiles;
    }

    /**
     * Restores the datafiles to one location: storageType 1 is ASM (a disk group such as "+DATA",
     * which gives "+DATA/{DB_UNIQUE_NAME}/"), otherwise a folder. The backup is copied there and
     * each datafile keeps its file name in it.
     */
    public void updateCloneAttributes(int storageType, String path) {
        String sep = storageType == 1 ? "/" : java.io.File.separator;
        String folder = path.trim();
        if (storageType == 1 && folder.indexOf('/') < 0) {
            folder = folder + "/{DB_UNIQUE_NAME}";
        }
        if (!folder.endsWith(sep)) {
            folder = folder + sep;
        }
        jarFileLocation = folder;
        for (Object o : datafiles) {
            CloneDataFileAttributes d = (CloneDataFileAttributes) o;
            String name = d.m_filepath == null ? "" : d.m_filepath.replace('\\', '/');
            d.m_filepath = folder + name.substring(name.lastIndexOf('/') + 1);
        }
    }

    /** The datafile of an id, or null. */
    public CloneDataFileAttributes getDatafileAttributesById(String id) {
        for (Object o : datafiles) {
            CloneDataFileAttributes d = (CloneDataFileAttributes) o;
            if (d.getId().equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The backup control file beside the datafile backup (its name with .ctl). */
    public String getBackupControlfileName() {
        String jar = jarFileName == null ? "" : jarFileName;
        int dot = jar.lastIndexOf('.');
        return (jarFileLocation == null ? "" : jarFileLocation) + (dot < 0 ? jar : jar.substring(0, dot)) + ".ctl";
    }

    /** Whether the source is a container database. */
    public boolean isSourceACDB() {
        return sourceACDB;
    }
    /** The datafiles of transportable tablespace sets plugged in with the database. */
    public java.util.Vector m_transportableDatafiles = new java.util.Vector();
}
