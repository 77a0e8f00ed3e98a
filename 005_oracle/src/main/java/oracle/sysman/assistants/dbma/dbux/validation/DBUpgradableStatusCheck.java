/*
 * Decides whether the source database can be upgraded and returns one ValidationResultSet with a
 * status and a message. validate opens the source database through a DatabaseFactory built from
 * the context's source DatabaseInfo and checks its version. Only for an accepted version does it
 * ask whether a migration or a backup is running. Any exception turns the result into FAILED_FATAL
 * carrying the exception text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.dbobj.Database;
import oracle.sysman.assistants.common.util.DatabaseFactory;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.util.InstallUtils;

/**
 * This check is used for checking whether the database version is appropriate to upgrade or not
 */
public class DBUpgradableStatusCheck extends ValidationTask
{
	public DBUpgradableStatusCheck()
	{
				
	}
	/**
	 * This method checks whether the database version is appropriate for upgrade and that no upgrade or backup is running.
	 * @param ctx  config context.
	 * @return     validation result set
	 */
	@Override
	public ValidationResultSet validate(ConfigContext ctx)
	{ 
		Trace.out("Entered the DBUpgradableStatusCheck");
		final ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
		ValidationResultSet rs = new ValidationResultSet(this);
		DatabaseInfo dbInfo = ctx.getSourceDbInfo();
		DatabaseFactory dbIFactory = null;
		Database db = null;
		try
		{
			Trace.out("creating database factory");
			// Assigned before getDatabase so that the finally block can destroy the factory even
			// when opening the database throws; if the constructor itself throws, dbIFactory stays
			// null and nothing is destroyed.
			dbIFactory = new DatabaseFactory(dbInfo);
			db = dbIFactory.getDatabase();
			Trace.out("created database factory");
			rs.setMessageBundle(msgBundle);
			rs.setValidationDescription(msgBundle.getString("DB_UPGRADABLE_STATUS_CHECK_SHORT"));
			Trace.out("checking version");
			if( (InstallUtils.compareVersion(db.getVersion(), "10.2.0.5") >= 0) && !(InstallUtils.compareVersion(db.getVersion(), "11.2.0.1")  == 0) &&  !(InstallUtils.compareVersion(db.getVersion(), "11.1.0.6") == 0))
			{ 
				// A running migration is checked first and is fatal; a backup is only checked when
				// no migration runs, and it gives the lesser FAILED_ERROR status.
				if (db.isMigrateRunning()) 
				{
					rs.setStatus("FAILED_FATAL");
					rs.addValidationMsg("Error", "ERROR_UPGRADE_RUNNING");
				}
				else if (db.isBackupRunning()) 
				{
					rs.setStatus("FAILED_ERROR");
					rs.addValidationMsg("Error", "ERROR_BACKUP_RUNNING");
				}
				else 
				{
					rs.setStatus("SUCCESS");
					rs.addValidationMsg("Info", "DB_UPGRADABLE_STATUS_CHECK_PASSED");
				}
			}
			else
			{
				rs.setStatus("FAILED_FATAL");
				Object[] version = new Object[]{db.getVersion()};
				MessageFormat msgFormat = new MessageFormat(msgBundle.getString("ERROR_UNSUPPORTED_SOURCE_VERSION"));
				String versionTxt = msgFormat.format(version);
				rs.addValidationMsg("Error", versionTxt);

			}
			Trace.out("successly completed checks");
		}
		catch (Exception e) 
		{
			Trace.out("Exception while checking Database Instance " + e.getMessage());
			rs.setStatus("FAILED_FATAL");
			// The bundle is cleared because the exception message is raw text rather than a bundle
			// key; the early return still runs the finally block.
			rs.setMessageBundle(null);
			rs.addValidationMsg("Error", e.getMessage());
			return rs;
		}
		finally
		{
			Trace.out("finalize method called");
			if(dbIFactory != null)
			{
				dbIFactory.destroy();
			}
		}
		return rs;
	}
}
