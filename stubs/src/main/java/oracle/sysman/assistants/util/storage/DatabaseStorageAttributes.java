/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a database's storage settings. */
package oracle.sysman.assistants.util.storage;

/** Storage settings of the database being made. */
public class DatabaseStorageAttributes {
    private final CloneDatabaseBean cloneDatabaseBean = new CloneDatabaseBean();

    /** The datafile backup settings. */
    public CloneDatabaseBean getCloneDatabaseBean() {
        return cloneDatabaseBean;
    }
}
