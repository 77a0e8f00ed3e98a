/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a datafile of a tablespace. */
package oracle.sysman.assistants.util.storage;

/** A datafile setting. */
public class StorageDatafileBean extends StorageFile {
    /** The file name (as getName). */
    public String getFileName() {
        return getName();
    }
}
