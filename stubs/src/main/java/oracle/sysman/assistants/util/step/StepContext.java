/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): what a step runs in (the assistant's host). */
package oracle.sysman.assistants.util.step;

/** The context a step runs in; steps cast it to their assistant's host. */
public interface StepContext {
    /** The shared settings. */
    oracle.sysman.assistants.util.attributes.CommonAttributes getCommonAttributes();

    /** Whether the database is registered with a directory service. */
    default boolean isDSRegistrationSelected() {
        return false;
    }

    /** Sets the database's entry name in the directory service. */
    void setDatabaseCN(String cn);

    /** Whether label security is set up with the directory service. */
    default boolean isConfigureOLSOID() {
        return false;
    }
}
