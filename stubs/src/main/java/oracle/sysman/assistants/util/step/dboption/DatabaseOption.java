/*
 * Stand-in for the assistants' database options (oracle.sysman.assistants.util.step.dboption): an
 * option a database can have, the options it needs, whether a home can install it (the sample
 * schemas need the home's demo/schema scripts) and, when the home ships the option's tablespace as
 * a datafile backup in its template folder, that tablespace and datafile. Each option's step
 * (DBOptionStep) is one.
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepID;

/** A database option. */
public interface DatabaseOption {
    /** Whether the home ships the option's tablespace as a backup (in assistants/dbca/templates). */
    boolean isTransportable(String oracleHome);

    /** The option's tablespace. */
    String getDefaultTablespaceName();

    /** The option's datafile name. */
    String getDefaultDatafileName();

    /** The option's id. */
    StepID getID();

    /** The options it needs. */
    StepID[] getDependents();

    /** Whether the home holds the option's scripts. */
    boolean feasible(OracleHome home);
}
