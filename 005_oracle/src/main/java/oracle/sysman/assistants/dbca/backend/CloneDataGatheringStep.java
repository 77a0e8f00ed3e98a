/*
 * Gathers a description of a running source database so it can be cloned. `executeImpl` connects
 * as SYSDBA and starts the instance if a probe query fails. It then reads redo log groups,
 * detected options, non-default init parameters, archive mode, control files, datafiles,
 * tempfiles, pluggable databases and spfile use into the host's storage, clone, option and
 * init-parameter attributes. Finally it shuts the database down, either directly or through HA
 * services on a cluster. The two flags record whether this step started or stopped the instance,
 * and `cancel` reads them to decide whether to reconnect and shut down.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.StringUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.storage.CloneDataFileAttributes;
import oracle.sysman.assistants.util.storage.CloneDatabaseBean;
import oracle.sysman.assistants.util.storage.CloneTempfileAttributes;
import oracle.sysman.assistants.util.storage.ControlFile;
import oracle.sysman.assistants.util.storage.ControlFileBean;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.RedoFile;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;
import oracle.sysman.assistants.util.storage.StorageEntity;

final public class CloneDataGatheringStep extends Step
{
  /**
   * Progress weight passed to the Step constructor; `executeImpl` reports its own progress in 20
   * percent increments.
   */
  protected final static int  PROGRESS_UNIT       = 100;
  private static final String LOG_FILE_NAME       = "CloneDataGathering.log"; //$NON-NLS-1$
  /**
   * Literal that the running probe selects from dual; getting it back as the first row means the
   * instance answered.
   */
  private static final String DB_RUNNING          = "database_running"; 
  /**
   * Set true only after `executeImpl` has shut the database down, so `cancel` will not shut it
   * down a second time.
   */
  private boolean             m_bDBShutdown;
  /**
   * True while this step's own startup is in effect; it is cleared again once the step has shut
   * the database down.
   */
  private boolean             m_bDBStarted;
  /**
   * Index of the file name in the two-element array returned by `getNamePath`.
   */
  private final static int    NAME                = 0;
  /**
   * Index of the directory, with a trailing separator, in the array returned by `getNamePath`.
   */
  private final static int    PATH                = 1;
  
  public CloneDataGatheringStep()
  {
    super(DBCAStepID.CLONE_DATA_GATHERING, DBCAStepID
        .getString("CLONE_DATA_GATHERING"), PROGRESS_UNIT); //$NON-NLS-1$
  }

  /**
   * Always returns false.
   */
  @Override
  public boolean done()
  {
    return false;
  }

  /**
   * Runs the whole gathering sequence on one engine connection. Any SQL fatal error or I/O failure
   * is rethrown as a `StepExecutionException` carrying the same message.
   */
  @Override
  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    try{
      Host host = (Host)context;
      // Both flags are reset first so that `cancel` only reacts to instance state changed by this
      // run.
      m_bDBShutdown = false;
      m_bDBStarted  = false;
      DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
      CloneDatabaseBean cloneAttr      = storageAttr.getCloneDatabaseBean();
      DBOptionAttributes optionAttr    = host.getDBOptionAttributes();
      storageAttr.initialize();
      // Tempfiles and option selections are cleared before being refilled below, so a repeated run
      // does not keep entries from an earlier one.
      cloneAttr.m_tempfiles.removeAllElements();
      optionAttr.clear();
      SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
      // When the host has no engine yet, the interface is reset and fetched again before use.
      if(engine == null)
      {
        host.resetStepSQLInterface();
        engine = (SQLEngine)host.getStepSQLInterface();
      }
      CommonAttributes comnAttr = host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      
      // The SID service is started only if it is not already running, before any connection
      // attempt.
      if(!osUtil.isSidServiceStarted(comnAttr.getSID()))
        osUtil.startSidService (comnAttr.getSID ());
      
      final StepErrorHandler errHandler = host.getStepErrorHandler();

      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(cloneAttr.m_sysUserName,
          cloneAttr.m_sysPassword, "SYSDBA");
      engine.setEchoOn();
   
       // The error handler is detached for the probe. A failing probe therefore ends in the empty
       // catch, which leaves `bDBRunning` false so the instance is started below.
       engine.setSQLErrorHandler(null);      
      boolean bDBRunning=false;
      try{
      // The probe selects a string literal, so any open instance returns exactly that marker as
      // its first row.
      String value[] = engine.executeQuery("select  '"+DB_RUNNING+"' from dual;");
      if(value.length > 0 && value[0].equals(DB_RUNNING))
    	  bDBRunning = true;
      }
      catch(SQLFatalErrorException e){
    	  
      }
      // The handler is restored and spooling to the step log begins only after the probe, so the
      // probe's outcome stays out of the handler.
      engine.setSQLErrorHandler(errHandler);
      engine.setSpool(getStepLogFile());
      
      // Only an instance that did not answer the probe is started, and `m_bDBStarted` records that
      // this step did so.
      if(!bDBRunning)
      {
        Trace.out("Starting instance=" + comnAttr.getSID());
        engine.startup();
        m_bDBStarted = true;
      }
      

      if(bDBRunning || m_bDBStarted)
      {
          Trace.out("update db alert log File");
          host.updateDBAlertLogFile(this);
      }

      // Control file limits are read early; the map keys read later (`l_mdatf`, `l_minst`,
      // `l_mlogh`, `l_mlogf`, `l_mlogm`) fill the new `ControlFileBean`.
      HashMap ctrlFilemap = ControlFileBean.getMaxInfo(engine);      

      InitParamAttributes initAtributes  = host.getInitParamAttributes();     
      if(!host.isOPS())
        host.detectRAC(engine);
      
      DBOptionStep[] dbOptions = null;
      dbOptions = (DBOptionStep[])host.getStepManager().getAllOptions();

      engine.setSQLErrorHandler(errHandler);
      
      String result[];
      
      // Each option's detect query runs under that option's own ignorable and fatal error lists. A
      // first row other than "0" marks the option selected, and an empty result or "0" marks it
      // unselected.
      for(int i=0; i < dbOptions.length; i++ )
      {
        errHandler.setIgnorableErrors(dbOptions[i].getIgnorableErrors());
        errHandler.setFatalErrors(dbOptions[i].getFatalErrors());
        result = engine.executeQuery(dbOptions[i].generateDetectOption());
        if(result.length > 0 && !result[0].equals("0"))
          optionAttr.setOptionSelected(true, dbOptions[i].getID());
        else
          optionAttr.setOptionSelected(false, dbOptions[i].getID());
        // Errors are cleared after each option so one option's error lists and results do not
        // affect the next.
        errHandler.clearErrors();      
      }
      // The remaining catalog queries run with no error handler attached.
      engine.setSQLErrorHandler(null);
      
      result = engine.executeQuery(
      "select distinct group# from v$logfile order by group#;");      
 
      // One `RedoLogGroupBean` is built per distinct group number, in ascending order. Its
      // members, thread and size come from follow-up queries keyed by that group.
      for(int i=0; i < result.length; i++)
      {
        String r[];
        RedoLogGroupBean redoAttr = new RedoLogGroupBean();
        redoAttr.setGroupId(result[i]);
        // On a cluster the group's thread comes from the first row of `v$log`; `Integer.parseInt`
        // throws if that row is not numeric.
        if(comnAttr.isOPS())
        {
          r = engine.executeQuery(
                 "select thread# from v$log where group#='"+result[i]+"';");
          Trace.out("group#="+result[i]+" belongs to thread#="+r[0]);
          redoAttr.setThread(Integer.parseInt(r[0]));          
        }
        r = engine.executeQuery(
        "select member from v$logfile where group#='" + result[i] + "';");
        // Each member path is split into file name and directory, and the member is flagged as not
        // new.
        for(int j=0; j < r.length; j++)
        {
          String []namePath  = getNamePath(r[j]);
          RedoFile member    = new RedoFile();
          member.setPath(namePath[PATH]);
          member.setName(namePath[NAME]);
          member.isNew       = false;
          redoAttr.addRedoMember(member);
        }

        r = engine.executeQuery(
        "select bytes from v$log where group#='" + result[i] + "';");
        
        if (r.length > 0)
        {
          try 
          {
            // Bytes are converted to kilobytes: 52428800 gives 51200. A value that does not parse
            // as a long falls back to 2, as does an
            // empty result.
            redoAttr.setFileSize((int)(Long.valueOf(r[0]).longValue() / 1024));
          } 
          catch (NumberFormatException e) 
          { redoAttr.setFileSize(2); }
        } 
        else
           redoAttr.setFileSize(2);

        // The size unit is always kilobytes, matching the division above.
        redoAttr.setFileUnit(StorageEntity.KBYTES.stringValue());
        
        storageAttr.addRedoLogGroup(redoAttr);
      }
      progressByPercentage(20);
      
      initAtributes.setLocalListenerEntry(false);
      
       // Only parameters set explicitly on the source are copied. Names tied to the source's
       // identity, location or listener are left out, and on a cluster `remote_listener` is
       // excluded as well.
       String  paramSql = "select name from v$parameter where isdefault='FALSE' "
                                                                + "and name!='local_listener' "
                                                                + "and name!='ifile' "
                                                                + "and name!='spfile' "
                                                                + "and name!='control_files' "
                                                                + "and name!='db_name' "
                                                                + "and name!='instance_name' "
                                                                + "and name!='service_names' "
                                                                + "and name!='db_domain' "
                                                                + "and name!='db_unique_name' "
                                                                + "and name!='event' ";

       if (host.isOPS())
           paramSql += "and name!='remote_listener'"; //$NON-NLS-1$

       paramSql +=  ";";  //$NON-NLS-1$
       Trace.out("paramSql ="+paramSql);
       
        String []r1 = engine.executeQuery(paramSql);
        String r2[];
        DBParameter temp;

      boolean bOFAEnabled = host.isOFAInTemplateEnabed();
           
      // Each listed name is looked up by a separate query. Names unknown to `initAtributes` return
      // null and are skipped. Exactly one value row is parsed as-is; anything else sets an empty
      // value.
      for(int i=0; i < r1.length; i++ )
      {
        r2 = engine.executeQuery(
          "select value from v$parameter where name='"+r1[i]+"';");
        temp = initAtributes.getDBParameter(r1[i]);
        if(temp != null)
        {
          if(r2.length == 1)
            temp.parseNsetValue(r2[0]);
          else
            temp.parseNsetValue(""); //$NON-NLS-1$
          
          // With OFA enabled, dump, audit and diagnostic destinations are replaced by the
          // variable-based folders from `CommonAttributes` instead of the source's literal paths.
          if(bOFAEnabled)
          {
            if(r1[i].equalsIgnoreCase("user_dump_dest"))
              temp.setValue(comnAttr.getUDumpFolderInVars());
            else if(r1[i].equalsIgnoreCase("background_dump_dest"))
              temp.setValue(comnAttr.getBDumpFolderInVars());
            else if(r1[i].equalsIgnoreCase("core_dump_dest"))
              temp.setValue(comnAttr.getCDumpFolderInVars());
            else
            {
              if(r1[i].equalsIgnoreCase("audit_file_dest"))
                temp.setValue(comnAttr.getADumpFolderInVars());
              if(r1[i].equalsIgnoreCase("diagnostic_dest"))
                temp.setValue(comnAttr.getDiagDestFolderInVars());
             }
          }
        }
      }
      
      //convert db_block_buffers param into db_cache_size
      {
        // An included `db_block_buffers` is dropped in favour of `db_cache_size`. That value is
        // set in megabytes from `getBufferCacheInMB` and marked included.
        DBParameter param = initAtributes.getDBParameter("db_block_buffers");
        if (param.isInclude())
        {
            final int buffCache = initAtributes.getBufferCacheInMB();
            param.setInclude(false);

            // adjust db_cache_size on ini file
            param = initAtributes.getDBParameter("db_cache_size");
            param.setUnit(StorageEntity.MBYTES.intValue());
            param.setValue(buffCache);
            param.setInclude(true);
        }
      }
      
      // When shared-server dispatchers for XDB are configured, the dispatchers value is rewritten
      // through `getXDBDispatcherInVars` using its current string.
      if(initAtributes.isMTSForXDBConfigured())
      {  
        temp = initAtributes.getDBParameter("dispatchers");
        final String varDisp = comnAttr.getXDBDispatcherInVars(temp.getStringValue());
        temp.setValue(varDisp);
      }
      if(bOFAEnabled)
      {
        // Each included archive destination keeps only its last path component under the datafile
        // folder variable. For example, LOCATION=/arch/dest1 becomes 'LOCATION=' plus that folder
        // plus dest1. Destinations whose location cannot be extracted are left unchanged.
        for(int i=0; i < initAtributes.m_nTotalArchiveDests; i++)
        {
          temp = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
          if(temp != null && temp.isInclude())
          {
            final String value = InitParamAttributes.getArchDestinationFromParam(temp.getStringValue());
            if(value != null)
            {
              final File dir = new File(value);
              temp.setValue("'LOCATION=" +  //$NON-NLS-1$
                            comnAttr.getDatafileFolderInVars()+dir.getName()+"'"); //$NON-NLS-1$
            }
          }
        }
        // The single and duplex archive destinations get the same last-component rewrite, but
        // without the LOCATION= wrapper.
        temp = initAtributes.getDBParameter("log_archive_dest");
        if(temp != null && temp.isInclude())
        {
          final File dir  = new File(temp.getStringValue());
          temp.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }  
        temp = initAtributes.getDBParameter("log_archive_duplex_dest"); //$NON-NLS-1$
        if(temp != null && temp.isInclude())
        {
          final File dir  = new File(temp.getStringValue());
          temp.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }  
        // OMF destinations are replaced wholesale by the database-area and recovery-area
        // variables; the source path is not used in the new value.
        temp = initAtributes.getDBParameter("db_create_file_dest"); //$NON-NLS-1$
        if(temp != null && temp.isInclude())
        {
          final File dir  = new File(temp.getStringValue());
          temp.setValue(comnAttr.getDatabaseAreaInVars());
        }
        temp = initAtributes.getDBParameter("db_recovery_file_dest"); //$NON-NLS-1$
        if(temp != null && temp.isInclude())
        {
          final File dir  = new File(temp.getStringValue());
          temp.setValue(comnAttr.getRecoveryAreaInVars());
        }
      }
      r2 = engine.executeQuery("select LOG_MODE from v$database");
      boolean bArchMode = false;
      // Archive mode is set if any returned row reads ARCHIVELOG; an empty result leaves it false.
      for(int i=0; i < r2.length; i++)
      {
        if(r2[i].equals("ARCHIVELOG")) //$NON-NLS-1$
          bArchMode = true;
      }
      initAtributes.setArchiveMode(bArchMode);
      progressByPercentage(20);            

      r1 = engine.executeQuery("select name from v$controlfile;"); //$NON-NLS-1$
      ControlFileBean ctlAttr = new ControlFileBean();
      String fileDestination  = comnAttr.getDatafileFolderInVars();
      String ctlFiledest      = fileDestination;
      // Recovery-area control file copies go under a `{DB_UNIQUE_NAME}` placeholder directory
      // beneath the recovery area variable.
      String recoveryDestination = comnAttr.getRecoveryAreaInVars()+
                                   CommonAttributes.FILE_SEPARATOR+
                                   "{"+"DB_UNIQUE_NAME"+"}";
      // With OFA enabled, control files alternate by position: even indexes use the datafile
      // folder and odd ones the recovery destination. Three files therefore go to datafile,
      // recovery, datafile. Without OFA each keeps its source directory; the file name is always
      // kept.
      for(int i=0; i < r1.length; i++)
      {
        String []namePath = getNamePath(r1[i]);
        ControlFile image = new ControlFile();

        if(i%2 != 0)
          ctlFiledest = recoveryDestination;
        else
          ctlFiledest = fileDestination;

        String path = bOFAEnabled ? ctlFiledest : namePath[PATH];
        
        image.setPath(path);
        image.setName(namePath[NAME]);
        ctlAttr.addControlfile(image);
      }
      
      // Limits come from the queried map when it has entries, each parsed as a Short from its
      // string. Otherwise they are copied from the storage attributes' existing control file
      // attribute.
      if(ctrlFilemap != null && ctrlFilemap.size() > 0)
      {
        ctlAttr.maxDatafiles  = new Short((String) ctrlFilemap.get("l_mdatf")); //$NON-NLS-1$
        ctlAttr.maxInstances  = new Short((String) ctrlFilemap.get("l_minst")); //$NON-NLS-1$
        ctlAttr.maxLogHistory = new Short((String) ctrlFilemap.get("l_mlogh")); //$NON-NLS-1$
        ctlAttr.maxLogfiles   = new Short((String) ctrlFilemap.get("l_mlogf")); //$NON-NLS-1$
        ctlAttr.maxLogMembers = new Short((String) ctrlFilemap.get("l_mlogm")); //$NON-NLS-1$
        Trace.out(" max ctrl file attributes " + ctlAttr.maxDatafiles + ", " //$NON-NLS-1$ //$NON-NLS-2$
            + ctlAttr.maxInstances + ", " + ctlAttr.maxLogHistory + "," //$NON-NLS-1$
            + ctlAttr.maxLogfiles + "'" + ctlAttr.maxLogMembers); //$NON-NLS-1$   
      }
      else
        {
        ctlAttr.maxDatafiles  = storageAttr.getControlFileAttribute().maxDatafiles; 
        ctlAttr.maxInstances  = storageAttr.getControlFileAttribute().maxInstances; 
        ctlAttr.maxLogHistory = storageAttr.getControlFileAttribute().maxLogHistory; 
        ctlAttr.maxLogfiles   = storageAttr.getControlFileAttribute().maxLogfiles; 
        ctlAttr.maxLogMembers = storageAttr.getControlFileAttribute().maxLogMembers; 
      }

   
      final boolean isCDB = host.isCDB();

      host.getCommonAttributes().setIsCDB(isCDB);
      // The new control file bean must be stored before `control_files` is built from
      // `getControlFilesForInitParam` below.
      storageAttr.setControlFileAttribute(ctlAttr);    
      
      InitParamAttributes initAttr = host.getInitParamAttributes();
      temp = initAttr.getDBParameter("control_files"); //$NON-NLS-1$
      temp.setValue(storageAttr.getControlFilesForInitParam(),true);
      
      progressByPercentage(20); 
      
      r1 = engine.executeQuery(
                    "select value from v$parameter where name='db_name'"); //$NON-NLS-1$
       if (r1.length > 0)
       {
         cloneAttr.setSourceDBName(r1[0]);
       }
       // Every datafile column is fetched by a separate query ordered by `file_id`. Index i in
       // each array is assumed to describe the same file, and container id defaults to 1 when
       // null.
       r1 = engine.executeQuery("select file_name FROM cdb_data_files order by file_id;");
       
       // Fetching file ids of the files
       String r4[] = engine.executeQuery("select file_id FROM cdb_data_files order by file_id;");
       
       // Fetching corresponding size of the datafiles
       String r5[] = engine.executeQuery("select bytes/(1024*1024) FROM cdb_data_files order by file_id;");
       
       // Fetching corresponding tablespaces of the datafiles
       String r6[] = engine.executeQuery("select tablespace_name FROM cdb_data_files order by file_id;");
       
       // Fetching corresponding autoextend settings
       String r7[] = engine.executeQuery("select autoextensible FROM cdb_data_files order by file_id;");
       
       String rContainerId[] = engine.executeQuery("select NVL(CON_ID, 1) FROM cdb_data_files order by file_id;");
       
       String blksizes[]=engine.executeQuery("select block_size FROM cdb_tablespaces, cdb_data_files "
           + "where NVL(cdb_tablespaces.con_id, 1) = NVL(cdb_data_files.con_id,1) "
           + "and cdb_tablespaces.tablespace_name = cdb_data_files.tablespace_name order by file_id;");

       String tblspcContents[] = null;

        // For each datafile, the tablespace contents are looked up by tablespace name and
        // container, and the first row is used. Autoextend is true only for YES, and size is in
        // megabytes from the query's division.
        for(int i=0; i < r1.length; i++)
        {
          String query = "select CONTENTS from  cdb_tablespaces where TABLESPACE_NAME='"+r6[i]+"'"+" AND CON_ID = "+rContainerId[i]+";";
        
          tblspcContents = engine.executeQuery(query);
          Trace.out("tablespaceContents array size "+tblspcContents.length);
          boolean b_autoextend = false;
          if(r7[i].equalsIgnoreCase("YES"))
          {    b_autoextend = true;}
          double idfSize = StringUtil.getDoubleValue(r5[i].trim());
          // Container id and block size must parse as integers, or `Integer.valueOf` throws
          // `NumberFormatException`.
          int iconId = Integer.valueOf(rContainerId[i].trim());
          int iblkSize = Integer.valueOf(blksizes[i]);
          cloneAttr.getDatafiles().add(new CloneDataFileAttributes(r1[i],r6[i],r4[i],idfSize,tblspcContents[0],b_autoextend,iblkSize,iconId));
          
        }
        
        // Tempfiles follow the same parallel-array pattern ordered by `file_id`; their size is
        // passed to `CloneTempfileAttributes` as the raw megabyte string.
        r1 = engine.executeQuery("select file_name FROM sys.cdb_temp_files order by file_id;");
        r4 = engine.executeQuery("select file_id FROM sys.cdb_temp_files order by file_id;");
        r5 = engine.executeQuery("select bytes/(1024*1024) FROM sys.cdb_temp_files order by file_id;");

       // Fetching corresponding tablespaces of the temp files
        r6 = engine.executeQuery("select tablespace_name from cdb_temp_files order by file_id;");
        String rTempContainerId[] = engine.executeQuery("select NVL(CON_ID, 1)  from cdb_temp_files order by file_id;");
        
        
        for(int j=0; j < r1.length; j++)
        {
          int iTempconId = Integer.valueOf(rTempContainerId[j].trim());
          String tblsContQuery = "select CONTENTS from  sys.cdb_tablespaces where TABLESPACE_NAME='"+r6[j]+"' and con_id="+iTempconId+";";

          Trace.out("tblsContQuery "+tblsContQuery);
          tblspcContents = engine.executeQuery(tblsContQuery);
          
          cloneAttr.m_tempfiles.addElement(new CloneTempfileAttributes(r1[j],r6[j],r4[j],r5[j],tblspcContents[0],iTempconId));
        }

        // update container database PDB info
        Trace.out("Querying dba_pdbs");    
        // Each pluggable database row is a single pipe-joined string of id, name and DBID, for
        // example 3|SALES|1234. It is split into the three tokens that build a
        // `PluggableDatabaseBean`.
        String pdbs[] = engine.executeQuery("select PDB_ID||'|'||PDB_NAME||'|'||DBID from dba_pdbs order by PDB_ID;");
        
        if (pdbs != null && pdbs.length > 0)
        {
                  for(int j=0; j < pdbs.length;j++)
                  {
                      
                      Trace.out("Processing: "+pdbs[j]);
                      StringTokenizer tok = new StringTokenizer(pdbs[j],"|");
                  
                      // Three tokens are consumed per loop pass, so each row yields one bean per
                      // id/name/DBID triple.
                      while (tok.hasMoreTokens())
                      {
                          String pdbId = tok.nextToken().trim();
                          String pdbName = tok.nextToken().trim();
                          String dbId = tok.nextToken().trim();
                          PluggableDatabaseBean pdbBean = new PluggableDatabaseBean(pdbName,Integer.valueOf(pdbId).intValue(),dbId);
                          storageAttr.m_pdbBeanList.add(pdbBean);
                      }
                                                        
                   }
        }        
      progressByPercentage(20);                 
             
      // An spfile is recorded only when the source reports a non-blank value and
      // `DatabaseAttribute.getSpFile` maps it to a name; otherwise `setUseSPFile(false)` is set.
      boolean bUseSpFile = false;
      r1 = engine.executeQuery("select value from v$parameter where name='spfile'"); //$NON-NLS-1$
      if (r1.length > 0 && r1[0].trim().length() > 0)
      {
          String name = DatabaseAttribute.getSpFile(r1[0],comnAttr,bOFAEnabled);
          if (name != null)
          {
              initAttr.setSPFile(name);
              bUseSpFile = true;
          }
      }
      initAttr.setUseSPFile(bUseSpFile);
      
      // A single instance is shut down directly through the engine. A cluster database has its
      // services stopped first, then the database is stopped with the IMMEDIATE option through
      // `HADatabaseUtils`, and the engine is then done.
      if (!comnAttr.isOPS())
      {
          engine.shutdown(0);
      }
      else
      {
          try
          {              
              HADatabaseUtils haDatabaseUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
              Trace.out("Shutting down the HA services");
              String message = null;
              String[] serviceNames = null;
              // A failure to list service names is shown to the user, and `serviceNames` stays
              // null when passed to `stopService`.
              try {
                serviceNames = haDatabaseUtils.getServicesNames();
              } catch (DatabaseException e) {
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
              }
              message = haDatabaseUtils.stopService(serviceNames);
              if(message != null)
               host.getMessageHandler().showMessage(message);
              
              Trace.out("Shutting down the database");
              StopOptions[] stopoptions = new StopOptions[1];
              stopoptions[0] = StopOptions.IMMEDIATE;               
              boolean status = haDatabaseUtils.stop(stopoptions, false);
              Trace.out("Shutdown database status = " + status); //$NON-NLS-1$
              engine.done();              
          }
          catch(SoftwareModuleException e)
          {
              Trace.out(e);
              throw new StepExecutionException(e.getMessage());
          }
          catch(NotExistsException e)
          {
              Trace.out(e);
              throw new StepExecutionException(e.getMessage());
          }
          catch(AlreadyStoppedException e)
          {
              Trace.out(e);
          }
          catch(CompositeOperationException e)
          {
              Trace.out(e);
              throw new StepExecutionException(e.getMessage());
          }
      }
      // The init file is always named init.ora under the OFA parameter-file location variable.
      initAttr.setInitFile(comnAttr.getOFAPFileLocationInVars() + CommonAttributes.FILE_SEPARATOR + "init.ora"); //$NON-NLS-1$
      // Marking the database shut down tells `cancel` to reconnect but not to shut down again.
      m_bDBStarted  = false;
      m_bDBShutdown = true;    
      engine.spoolOff();          
     }
     catch(SQLFatalErrorException e)
     {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException(e.getMessage());
     }
     catch(IOException e)
     {
       Trace.out(e.getMessage());
       Trace.out(e);
       throw new StepExecutionException(e.getMessage());
     }
  }

   /**
    * Splits a full path with `java.io.File`: /u01/oradata/redo01.log gives name redo01.log and
    * path /u01/oradata plus `FILE_SEPARATOR`.
    */
   private String[] getNamePath(String fullName)
   {
     String []namePath = new String[2];
     File file    = new File(fullName);
     namePath[NAME]= file.getName();
     namePath[PATH]= file.getParent()+CommonAttributes.FILE_SEPARATOR;   
     return namePath;
   }

   /**
    * Only prints a message; no gathered state is reverted.
    */
   public void undo() throws StepExecutionException
   {
     System.out.println("CloneDataGatheringStep.undo()...");
   }

   /**
    * Reconnects only if this step changed the instance state, and shuts down only if the step
    * started the instance and had not yet shut it down. Both flags are then cleared. Interruption
    * is ignored, and a fatal SQL error is rethrown as a `StepExecutionException`.
    */
   public void cancel(StepContext context) throws StepExecutionException
   {
     StepSQLInterface sqlEngine = null;
     Host host = (Host)context;
     try
     {
         CloneAttributes cloneAttr = host.getCloneAttributes();
         sqlEngine = host.getStepSQLInterface();
         if(sqlEngine != null)
         {
           if(m_bDBShutdown || m_bDBStarted)
             sqlEngine.connect(cloneAttr.m_sysUserName, 
                               cloneAttr.m_sysPassword, "SYSDBA"); //$NON-NLS-1$
           if(!m_bDBShutdown && m_bDBStarted )			   
             sqlEngine.shutdown();   
         }
           m_bDBShutdown  = false;
           m_bDBStarted   = false;
     }
     catch(SQLFatalErrorException e)
     {
       throw new StepExecutionException(e.getMessage());
     }
     catch(InterruptedException e)
     {
     }
   }
   
   /**
    * Returns the fixed log file name used for this step.
    */
   public String getStepLogFileName()
   {
     return LOG_FILE_NAME;
   }
}
