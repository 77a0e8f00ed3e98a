/*
 * Opens a bequeath SYSDBA connection to the local -MGMTDB instance and uses it to detect container
 * mode, find a writable pluggable database, switch the session's container, list open accounts
 * matching name patterns, and unlock accounts with new passwords. One connection is cached in
 * m_conn and shared by every query method, so connect must succeed before any of them runs.
 * Failures are wrapped in MgmtcaException using keys 1005, 1006, 1101 or 1102, depending on the
 * step.
 */
package oracle.cluster.mgmtca;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import oracle.jdbc.OracleDriver;
import oracle.ops.mgmt.trace.Trace;

public class Mgmtjdbc {

    private Connection m_conn = null;

    /**
     * The CDB column holds YES when the database is a container database.
     */
    private final String isMgmtdbCDBQuery = "SELECT CDB FROM V$DATABASE";

    /**
     * The inner ORDER BY is applied before the outer ROWNUM filter, so the single row returned is
     * the lowest CON_ID container not opened READ ONLY.
     */
    private final String pdbQuery = "SELECT NAME FROM "
            + "(SELECT NAME FROM V$PDBS WHERE OPEN_MODE <> 'READ ONLY' ORDER BY CON_ID) "
            + "WHERE ROWNUM =1";
            

    /**
     * The %s is filled with the OR-joined LIKE clauses built in getUsersToUnlock, and only
     * accounts whose status is OPEN are returned.
     */
    private String usersQuery = "SELECT USERNAME FROM DBA_USERS WHERE ( %s )"
            + " AND (ACCOUNT_STATUS = 'OPEN')";

    /**
     * The user name and quoted password are formatted into the SQL text rather than bound, so
     * alterUserInfo checks both before formatting.
     */
    private String alterUserQueryTemplate = "ALTER USER %s ACCOUNT UNLOCK IDENTIFIED BY %s";

    private String alterContainerQueryTemplate = "ALTER SESSION SET CONTAINER = %s";

    /**
     * Returns the cached connection when one exists; otherwise it opens a new one over the beq
     * protocol, which starts the oracle binary under ORACLE_HOME with ORACLE_SID set to -MGMTDB.
     */
    Connection connect() throws MgmtcaException {

        try {
            Properties prop = null;

            String envr = System.getenv("ORACLE_HOME");
            String oracle_binary = envr
                    + File.separator + "bin" + File.separator + "oracle";

            // bequeath connection to the local -MGMTDB instance
            final String connectUrl = "jdbc:oracle:oci:@(DESCRIPTION=(ADDRESS="
                    + "(PROTOCOL=beq)(PROGRAM=" + oracle_binary + ")"
                    + "(ARGV0=oracle-MGMTDB)"
                    + "(ARGS='(DESCRIPTION=(LOCAL=YES)(ADDRESS=(PROTOCOL=beq)))')"
                    + "(ENVS='ORACLE_HOME=" + envr + ",ORACLE_SID=-MGMTDB')))";

            if (m_conn != null) {
                return m_conn;
            }

            Trace.out(15, "Connection String=" + connectUrl);

            DriverManager.registerDriver(new OracleDriver());

            prop = new Properties();
            // No user name or password is supplied; this property requests a SYSDBA logon.
            prop.put("internal_logon", "SYSDBA");

            m_conn = DriverManager.getConnection(connectUrl, prop);

            Trace.out(15, "Connection Established");

            return m_conn;
        } catch (SQLException ea) {
            Trace.out(15, "Exception during establishing connection with MGMTDB");

            throw (new MgmtcaException("1005", ea));
        } catch (Exception ea) {
            throw (new MgmtcaException("1005", ea));
        }
    }

    /**
     * Always returns 0 on success. A SQLException is wrapped without a message key, so that
     * exception's getLocalizedMessage returns null. An exception thrown while closing in finally
     * replaces any earlier one.
     */
    int executeUpdate(String query) throws MgmtcaException {
        PreparedStatement pstm = null;
        try {
            pstm = m_conn.prepareStatement(query);
            pstm.executeUpdate();

            return 0;
        } catch (SQLException ea) {
            throw (new MgmtcaException(ea));
        } finally {
            try {
                if (pstm != null) {
                    pstm.close();
                }// end if
            }// end try
            catch (SQLException ea) {
                throw (new MgmtcaException(ea));
            }// end catch

        }// end finally

    }// end function execute

