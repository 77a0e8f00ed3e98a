/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a file of a database, by folder and name. */
package oracle.sysman.assistants.util.storage;

/** A database file. */
public class StorageFile {
    /** Whether the file is made anew (not taken from a source). */
    public boolean isNew = true;
    private String path = "";
    private String name = "";

    /** The folder (with a trailing separator, may hold {VARIABLES}). */
    public String getPath() {
        return path;
    }

    /** Sets the folder. */
    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    /** The file name. */
    public String getName() {
        return name;
    }

    /** Sets the file name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Folder and name. */
    public String getFullName() {
        return path + name;
    }
}
