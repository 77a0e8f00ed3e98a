/*
 * Rolls an upgraded database back to its old Oracle home as one step of the step framework, with
 * the StepContext cast to CompManager serving as the shared state for the database description,
 * attributes, cluster utilities and message handler. executeImpl first marks every error ignorable
 * and connects as SYSDBA. It then stops the cluster or HA-registered database and the local
 * instance and removes the spfile. Next it brings the data back, either through RMAN from a backup
 * or a supplied restore script, or by flashback to a restore point. Finally it calls
 * restoreSettings, which moves instance entries, HA or cluster registration and services from the
 * new home back to the old home. Nearly every failure is traced and swallowed so that the later
 * steps still run.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyDowngradedException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.RmanCopy;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfig;
import oracle.sysman.assistants.util.em.EMConfigException;
import oracle.sysman.assistants.util.em.ParamsManager;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This class shuts down the upgraded database
 * and restores it to the old oracle home.
 */

public class RestoreDatabaseStep extends BasicStep
{
  public RestoreDatabaseStep()
  {
    super(DBMAStepID.RESTORE_DATABASE_STEP);
  }

  /**
   * Returns the constant below, which executeImpl passes to the SQL interface as the step's SQL
   * log name.
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /**
   * Bare file name, with no directory part; the spool file itself comes from the inherited
   * getStepLogFile.
   */
  public static final String LOG_FILENAME = "RestoreDatabaseStep.log";

