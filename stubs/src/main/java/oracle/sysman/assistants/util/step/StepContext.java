/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): what a step runs in (the assistant's host). */
package oracle.sysman.assistants.util.step;

/** The context a step runs in; steps cast it to their assistant's host. */
public interface StepContext {
    /** The shared settings. */
    oracle.sysman.assistants.util.attributes.CommonAttributes getCommonAttributes();

    /** The SQL session steps share. */
    StepSQLInterface getStepSQLInterface();

    /** The SQL error rules steps share. */
    StepErrorHandler getStepErrorHandler();

    /** Where the assistant's messages go. */
    oracle.sysman.assistants.util.MessageHandler getMessageHandler();

    /** Whether the database is registered with a directory service. */
    default boolean isDSRegistrationSelected() {
        return false;
    }

    /** Sets the database's entry name in the directory service. */
    void setDatabaseCN(String cn);

    /** The cluster helpers of the host (the stand-in's cluster is this machine unless nodes are set). */
    default oracle.sysman.assistants.util.ClusterUtils getClusterUtils() {
        return oracle.sysman.assistants.util.ClusterUtils.getInstance();
    }

    /** The operation the host's shared steps work for (hosts that have several override this). */
    default int getContextOperation() {
        throw new UnsupportedOperationException(getClass().getName() + " has no context operation");
    }

    /** Sets the operation the host's shared steps work for (hosts that have several override this). */
    default void setContextOperation(int operation) {
        throw new UnsupportedOperationException(getClass().getName() + " has no context operation");
    }

    /** The storage settings of the database (hosts that make one override this). */
    default oracle.sysman.assistants.util.storage.DatabaseStorageAttributes getDBStorageAtributes() {
        throw new UnsupportedOperationException(getClass().getName() + " has no storage settings");
    }

    /** The storage type of the database (hosts that know it override this). */
    default int getStorageType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no storage type");
    }

    /** The init parameters of the database (hosts that make one override this). */
    default oracle.sysman.assistants.util.attributes.InitParamAttributes getInitParamAttributes() {
        throw new UnsupportedOperationException(getClass().getName() + " has no init parameters");
    }

    /** Reads the cluster's nodes again (hosts of cluster databases override this). */
    default void updateNodeList() {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no node list");
    }

    /** Reads the cluster database's instances again (hosts of cluster databases override this). */
    default void updateInstanceList() {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no instance list");
    }

    /** The network helpers of the host. */
    default oracle.sysman.assistants.util.NetworkUtils getNetworkUtil() {
        throw new UnsupportedOperationException(getClass().getName() + " has no network helpers");
    }

    /** Sets whether the database is registered with a directory service. */
    default void setDSRegistered(boolean registered) {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no directory registration");
    }

    /** The configuration the host's checks read (hosts that hold one override this). */
    default oracle.sysman.assistants.common.cfgdata.ConfigContext getConfigContext() {
        throw new UnsupportedOperationException(getClass().getName() + " has no configuration context");
    }

    /** Whether label security is set up with the directory service. */
    default boolean isConfigureOLSOID() {
        return false;
    }
}
