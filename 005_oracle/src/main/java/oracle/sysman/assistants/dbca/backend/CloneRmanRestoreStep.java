/*
 * Restores a cloned database's datafiles with RMAN as one step of database creation. executeImpl
 * first runs the instance-creation steps, and the listener step when needed. It then writes a
 * temporary parameter file that points at a copy of a seed or backup control file and mounts the
 * instance with it. Next it catalogs the backup piece and restores the datafiles under the names
 * built by getDatafileIdNameMapping, and setDataFileNames copies the resulting copy names back
 * into the clone bean. When the current mode is 2, the restore commands are written to an RMAN
 * script instead of being run. Otherwise ProgressTracker follows the alert log on its own thread,
 * and m_continueProgress tells it when to stop. cancel builds and runs a script that deletes every
 * file the mounted instance knows about.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;

public final class CloneRmanRestoreStep extends Step
{
  /**
   * Total progress units for this step, handed to the base Step constructor.
   */
  protected static final int PROGRESS_UNIT       = 300;
  private static final String LOG_FILE_NAME      = "CloneRmanRestore.log";
  private Vector m_filesExtracted;
  private static int MEGA_BYTE = 1024 * 1024;
  /**
   * Two mebibytes, 2 * 1048576 = 2097152 bytes.
   */
  private static int STATUS_CKPT_RD_CNT_FOR_URL = MEGA_BYTE * 2;
  protected static int PROGRESS_UNIT_REMAINING   = PROGRESS_UNIT;

  private static final String RMAN_RESTORE_DATA_SQL = "rmanRestoreDatafiles.sql";
  private static final String RMAN_RESTORE_SWITCH_SQL = "rmanSwitchToCopy.sql";
  private static final String RMAN_DELETE_FILES_SQL = "rmanDeleteFiles.sql";
  private static final String SEED_CONTROL_FILE = "Seed_Database.ctl";
  private static final String SEED_DB_NAME      = "seeddata";

  /**
   * Error codes listed here are handed to the base class in the constructor as ignorable errors.
   */
  private final String[] IGNORABLE_ERRORS = { "ORA-01109" };
  private final String[] FATAL_ERRORS = {
		    "ORA-01092",     /* "ORA-01092: ORACLE instance terminated. Disconnection forced" */
		    "ORA-01034",     /* "ORA-01034: ORACLE not available" */
		    "ORA-03114",     /* "ORA-03114: not connected to ORACLE" */
		    "ORA-12560",     /* "ORA-12560: TNS:protocol adapter error" */
  };
  
  /**
   * Loop flag read by ProgressTracker on another thread; executeImpl sets it before starting the
   * tracker and clears it in its finally block.
   */
  private boolean m_continueProgress = true;
  private Thread m_progressThread;

  // Datafile ID versus name Map
  HashMap m_datafileIdNameMap = new HashMap();

         ///////////////////
         //  CONSTRUCTOR  //
         ///////////////////

  public CloneRmanRestoreStep()
  {
    super(
         DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE,
         DBCAStepID.getString("CLONE_DB_CREATION_RMAN_RESTORE"),
         PROGRESS_UNIT);
    
    // The base class takes its error lists as Vectors, so both arrays are copied element by
    // element.
    Vector errors = new Vector();
    for (int i = 0; i < FATAL_ERRORS.length; i++)
    {
      errors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(errors);
    
    Vector errors2 = new Vector();
    for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      errors2.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(errors2);
  }


         //////////////
         //  METHOD  //
         //////////////

  public boolean done()
  {
    return false;
  }


  /**
   * Creates the instance, mounts it with a temporary control file and
   * restores the datafiles from the backup piece through RMAN.
   */
  protected void executeImpl(StepContext context)
                                      throws StepExecutionException, InterruptedException
  {
    try
    {
      Host                                    host                     = (Host) context;
      DatabaseStorageAttributes               dbStorageAttribut        = host.getDBStorageAtributes();
      CloneDatabaseBean                       cloneDBBean              = dbStorageAttribut.getCloneDatabaseBean();
      OsUtils                                 osUtls                   = OsUtilsBase.getOsUtils();
      RMANConnectionInfo info = host.getRMANConnectionInfo();
      BasicStep                               preStep                   = null;
      // For OPS the listener step is never called here; only the OPS instance-creation step runs.
      if (host.isOPS())
      {
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      }
      else
      {
        if (host.getLsnrParamsToCreate() != null)
        {
           Trace.out("calling step to create listener");
           preStep = StepFactory.getBasicStep
              (StepID.LISTENER_CONFIGURATION);
           // The listener step runs before instance creation, so preStep is then reused for the
           // instance step below.
           callStep(preStep, host,10);
        }
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }

      callStep(preStep, host,5);
      Trace.out("Instance Creation went fine..........");

      CommonAttributes                        comnAtr                  = host.getCommonAttributes();
      StepSQLInterface                        engine                   = host.getStepSQLInterface();
      InitParamAttributes                     initAtributes            = host.getInitParamAttributes();
      InitParameterFile                       paramFile                = initAtributes.getInitParameterFile();
      Trace.out("db_recovery_file_dest="+paramFile.getValue("db_recovery_file_dest"));
      Trace.out("db_recovery_file_dest_size="+paramFile.getValue("db_recovery_file_dest_size"));
      // If a recovery area is set but its size is missing or below 1, it is given 2147483648
      // bytes, which is 2 * 1024 * 1024 * 1024.
      if(paramFile.getValue("db_recovery_file_dest")!=null && (paramFile.getValue("db_recovery_file_dest_size")==null 
            || paramFile.getLongValue("db_recovery_file_dest_size")<1))
      {
         paramFile.setParameter("db_recovery_file_dest_size", "2147483648"); //2GB
      }
      String pfileName                                                 = paramFile.getName();
      StepErrorHandler                        errHandler               = host.getStepErrorHandler();

      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setSqlStepLogging(getStepLogFileName());

      Trace.out("Setting NLS_LANG to AMERICA.AL32UTF8");
      System.setProperty("NLS_LANG", "AMERICAN_AMERICA.AL32UTF8");

      // Outside mode 2 the engine is reset with done() before the SYSDBA connect, so the step
      // starts on a fresh connection.
      if (host.getCurrentMode() != 2)
      {
        engine.done();
      }

      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                    "SYSDBA");

      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      InitParameterFile tempPfile = null;
      // The clone is changed and saved under a separate name, so the original parameter file's
      // name and values stay untouched.
      tempPfile = (InitParameterFile) paramFile.clone();
      tempPfile.setName(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
          "init" + host.getCommonAttributes().getSID() + 
          "TempOMF.ora");

      tempPfile.setParameter("db_unique_name", "\"" + comnAtr.getDBUniqueName() + "\"");
      
      String seedControlFile = null;
      String sourceDBName = null;
      String backupCtlfile  = comnAtr.replaceVariables(cloneDBBean.getBackupControlfileName());

      // The seed control file is chosen in order: both command-line values, then the bean's backup
      // control file if it exists on disk, then templates/Seed_Database.ctl under the Oracle home
      // with db_name seeddata.
      if (host.getCommandLineArguments().m_backupCtlFile != null &&
          host.getCommandLineArguments().m_seedDBName != null)
      {
        seedControlFile = host.getCommandLineArguments().m_backupCtlFile;
        sourceDBName = host.getCommandLineArguments().m_seedDBName;
      }
      else if ((backupCtlfile != null) && (new File(backupCtlfile).exists()))
      {
        seedControlFile = backupCtlfile;
        sourceDBName = cloneDBBean.getSourceDBName();
      }
      else
      {
        seedControlFile = host.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
              "assistants" + CommonAttributes.FILE_SEPARATOR + "dbca" +
              CommonAttributes.FILE_SEPARATOR + "templates" +
              CommonAttributes.FILE_SEPARATOR + SEED_CONTROL_FILE;
        sourceDBName = SEED_DB_NAME;
      }

      Trace.out("Using control file: " + seedControlFile + "; sourceDBName: " +
          sourceDBName);

      // Make sure control file exists.
      if (!(new File(seedControlFile).exists()))
      {
        Trace.out(seedControlFile + " does not exist");
        // Callers see this as a StepExecutionException through the IOException handler below.
        throw new IOException("File not found: " + seedControlFile);
      }

      String tempControlFile = null;
      tempControlFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
        "tempControl.ctl";
      // Mounting uses a copy in the logging folder, so the instance writes to that copy and the
      // chosen seed or backup file stays unchanged.
      osUtls.copyFile(seedControlFile, tempControlFile);

      tempPfile.setParameter("control_files", "\"" + tempControlFile + "\"");
      // db_name is set to the source database's name rather than the new one, because the mounted
      // control file comes from the source.
      tempPfile.setParameter("db_name", "\"" + sourceDBName + "\"");

      // Force enable_pluggable_database for a CDB source or install template
      // when the new database is not consolidation enabled.
      if ((host.getDBStorageAtributes().getCloneDatabaseBean().isSourceACDB() || host.getTemplateManager().isInstallTemplate())
          && !host.getCommonAttributes().isEnableDBConsolidation())
      {
          tempPfile.setParameter("enable_pluggable_database", "true");
      }

      if ((host.getCurrentMode() == 2) && host.isOPS())
        {
        Trace.out("Remove Instance specific param for script");
          tempPfile.removeInstanceSpecificParams();
        }

      // The temporary parameter file must be saved before the mount on the next lines reads it by
      // name.
      tempPfile.save();

      String restoreScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +  RMAN_RESTORE_DATA_SQL;
      engine.startup("mount pfile=\"" + tempPfile.getName() + "\"");
      progressByPercentage(5);
        
      Trace.out("update db alert log File");
      host.updateDBAlertLogFile(this);
      
      // Clear the entries of any copied datafiles and also delete the controlfile backup entries
      Trace.out("Clearing v$datafile_copy entries");
      // The controlfile copy records are cleared, so the V$DATAFILE_COPY lookups in
      // setDataFileNames only find copies made by this restore.
      engine.executeSql
         ("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY)");
      Trace.out("Clearing all backup entries");
      engine.executeSql
         ("execute dbms_backup_restore.resetCfileSection(13)");

      StringBuffer scriptCommands = new StringBuffer();       
      // In mode 2 nothing is restored now: a host command that runs RMAN on restoreScript with the
      // &&sysPassword variable is sent through the engine, and the script text is built up in
      // scriptCommands.
      if (host.getCurrentMode() == 2)
     {
          OracleHome                        home = new OracleHome(host.getOracleHome());
        engine.executeSql(
           "host "   + home.getRman() + " @" +
            restoreScript + " " + "&&sysPassword");

          // always use the command line password: prepend to rman script
          scriptCommands.append("connect target sys/&1;");  
          scriptCommands.append("\n \n");
     }
        else
     {
     // track the restore progress through the alert log
        String diagDest = host.getDiagDest();
        // Without a diag destination, <home>/log/ is used; any other value is given a trailing
        // separator so the path below joins correctly.
        if(diagDest==null)
        {
          diagDest = host.getOracleHome()+File.separator+"log"+File.separator;
        }
	else if( ! (diagDest.endsWith(File.separator)))
     	{
       	  diagDest += File.separator;
   	}
	String sid = comnAtr.getSID();

	if (host.isOPS())
	{
		String[] inst = comnAtr.getOPSAttributes().getInstanceNames();
		// On OPS the alert log of the first listed instance is watched rather than one named by
		// the database SID.
		sid = inst[0]; 
	}
        String  dbUniqueName = comnAtr.getDBUniqueName();
        // For example, diagDest "/u01/app/", unique name "orcl" and sid "orcl1" give
        // /u01/app/diag/rdbms/orcl/orcl1/alert/log.xml.
        String logXML = diagDest +"diag"+File.separator +"rdbms"+File.separator +dbUniqueName 
		+File.separator +sid+File.separator+"alert"+File.separator+"log.xml"; 
        // The tracker reads in 32768-byte chunks and waits 10000 ms whenever a read comes up
        // short.
        ProgressTracker progressTracker = new ProgressTracker(logXML, 32768
                                                              , 10000); 
        m_progressThread = new Thread(progressTracker);
        m_continueProgress = true;
        m_progressThread.start();
     }
     
     String setNameCommand = "";
     RMANAttributes attribsName = new RMANAttributes();
     // The map is rebuilt when empty, and also when it is already filled but the current mode is
     // 128 with mode 2 set.
     if (m_datafileIdNameMap.isEmpty() || (!m_datafileIdNameMap.isEmpty() && host.getCurrentMode() == 128 && host.isModeSet(2)) )
     {
       Trace.out("Getting the map of data file ids and names for restore");
       getDatafileIdNameMapping(host);
     }

      // Persistence is set on the connection info before getRMANUtil is given that info.
      info.setPersistSession(true);
     RMANUtil utilName = RMANUtil.getRMANUtil(info, attribsName);
     CloneDatabaseBean cloneDataBBean = host.getDBStorageAtributes().getCloneDatabaseBean();

     String location = "";
     try
     {
       location = host.getCommonAttributes().replaceVariables(cloneDataBBean.getJarFileLocation());
     }
     catch (VariableNotFoundException e)
     {
        // Both substitution failures in the jar location are rethrown directly as step failures.
        throw new StepExecutionException (e.getMessage());
     }
       catch (VariableFormatException e)
     {
        throw new StepExecutionException (e.getMessage());
     }
     // The backup piece is the jar file itself, found in the substituted jar location.
     String backupPiece = location + File.separator + cloneDataBBean.getJarFileName();
     if (host.getCurrentMode() != 2)
     {
       try
       {
         // The piece must be cataloged before the restore, so RMAN knows it as a backup source.
         utilName.catalogBackup(backupPiece);
       	 utilName.restoreDataFilesFromBackup(m_datafileIdNameMap); 
       }
       catch (Exception e)
       {
         Trace.out("exception renaming datafiles " + e);
        // Any catalog or restore failure becomes a StepExecutionException that carries only the
        // message.
        throw new StepExecutionException(e.getMessage()); 
       }
     }
     else
     {
         // In mode 2 the catalog and restore commands are appended after the connect line and
         // written to restoreScript.
         scriptCommands.append(utilName.getCatalogCommand(backupPiece) + ";" + "\n\n");
         scriptCommands.append(utilName.getRestoreCommandForDataFiles(m_datafileIdNameMap));
         generateRestoreRmanCommand(scriptCommands, restoreScript);
     }
      // Runs after the restore in both modes; in mode 2 it records substitution variables instead
      // of real names.
      setDataFileNames(host); 
      Trace.out("Restored datafiles");

      engine.spoolOff();
      // The temporary parameter file is deleted only outside mode 2; in mode 2 the file stays on
      // disk.
      if(host.getCurrentMode() != 2){
         if(tempPfile != null)
         {
             OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
         }
      }
    }
    catch (SQLFatalErrorException e)
    {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException (e.getMessage());
    }
    catch (IOException e)
    {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException (e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException (e.getMessage());
    }
    catch (VariableFormatException e)
    {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException (e.getMessage());
    }
    finally
    {
      // Clearing the flag ends the tracker's loop, and the interrupt also wakes it from
      // Thread.sleep, so it does not outlive the step.
      m_continueProgress = false;
      if (m_progressThread != null && m_progressThread.isAlive())
         m_progressThread.interrupt();
    }
   }

  /**
   * Walks every id listed under each entry of the clone jar mapping and fills m_datafileIdNameMap
   * from the bean's datafile attributes.
   */
  private void getDatafileIdNameMapping (Host host) throws 
     VariableNotFoundException, VariableFormatException, MalformedURLException, IOException,
     InterruptedException
  {
     /* Build the map of datafile ids to new names from the jar file mapping. */
      m_datafileIdNameMap.clear();
      Hashtable                           idBlockMapping = host.getClonejarFileMapping();
      Enumeration                         jarFiles = idBlockMapping.keys();

      /* Process each of files one at a time. */

      while (jarFiles.hasMoreElements())
      {
        String                            compressedFileName = (String) jarFiles.nextElement();
        Trace.out("compressedFileName "+compressedFileName);
        Vector                            ids = (Vector) idBlockMapping.get(compressedFileName); 
   
        boolean enableCDB = host.getCommonAttributes().isEnableDBConsolidation();
        for (int                          i = 0; i < ids.size(); i++)
        {
           String                            id = (String) ids.elementAt(i);
           CloneDatabaseBean           cloneDataBBean = host.getDBStorageAtributes().getCloneDatabaseBean();
           CloneDataFileAttributes     attr = cloneDataBBean.getDatafileAttributesById(id);
           // An id with no attributes is only logged and left out of the map.
           if (attr == null)
              Trace.out("ERROR: can't file datafile with id:" + id);
           else
              if (!enableCDB && attr.m_conId > 1)
              {
                 Trace.out("Skipping pdb datafiles");
              }
              else 
              {
                 String name = attr.getName();
                 name = host.getCommonAttributes().replaceVariables(name);

                 // In OMF mode the id is still mapped, but to null rather than to the resolved
                 // name.
                 if (host.getInitParamAttributes().isOMFMode())
                 {
                   m_datafileIdNameMap.put(id, null);
                   Trace.out("newname for datafile is  null for OMF mode"); 
                 }
                 else
                 {
                   m_datafileIdNameMap.put(id, name);
                   Trace.out("newname for datafile " + name); 
                 }
             }
         }
      }
   }

  /**
   * Sets bean datafile names from V$DATAFILE_COPY after the restore; any exception is logged and
   * swallowed, so this never fails the step.
   */
  private void setDataFileNames(Host host)
  {
      StepSQLInterface engine = host.getStepSQLInterface();
      DatabaseStorageAttributes               dbStorageAttribut        = host.getDBStorageAtributes();
      CloneDatabaseBean                       cloneDBBean              = dbStorageAttribut.getCloneDatabaseBean();

      try
      {
          Hashtable                           idBlockMapping = host.getClonejarFileMapping();
          Enumeration                         jarFiles = idBlockMapping.keys();

          /* Process each of files one at a time. */

          while (jarFiles.hasMoreElements())
          {
            String                            compressedFileName = (String) jarFiles.nextElement();
            Trace.out("compressedFileName "+compressedFileName);
            Vector                            ids = (Vector) idBlockMapping.get(compressedFileName); 
            for (int i = 0; i < ids.size(); i++)
            {
              // Update the file name in the clone database bean
              CloneDataFileAttributes datafile =
                                       cloneDBBean.getDatafileAttributesById((String) ids.elementAt(i));
              if (datafile == null)
              {
                 Trace.out("ERROR: can't file datafile with id:" + ids.elementAt(i));
              }
              else if (!host.getCommonAttributes().isEnableDBConsolidation() && datafile.m_conId > 1)
              {
                 Trace.out("Skipping pdb datafiles");
              }
              // in script mode the name is resolved through a substitution variable
              else if (host.getCurrentMode() == 2)
              {
                 // The column's NEW_VALUE makes the next query store its result in substitution
                 // variable fileN, e.g. file1 for datafile id 1.
                 engine.executeSql("column file" + datafile.m_ID + " NEW_VALUE " + "file" + datafile.m_ID);

                 // The bean gets "&&file1"-style names, so anything later generated from the bean
                 // refers to the value the query assigns.
                 datafile.setName("&&file" + datafile.m_ID);
                 engine.executeQuery("select NAME file" + datafile.m_ID + " FROM V$DATAFILE_COPY where file# = " + datafile.m_ID);
              }
              else
              {
                 String[] dname = engine.executeQuery("select NAME FROM V$DATAFILE_COPY where file# = " + datafile.m_ID);
                 // If no copy row exists for that file number, the bean keeps its existing name.
                 if (dname.length > 0)
                 {
                   Trace.out("Updated datafile name:" + dname[0]);
                   datafile.setName(dname[0]);
                 }
              }
            }
         }
       }
       catch (Exception e)
       {
          Trace.out("exception seting datafile names in bean" + e);
       }
   }

   /**
    * Overwrites the given file with the buffer's text; a file that cannot be opened is only
    * logged, and no script is written.
    */
   private void generateRestoreRmanCommand(StringBuffer buff, String file)
   {
      File fileObj = new File(file);
        FileOutputStream fout = null;
      PrintWriter pwrite = null;
      try
      {
       fout = new FileOutputStream(fileObj);
       pwrite = new PrintWriter(fout, true);
       pwrite.println(buff.toString());
      }
      catch(FileNotFoundException fe)
      {
       Trace.out(fe.getMessage());
      }
      finally
      {
        if(pwrite != null)
      {
          pwrite.flush();
           pwrite.close();
         }
      }
     }

  /**
   * Undo only logs and removes nothing.
   */
  public void undo()
                    throws StepExecutionException
  {
    Trace.out("CloneDBUnjarringStep.undo()...");
  }

 /**
   *  Cancels the step and deletes the files of the partially restored database.
   */
  @Override
  public void cancel(StepContext context)
                    throws StepExecutionException
  {
      // Cleanup is best effort: a failed connect, query or script run is logged and the local file
      // deletion below still runs.
      Host host = (Host) context;
      OsUtils  util = OsUtilsBase.getOsUtils();
      try
      {
         Trace.out("Cleaning up partially extracted files failed");
         CommonAttributes comnAtr                  = host.getCommonAttributes();
         StepSQLInterface engine                   = host.getStepSQLInterface();

         engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                        "SYSDBA");

         String cancelScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_DELETE_FILES_SQL;
         generateCancelScript(cancelScript, engine);
         engine.executeScript(cancelScript);
      }
      catch(Exception e)
      {
         Trace.out("RMAN cleanup failed");
         Trace.out(e);
      }

         // Each listed path is deleted, then the list is reset to null.
         if (m_filesExtracted != null)
         {
       for (int i = 0; i < m_filesExtracted.size(); i++)
            {
          util.deleteFile((String) m_filesExtracted.elementAt(i));
       }
    }
         m_filesExtracted = null;
  }


  /**
   * Gets the name of the step log file name
   *
   * @return The Step log file name
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

   /**
   *  Writes a script that deletes all database files known to the instance.
   */

  private void generateCancelScript (String scriptFileName, StepSQLInterface engine) throws IOException,
       SQLFatalErrorException, InterruptedException
  {
        // The stream is opened before the try block, so an open failure is thrown to the caller;
        // once it is open, finally always closes the writer.
        File fileObj = new File(scriptFileName);
        FileOutputStream fout = new FileOutputStream(fileObj);
        PrintWriter pwrite = new PrintWriter(fout, true);

       try
        {
              // UNION returns each name once, even when one file shows up in several views.
              String[] filenames = engine.executeQuery( "SELECT name FROM v$datafile_copy " +
                  "union SELECT name FROM v$datafile union SELECT name FROM v$tempfile " +
                  "union select name from v$controlfile union select member from v$logfile");

              pwrite.println("set echo off;");
              pwrite.println("set serveroutput on;");
              // The timestamps printed before and after the block show in the spooled output how
              // long deletion took.
              pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
              pwrite.println("declare");
        pwrite.println("  begin");
         pwrite.println("    dbms_output.put_line(' Deleting files... ');");
         for (int i=0; i < filenames.length; i++)
         {
              // quotes in the file name are doubled for the PL/SQL literal
              String fileName = (filenames[i] == null) ? null : filenames[i].replace("'", "''");
              // For example, a name a'b is written as deleteFile('a''b').
              pwrite.println("    dbms_backup_restore" + ".deleteFile('" + fileName + "');");
         }
              pwrite.println("    dbms_output.put_line(' Deleted files ... ');");
      pwrite.println("  end;");
              pwrite.println("/");
              pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
        }
        finally
        {
            if (pwrite != null)
            {
               pwrite.flush();
               pwrite.close();
            }
        }
  }

  /**
   * Inner class that reads the alert log as it grows and adds progress whenever new bytes appear;
   * it reads the enclosing step's m_continueProgress.
   */
  class ProgressTracker implements Runnable
   {
      private File m_file;
      private int m_bufferSize;
      private int m_latency;
    
      ProgressTracker(String fileName, int bufferSize, int latency)
    {
         m_file = new File(fileName);
         m_bufferSize = bufferSize;
         m_latency = latency;
    }

    @Override
    public void run()
    {
         FileInputStream fis = null;
         BufferedInputStream bis = null;
         try
         {
            int numBytesRead;
            long fileSize = m_file.length();
            byte[] byteArray = new byte[m_bufferSize];
            long lastActivityTime = 0;
            fis = new FileInputStream(m_file);
            // When the file is longer than one buffer, it starts at the last 32768 bytes, so only
            // recent entries and new writes are counted.
            if (fileSize > m_bufferSize)
              fis.skip(fileSize - m_bufferSize);
            bis = new BufferedInputStream(fis);
        while (m_continueProgress) 
            {
               // Once at the end of the file, read returns -1 or a short count, and the loop
               // sleeps for the latency until more data is written.
               numBytesRead = bis.read(byteArray, 0, byteArray.length);
           Trace.out("numBytesRead: " + numBytesRead);
           if (numBytesRead > 0)
              progressByPercentage(20); // give 20% increment when ever something new is spooled out.
            if (numBytesRead < byteArray.length)
               Thread.sleep(m_latency);
        } 
            
         }
         catch(IOException ioe)
         {
          // nothing can be done here
      }
      catch(InterruptedException ie)
      { 
      }
      finally
      {
         // Streams are closed however the loop ends.
         try
         {
            if (bis != null)
               bis.close();
            if (fis != null)
               fis.close();
         }
         catch(IOException ioe)
         {
         }
      }
      }
   }
}
