/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a database's storage settings. */
package oracle.sysman.assistants.util.storage;

/** Storage settings of the database being made. */
public class DatabaseStorageAttributes {
    private final CloneDatabaseBean cloneDatabaseBean = new CloneDatabaseBean();
    private final PluggableDatabaseBean pluggableDatabaseBean = new PluggableDatabaseBean();

    /** The pluggable database settings. */
    public PluggableDatabaseBean getPluggableDatabaseBean() {
        return pluggableDatabaseBean;
    }

    /** The datafile backup settings. */
    public CloneDatabaseBean getCloneDatabaseBean() {
        return cloneDatabaseBean;
    }
}