  // Perform the restore database step.
  public void executeImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
  {
    try
    {
      // The context must be a CompManager; a ClassCastException here lands in the outer catch at
      // the end and is only traced.
      CompManager compManager = (CompManager)stepContext;
      Database database = compManager.getDatabase();
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      boolean bOPS = database.isOPS();
      ClusterUtils cUtils = compManager.getClusterUtils();
      // A non-null backup location means a backup was taken earlier in this run; together with
      // getBackupStatus it selects the backup restore branch further down.
      boolean backupDonebyDBUA = (database.getBackupLocation() != null);
      // With mode flag 4 set, the step returns before connecting or stopping anything, so nothing
      // is restored.
      if(compManager.isModeSet(4))
      {
          Trace.out("Restore UPGRADE :: Dummy Upgrade .........");
        return;
      }
      Trace.out("clear all errors before restore operation");
      // Errors left over from earlier steps are cleared so they do not mix with errors raised
      // during the restore.
      errHandler.clearErrors();
      // Registers this step, which provides handleNonIgnorableError, as the handler's error
      // listener.
      errHandler.setErrorListener(this);
      StepSQLInterface engine =
        stepContext.getStepSQLInterface();
      CommonAttributes commAttr = stepContext.getCommonAttributes();
      // Saves the caller's ignorable setting. It is put back only after the local shutdown block
      // completes without an exception; otherwise the handler stays in ignore-all mode for the
      // rest of the step.
      boolean bIgnorableState = errHandler.isAnyErrorIgnorable();
      // as part of restore operation all errors should be ignorable.
      try
      {
        // The flag is set before connect, so it is already in force even when the connection
        // throws and the catch below swallows the failure.
        errHandler.setAnyErrorIgnorable(true);
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(
          CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        // if connection fails, ignore error
        engine.setEchoOn();
      } catch(Exception e)
      {
        Trace.out(e);
      }

      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSpool(getStepLogFile());
      OsUtils osUtls=OsUtilsBase.getOsUtils();
      // Removes the file named by getWelcomeTo10gPath before the database is touched.
      osUtls.deleteFile(compManager.getWelcomeTo10gPath());

      ClusterDatabaseUtils cdbUtils0 = null;

      HADatabaseUtils hadbUtils = null;
      boolean tbdb=false;
      // For a cluster database, first tests whether it is registered through the HA layer. tbdb
      // becomes true only when HADatabaseUtils reports that the database exists, and any of the
      // three exceptions leaves it false, which selects the ClusterDatabaseUtils shutdown path
      // instead.
      if ( bOPS )
      {
        try
        {
          Version version =
               HAUtils.getInstance().getDatabaseVersion(commAttr.getDBUniqueName());
          hadbUtils = new HADatabaseUtils(commAttr.getDBUniqueName(), version);

          if (hadbUtils != null && hadbUtils.isDataBaseExist())
          {
            tbdb=true;
            Trace.out("tbdb = true");
          }
        }
        catch (SoftwareModuleException se)
        {
          Trace.out("cannot find registered tb db "+ se.getMessage());
        } catch(NotExistsException neExp){
            Trace.out("db is not registerd" + neExp.getMessage());
        } catch(InstallException iExp){
          Trace.out("db is not registerd. InstallException: " + iExp.getMessage());
        }
      }


      // A database registered with the HA layer is stopped through HADatabaseUtils. A message is
      // shown only for a SoftwareModuleException with a message; "not registered" and "already
      // stopped" are only traced.
      if ( tbdb )
      {
        try
        {
          Trace.out("before stop tbdb");
            hadbUtils.stop();
          Trace.out("stop tbdb successfully");
        } catch(SoftwareModuleException se1) {
          Trace.out(se1);
          String msg = se1.getMessage();
          if (msg != null)
          {
            Trace.out("shutdown falied"+msg);
            compManager.getMessageHandler().showMessage(msg);
          }
        } catch(NotExistsException neExp){
            Trace.out("db is not registerd" + neExp.getMessage());
        } catch(AlreadyStoppedException neExp){
            Trace.out("db is already stopped" + neExp.getMessage());
        }
      }
      else
      {
        try
        {
          // Cluster path: the version and SYSDBA credentials are set on the new
          // ClusterDatabaseUtils before stop is called. For a single-instance database this block
          // does nothing.
          if ( bOPS )
          {
            Trace.out("Shutdown the cluster database");
            cdbUtils0 = new ClusterDatabaseUtils( commAttr.getGlobalDBUniqueName(),
                                                  stepContext.getClusterUtils() );
            Version version = Cluster.getParallelServerVersion(commAttr.getGlobalDBUniqueName());
            Trace.out("version="+version.toString());
            cdbUtils0.setVersion(version);
            database.setCredentialsToCDBUtils(cdbUtils0);
            cdbUtils0.stop();
          }
        }catch(Exception e){
          Trace.out(e);
          String msg = e.getMessage();
          if (msg != null)
          {
            Trace.out("shutdown gave foll err:"+msg);
            compManager.getMessageHandler().showMessage(msg);
          }
        }
      }
      try
      {
        // deleting local datafiles
        if(compManager.getCloneAttributes().getMoveDatabaseFiles())
        {
          try
          {
            RmanCopy.deleteDatabaseFiles(compManager);
          }
          catch(java.lang.InterruptedException ie)
         {    }
       }
        Trace.out("Shutdown the local instance");
        // Shuts down the local instance through Database.databaseShutdown with mode 1.
        database.databaseShutdown(stepContext, 1);
        errHandler.setAnyErrorIgnorable(bIgnorableState);
      } catch(Exception e)
      {
        Trace.out(e);
        String msg = e.getMessage();
        if (msg != null)
        {
          Trace.out("shutdown gave foll err:"+msg);
          compManager.getMessageHandler().showMessage(msg);
        }
      }
      String spfile = database.getSpfile();
      // The spfile is deleted only when its name is non-blank and cUtils.isRaw reports it is not a
      // raw device; a raw device is left untouched.
      if (spfile != null && !spfile.trim().equals("") && !cUtils.isRaw(spfile))
      {
        Trace.out("Spfile deleted");
        osUtls.deleteFile(spfile);
      }
      // On Windows the services are moved from the new home to the old one before any restore.
      // restoreOracleServiceOnWindows always returns true, so the trace line always prints.
      if (OsUtilsBase.isWindows())
      {
        // Delete and recreate the services.
        if (restoreOracleServiceOnWindows(stepContext))
        Trace.out("Delete and re-create of oracle services done.");
      }
      // The backup branch runs when this run's backup succeeded or when the user supplied an
      // existing backup. An existing backup is read from the logging folder, and this run's backup
      // from its recorded location.
      if (( backupDonebyDBUA && database.getBackupStatus()) || compManager.isExistingBackup())
      {
        SQLEngine  sqlEngine = null;
        String bkupLoc = null;
        if(compManager.isExistingBackup())
         {
          bkupLoc =  compManager.getLoggingFolder();
         }
        else
         {
          bkupLoc =  database.getBackupLocation();
         }
      // Rebuilds the old spfile from the init.ora saved beside the backup, over the SYSDBA
      // connection opened at the start. For example, with bkupLoc "/bk" and separator "/", the
      // pfile clause is pfile='/bk/init.ora'.
      engine.executeSql("CREATE SPFILE='"+database.getOldSpfile() +
        "' from pfile='"+bkupLoc+compManager.getCommonAttributes().FILE_SEPARATOR+"init.ora'");

      RMANAttributes attribs          = new RMANAttributes();
      // Both the connection information and the backup destination feed RMANUtil.getRMANUtil; the
      // destination is the same folder chosen above.
      RMANConnectionInfo rmanConnInfo = compManager.getRMANConnectionInfo();

      rmanConnInfo.setPersistSession(true);
      rmanConnInfo.setNoCfau(false);
      attribs.setBackupDestination(bkupLoc);

      RMANUtil  util = RMANUtil.getRMANUtil(rmanConnInfo, attribs);
      // A user-supplied restore script is wrapped in run { ... } and executed as one RMAN command,
      // and the nomount, controlfile and mount sequence below is skipped.
      if (compManager.isExistingBackup())
      {
        Trace.out("inside existing rmanrestore");
        util.executeRmanCommand("run {\n"+compManager.getExistingBackupRestoreScript()+"\n}");
        Trace.out("done executing existing rman restore");
      }
      else
      {
       // Restore order: start nomount, restore the controlfile from the backed-up file, mount,
       // then RESTORE DATABASE. The controlfile must be in place before mount can succeed. Any
       // failure in this sequence is only traced.
       try
       {
        // restore database using rman backup
        util.startupDB("nomount");
        // restore control file
        util.restoreControlFileFrom("'"+bkupLoc+compManager.getCommonAttributes().FILE_SEPARATOR+
          database.getBackupControlfileName()+"'");
          // mount the database
          util.mountDB();
        // restore database
        util.executeRmanCommand("RESTORE DATABASE");
        //check if it is 11g db ... then use alter database open resetlogs to open the database.
        if(compManager.getDatabase().getDBCompatible() != null &&
           OracleDBVersion.compareVersion(compManager.getDatabase().getDBCompatible(),"11.0") >= 0)
        {
            // For compatible 11.0 or later, RMAN opens the database with resetlogs here. For lower
            // values, such as "10.2.0" where compareVersion returns a negative number, the open is
            // done over SQL below after the tempfiles are dropped.
            util.executeRmanCommand("alter database open resetlogs;");
        }
        }catch(Exception ee){
          Trace.out(ee);
         }
       }
       try
       {
         // A new SQLEngine is bound to the old home and the SID, so all following SQL runs against
         // the restored database; it is released in the finally after utlrp.sql.
         sqlEngine =
         Database.getSQLEngine(database.getOldOracleHome(),
           stepContext.getCommonAttributes().getSID());
           sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME,
           commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
           "SYSDBA");
           if(compManager.getDatabase().getDBCompatible() != null &&
             OracleDBVersion.compareVersion(compManager.getDatabase().getDBCompatible(),"11.0") < 0)
          {
           // Compatible below 11.0 only. Each recorded tempfile is dropped on its own, with any
           // failure ignored, before the resetlogs open, and is then re-added afterwards.
           ArrayList<CloneTempfileAttributes> cloneTempfileAttr = compManager.getDatabase().getCloneTempfileAttr();
           //drop all tempfiles
               for(int i =0; i < cloneTempfileAttr.size(); i++){
                   try{
                       sqlEngine.executeSql("alter database tempfile '"+ cloneTempfileAttr.get(i).getName() +"' drop");
                   }catch(Exception tmpfileexp){
                         Trace.out(tmpfileexp);
                   }
               }
           sqlEngine.executeSql("alter database open resetlogs");
               // adding temp files
               for(int i =0; i < cloneTempfileAttr.size(); i++){
                   //check for OMF enabled or not.
                   if (compManager.isOMF())
                {
                       // With OMF, only a size is given and the file name is generated, for
                       // example "add tempfile size 20480k autoextend on next 640k maxsize
                       // unlimited". Otherwise the recorded name is reused with the reuse clause.
                       sqlEngine.executeSql("alter tablespace "+ cloneTempfileAttr.get(i).getTableSpace() +" add tempfile size "+String.valueOf(cloneTempfileAttr.get(i).getSize())+
                                  "k "+ " autoextend on next 640k maxsize unlimited");
                  }
                  else
                {
                      sqlEngine.executeSql("alter tablespace "+ cloneTempfileAttr.get(i).getTableSpace() +" add tempfile '" +
                  cloneTempfileAttr.get(i).getName() + "' size "+String.valueOf(cloneTempfileAttr.get(i).getSize())+
                                  "k " + " reuse autoextend on next 640k maxsize unlimited");
                }
          }
          }
            // For a cluster database, the remaining instances are started once the database is
            // open.
            if (compManager.isOPS())
             {
              compManager.getDatabase().racDatabaseStartup();
            }
       }catch(Exception e){
         Trace.out(e.getMessage());
       }
       try
       {
         // Runs rdbms/admin/utlrp.sql from the old home, for example
         // "<oldHome>/rdbms/admin/utlrp.sql". If sqlEngine was never assigned, the call fails and
         // the catch below traces it.
         sqlEngine.executeScript(database.getOldOracleHome() +
           compManager.getCommonAttributes().FILE_SEPARATOR +"rdbms" +
           compManager.getCommonAttributes().FILE_SEPARATOR +
           "admin" + compManager.getCommonAttributes().FILE_SEPARATOR +
           "utlrp.sql");
       } catch (Exception sqle)
       {
            Trace.out("Ignoring error while running utlrp.sql: " +
	    sqle.getMessage());
        Trace.out(sqle);
        } finally
      {
         // done is called whenever an engine was obtained, even when the open or the script
         // failed.
         if (sqlEngine != null)
         {
           sqlEngine.done();
         }
      }
    }

      // Flashback branch: runs when a restore point was created during the upgrade or an existing
      // one was named. It is tested independently of the backup branch above, so both can run in
      // one call.
      if ((database.isCreateGRP(
      )) || ((database.getExistingGRPName() != null) && (!database.getExistingGRPName(
      ).equals(""))))
      {
        SQLEngine sqlEngineOld = null;
        // This block has no local catch, so any failure jumps to the outer catch and also skips the
        // settings restore below.
        try
        {
        sqlEngineOld =
          Database.getSQLEngine(database.getOldOracleHome(),
          stepContext.
          getCommonAttributes().
          getSID());
        sqlEngineOld.connect(commAttr.SYSDBA_USER_NAME,
          commAttr.getPassword(commAttr.SYSDBA_USER_NAME),
          "SYSDBA");
        // The old spfile is rebuilt from init.ora in the logging folder, not from a backup
        // location, before mounting.
        sqlEngineOld.executeSql("create spfile='" +
          database.getOldSpfile() +
          "' from pfile='" +
          compManager.getLoggingFolder() +
          compManager.getCommonAttributes(
        ).FILE_SEPARATOR +
          "init.ora'");
        sqlEngineOld.startup("mount");
        // A user-named existing restore point takes precedence over the one created by the
        // upgrade.
        if ((database.getExistingGRPName() != null) && (!database.getExistingGRPName(
        ).equals("")))
        {
          sqlEngineOld.executeSql("flashback database to restore point " +
            database.getExistingGRPName());
        }
        else
        {
          sqlEngineOld.executeSql("flashback database to restore point " +
            database.getCreatedGRPName());
        }
        // A resetlogs open is required after flashback database; for a cluster database the other
        // instances are started afterwards.
        sqlEngineOld.executeSql("alter database open resetlogs");
        if (compManager.isOPS()
        )
        {
          compManager.getDatabase(
          ).racDatabaseStartup();
        }
        } finally
        {
          if (sqlEngineOld != null)
          {
            sqlEngineOld.done();
          }
        }
      }

      // restore all settings i.e oratab , spfile to what it was
      // relative to the old oracle home.
      // but only if the entry in oratab of db was there
      if (!compManager.noEntryinOratab())
      {
        try
        {
          // Settings are restored in every case except a single-instance Windows database with a
          // successful backup status, whose services were already moved by
          // restoreOracleServiceOnWindows.
          if (!database.getBackupStatus() || !OsUtilsBase.isWindows() || database.isOPS())
          {
            restoreSettings(stepContext);
          }
        } catch(Exception e)
        {
          Trace.out(e);
        }
        // Single instance only: removes the lk and hc files from the new home's dbs folder. For
        // SID "orcl" these are "lkORCL", using the upper-cased SID, and "hc_orcl.dat".
        if (!database.isOPS())
        {
          // remove the lk file
          String lkFile = compManager.getNewOracleHome()+CompManager.FILE_SEPARATOR+"dbs"+CompManager.FILE_SEPARATOR+"lk"+database.getSID().toUpperCase();
          osUtls.deleteFile(lkFile);
          // delete the hc_<SID>.dat file
          String hcFile = compManager.getNewOracleHome()+
          CompManager.FILE_SEPARATOR+"dbs"+CompManager.FILE_SEPARATOR+"hc_"+database.getSID()+".dat";
          osUtls.deleteFile(hcFile);
          // update net files with old values
          // explicitly set the context operation to reverse
          stepContext.setContextOperation(1);
          if (stepContext.isDSRegistrationSelected())
          {
            stepContext.setDSRegistered(stepContext.getNetworkUtil().isDBRegistered(commAttr.getDBUniqueName()));
          }
          BasicStep preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
          // Runs the network files step as a nested step through the inherited callStep, with 10
          // as its third argument.
          callStep(preStep,stepContext,10);
        }
      }// if the dbsettings were restored.
    } catch(Exception e)
    {
      Trace.out(e);
      Trace.out("...Restore Opertion was not aborted due to the above error");
    }
  }


