/*
 * Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): the Windows
 * instance services, made by the home's oradim tool. This machine has no such services, so
 * the entries are those of the oratab as with InstanceEntryManipulator.
 */
package oracle.sysman.assistants.util;

/** Windows instance services. */
public class Oradim extends InstanceEntryManipulator {
    /** The services of a home. */
    public Oradim(String oracleHome) {
        super(oracleHome);
    }

    /** Sets the home whose oradim tool is run (not used here). */
    public void setOradimHome(String home) {
    }
}
