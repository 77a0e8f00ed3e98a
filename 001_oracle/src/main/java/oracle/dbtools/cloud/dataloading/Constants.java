/*
 * Holds the SQL text the loader runs: approved imports in active workspaces, processed service
 * files that have a host prefix, and the export directory path.
 */
package oracle.dbtools.cloud.dataloading;

public class Constants {
	/**
	 * requested_on is rendered as MM-DD-YYYY:HH24:MI so Main can compare it as a string with the
	 * SFTP modification time.
	 */
	public final static String approvedWorkSQL = "select f.id,f.import_name,f.file_name,f.import_schema,f.service_name,f.file_size_kb,to_char(f.requested_on,'MM-DD-YYYY:HH24:MI') requested_on from cloud$_IMPORT_FILES f, "
    + "    dbcloud.dbpod_workspaces w where w.workspace_name = import_schema and status  = 'APPROVED' and w.terminated_on is null";
	
	public final static String pendingUserExports = "SELECT f.ID, f.FILE_NAME,f.SERVICE_SCHEMA, C.host_prefix FROM DBCLOUD.DBPOD_SERVICE_FILES F , APEX_040200.WWV_FLOW_COMPANIES C where F.SERVICE_SCHEMA = C.SHORT_NAME and  status = 'PROCESSED' and c.host_prefix is not null";
	
	public final static String dirSQL = "select directory_path from dba_directories where directory_name = 'C9_EXPORT_DIR'";

}
