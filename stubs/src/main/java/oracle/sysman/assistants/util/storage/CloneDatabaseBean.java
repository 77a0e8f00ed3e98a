/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): where a cloned database's datafile backup goes. */
package oracle.sysman.assistants.util.storage;

/** The datafile backup of a database made from a template. */
public class CloneDatabaseBean {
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
}