  /**
   * Re-points instance entries and cluster or HA registration from the new home to the old one.
   * The single-instance branch works on one SID, and the cluster branch rebuilds the whole cluster
   * database configuration. Declared exceptions come from the waits and from the cluster branch,
   * which wraps any failure in SQLFatalErrorException.
   */
  private void restoreSettings( StepContext stepContext)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    String sid = stepContext.getCommonAttributes().getSID();
    String passwordFile = null;
    CompManager compManager = (CompManager)stepContext;
    Database database = compManager.getDatabase();
    MessageHandler messgHandler = compManager.getMessageHandler();
    String oldOracleHome = database.getOldOracleHome();
    boolean bOPS = compManager.getDatabase().isOPS();

    BasicStep preStep = null;

    // Normally both names equal the current SID. For a renamed clone, the new SID is removed from
    // the new home and the source instance name is added back under the old home.
    String origSid=sid;
    String newSid=sid;
    if(compManager.getCloneAttributes().getRenameDatabase()){
        origSid=compManager.getCloneDatabaseAttributes().m_sourceInstanceName;
        newSid=compManager.getCloneAttributes().getNewSid();
    }


    OsUtils osUtls=OsUtilsBase.getOsUtils();

    if (! bOPS)
    {
      /*
      ** 1. remove the new sid entry (and its password file).
      ** 2. add the old sid entry again.
      */

     //First stop local instance before making any changes to instance entries.
     osUtls.stopSidService(newSid);

     // This manipulator works against the new home; it is replaced by one for the old home before
     // the old SID is added back.
     InstanceEntryManipulator instanceEntryObj =
      InstanceEntryManager.getInstanceEntryManipulator(compManager.getNewOracleHome());
      try
      {
          Trace.out("Delete the password file of the new sid");

          // The password file of the new SID is deleted in every case. The instance entry itself
          // is removed only on Unix, only when an oratab entry exists, and only when the upgrade
          // was not in place.
          passwordFile = instanceEntryObj.getPasswordFile(newSid);
          osUtls.deleteFile(passwordFile);
          if (!compManager.noEntryinOratab() && OsUtilsBase.isUnix() && !compManager.isInplaceUpgrade())
          {
            // Remove the newly created Oracle instance
            Trace.out("remove new sid instance: "+newSid);
            instanceEntryObj.removeEntry(newSid);

            // remove the newly created sid from local NodeAppsRegistry file.
            Trace.out("remove new sid from registry");
            instanceEntryObj.deleteSidFromRegistry(newSid);
            // Wait for remove opeartion to complete.
            waitForSidOperationComplete(instanceEntryObj, newSid, messgHandler, false);
          }
      } catch(InstanceAccessException iaExcep)
      {
        Trace.out(iaExcep);
        // On failure, the equivalent remove command is built, but it is shown to the user only on
        // Windows, together with the error text.
        String removeCommand = instanceEntryObj.getRemoveEntryToScript(newSid);
        if (OsUtilsBase.isWindows())
          handleInstanceAccessException(iaExcep.getMessage(), removeCommand);
      }

      if (compManager.isHARegistrationRequired())
      {
        try
        {
          // Only when HA registration applies. An SIHA database is downgraded to the old home and
          // old version and pointed at the old spfile; any other database's HA resource is
          // force-deleted. Its server group is deleted only when CRS is both configured and
          // running.
          String dbUniqName = compManager.getCommonAttributes().getDBUniqueName();
          HAUtils haUtils = HAUtils.getInstance();;
          if ( database.isSIHADB() )
          {
            // The freshly constructed Version is immediately replaced by the database's old
            // version.
            Version version = new Version();
            version = database.getOldVersion();
            HADatabaseUtils hadbUtils = new HADatabaseUtils(dbUniqName );
            Trace.out("downgrading SIHA registration");
            hadbUtils.downgrade(database.getOldOracleHome(), version);
            hadbUtils.modify( database.getOldSpfile());
            Trace.out("downgraded SIHA registration");
          }
          else
          {
            HADatabaseUtils hadbUtils = new HADatabaseUtils(dbUniqName );
            Trace.out("removing SIHA registration");
            hadbUtils.deleteForce();
            // remove server pool at the same time
            if( haUtils.isCRSConfigured() && haUtils.isCRSRunning())
            {
              haUtils.deleteServerGroup( dbUniqName );
            }
            Trace.out("removed SIHA registration");
          }
        }
        catch(NotExistsException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - does not exists "+nee.getMessage());
        }
        catch(SoftwareModuleException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception "+nee.getMessage());
        }
        catch(AlreadyRunningException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - is running "+nee.getMessage());
        }
        catch(InstallException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception "+nee.getMessage());
        }
        catch(ServerException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception "+nee.getMessage());
        }
        catch(CompositeOperationException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception "+nee.getMessage());
        }
        catch(AlreadyDowngradedException nee)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception "+nee.getMessage());
        }
      }