    /*
   * Alter user information in database.
     */
    public void alterUserInfo(LinkedList<MgmtCredentials> credentialList)
            throws MgmtcaException {
        try {
            for (MgmtCredentials mc : credentialList) {
                String uname = mc.getUserName();
                String pass = mc.getPass();

                // For example, MGMT_USER1 passes while 1abc or a-b is rejected. A password
                // containing a double quote is rejected because it is wrapped in double quotes
                // below.
                if (uname == null || !uname.matches("[A-Za-z][A-Za-z0-9_$#]*")
                        || pass == null || pass.indexOf('"') >= 0) {
                    throw new MgmtcaException("1006");
                }

                String alterUserQuery = String.format(alterUserQueryTemplate,
                        uname, "\"" + pass + "\"");
                Trace.out(15, "Unlocking user " + uname);
                executeUpdate(alterUserQuery);
            }
        } catch (MgmtcaException me) {
            // Validation failures are wrapped again, so they surface as 1006 caused by 1006. The
            // loop stops at the first failure, and earlier users stay altered.
            throw new MgmtcaException("1006", me);

        }
    }

    /**
     * Returns null if the driver yields no result set. It throws 1102 when no pluggable database
     * is open in a writable mode, or when the query or close fails.
     */
    String getPdbName() throws MgmtcaException {
        Statement stmt = null;
        try {
            String pdbName;
            stmt = m_conn.createStatement();
            ResultSet rs = stmt.executeQuery(pdbQuery);

            if (rs == null) {
                return null;
            }// end if

            if (rs.next()) {
                pdbName = rs.getString(1);
                return pdbName;
            }// end if
            else {
                throw (new MgmtcaException("1102"));
            }
        } catch (SQLException ea) {
            throw (new MgmtcaException("1102", ea));
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }// end if
            }// end try
            catch (SQLException ea) {
                throw (new MgmtcaException("1102", ea));
            }// end catch

        }// end finally
    }

    /**
     * The container is switched first so the ALTER USER statements act on users in that container;
     * the session stays in it afterwards.
     */
    void alterUserInfo(String containerName, LinkedList<MgmtCredentials> credentialList)
            throws MgmtcaException {
        alterContainer(containerName);
        alterUserInfo(credentialList);
    }

    /**
     * The name is formatted straight into the statement, and any failure is reported as 1101.
     */
    void alterContainer(String containerName) throws MgmtcaException {
        try {
            String alterContainerQuery = String.format(alterContainerQueryTemplate,
                    containerName);
            executeUpdate(alterContainerQuery);

            Trace.out(15, "Changed container to " + containerName);

        } catch (MgmtcaException me) {
            throw new MgmtcaException("1101", me);
        }
    }

    int disconnect() throws MgmtcaException {
        try {
            // If close throws, m_conn keeps its old value. Nulling it on success lets the next
            // connect open a fresh connection.
            m_conn.close();
            m_conn = null;
            return 0;
        }// end try
        catch (SQLException ea) {
            throw (new MgmtcaException("1005", ea));
        }
    }

    /**
     * Returns true only when the CDB value is exactly YES. If no row comes back, result stays
     * false.
     */
    boolean isMgmtdbInCDBMode() throws MgmtcaException {
        Statement stmt = null;
        boolean result = false;
        ResultSet rs = null;
        try {
            String isCDB;
            stmt = m_conn.createStatement();
            rs = stmt.executeQuery(isMgmtdbCDBQuery);

            if (rs == null) {
                throw (new MgmtcaException("1101"));
            }// end if

            if (rs.next()) {
                isCDB = rs.getString(1);
                if (isCDB.equals("YES")) {
                    return true;
                } else {
                    return false;
                }
            }// end if
        } catch (SQLException se) {
            throw (new MgmtcaException("1101", se));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }// end if
            }// end try
            catch (SQLException ea) {
                throw (new MgmtcaException("1101", ea));
            }// end catch

        }// end finally

        return result;
    }

    /**
     * Switches the session to pdbName before anything else, even for an empty list. Entries are
     * LIKE patterns, so % and _ act as wildcards. For example, entries A% and B produce two
     * clauses bound to positions 1 and 2, and the method returns the names of every OPEN account
     * matching either.
     */
    List<String> getUsersToUnlock(List<String> databaseUsers, String pdbName)
            throws MgmtcaException {

        List<String> unlockedUsers = new ArrayList<String>();
        String users = "";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        int count = 0;
        alterContainer(pdbName);

        if (databaseUsers.isEmpty()) {
            return unlockedUsers;
        }
        // one bound LIKE pattern per requested user
        for (String user : databaseUsers) {
            users += "USERNAME LIKE ?";
            count++;
            // Appends OR only between clauses; for a single entry the condition is just USERNAME
            // LIKE ?.
            if (count != databaseUsers.size()) {
                users += " OR ";
            }
        }
        String query = String.format(usersQuery, users);
        try {
            stmt = m_conn.prepareStatement(query);
            int index = 1;
            for (String user : databaseUsers) {
                stmt.setString(index++, user);
            }
            rs = stmt.executeQuery();

            if (rs == null) {
                return unlockedUsers;
            }
            while (rs.next()) {
                String name = rs.getString(1);
                unlockedUsers.add(name);
            }
            return unlockedUsers;
        } catch (SQLException se) {
            throw new MgmtcaException("1101", se);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ea) {
                throw new MgmtcaException("1101", ea);
            }
        }
    }// end of function

}
