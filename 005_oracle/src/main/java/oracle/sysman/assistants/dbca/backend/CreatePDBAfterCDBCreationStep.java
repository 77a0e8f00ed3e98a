/*
 * Creates pluggable databases once the container database exists. Each PDB is handed to the
 * PLUG_DATABASE step and then the POST_PDB_CREATION step. executeImpl first points the host's
 * shared SQL engine and error handler at this step. It then takes one of two paths. With mode 1
 * and a CDB template, it walks the template's PDB bean list. Otherwise, when database
 * consolidation is enabled, it reuses the single PDB bean from the storage attributes, either as a
 * sample-schema plug from a backup file or as a loop that renames the bean for each requested
 * copy. The bean and the host attributes set here are what the nested steps are called with, so
 * they must be fully set before each callStep. If LBACSYS was unlocked at the start of the
 * consolidation path, it is locked again after all PDBs are processed.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public final class CreatePDBAfterCDBCreationStep extends Step
{
  /**
   * Progress units this step declares to its Step superclass; the PDB loops advance it in chunks
   * through progressByPercentage(20).
   */
  protected static final int PROGRESS_UNIT = 300;

  private static final String LOG_FILE_NAME = "PDBCreation.log";

  /*
   * Constructor. Registers the common ignorable errors for this step.
   */
  public CreatePDBAfterCDBCreationStep()
  {

    super(DBCAStepID.POST_CDB_PDB_CREATION, DBCAStepID.getString("POST_CDB_PDB_CREATION"), PROGRESS_UNIT);

    // Every entry of DBOptionStep.COMMON_IGNORABLE_ERRORS is copied in order, so this step ignores
    // the same SQL errors as the option steps.
    Vector errors = new Vector();

    // Ignorable Errors List for this step
    for (int i = 0; i < DBOptionStep.COMMON_IGNORABLE_ERRORS.length; i++)
    {
      errors.addElement(DBOptionStep.COMMON_IGNORABLE_ERRORS[i]);
    }

    super.setIgnorableErrors(errors);

  }

  /**
   * Always reports not done; this method tracks no completion.
   */
  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    // The context must be a Host; any other StepContext makes this cast throw ClassCastException.
    Host host = (Host) context;

    // Set only after the LBACSYS unlock succeeds in the consolidation path, and read at the end of
    // that path to decide whether the account must be locked again.
    boolean lbacsysUnLocked = false;

    try
    {
      PluggableDatabaseBean pdbBean;

      // initAtributes required to check if user has selected OMF feature
      InitParamAttributes initAtributes = host.getInitParamAttributes();

      StepSQLInterface engine = host.getStepSQLInterface();

      StepErrorHandler errHandler = host.getStepErrorHandler();

      // Logging, error listening and spooling are all bound to this step before any connect or
      // executeSql below, so every statement of this step lands in PDBCreation.log.
      engine.setSqlStepLogging(this.getStepLogFileName());
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setEchoOn();
      engine.setSpool(this.getStepLogFile());

      // If mode 1 is set and the template is a CDB template, plug and post-create
      // each PDB present in the PDB list of the storage attributes.
      if (host.isModeSet(1) && host.getTemplateManager().isTemplateCDB())
      {
        // initialize PDB progress count to 0;
        int pdbProgressorCount = 0;

        // setPluggableDatabaseBean makes each listed bean the current one before the nested steps
        // are called, so only one template PDB is in effect at a time.
        for (Iterator i = host.getDBStorageAtributes().m_pdbBeanList.iterator(); i.hasNext(); )
        {
          pdbBean = (PluggableDatabaseBean) i.next();

          //Skip the container with id 2.
          if (pdbBean.m_containerID == 2)
            continue;

          host.getDBStorageAtributes().setPluggableDatabaseBean(pdbBean);

          // Tablespaces are looked up by the bean's container id and copied into the bean as its
          // data file list.
          ArrayList<StorageTablespaceBean> tblSpaceList =
              host.getDBStorageAtributes().getTableSpaceList(pdbBean.m_containerID);

          Trace.out("Container id for pdb defined in template " + pdbBean.m_containerID);

          Trace.out("setting tablespace list " + tblSpaceList.size());

          pdbBean.setDataFileListFromXMLFile(tblSpaceList);

          InitParamAttributes initParamAttrib = host.getInitParamAttributes();

          // When db_create_file_dest is included among the init parameters, the bean is switched
          // to create-from-OMF; otherwise its create type is left unchanged.
          DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");

          //Select create from OMF operation based on db_create_file_dest.
          if (omfparam.isInclude())
          {
            pdbBean.setCreateFromOMF();
          }

          // With directory service registration, the database CN is the PDB name joined to the DB
          // unique name by an underscore, so PDB1 and DBX give PDB1_DBX.
          if (host.isDSRegistrationSelected())
            context.setDatabaseCN(pdbBean.m_pdbDBName + "_" +
                                  context.getCommonAttributes().getDBUniqueName());

          try
          {

            // PLUG_DATABASE must complete before POST_PDB_CREATION. A failure in either is traced
            // and shown, and the loop moves on to the next PDB instead of failing this step; an
            // interruption ends the loop.
            callStep(StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE), host, 0);

            callStep(StepFactory.getBasicStep(DBCAStepID.POST_PDB_CREATION), host,
                     0);
            //increment the PDB progress count
            pdbProgressorCount++;
            //If PDB Count > 4 then  increment progress bar after every 25 % of total PDB's

            if ((pdbBean.m_iPDBCount > 4) && (pdbProgressorCount < (pdbBean.m_iPDBCount * 25) / 100))
              continue;
            // Reached only after enough PDBs have been processed. With 4 or fewer PDBs, every PDB
            // advances progress. With 8 PDBs, the threshold is 8*25/100 = 2, so progress moves on
            // every second PDB and the counter restarts. A failed PDB bumps neither the counter
            // nor the progress.
            progressByPercentage(20);
            //reinitalize progress count
            pdbProgressorCount = 0;


          }
          catch (StepExecutionException e)
          {
            Trace.out(e.getMessage());
            Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
            host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (InterruptedException e)
          {
            // An interruption is traced and shown like a step failure, and then rethrown so no
            // further PDBs are created.
            Trace.out(e.getMessage());
            Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
            host.getMessageHandler().showMessage(e.getMessage());
            throw e;
          }
        }
      }
      else if (host.getCommonAttributes().isEnableDBConsolidation())
      //Create PDBs after database creation. This is based on PDB count entered by user.
      {

        CommonAttributes comnAttr;

        // Only this one bean is used in the consolidation path. The loop below rewrites its name
        // for each copy, so the original name is kept and restored afterwards.
        pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();

        //Get original PDB name before modification.
        String originalPDBName = pdbBean.m_pdbDBName;

        InterruptedException pdbInterrupt = null;

        // initialize PDB progress count to 0;
        int pdbProgressorCount = 0;

        // Kept in comnAttr because the LBACSYS lock block at the end of this branch checks
        // Database Vault through it.
        comnAttr = host.getCommonAttributes();

        // With a count of zero, no embedded operation is switched and LBACSYS stays untouched, so
        // the lock block at the end is skipped too.
        if (pdbBean.m_iPDBCount > 0)
        {
          //Switch the embedded operation while the PDBs are created.
          host.setEmbeddedOperation(6);

          // When DS registration is ON and Register with OLS OID is ON
          // Need to unlock LBACSYS in PDB
          if (context.isDSRegistrationSelected() && context.isConfigureOLSOID())
          {
            //based on the status of Database Vault, connect
            //using the DV account manager or SYS
            if (comnAttr.isConfigureDV())
            {
              // With Database Vault configured, the unlock runs as the DV account manager, with
              // the name upper-cased; otherwise it runs as SYS with SYSDBA.
              Trace.out("connecting to PDB using DVACManager user  : " +
                        comnAttr.getDVAcctMgrName().toUpperCase());

              engine.connect(comnAttr.getDVAcctMgrName().toUpperCase(),
                             comnAttr.getDVAcctMgrPassword(), null);
            }
            else
            {
              engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                             host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                             "SYSDBA");
            }

            // The literal is kept only if getRandomPassword throws; otherwise the generated value
            // is used.
            String randomPasswd = "LBACSYS";

            try
            {
              randomPasswd = CommonUtils.getRandomPassword();
            }
            catch (Exception ex)
            {
              // ignore exception.
            }

            Trace.out("Unlock LBACSYS for OLSOID configuration in PDBs");

            // The statement runs on the connection opened just above, with the password placed
            // inside double quotes.
            engine.executeSql("alter user LBACSYS account unlock identified by \"" + randomPasswd +
                              "\" ");

            // Set password in common attribute. It will be used later to configure OLS OID.
            host.getCommonAttributes().setPassword("LBACSYS", randomPasswd);

            // Signals the lock block after PDB creation that it must run.
            lbacsysUnLocked = true;
          }

        }

        // Only logs. With sample schemas needed, mode 128 unset and exactly one PDB, the
        // sample-schema branch below is not taken, and the regular creation loop handles the PDB.
        if (host.needSampleSchema() && !host.isModeSet(128) &&
            pdbBean.m_iPDBCount == 1)
        {
          Trace.out("Skipping sample schema creation.");
          Trace.out("Sample Schema in PDB will be created only for Clone database");
        }

        // If sample schema is needed, the sample schema backup exists
        // in the default template location and PDBCount is 1 then create sample schema in PDB.

        String samfileBkpName = host.getTemplateManager().getDefaultTemplateLocation() +
                                CommonAttributes.FILE_SEPARATOR + "sampleschema.dfb";

        // The backup's existence is one of the four conditions that pick the sample-schema plug.
        File ssFileBkp = new File(samfileBkpName);

        Trace.out("File " + samfileBkpName + " isExists : " + ssFileBkp.exists());


        // All four conditions must hold: exactly one PDB, sample schemas needed, the backup file
        // present and mode 128. Any other positive count falls to the loop below.
        if (pdbBean.m_iPDBCount == 1 && host.needSampleSchema() && ssFileBkp.exists() &&
            host.isModeSet(128))
        {
          Trace.out("Adding PDB as sample schema");
          pdbBean.m_tarFileLocation = host.getTemplateManager().getDefaultTemplateLocation();
          // The bean is pointed at the backup and its metadata XML in the default template
          // location, with create type 3.
          pdbBean.setCreatePDBType(3);
          pdbBean.m_tarFileName = "sampleschema.dfb";
          pdbBean.m_metaDataFileName = "sampleschema.xml";

          pdbBean.m_metaDataFileLocation = host.getTemplateManager().getDefaultTemplateLocation();

          Trace.out("isOMF " + initAtributes.isOMFMode());
          // OMF mode selects create-from-OMF; otherwise the data files go to a common location.
          if (initAtributes.isOMFMode())
          {
            pdbBean.setCreateFromOMF();
          }
          else
          {
            pdbBean.setCreateCommonDataFileLocation();
          }

          //If ASM storage is selected
          if (host.getStorageType() == 1)
          {
            // Storage type 1 marks the bean as ASM and uses the default disk group as the PDB
            // datafile folder. Otherwise the folder is the default datafile path plus the PDB
            // name, so /u01/data and PDB1 give /u01/data/PDB1 with the platform separator.
            pdbBean.setIsASM(true);
            host.getCommonAttributes()
                .setPDBDatafileFolder(host.getDBStorageAtributes()
                                          .getDefaultDiskGroup(host,
                                                               host.isModeSet(128)));
          }
          else
          {
            // non ASM storage
            String defaultRootPath = host.getDBStorageAtributes()
                                         .getDefaultDatafilePath(host,
                                                                 host.isModeSet(128));
            pdbBean.setPDBRootLocation(defaultRootPath);
            String pdbDFpath = defaultRootPath + CommonAttributes.FILE_SEPARATOR + pdbBean.m_pdbDBName;
            host.getCommonAttributes().setPDBDatafileFolder(pdbDFpath);
          }

          // Built from the location and file name assigned above, so it always names
          // sampleschema.xml in the default template location.
          String name = pdbBean.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR +
                        pdbBean.m_metaDataFileName;

          Trace.out("Loading metadata file " + name);

          TarUtil tarUtil = new TarUtil();

          //set unpackxml, TableSpaceList
          tarUtil.loadMetaDataInfoFromXML(name, pdbBean);

          if (host.isDSRegistrationSelected())
            context.setDatabaseCN(pdbBean.m_pdbDBName + "_" +
                                  context.getCommonAttributes().getDBUniqueName());

          try
          {
            // Unlike the loops, this single PDB always advances progress by 20 once both steps
            // succeed.
            callStep(StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE), host, 0);
            callStep(StepFactory.getBasicStep(DBCAStepID.POST_PDB_CREATION), host,
                     0);
            progressByPercentage(20);
          }
          catch (StepExecutionException e)
          {
            Trace.out(e.getMessage());
            Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
            host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (InterruptedException e)
          {
            Trace.out(e.getMessage());
            Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
            host.getMessageHandler().showMessage(e.getMessage());
          }

        }
        else if (pdbBean.m_iPDBCount > 0)
        {
          Trace.out("Creating PDB after CDB creation.");

          for (int ipdbCount = 0; ipdbCount < pdbBean.m_iPDBCount; ipdbCount++)
          {
            // Based on multiple pdb count pdbnames will have seq # suffix
            // starting from 1. ex if I give PDB count as 4, db name as PDB
            // It is going to create 4 PDBs with name PDB1,PDB2,PDB3 and PDB4
            if (pdbBean.m_iPDBCount > 1)
              pdbBean.m_pdbDBName = originalPDBName + (ipdbCount + 1);

            // The admin name and password are filled in only when missing or blank. They are
            // written to the shared bean, so the values chosen for the first copy carry over to
            // every later copy.
            if (pdbBean.m_adminUserName == null || pdbBean.m_adminUserName.trim().length() == 0)
              pdbBean.m_adminUserName = "PDBADMIN";

            if (pdbBean.m_adminPassword == null || pdbBean.m_adminPassword.trim().length() == 0)
              pdbBean.m_adminPassword = host.getCommonAttributes().getPassword("PDBADMIN");


            //If its still null assign change_on_install as password.
            if (pdbBean.m_adminPassword == null)
              pdbBean.m_adminPassword = "change_on_install";

            Trace.out("isOMF " + initAtributes.isOMFMode());

            // The create type is decided again for every copy from the OMF mode.
            if (initAtributes.isOMFMode())
            {
              pdbBean.setCreateFromOMF();
            }
            else
            {
              pdbBean.setCreateCommonDataFileLocation();
            }

            //check if asm storage is used
            if (host.getStorageType() == 1)
            {
              // The bean is marked ASM whenever storage type 1 is set, even in mode 2, where no
              // datafile folder is assigned.
              pdbBean.setIsASM(true);
            }

            // Set the datafile folder only when the current mode is not 2.
            if (host.getCurrentMode() != 2)
            {
              //If ASM storage is selected
              if (host.getStorageType() == 1)
              {
                pdbBean.setIsASM(true);
                host.getCommonAttributes()
                    .setPDBDatafileFolder(host.getDBStorageAtributes()
                                              .getDefaultDiskGroup(host,
                                                                   host.isModeSet(128)));
              }
              else
              {
                // non ASM storage
                String defaultRootPath = host.getDBStorageAtributes()
                                             .getDefaultDatafilePath(host,
                                                                     host.isModeSet(128));
                // The folder uses the renamed copy name, so with a count of 3 the second copy gets
                // rootPath/PDB2.
                pdbBean.setPDBRootLocation(defaultRootPath);
                String pdbDFpath =
                  defaultRootPath + CommonAttributes.FILE_SEPARATOR + pdbBean.m_pdbDBName;
                host.getCommonAttributes().setPDBDatafileFolder(pdbDFpath);
              }
            }

            if (host.isDSRegistrationSelected())
              context.setDatabaseCN(pdbBean.m_pdbDBName + "_" +
                                    context.getCommonAttributes().getDBUniqueName());

            try
            {
              // The same progress rule applies as in the template loop. With 12 PDBs, the
              // threshold is 12*25/100 = 3, so progress moves on every third PDB.
              callStep(StepFactory.getBasicStep(DBCAStepID.PLUG_DATABASE), host, 0);
              callStep(StepFactory.getBasicStep(DBCAStepID.POST_PDB_CREATION), host,
                       0);

              //increment the PDB progress count
              pdbProgressorCount++;

              //If PDB Count > 4 then  increment progress bar after every 25 % of total PDB's
              if (pdbBean.m_iPDBCount > 4 &&
                  pdbProgressorCount < (pdbBean.m_iPDBCount * 25) / 100)
                continue;


              progressByPercentage(20);
              //reinitalize progress count
              pdbProgressorCount = 0;


            }
            catch (StepExecutionException e)
            {
              Trace.out(e.getMessage());
              Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
              host.getMessageHandler().showMessage(e.getMessage());
            }
            catch (InterruptedException e)
            {
              Trace.out(e.getMessage());
              Trace.out("Pluggable Database " + pdbBean.m_pdbDBName + " creation failed");
              host.getMessageHandler().showMessage(e.getMessage());
              pdbInterrupt = e;
              break;
            }

          }

          //Reset back to original PDB name
          pdbBean.m_pdbDBName = originalPDBName;
        }

        //lock LBACSYS here..

        if (lbacsysUnLocked)
        {
          // With Database Vault, the lock runs as the DV account manager and the engine then
          // reconnects as SYSDBA. Without it, the lock runs on whatever connection the engine
          // currently holds.
          Trace.out("Lock user LBACSYS");

          //based on the status of Database Vault, connect
          //using the DV account manager or SYS
          if (comnAttr.isConfigureDV())
          {
            Trace.out("connecting to PDB using user " + comnAttr.getDVAcctMgrName().toUpperCase());

            engine.connect(comnAttr.getDVAcctMgrName().toUpperCase(),
                           comnAttr.getDVAcctMgrPassword(), null);

            //Expire current password so that user wont be able to use that
            //password as new password
            engine.executeSql("alter user LBACSYS password expire account lock");

            Trace.out("reset to SYS");

            //reset to sys
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                           host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
          }
          else
          {
            //Expire current password so that user wont be able to use that
            //password as new password
            engine.executeSql("alter user LBACSYS password expire account lock");
          }
        }

        // Reached only in the consolidation path. The embedded operation is reset here even when
        // the PDB count was zero and it was never switched.
        engine.done();
        //Reset embedded operation
        host.resetEmbeddedOperation();
        if (pdbInterrupt != null)
          throw pdbInterrupt;
      }
    }
    catch (VariableFormatException e)
    {
      // Format, IO and fatal SQL errors are rethrown as StepExecutionException carrying only the
      // message. A VariableNotFoundException is instead shown to the user, and the step returns
      // normally.
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      host.getMessageHandler().showMessage(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Cancelling does nothing for this step.
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
  }

  /*
   * returns the name of the log file for this step.
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