      instanceEntryObj =
        InstanceEntryManager.getInstanceEntryManipulator(oldOracleHome);
      try
      {
        // ensure the correct oradim.exe is getting used for the operation
        if (OsUtilsBase.isWindows())
        {
          // On Windows, oradim from the new home performs the changes to the old-home entries.
          Oradim oradim = (Oradim)instanceEntryObj;
          oradim.setOradimHome(compManager.getNewOracleHome());
        }
        // Here we need to add the original sid entry
        if (!compManager.isInplaceUpgrade())
        {
          if (OsUtilsBase.isWindows())
          {
            Trace.out("Calling renameEntry() for instance "+ origSid);
            // Windows renames the service entry in place, keeping the same old SID, while Unix
            // adds the entry and then registers the SID.
            instanceEntryObj.renameEntry(origSid, origSid, false, false, database.isDBon10g(), false);
            Trace.out("Finished");

           } else
            {
              Trace.out("Add back the old sid instance: "+origSid);
              instanceEntryObj.addEntry(origSid, false);

              Trace.out("Add back the old sid to registry");
              instanceEntryObj.addSidToRegistry(origSid);
            }
        }

       // Waits with true, meaning until the SID is present, up to about two minutes. The service
       // is started only if the SID appeared, and the wait runs even for an in-place upgrade.
       if(waitForSidOperationComplete(instanceEntryObj, origSid, messgHandler, true))
           osUtls.startSidService(origSid);

      } catch(InstanceAccessException iaExcep)
        {
          Trace.out(iaExcep);
          // Builds the equivalent rename command for the manual-recovery message, which is shown
          // only on Windows.
          String renameCmmd = instanceEntryObj.getRenameEntryToScript( origSid, origSid, false, false, database.isDBon10g(), false );
          if (OsUtilsBase.isWindows())
           handleInstanceAccessException(iaExcep.getMessage(),renameCmmd);
        }
      } else
       {
        /*
        ** Remove the instance entries under the new oracle home, re-create the
        ** old cluster database configuration and add the instances back under
        ** the old oracle home.
        */
       try
       {
         CommonAttributes comnAttr =
             compManager.getCommonAttributes();

             InitParamAttributes initAttr =
             compManager.getInitParamAttributes();

             // The return value is discarded.
             initAttr.getInitParameterFile();

             CommonOPSAttributes opsAttr =
             comnAttr.getOPSAttributes();

             String dbName = comnAttr.getDBUniqueName();
             String gdbName = comnAttr.getGlobalDBUniqueName();

             String[] nodeNames = opsAttr.getNodeNames();
             String[] instNames = opsAttr.getInstanceNames();
             ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
             ClusterUtils cUtils = compManager.getClusterUtils();
             HAService[] haServices = null;
             VIPAddress dbCluVIPAddr = null;
             boolean isTBDB = database.isTBDB();
             HADatabaseUtils hadbUtils = null;
             HAUtils haUtils = null;
             boolean tbdb = false;
             // A database already flagged as TB takes its HADatabaseUtils from the OPS attributes
             // and is downgraded in place instead of being deleted and re-created.
             if ( isTBDB ) hadbUtils = opsAttr.getHAdbUtils();

           /*
        ** We will delete current db configuration and creating
        ** a new one.
        */
             if (isTBDB)
             {
               hadbUtils.downgrade(oldOracleHome, hadbUtils.getVersion());
               hadbUtils.modify( database.getOldSpfile());
             }
             else
             {
               try
               {
                 // For other databases, tbdb records whether the HA layer knows the database. Only
                 // in this path is haUtils assigned, so the tbdb delete below always has a
                 // non-null haUtils.
                 hadbUtils = new HADatabaseUtils(dbName);
                 haUtils = HAUtils.getInstance();
                 if (hadbUtils != null && hadbUtils.isDataBaseExist())
                 {
                   tbdb = true;
                 }
               } catch (SoftwareModuleException se) {
                 Trace.out("cannot find registered tb db "+ se.getMessage());
               }
             }
             // if the db is TB db, then there is no need to do this

             if (!isTBDB)
             {
               if (tbdb)
               {
                 try
                 {
                   // Existing services are read before the configuration is deleted and are kept
                   // in haServices so they can be re-created once the old configuration exists.
                   haServices = hadbUtils.getServices();
                   if (haServices != null && haServices.length > 0)
                   {
                    /*
                     ** Services are kept for later re-creation.
                     */
                     Trace.out("HA services found for the tb database");
                     for (int i=0; i<haServices.length; i++)
                     Trace.out((i+1)+". "+haServices[i].getString());
                   }
                 }
                 catch(DatabaseException de)
                 {
                   Trace.out("Failed to get HAServices");
                   Trace.out(de);
                 } catch(ServiceException de)
                 {
                   Trace.out("Failed to get HAServices");
                   Trace.out(de);
                 } catch(NotExistsException nee){
                   Trace.out("there is no service ");
                 }
               }
               else
               {
                 if ( cdbUtils == null)
                 {
                   // Falls back to a new ClusterDatabaseUtils when the OPS attributes hold none;
                   // the same object is used to delete the current configuration.
                   cdbUtils = new ClusterDatabaseUtils( gdbName, cUtils );
                 }
                 try
                 {
                   haServices = cdbUtils.getHAServices();
                   if (haServices != null && haServices.length > 0)
                   {
                     /*
                     ** Services are kept for later re-creation.
                     */
                     Trace.out("HA services found for the database");
                     for (int i=0; i<haServices.length; i++)
                     Trace.out((i+1)+". "+haServices[i].getString());
                   }
                 } catch(oracle.ops.mgmt.database.ServiceException se)
                 {
                   Trace.out("Failed to get HAServices");
                   Trace.out(se);
                 }

                 try
                 {
                   // The cluster alias VIP is captured for the create call below. Its interfaces
                   // are joined for tracing, so ["eth0","eth1"] gives "|eth0|eth1".
                   dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
                   if (dbCluVIPAddr != null)
                   {
                     String ifs[] = dbCluVIPAddr.getInterfaces();
                     String ifstr="";
                     if (ifs != null)
                     for (int k=0; k<ifs.length; k++)
                     ifstr+="|"+ifs[k];
                     Trace.out("db cluster alias exists: " +
                     "name="+dbCluVIPAddr.getVIPName()+
                     " "+dbCluVIPAddr.getAddressAsString()+
                     "/"+dbCluVIPAddr.getNetmask()+ifstr);
                   }
                 }catch (ConfigurationException ce)
                 {
                   Trace.out("Failed to get db cluster alias");
                   Trace.out(ce);
                 }
               }
             }
             /*
             ** Removing the oracle service group
             */

             boolean bNewOHShared = ClusterUtils.isShared( compManager.getNewOracleHome(), nodeNames );
             // The shared flag tells the manipulator whether the new home is one copy seen by all
             // nodes.
             InstanceEntryManipulatorOPS instanceEntryObjOPS =
             InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(),bNewOHShared);

             // The return value is discarded.
             OsUtilsBaseOPS.getOsUtilsOPS();

             // One autostart flag per node, false by default; the non-Windows removal loop fills
             // them and they are passed back to addEntry later.
             boolean isAutoStarts[] = new boolean[nodeNames.length];
             if (!compManager.isInplaceUpgrade())
             {
               if (OsUtilsBase.isWindows())
               {
                 if (!database.getBackupStatus())
                 {
                   // On Windows without a successful backup status, each node's service is stopped
                   // from the new home, and a failure only shows a message. The step then waits a
                   // fixed 60 seconds.
                   OradimOPS oradimOps = (OradimOPS)InstanceEntryManagerOPS.
                   getInstanceEntryManipulator(compManager.getNewOracleHome(), bNewOHShared);

                   // At this point the common attributes still hold the new home; they are
                   // switched to the old home further down.
                   String oh = comnAttr.getOracleHome();;

                   for (int node = 0; node < nodeNames.length; node++)
                   {
                     Trace.out( "Stopping the service on " + nodeNames[node] +
                     " for sid " + instNames[node] + "...");
                     if (!oradimOps.stopSidService(instNames[node], nodeNames[node], oh))
                     {
                       String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on node {1}. Please manually stop the service.";
                       FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[])new String[]{instNames[node], nodeNames[node]});
                       messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
                     }

                     Trace.out( "Stopped.");
                   }

                   Object waitMonitor = new Object();
                   synchronized(waitMonitor)
                   {
                     waitMonitor.wait(60000);
                   }
                 }
               }
               else
               {
                 for (int node = 0; node < nodeNames.length; node++)//remove all instances from all nodes
                 {
                   try
                   {
                     // Elsewhere, every instance entry is removed node by node. Removal must come
                     // before getIsAutoStartAfterRemoveEntryCall, which reports the autostart
                     // setting of the entry just removed.
                     instanceEntryObjOPS.removeEntry(dbName, instNames[node], nodeNames[node]);
                     isAutoStarts[node] = ((OratabOPS)instanceEntryObjOPS).getIsAutoStartAfterRemoveEntryCall();
                   }
                   catch (InstanceAccessException iaExcep)
                   {
                     Trace.out(iaExcep);
                   }
                 }
               }
             }
             /*
             ** Determining different attributes of database
             */
             String spfile=null;
             int contextOperation = stepContext.getContextOperation();
             boolean bSPFileNew = compManager.getHACompManager().isNewSPFile();

             // The spfile name is resolved only when an spfile is in use and not newly created. If
             // variable replacement fails, the unresolved name is used, and the context operation
             // is put back afterwards.
             if(initAttr.useSPFile() && !bSPFileNew)
             {
               try
               {
                 spfile = comnAttr.replaceVariables(initAttr.getSPFile());
               }catch (VariableFormatException vfe)
               {
                 Trace.out("Marker variables not found");
                 spfile = initAttr.getSPFile();
               }catch (VariableNotFoundException vfe)
               {
                 Trace.out("variable Format is unknown");
                 spfile = initAttr.getSPFile();
               }
             }
             stepContext.setContextOperation(contextOperation);
             /*
             ** Deleting the current database configuration
             */
             Trace.out("Deleting current database HA configuration");
             // Deletes the current registration: for a tbdb, its services, the database resource
             // and the server group; otherwise, the service attractors, the HA services and the
             // cluster configuration. Failures are traced and the old configuration is still
             // created.
             if (tbdb)
             {
               try
               {
                 hadbUtils.deleteServices();
                 Trace.out("TB Database HA services are deleted successfully");
                 hadbUtils.deleteForce();
                 haUtils.deleteServerGroup( dbName );
                 Trace.out("TB Database is deleted successfully");
               }
               catch(SoftwareModuleException se1)
               {
                 Trace.out("Error deleting database HA services");
                 Trace.out(se1);
               }
               catch(AlreadyRunningException ce1)
               {
                 Trace.out("Error deleting database configuration");
                 Trace.out(ce1);
               }
               catch (NotExistsException se)
               {
                 Trace.out("Error deleting database HA services");
                 Trace.out(se);
               }
             }
             else
             {  // no need to do this if db is tbdb
               try
               {
                 // Remove any service attractors set for services.
                 Trace.out("Removing service attractors if any");
                 cdbUtils.removeServiceAttractors();
                 Trace.out("Service attractors removed");
                 if(cdbUtils.deleteHAServices())
                 Trace.out("Database HA services are deleted successfully");
                 cdbUtils.delete();
               }
               catch(oracle.ops.mgmt.database.ServiceException se1)
               {
                 Trace.out("Error deleting database HA services");
                 Trace.out(se1);
               }
               catch(ConfigurationException ce1)
               {
                 Trace.out("Error deleting database configuration");
                 Trace.out(ce1);
               }
             }
             /*
             ** Creating the old database configuration
             */
             Trace.out("Creating old database configuration");

         // The configuration version follows the old database release, checked in this order: not
         // 10g gives 9.2, then 10.1, then 10.2, and anything else 11.1. A 10.2 database passes
         // isDBon10g and fails isDBon101, so it gets 10.2.
         cdbUtils = new ClusterDatabaseUtils( gdbName, cUtils );

            if (!database.isDBon10g())
            {
              Trace.out("Setting configuration version to 92");
              cdbUtils.setVersion(
              Version.get92Version());
            }
            else if (database.isDBon101()
            )
            {
              Trace.out("Setting configuration version to 10.1");
              cdbUtils.setVersion(
                Version.get101Version());
            }
            else
            if (database.isDBon102()
            )
            {
              Trace.out("Setting configuration version to 10.2");
              cdbUtils.setVersion(
                Version.get102Version());
            }
            else
            {
              Trace.out("Setting configuration version to 11.1");
              cdbUtils.setVersion(
                Version.get111Version());
            }

          try
          {
            // Both branches pass the value of spfile, which is null when no spfile name was
            // resolved, along with the alias captured earlier.
            if (spfile != null)
            {
              cdbUtils.create(oldOracleHome, spfile, dbCluVIPAddr);
            }
            else
            {
              cdbUtils.create(oldOracleHome, null, dbCluVIPAddr);
            }
          } catch(ConfigurationException ce1)
          {
            Trace.out("Error creating old database configuration");
            Trace.out(ce1);
          }
          try
          {
            // instNames and nodeNames are parallel arrays, so instance i is added on node i. The
            // first failure ends the loop and skips the remaining instances.
            for (int i=0; i<instNames.length; i++)
            {
              Trace.out("Adding instance: "+instNames[i] +
                " running on node: "+nodeNames[i]);
              cdbUtils.addInstance(instNames[i], nodeNames[i]);
            }
          } catch(ConfigurationException ce1)
          {
            Trace.out("Error adding instance to database configuration");
            Trace.out(ce1);
          } catch(oracle.ops.mgmt.database.DatabaseException de1)
          {
            Trace.out("Error adding instance to database configuration");
            Trace.out(de1);
          }
          // if there were any services earlier then re-create them
          try
          {
            // Services saved before deletion are re-created on the new configuration. A failure is
            // traced and the rest of the restore goes on.
            if (haServices != null && haServices.length > 0)
            {
              Trace.out("Re-create the ha services..");
              cdbUtils.createHAServices(haServices);
              Trace.out("ha services created.");
            }
          }catch (ConfigurationException e)
          {
           /*
           ** Exception is ignored so that rest of the operation can execute
           */
            Trace.out("Failed to add services for the database: "+gdbName);
          } catch(oracle.ops.mgmt.database.ServiceException e)
          {
           /*
           ** Exception is ignored so that rest of the operation can execute
           */
            Trace.out("Failed to add services for the database: "+gdbName);
          }

     if (!isTBDB)
     {
      // Non-TB databases get a fresh ClusterDatabaseUtils with the same version plus SYSDBA
      // credentials; it feeds setConfiguredAttributes and the stop and start below.
      cdbUtils = new ClusterDatabaseUtils( gdbName, cUtils );

         if (!database.isDBon10g())
           {
            Trace.out("Setting configuration version to 92");
            cdbUtils.setVersion(
            Version.get92Version());
           }
         else  if (database.isDBon101()
          )
           {
            Trace.out("Setting configuration version to 10.1");
            cdbUtils.setVersion(
            Version.get101Version());
           }
         else
           if (database.isDBon102()
           )
           {
            Trace.out("Setting configuration version to 10.2");
            cdbUtils.setVersion(
              Version.get102Version());
           }
        else
         {
          Trace.out("Setting configuration version to 11.1");
           cdbUtils.setVersion(
            Version.get111Version());
         }

         cdbUtils.setCredentials(comnAttr.SYSDBA_USER_NAME,
         compManager.getCommonAttributes().getPassword(compManager.
        getCommonAttributes().SYSDBA_USER_NAME), "SYSDBA");
     }

         Trace.out("Setting Oraclehome to be:" + oldOracleHome);
        // The OPS attributes must point at the old home before the node and instance lists are
        // reloaded, and the common attributes follow.
        opsAttr.setOracleHome(oldOracleHome);

        // update common atrributes if it is not tbdb
        if (!isTBDB)
        {
          opsAttr.setConfiguredAttributes(cdbUtils);
        }

        //Update node list that is reloaded inside the ClusterDatabaseAttributes
        //being stored in OPSATTR common attributes.
        stepContext.updateNodeList();
        stepContext.updateInstanceList();

        comnAttr.setOracleHome(oldOracleHome);

        // stop the database
        try
        {
          // Any running instance is stopped before the entries are added under the old home; a
          // failure is traced only.
          if (isTBDB )
          {
            hadbUtils.stop();
          }
          else
          {
            // do this only if db is not tbdb
            cdbUtils.stop();
          }
        } catch(Exception e)
        {
          Trace.out("Error shuttong down running instance");
          Trace.out(e);
        }
        // add instance names to old oracle home
        instanceEntryObjOPS =
        InstanceEntryManagerOPS.getInstanceEntryManipulator(oldOracleHome,
        ClusterUtils.isShared(oldOracleHome, nodeNames));
        // use the oradim of the new oracle home
        if (OsUtilsBase.isWindows())
        {
          // On Windows the new home's oradim is used while the entries change, and the manipulator
          // is pointed back at the old home afterwards.
          OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
          oradimOPS.setOradimHome(compManager.getNewOracleHome());
        }
        // Revert oracle service back to the old oracle home only if it is not
        // an in place upgrade.
        if (!compManager.isInplaceUpgrade())
        {
          // add entry of all instances into old oracle home
          if (!OsUtilsBase.isWindows())
          {
            for (int node = 0; node < nodeNames.length; node++)
            {
              try
              {
                if (OsUtilsBase.isWindows())
                {
                  Trace.out("Calling renameEntry() for instance "+ instNames[node] + " on node " + nodeNames[node]);
                  instanceEntryObjOPS.renameEntry(dbName, instNames[node],
                  instNames[node], nodeNames[node]);
                  Trace.out("Finished");
                  if (!database.isDBon10g())
                  {
                    Trace.out("Calling startSidService() for 92 instance "+instNames[node] + " on node " + nodeNames[node]);
                    ((OradimOPS)instanceEntryObjOPS).startSidService(instNames[node], nodeNames[node], oldOracleHome);
                    Trace.out("Finished.");
                  }
                } else
                {
                  // Adds each instance back under the old home, restoring the autostart flag
                  // captured when its entry was removed.
                  instanceEntryObjOPS.addEntry(dbName, instNames[node], nodeNames[node],isAutoStarts[node]);
                }
              } catch(InstanceAccessException iaExcep)
               {
                Trace.out("Exception caught: ");
                Trace.out(iaExcep);
              }
            }
          }
        }
        if (OsUtilsBase.isWindows())
        {
          OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
          oradimOPS.setOradimHome(oldOracleHome);
        }
        Trace.out("Restore config files..");
        // Restores files that CompManager backed up, before the database is started again.
        restoreConfigFiles(stepContext);

        // start the database again
        try{
         // Starts through the HA layer for a TB database, otherwise through the cluster
         // configuration; a failure is traced only.
         if (isTBDB) hadbUtils.start();
         else cdbUtils.start();
        }catch(Exception e){Trace.out(e);}

        }catch(Exception e){
          // Any other failure in the cluster branch is rethrown as SQLFatalErrorException carrying
          // the message; executeImpl's caller catches and traces it.
          Trace.out(e.getMessage());
          Trace.out(e);
          throw new SQLFatalErrorException(e.getMessage());
        }
      }//end of OPS
    }

    /**
     * Cluster databases only. Turns on local listener entries for every instance name, then
     * updates the network aliases through PostMigration. A failure is traced and not thrown.
     */
    public void updateListenerAliases(StepContext stepContext) throws StepExecutionException
    {

      CompManager compMgr = (CompManager)stepContext;
      InitParamAttributes initAtr = compMgr.getInitParamAttributes();
      CommonAttributes comnAtr = compMgr.getCommonAttributes();
      CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
      Database database = compMgr.getDatabase();

      if(!database.isOPS())
        {
           return;
        }

      Trace.out("Need local listeners for pre-10g databases" );
      String [] sids=opsAttr.getInstanceNames();
      initAtr.setLocalListenerEntry(true, sids);
      PostMigration postMig = new PostMigration();
      Trace.out("Updating Listener aliases for old Oracle home" );
      try
      {
        postMig.updateNetworkAliases(stepContext);
      } catch(Exception e)
      {
        Trace.out("Failed to update listener aliases in Old Oracle home");
      }
    }

    // Restore Config files to what it was.
    private void restoreConfigFiles(StepContext context)
    {
      CompManager compMgr = (CompManager)context;
      // Delegates entirely to CompManager.restoreFilesBackedup.
      compMgr.restoreFilesBackedup();
    }

    // method to do a force wait
    public static boolean waitForSidOperationComplete(InstanceEntryManipulator instanceEntryObj,
      String sid, MessageHandler messgHandler, boolean bSidAddedOp) throws InstanceAccessException,
      java.lang.InterruptedException
    {
      // Polls for a SID change: the SID must be present when bSidAddedOp is true and absent when
      // it is false. There is a fixed 5-second wait, then up to 12 checks 10 seconds apart, about
      // 125 seconds at most. For example, if an added SID appears at 25 seconds, the loop exits
      // with i at 2 and true is returned.
      Object waitMonitor = new Object();
      int i;
      Trace.out("WaitForSidOperationComplete, max for 2 minutes");
      // wait 5 seconds
      synchronized(waitMonitor)
      {
        waitMonitor.wait(5000);
      }

      for (i = 0; i < 12 && (bSidAddedOp ? (!instanceEntryObj.isSIDPresent(sid)) : (instanceEntryObj.isSIDPresent(sid))); i++)
      {
        // wait 10 seconds until the sid operation is reflected
        synchronized(waitMonitor)
        {
          waitMonitor.wait(10000);
        }
      }
      // After the twelfth wait the loop ends without another check, so false is returned even if
      // the SID changed during that last wait. An interrupt during any wait propagates as
      // InterruptedException.
      if (i == 12) return false;
      return true;
    }

    public boolean handleNonIgnorableError(String[] error)
    {
      // since all errors are ignored during the rest operation
      // we should dump this error instead of just swallowing it
      StringBuffer msg = new StringBuffer();
      // Joins the error lines with a trailing newline each, so {"a","b"} becomes "a\nb\n". The
      // text is traced and shown, and the method always returns true.
      for (int i = 0; i < error.length; i++)
      {
        msg.append(error[i]+"\n");
      }
      Trace.out("ignore the error: "+msg.toString());
      getMessageHandler().showMessage(msg.toString(),1,1,1);
      return true;
    }

    private void removeEMConfiguration( StepContext stepContext )
    {
      // Deletes the EM configuration. ParamsManager parameters are set before EMConfig is created
      // and performed. A cluster database is identified by DB_UNIQUE_NAME and a single instance by
      // REP_DB_SID.
      CompManager compManager = (CompManager)stepContext;
      CommonAttributes comnAttr = compManager.getCommonAttributes();
      String dbToDelete = comnAttr.getSID();
      boolean bOPS = compManager.getDatabase().isOPS();

      // if em is not configured we do not want to bother with
      // dbconfig script
      boolean bPeformEM = false;

      if (bOPS) dbToDelete = comnAttr.getDBUniqueName();

      // Nothing happens unless the old EM was configured or central mode is set.
      if (comnAttr.isOldEMConfigured() || comnAttr.isEMCentralMode())
      {
        bPeformEM = true;
      ParamsManager.setParam( "SRC_OH", comnAttr.getSourceOracleHome());
      ParamsManager.setFlag( "DB", true );
      if (bOPS)
         ParamsManager.setParam( "DB_UNIQUE_NAME", dbToDelete);
      else
          ParamsManager.setParam("REP_DB_SID",  dbToDelete);
      }

      if (bPeformEM)
      {
        // Storage type 1 adds the ASM flag and the ASM instance's SID and home.
        if (stepContext.getStorageType() == 1)
        {
          ASMUtils asmInstance = ASMUtils.getASMUtils();
          ParamsManager.setFlag( "ASM", true );
          ParamsManager.setParam( "ASM_SID", asmInstance.getSID());
          ParamsManager.setParam( "ASM_OH", asmInstance.getASMOracleHome());
        }

        ParamsManager.setFlag( "CLUSTER_CONFIG", bOPS );

        EMConfig emConfig = new EMConfig();
        try
        {
          // A failure is traced only.
          emConfig.perform();
        }catch (EMConfigException ec)
        {
          Trace.out(ec);
        }
      }
    }

    private void handleInstanceAccessException(String error,
      String command)
    {
      // The message is the RESTORE_SID_FAIL text, the error, a blank line, then the
      // RESTORE_SID_COMMAND text followed by the command to run by hand.
      ResourceBundle msgBundle = BackendResource.getBackendResource().
        getMessageResource();
      StringBuffer errBuf = new StringBuffer();
      errBuf.append(msgBundle.getString("RESTORE_SID_FAIL"));
      errBuf.append(error);
      errBuf.append("\n\n");
      errBuf.append(msgBundle.getString("RESTORE_SID_COMMAND"));
      errBuf.append(command);
      Trace.out("Restore Database Service Exception: " + errBuf.toString());
      getMessageHandler().showMessage(errBuf.toString());
    }

    /*
    ** Deletes the oracle services under the new oracle home and
    ** re-creates them under the old oracle home.
    */
    private boolean restoreOracleServiceOnWindows(StepContext context)
    {
      // Moves the Windows services from the new home to the old one. retVal is never changed, so
      // the result is always true, and any exception is traced only.
      boolean retVal = true;
      try
      {
        CompManager compManager = (CompManager)context;
        Database database = compManager.getDatabase();

        if(database.isOPS())
        {
          CommonAttributes comnAttr =
            compManager.getCommonAttributes();
          compManager.getInitParamAttributes();

          CommonOPSAttributes opsAttr =
            comnAttr.getOPSAttributes();
          String dbName = comnAttr.getDBUniqueName();
          comnAttr.getGlobalDBUniqueName();
          String[] nodeNames = opsAttr.getNodeNames();
          String[] instNames = opsAttr.getInstanceNames();
          ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

          compManager.getClusterUtils();
          OradimOPS oradimOps = (OradimOPS)InstanceEntryManagerOPS.
            getInstanceEntryManipulator(cdbUtils,compManager.getNewOracleHome());

          comnAttr.getOracleHome();

          // Cluster: each node's service is removed through the new home's oradim, and a failure
          // only shows a message. A fixed 60-second wait follows before the entries are added
          // back.
          for (int node = 0; node < nodeNames.length; node++)
          {
            Trace.out( "Stopping the service on " + nodeNames[node] +
              " for sid " + instNames[node] + "...");
            if (!oradimOps.removeEntry(dbName, instNames[node], nodeNames[node]))
            {
              String FAIL_STOP_SVC_MSG = "DBUA failed to delete OracleService{0} on node {1}. Please manually delete the service.";
              FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[])new String[]{instNames[node], nodeNames[node]});
              getMessageHandler().showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
            }
            Trace.out( "Stopped.");
          }

          Object waitMonitor = new Object();
          synchronized(waitMonitor)
          {
            waitMonitor.wait(60000);
          }
          // A second manipulator bound to the old home is used, with its oradim home also set to
          // the old home, to create each node's service again.
          oradimOps = (OradimOPS)InstanceEntryManagerOPS.
            getInstanceEntryManipulator(cdbUtils,database.getOldOracleHome());
          oradimOps.setOradimHome(database.getOldOracleHome());
          for (int node = 0; node < nodeNames.length; node++)
          {
            if (!oradimOps.addEntry(dbName, instNames[node], nodeNames[node]))
            {
              String FAIL_STOP_SVC_MSG = "DBUA failed to create OracleService{0} on node {1}. Please manually create the service.";
              FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[])new String[]{instNames[node], nodeNames[node]});
              getMessageHandler().showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
            }
          }
        }
        else
        {
           InstanceEntryManipulator instanceEntryObj =
               InstanceEntryManager.getInstanceEntryManipulator(compManager.getNewOracleHome());
           // Single instance: the SID's service is deleted under the new home and created under
           // the old one. Each failure shows a message, and the create is attempted even if the
           // delete failed.
           if (!instanceEntryObj.removeEntry(database.getSID()))
           {
             String FAIL_STOP_SVC_MSG = "DBUA failed to delete OracleService{0}. Please manually delete the service.";
             FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[])new String[]{database.getSID()});
             getMessageHandler().showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
           }
           instanceEntryObj =
               InstanceEntryManager.getInstanceEntryManipulator(database.getOldOracleHome());
           if(!instanceEntryObj.addEntry(database.getSID(), false))
           {
             String FAIL_STOP_SVC_MSG = "DBUA failed to create OracleService{0}. Please manually create the service.";
             FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[])new String[]{database.getSID()});
             getMessageHandler().showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
           }
        }
      }
      catch(Exception e)
      {
        Trace.out("Failed to delete and create sid service" + e.getMessage());
      }
      return retVal;
    }
  }
