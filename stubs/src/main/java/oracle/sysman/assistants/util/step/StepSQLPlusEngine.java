/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): the SQL
 * engine a step uses on the instance of a SID in a home (see SQLEngine for how the SQL runs).
 */
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/** A step's SQL session. */
public class StepSQLPlusEngine extends SQLEngine {
    private final OracleHome home;

    /** A session on the SID's instance in the home (IOException: it cannot be set up). */
    public StepSQLPlusEngine(OracleHome home, String sid) throws java.io.IOException {
        super(sid);
        this.home = home;
    }

    /** The home. */
    public OracleHome getOracleHome() {
        return home;
    }
}
