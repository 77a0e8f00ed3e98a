/* Stand-in for the assistants' SQL engine (oracle.sysman.assistants.util.sqlEngine): the engine of a home's instance. */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.OracleHome;

/** A SQL session on the instance of a SID in a home. */
public class SQLPlusEngine extends SQLEngine {
    private final OracleHome home;

    /** A session on the SID's instance; the home must exist. */
    public SQLPlusEngine(String sid, OracleHome home) throws IOException {
        super(sid);
        if (home == null || !new File(home.getPath()).isDirectory()) {
            throw new IOException("no Oracle home " + home);
        }
        this.home = home;
    }

    /** The home. */
    public OracleHome getOracleHome() {
        return home;
    }
}
