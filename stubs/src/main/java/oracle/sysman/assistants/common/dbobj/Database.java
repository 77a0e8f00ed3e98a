/*
 * Stand-in for the assistants' database object (oracle.sysman.assistants.common.dbobj): a
 * database's version and whether an upgrade (OPEN MIGRATE) or a backup (active backup files) is
 * under way, read through the SQL engine.
 */
package oracle.sysman.assistants.common.dbobj;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** A database. */
public class Database {
    private final SQLEngine engine;

    /** The database behind a session. */
    public Database(SQLEngine engine) {
        this.engine = engine;
    }

    private String first(String sql) throws SQLFatalErrorException, InterruptedException {
        String[] r = engine.executeQuery(sql);
        return r.length == 0 ? null : r[0];
    }

    /** The version. */
    public String getVersion() throws SQLFatalErrorException, InterruptedException {
        return first("select VERSION from v$instance");
    }

    /** Whether the instance is open in migrate mode (an upgrade is under way). */
    public boolean isMigrateRunning() throws SQLFatalErrorException, InterruptedException {
        return "OPEN MIGRATE".equalsIgnoreCase(first("select STATUS from v$instance"));
    }

    /** Whether any datafile lies in an ASM disk group (its name starts with '+'). */
    public boolean usesASM() throws SQLFatalErrorException, InterruptedException {
        return Integer.parseInt(first("select count(*) from v$datafile where NAME like '+%'")) > 0;
    }

    /** Whether any datafile is in backup. */
    public boolean isBackupRunning() throws SQLFatalErrorException, InterruptedException {
        return Integer.parseInt(first("select count(*) from v$backup where STATUS = 'ACTIVE'")) > 0;
    }
}
