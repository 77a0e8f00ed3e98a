/*
 * Stand-in for a database instance's dynamic views behind the SQL engine: on a database SID the
 * views the assistants read are plain tables in the session's schema, made on first connection:
 * V$INSTANCE (status OPEN, version from the setting db.version, default 12.1.0.2.0), V$DATABASE
 * (not a container database unless the setting db.cdb is true), V$PDBS, V$BACKUP and
 * PDB_PLUG_IN_VIOLATIONS, the file views (DBA_DATA_FILES, DBA_TEMP_FILES, V$DATAFILE, V$TEMPFILE,
 * V$CONTROLFILE, V$LOG, V$LOGFILE, the container views CDB_DATA_FILES, CDB_TEMP_FILES,
 * CDB_TABLESPACES, DBA_PDBS), DBA_USERS and V$PARAMETER (all empty; LOG_MODE NOARCHIVELOG).
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** The database instance stand-in. */
final class DbInstance {
    private DbInstance() {
    }

    /** Makes the views of a fresh instance. */
    static void prepare(Connection c, String sid) throws SQLException {
        try (Statement st = c.createStatement()) {
            st.execute("CREATE TABLE IF NOT EXISTS \"V$INSTANCE\" (INSTANCE_NAME VARCHAR2(30), STATUS VARCHAR2(20), VERSION VARCHAR2(30))");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$DATABASE\" (NAME VARCHAR2(30), DB_UNIQUE_NAME VARCHAR2(30), CDB VARCHAR2(3), OPEN_MODE VARCHAR2(20))");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$PDBS\" (CON_ID NUMBER, NAME VARCHAR2(30), OPEN_MODE VARCHAR2(20))");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$BACKUP\" (FILE_ID NUMBER, STATUS VARCHAR2(20))");
            st.execute("CREATE TABLE IF NOT EXISTS PDB_PLUG_IN_VIOLATIONS (NAME VARCHAR2(128), TYPE VARCHAR2(9),"
                + " MESSAGE VARCHAR2(4000), STATUS VARCHAR2(9))");
            for (String f : new String[] {"DBA_DATA_FILES", "DBA_TEMP_FILES"}) {
                st.execute("CREATE TABLE IF NOT EXISTS " + f + " (FILE_NAME VARCHAR2(513), TABLESPACE_NAME VARCHAR2(30),"
                    + " BYTES NUMBER, MAXBYTES NUMBER, AUTOEXTENSIBLE VARCHAR2(3))");
            }
            st.execute("CREATE TABLE IF NOT EXISTS \"V$DATAFILE\" (NAME VARCHAR2(513), BYTES NUMBER, CON_ID NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$TEMPFILE\" (NAME VARCHAR2(513), BYTES NUMBER, CON_ID NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$CONTROLFILE\" (NAME VARCHAR2(513))");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$LOG\" (GROUP_NO NUMBER, BYTES NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$PARAMETER\" (NAME VARCHAR2(80), VALUE VARCHAR2(4000))");
            st.execute("ALTER TABLE \"V$PARAMETER\" ADD COLUMN IF NOT EXISTS ISDEFAULT VARCHAR2(9) DEFAULT 'FALSE'");
            st.execute("ALTER TABLE \"V$LOG\" ADD COLUMN IF NOT EXISTS \"GROUP#\" NUMBER");
            st.execute("ALTER TABLE \"V$LOG\" ADD COLUMN IF NOT EXISTS \"THREAD#\" NUMBER DEFAULT 1");
            st.execute("CREATE TABLE IF NOT EXISTS \"V$LOGFILE\" (\"GROUP#\" NUMBER, MEMBER VARCHAR2(513))");
            st.execute("ALTER TABLE \"V$DATABASE\" ADD COLUMN IF NOT EXISTS LOG_MODE VARCHAR2(12) DEFAULT 'NOARCHIVELOG'");
            st.execute("CREATE TABLE IF NOT EXISTS CDB_DATA_FILES (FILE_NAME VARCHAR2(513), FILE_ID NUMBER,"
                + " TABLESPACE_NAME VARCHAR2(30), BYTES NUMBER, AUTOEXTENSIBLE VARCHAR2(3), CON_ID NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS CDB_TEMP_FILES (FILE_NAME VARCHAR2(513), FILE_ID NUMBER,"
                + " TABLESPACE_NAME VARCHAR2(30), BYTES NUMBER, CON_ID NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS CDB_TABLESPACES (TABLESPACE_NAME VARCHAR2(30), CONTENTS VARCHAR2(21),"
                + " BLOCK_SIZE NUMBER, CON_ID NUMBER)");
            st.execute("CREATE TABLE IF NOT EXISTS DBA_PDBS (PDB_ID NUMBER, PDB_NAME VARCHAR2(128), DBID NUMBER)");
            // the instance keeps its accounts in a table of its own, in place of the dictionary's view
            try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.VIEWS"
                    + " WHERE TABLE_SCHEMA = CURRENT_SCHEMA AND TABLE_NAME = 'DBA_USERS'")) {
                rs.next();
                if (rs.getInt(1) > 0) {
                    st.execute("DROP VIEW DBA_USERS");
                }
            }
            st.execute("CREATE TABLE IF NOT EXISTS DBA_USERS (USERNAME VARCHAR2(128), ACCOUNT_STATUS VARCHAR2(32))");
            try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM \"V$INSTANCE\"")) {
                rs.next();
                if (rs.getInt(1) > 0) {
                    return;
                }
            }
            try (PreparedStatement p = c.prepareStatement("INSERT INTO \"V$INSTANCE\" VALUES (?, 'OPEN', ?)")) {
                p.setString(1, sid);
                p.setString(2, System.getProperty("db.version", "12.1.0.2.0"));
                p.executeUpdate();
            }
            try (PreparedStatement p = c.prepareStatement("INSERT INTO \"V$DATABASE\" (NAME, DB_UNIQUE_NAME, CDB, OPEN_MODE) VALUES (?, ?, ?, 'READ WRITE')")) {
                p.setString(1, sid.toUpperCase());
                p.setString(2, sid);
                p.setString(3, Boolean.getBoolean("db.cdb") ? "YES" : "NO");
                p.executeUpdate();
            }
        }
    }
}
