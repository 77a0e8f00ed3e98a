/*
 * Stand-in for the assistants' database queries (oracle.sysman.assistants.common.util): asks a
 * database (through the SQL engine, as its first user or SYS with SYSDBA) whether it is a
 * container database, its open status and its pluggable databases.
 */
package oracle.sysman.assistants.common.util;

import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** Queries on one database. */
public class DatabaseQueryManager {
    private final SQLEngine engine;

    /** Connects to the database. */
    public DatabaseQueryManager(DatabaseInfo info) throws Exception {
        engine = connect(info);
    }

    static SQLEngine connect(DatabaseInfo info) throws Exception {
        SQLEngine e = new SQLEngine(info.getDbSid());
        String[] users = info.getUsers();
        if (users.length > 0) {
            e.connect(users[0], info.getPassword(users[0]), info.getRole(users[0]));
        } else {
            e.connect("SYS", "", "SYSDBA");
        }
        return e;
    }

    private String[] query(String sql) {
        try {
            return engine.executeQuery(sql);
        } catch (SQLFatalErrorException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The pluggable databases' names, or null when they cannot be read. */
    public String[] getPluggableDatabaseNames() {
        return query("select NAME from v$pdbs where NAME <> 'PDB$SEED' order by CON_ID");
    }

    /** Whether the database is a container database. */
    public boolean isContainerDatabase() {
        String[] r = query("select CDB from v$database");
        return r != null && r.length > 0 && "YES".equalsIgnoreCase(r[0]);
    }

    /** The instance's status (OPEN, MOUNTED, ...), or null. */
    public String getStatus() {
        String[] r = query("select STATUS from v$instance");
        return r == null || r.length == 0 ? null : r[0];
    }

    /**
     * The unresolved plug-in violations the database records for a pluggable database (the rows
     * of PDB_PLUG_IN_VIOLATIONS for that name); the metadata file names the PDB being checked.
     */
    public java.util.ArrayList<oracle.sysman.assistants.common.validationfwk.ValidationMessage> getPDBPlugViolations(
            String pdbName, String metadataFile) throws SQLFatalErrorException, InterruptedException {
        if (!new java.io.File(metadataFile).isFile()) {
            throw new SQLFatalErrorException("no PDB metadata file " + metadataFile);
        }
        java.util.ArrayList<oracle.sysman.assistants.common.validationfwk.ValidationMessage> out = new java.util.ArrayList<>();
        for (String row : engine.executeQuery(SQLEngine.doSQLSubstitution(
                "select TYPE||'|'||MESSAGE from PDB_PLUG_IN_VIOLATIONS where NAME = '%s' and STATUS <> 'RESOLVED'",
                new String[] {pdbName == null ? "" : pdbName.toUpperCase()}))) {
            int bar = row.indexOf('|');
            String type = row.substring(0, bar);
            out.add(new oracle.sysman.assistants.common.validationfwk.ValidationMessage(
                "ERROR".equalsIgnoreCase(type) ? "Error" : "Warning", row.substring(bar + 1)));
        }
        return out;
    }
}
