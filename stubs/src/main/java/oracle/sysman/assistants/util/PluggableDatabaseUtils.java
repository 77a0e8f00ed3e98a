/*
 * Stand-in for the assistants' pluggable database helpers (oracle.sysman.assistants.util): asks a
 * database, through the SQL engine, whether it is a container database and which pluggable
 * databases it holds. It connects as the SYSDBA user of the host's shared settings
 * (CommonAttributes.SYSDBA_USER_NAME and its password).
 */
package oracle.sysman.assistants.util;

import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;

/** Pluggable database queries on one database. */
public class PluggableDatabaseUtils {
    private final String dbName;
    private final StepContext context;

    /** The helpers of a database, with the credentials of the host's settings. */
    public PluggableDatabaseUtils(String dbName, StepContext context) {
        this.dbName = dbName;
        this.context = context;
    }

    private String[] query(String sid, String sql) throws SQLFatalErrorException, InterruptedException {
        SQLEngine engine = new SQLEngine(sid != null ? sid : dbName);
        String user = CommonAttributes.SYSDBA_USER_NAME;
        engine.connect(user, context.getCommonAttributes().getPassword(user), "SYSDBA");
        try {
            return engine.executeQuery(sql);
        } finally {
            engine.shutdown(0);
        }
    }

    /** Whether the database of the SID is a container database (v$database.cdb is YES). */
    public boolean isCDB(String sid) throws InterruptedException, IOException, SQLFatalErrorException {
        String[] r = query(sid, "select cdb from v$database");
        return r.length > 0 && "YES".equalsIgnoreCase(r[0].trim());
    }

    /** The pluggable databases of the SID's database (the seed left out), or null when they cannot be read. */
    public String[] getAllPDBs(String sid) {
        try {
            return query(sid, "select name from v$pdbs where name <> 'PDB$SEED' order by con_id");
        } catch (SQLFatalErrorException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
