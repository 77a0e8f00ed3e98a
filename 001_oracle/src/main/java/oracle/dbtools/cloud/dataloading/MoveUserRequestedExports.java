/*
 * Moves export dump files, and their log files, from the database export directory to a per-tenant
 * download directory on an SFTP server, then deletes exports that are past their retention period.
 * getPath finds the local directory, and move selects PROCESSED rows, derives each remote
 * directory from the company host prefix, and sends the files through stageFiles. After each
 * transfer it marks the row AVAILABLE, with its size, in both the local C9 table and the dbservice
 * table. cleanoutOldFiles then runs, using the dbservice connection details that move loads and
 * caches in a static field, so move must run before it.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.connection.ConnectionDetails;
import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;

public class MoveUserRequestedExports {
    private static final Logger LOGGER = Logger.getLogger(MoveUserRequestedExports.class.getName());
    /**
     * Connection details for the dbservice database, loaded from the file given to the first move
     * call and then reused by every later move and by cleanoutOldFiles.
     */
    private static ConnectionDetails dbserviceConnInfo;
    private static int _rententionDays;
    
    /**
     * Reads the path of the C9_EXPORT_DIR directory object, prepends the export.prefix property
     * when it is set, and ensures a trailing slash. For example, prefix "/mnt" and path "/u01/exp"
     * give "/mnt/u01/exp/".
     */
    public static String getPath(ConnectionInfo connInfo) throws IOException, SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String ret = null;
        try {
            Connection conn = connInfo.getC9OpsConnection();
            stmt = conn.prepareStatement("select directory_path from dba_directories where directory_name = 'C9_EXPORT_DIR'");
            rs = stmt.executeQuery();
            if (rs.next()) {
                ret = rs.getString("DIRECTORY_PATH");
            }
        } finally {
            // Closes the result set and statement even when the query throws; the connection
            // itself is not closed here.
            if (rs != null) rs.close();
            if (stmt != null) stmt.close();
        }
       
        if (connInfo.getProperty("export.prefix") != null) {
            ret = connInfo.getProperty("export.prefix") + ret;
        }
        // The trailing slash lets move build local paths by plain concatenation, as in
        // exportDirName + expFileName.
        if (!ret.endsWith("/")) {
            ret += ("/");
        }
        return ret;
    }

    public static void move(ConnectionInfo connInfo, SFTPFile sftp, String dbserviceFile) throws IOException, SQLException {
        PreparedStatement updateStmt = null;
        PreparedStatement workStmt = null;
        ResultSet rs = null;

        Connection conn = connInfo.getC9OpsConnection();
        BigDecimal id = null;

        String expFileName = null;
        String exportDirName = getPath(connInfo);

        File exportDir = new File(exportDirName);
        if ((exportDirName == null) && exportDir.exists()) {
            LOGGER.severe("NO EXPORT DIRECTORY NAMED: C9_EXPORT_DIR ");
        } else {
            // Selects PROCESSED files whose service schema matches a company that has a non-null
            // host prefix.
            workStmt =
                conn.prepareStatement("SELECT f.ID, f.FILE_NAME,f.SERVICE_SCHEMA, C.host_prefix " +
                                          "FROM DBCLOUD.DBPOD_SERVICE_FILES F , APEX_040200.WWV_FLOW_COMPANIES C where F.SERVICE_SCHEMA = C.SHORT_NAME and  status = 'PROCESSED' and c.host_prefix is not null");
            rs = workStmt.executeQuery();
            // Loaded only once per JVM, so a dbserviceFile passed on a later call is ignored.
            if (dbserviceConnInfo == null) {
                dbserviceConnInfo = new ConnectionDetails();
                dbserviceConnInfo.loadConnection(dbserviceFile);
            }
            Connection dbServiceConn = dbserviceConnInfo.getConnection();
            while (rs.next()) {
                id = rs.getBigDecimal("ID");
                expFileName = rs.getString("FILE_NAME");
                String host = rs.getString("HOST_PREFIX");
                // Requires a '-' that comes before the first '.'. "abc.def-x" is rejected because
                // '.' at index 3 comes before '-' at index 7, and a prefix with no '.' is rejected
                // too, since indexOf returns -1.
                if (host.indexOf("-") == -1 || host.indexOf(".") < host.indexOf("-")) {
                    LOGGER.severe("INVALID HOST PREFIX:" + host);
                    continue;
                }
                // host prefix "first-second.rest" becomes remote directory "second_first"
                String remoteDirName = host.substring(0, host.indexOf("-"));
                remoteDirName = host.substring(host.indexOf("-") + 1, host.indexOf(".")) + "_" + remoteDirName;
                // For example, "ACME-US.host" gives "US_ACME" and then "us_acme".
                remoteDirName = remoteDirName.toLowerCase();

                // Every ".dmp" in the name is replaced, so "exp1.dmp" pairs with "exp1.log", while
                // a name without ".dmp" yields the same name for both files.
                String logFileName = expFileName.replace(".dmp", ".log");
                // The remote path uses the local platform's separator, as in "us_acme/download/".
                String baseRemoteDir = remoteDirName + File.separatorChar + "download" + File.separatorChar;
                LOGGER.info("File:" + expFileName);
                LOGGER.info("LogFile:" + logFileName);
                LOGGER.info("Host:" + host);
                LOGGER.info("Remote path:" + baseRemoteDir);
                LOGGER.info("Copying : " + exportDirName + expFileName + " TO " + baseRemoteDir + expFileName);

                File expFile = new File(exportDirName + expFileName);
                File logFile = new File(exportDirName + logFileName);
                // Returns true when either the dump or the log was sent.
                boolean staged = stageFiles(sftp, expFileName, exportDirName, logFileName, baseRemoteDir, expFile, logFile);
                if (staged) {
                    // The update statement is prepared on the first staged file and reused after
                    // that, with its parameters cleared each time.
                    if (updateStmt == null) {
                        updateStmt = conn.prepareStatement("update dbcloud.dbpod_service_files set status = 'AVAILABLE' where id = ?");
                    } else {
                        updateStmt.clearParameters();
                    }
                    updateStmt.setBigDecimal(1, id);
                    updateStmt.execute();
                    conn.commit();
                    // Whole kilobytes, truncated, so 1536 bytes gives 1; a missing dump file gives
                    // 0.
                    long size = expFile.length() / 1024;
                    // Writes the same status and size to both databases, and each call commits on
                    // its own connection.
                    updateFileStatusAndSize(conn, "DBCLOUD.dbpod_service_files", id, "AVAILABLE", size);
                    updateFileStatusAndSize(dbServiceConn, "dbservice.dbservice_service_files", id, "AVAILABLE", size);
                }

            }
            rs.close();
            workStmt.close();
            if (updateStmt != null) updateStmt.close();
            // Runs after all transfers, with the local C9 connection and the dbservice connection.
            cleanoutOldFiles(conn, dbServiceConn, exportDir);
        }


    }
    
    /**
     * Finds AVAILABLE dbservice rows whose requested_on plus the db_file_retention_in_days
     * instance setting (2 days when unset) is earlier than now, deletes the matching local dump
     * and log, and marks the row DELETED in both databases.
     */
    private static void cleanoutOldFiles(Connection localC9, Connection conn, File exportDir)throws SQLException {
        String sql = "select id, file_name from dbservice.dbservice_service_files where requested_on + " + 
                        "nvl(clouddc.clouddc_api.get_instance_setting(p_setting_name => 'db_file_retention_in_days'),2)" +
                        "  < sysdate and status = 'AVAILABLE'";
        PreparedStatement stmt = conn.prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BigDecimal fileId = rs.getBigDecimal(1);
            String fname = rs.getString(2);
            File fullFile = new File(exportDir.getAbsoluteFile()+File.separator+fname);
            File logFile = new File(exportDir.getAbsoluteFile()+File.separator+fname.replace(".dmp", ".log"));
            // Rows are only marked DELETED when the dump is present locally; otherwise they stay
            // AVAILABLE and are selected again on the next run.
            if(fullFile.exists()){
                LOGGER.info("Deleting:"+fullFile.getAbsolutePath());
                fullFile.delete();
                if(logFile.exists()){
                    logFile.delete();
                }
                // Uses the static details that move loaded, so calling this before move has run
                // would find dbserviceConnInfo null.
                updateFileStatus(dbserviceConnInfo.getConnection(),
                                 "dbservice.dbservice_service_files", 
                                 fileId,
                                 "DELETED");
                updateFileStatus(localC9,
                                 "DBCLOUD.dbpod_service_files", 
                                 fileId,
                                 "DELETED");                
            }
        }
        rs.close();
        stmt.close();
    
    }

    /**
     * Sends the dump and the log independently, and any exception is printed to stderr rather than
     * thrown. putRemoteFile swallows its own cd and put errors, so staged can be true even when
     * nothing arrived.
     */
    private static boolean stageFiles(SFTPFile sftp, String expFileName, String exportDirName, String logFileName, String baseRemoteDir, File expFile,
                                   File logFile) {
        boolean staged = false;
        try {

            if (expFile.exists()) {
                sftp.putRemoteFile(exportDirName + expFileName, baseRemoteDir, expFileName);
                staged = true;
            } else {
                LOGGER.warning("Requested File Does NOT exist:"+expFile.getAbsolutePath());
            }
            if (logFile.exists()) {
                sftp.putRemoteFile(exportDirName + logFileName, baseRemoteDir, logFileName);
                staged = true;               
            } else {
                LOGGER.warning("Requested File Does NOT exist:"+logFile.getAbsolutePath());
            }
        } catch (Exception e) {
            System.err.println("ERROR MOVING USER REQUESTED EXPORTS TO THE SFTP SERVER");
            System.err.println("Copying : " + exportDirName + expFileName + " TO " + baseRemoteDir + expFileName);
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return staged;
    }    

    /**
     * The table name is concatenated into the SQL and the values are bound; the change is
     * committed at once.
     */
    private static void updateFileStatusAndSize(Connection conn, String tableName, BigDecimal id, String status, long size) throws SQLException {
        PreparedStatement stmt = conn.prepareStatement("update "+tableName+ " set status =? ,file_size_kb = ? where id = ?");
        stmt.setString(1,status);
        stmt.setLong(2,size);
        stmt.setBigDecimal(3, id);
        stmt.execute();
        conn.commit();
        stmt.close();
    }
    
    /**
     * Same as updateFileStatusAndSize without the size column; the change is committed at once.
     */
    private static void updateFileStatus(Connection conn, String tableName, BigDecimal id, String status) throws SQLException {
        PreparedStatement stmt = conn.prepareStatement("update "+tableName+ " set status =? where id = ?");
        stmt.setString(1,status);
        stmt.setBigDecimal(2, id);
        stmt.execute();
        conn.commit();
        stmt.close();
    }
    
}
