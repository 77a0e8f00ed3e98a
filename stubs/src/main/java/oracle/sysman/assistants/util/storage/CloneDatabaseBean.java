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
}
