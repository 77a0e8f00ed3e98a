/* Stand-in for the assistants' database access (oracle.sysman.assistants.common.util): opens a database for the checks. */
package oracle.sysman.assistants.common.util;

import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.dbobj.Database;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/** Opens a database. */
public class DatabaseFactory {
    private final SQLEngine engine;

    /** Connects to the database. */
    public DatabaseFactory(DatabaseInfo info) throws Exception {
        engine = DatabaseQueryManager.connect(info);
    }

    /** The database. */
    public Database getDatabase() {
        return new Database(engine);
    }

    /** Closes the session. */
    public void destroy() {
        try {
            engine.shutdown(0);
        } catch (Exception e) {
            // already closed
        }
    }
}
