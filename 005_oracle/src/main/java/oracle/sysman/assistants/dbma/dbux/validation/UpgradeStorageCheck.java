/*
 * Estimates the disk space a database upgrade needs and checks it against the source database,
 * returning a ValidationResultSet with a status and two HTML messages. validate connects to the
 * source instance as SYSDBA and loads preupgrade tool results, which override the tablespace and
 * log data passed in the context parameters. It then compares each tablespace's extra space
 * against the growth room of its roomiest file, and sizes the backup location, logging directory
 * and recovery area. The collected path-to-megabytes maps go to StorageSpaceCheck, whose status
 * and messages are merged into the result. Any recognised preupgrade tool failure skips all of
 * this and returns FAILED_FATAL.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.StorageDataParser;
import oracle.sysman.assistants.common.validation.StorageSpaceCheck;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.backend.preupgrade.ArchiveLogsDO;
import oracle.sysman.assistants.dbma.backend.preupgrade.FlashbackLogsDO;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeLoader;
import oracle.sysman.assistants.dbma.backend.preupgrade.TablespaceDO;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.dbma.dbux.DbuxUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;

/**
 * Storage Check performed for Upgrade.<br>
 * Uses the results of the preupgrade tool together with queries on the source database to check the space
 * required by tablespaces, the backup location, the logging directory and the recovery area.
 * 
 */
public class UpgradeStorageCheck extends ValidationTask
{

  /**
   * Result of the latest validate call; it is replaced at the start of each call and is also what
   * the call returns.
   */
  private ValidationResultSet rs = null;

  // Parameter keys
  public static final String PARAM_TABLESPACE = "TABLESPACE";
  /**
   * Read only from the context parameters; unlike the tablespace and log entries, no preupgrade
   * tool data replaces it.
   */
  public static final String BACKUP_LOCATION = "BACKUP_LOCATION";
  /**
   * Also read only from the context parameters; a non-empty value adds a fixed 160 MB requirement
   * for this path.
   */
  public static final String LOGGING_DIRECTORY = "LOGGING_DIRECTORY";
  /**
   * Expected to hold an ArrayList of ArchiveLogsDO; only the first element's additional size is
   * used.
   */
  public static final String ARCHIVELOGS = "ARCHIVELOGS";
  public static final String FLASHBACKLOGS = "FLASHBACKLOGS";
  // Wizard ResourceBundle.
  ResourceBundle m_wizardbundle = ResourceBundle
      .getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");

  // ResourceBundle for the validation messages
  ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();

  /**
   * Space check.
   * 
   * @param context
   *          The data retrieved depends on parameters provided. Source database connection data must be provided.
   * 
   * @return ValidationResultSet The result of the validation process. It contains a status and a list of messages.
   */
  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ArrayList<TablespaceDO> tablespaceDOs = null;
    String backupLocation = null;
    String loggingDir = null;
    ArrayList<FlashbackLogsDO> flashbackLogsDO = null;
    ArrayList<ArchiveLogsDO> archiveLogsDO = null;

    // Check validation parameters
    if (context != null && context.getParameters() != null)
    {
      // The casts assume the producer stored these exact list and String types under each key.
      tablespaceDOs = (ArrayList<TablespaceDO>) context.getParameters().get(PARAM_TABLESPACE);
      backupLocation = (String) context.getParameters().get(BACKUP_LOCATION);
      loggingDir = (String) context.getParameters().get(LOGGING_DIRECTORY);
      flashbackLogsDO = (ArrayList<FlashbackLogsDO>) context.getParameters().get(FLASHBACKLOGS);
      archiveLogsDO = (ArrayList<ArchiveLogsDO>) context.getParameters().get(ARCHIVELOGS);
    }

    SQLEngine sqlEngine = null;
    // Path-to-megabytes requirements handed to StorageSpaceCheck as the mandatory map; the logging
    // directory's need is added to that of a backup location on the same path.
    HashMap<String, Long> mountPointSpaceRequirement = new HashMap<String, Long>();
    String spaceUsageSummary = "";
    String diskSpaceUsageSummary = "";
    String additionalSizeMoreMaxAllowed = "";
    String autoExtensibleNotON = "";
    // Requirements for the recovery area or archive destination, handed over as the optional map.
    HashMap<String, Long> optionalMtPtRequirement = new HashMap();
    String dbRecoveryFileDestSizeWarningMsg = "";

    // Status starts at SUCCESS and is raised by the tablespace, recovery area and
    // StorageSpaceCheck results below.
    rs = new ValidationResultSet(this);
    rs.setValidationDescription(msgBundle.getString("NEW_UPGRADE_STORAGE_CHECK_SHORT"));
    rs.setStatus("SUCCESS");
    rs.setMessageBundle(msgBundle);

    try
    {

      // The engine targets the source home and SID, so every query below runs against the database
      // being upgraded.
      sqlEngine = new StepSQLPlusEngine(new OracleHome(context.getSourceDbInfo().getHome()), context
          .getSourceDbInfo().getDbSid());

      String dbaUser = null;
      String dbaPassword = null;
      String dbaRole = "SYSDBA";
      try
      {
        dbaUser = context.getSourceDbInfo().getUserForRole(dbaRole);
        Trace.out("validateConnectionToDB using user:=" + dbaUser);
        dbaPassword = context.getSourceDbInfo().getPassword(dbaUser);
      }
      // Provide empty credentials.
      catch (NullPointerException npe)
      {
        Trace.out("sysdba credentials required.");
        dbaUser = "";
        dbaPassword = "";
      }

      sqlEngine.connect(dbaUser, dbaPassword, dbaRole);

    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    boolean spoolfileNotExist = false;
    boolean xsdValidationFail = false;
    String xsdFailureMsg = "";

    String errorRunningPreupgTool = null;
    try
    {
      // When a loader is returned, its data replaces whatever the context parameters supplied for
      // these three lists.
      PreUpgradeLoader preUpgradeLoader = DbuxUtils.getPreUpgradeLoader(sqlEngine);
      if (preUpgradeLoader != null)
      {
        tablespaceDOs = preUpgradeLoader.getTablespaceDOs();
        archiveLogsDO = preUpgradeLoader.getArchiveLogsDOs();
        flashbackLogsDO = preUpgradeLoader.getFlashbackLogsDOs();
      }
    }
    catch (SQLFatalErrorException sqle)
    {
      Trace.out(sqle.getMessage());
      errorRunningPreupgTool = sqle.getMessage();
    }
    catch (Exception e)
    {
      // The cause's message selects the failure kind; if it matches none of the checked values, or
      // there is no cause or message, no flag is set and the normal path runs with whatever data
      // was already present.
      Trace.out("Executing Preupgrade tool failed.." + e.getMessage());
      Throwable cause = (e.getCause() != null && e.getCause().getMessage() != null) ? e.getCause() : new Exception("");
      if (cause.getMessage().equals("SQL_FAILURE"))
      {
        Trace.out("Executing preupgrade tool failed.. " + e.getMessage());
        errorRunningPreupgTool = e.getMessage();
      }
      // A missing output directory or a missing XML both set spoolfileNotExist, which forces the
      // fatal result below.
      if (cause.getMessage().equals("PREUPG_OUTPUT_DIR_NOT_EXIST"))
      {
        Trace.out("PREUPG_OUTPUT_DIR not exist");
        errorRunningPreupgTool = e.getMessage();
        spoolfileNotExist = true;
      }
      if (cause.getMessage().equals("PREUPG_XML_NOT_EXIST"))
      {
        Trace.out("upgrade.xml does not generated ");
        errorRunningPreupgTool = e.getMessage();
        spoolfileNotExist = true;
      }
      if (cause.getMessage().equals("XSD_FAILURE"))
      {
        Trace.out("XSD Validation failed ");
        errorRunningPreupgTool = e.getMessage();
        xsdValidationFail = true;
        xsdFailureMsg = e.getMessage();
      }
      if (cause.getMessage().equals("LOAD_IO_EXCEPTION"))
      {
        Trace.out("Parsing upgrade.xml failed.." + e.getMessage());
        errorRunningPreupgTool = e.getMessage();

      }
      if (cause.getMessage().equals("LOAD_SAX_EXCEPTION"))
      {
        Trace.out("Parsing upgrade.xml failed .." + e.getMessage());
        errorRunningPreupgTool = e.getMessage();

      }

    }

    // Every recognised failure sets errorRunningPreupgTool, so any of them sends control straight
    // to the FAILED_FATAL result at the end.
    if ((errorRunningPreupgTool == null) && (!xsdValidationFail) && (!spoolfileNotExist))
    {

      spaceUsageSummary = msgBundle.getString("SPACE_USAGE_SUMMARY") + "\n\n";
      spaceUsageSummary += msgBundle.getString("SPACE_USAGE_REASON_UPGRADE") + "\n";

      if (tablespaceDOs != null)
      {
        Iterator tablespaces = tablespaceDOs.iterator();

        while (tablespaces.hasNext())
        {

          TablespaceDO tablespace = (TablespaceDO) tablespaces.next();
          Trace.out("tablespace Name = " + tablespace.getTablespaceName() + "tablespace size=" + tablespace.getAdditionalSize());
          spaceUsageSummary += "\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_TABLESPACE_NAME") + tablespace.getTablespaceName() + "\n";

          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_ADDITIONAL_SPACE") + tablespace.getAdditionalSize()
              + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";

          // A non-numeric additional size is only traced and left at 0, which never exceeds a
          // file's headroom.
          long additionalSize = 0L;
          try
          {
            Trace.out("is tablespace null" + tablespace);
            additionalSize = Long.parseLong(tablespace.getAdditionalSize());

          }
          catch (NumberFormatException nfe)
          {
            Trace.out(nfe);
          }

          String maxAllowedSpaceDatafile[][] = null;

          try
          {
            // Lists each data and temp file of the tablespace with its growth room,
            // (maxbytes-bytes) in MB, largest first, so row 0 is the file that can grow most; e.g.
            // maxbytes 32768 MB and bytes 30720 MB gives 2048.
            maxAllowedSpaceDatafile = sqlEngine
                .getResultFromQuery("select file_name, free_space from ( select file_name, round((maxbytes-bytes)/1024/1024) free_space from dba_data_files where tablespace_name =  '"
                    + quoteLiteral(tablespace.getTablespaceName())
                    + "' union all select file_name, round((maxbytes-bytes)/1024/1024) free_space from dba_temp_files  where tablespace_name = '"
                    + quoteLiteral(tablespace.getTablespaceName()) + "') order by 2 desc", 2);

            // If no file of the tablespace is autoextensible, no free space can be gained by extension.
            String[] autoExtn = sqlEngine
                .executeQuery("(select file_name from dba_data_files where tablespace_name= '"
                    + quoteLiteral(tablespace.getTablespaceName())
                    + "' and autoextensible='YES') union all (select file_name from dba_temp_files where tablespace_name= '"
                    + quoteLiteral(tablespace.getTablespaceName()) + "' and autoextensible='YES')");
            // With no autoextensible file the headroom is forced to 0, so any positive requirement
            // fails the comparison below.
            if (autoExtn == null || autoExtn.length <= 0)
            {
              maxAllowedSpaceDatafile[0][1] = "0";
            }
            spaceUsageSummary += msgBundle.getString("SPACE_USAGE_DATAFILE") + maxAllowedSpaceDatafile[0][0] + "\n";
          }
          catch (Exception e)
          {
            Trace.out(e);
          }

          try
          {

            // Looks up whether the chosen top file is autoextensible, in either data or temp
            // files, only to print YES or NO in the summary.
            String[] autoExtensibleDbfiles = sqlEngine
                .executeQuery("(select autoextensible from dba_data_files where file_name='" + quoteLiteral(maxAllowedSpaceDatafile[0][0])
                    + "' ) union all (select autoextensible from dba_temp_files where file_name='" + quoteLiteral(maxAllowedSpaceDatafile[0][0])
                    + "')");
            if (autoExtensibleDbfiles != null && autoExtensibleDbfiles.length > 0)
            {
              if (autoExtensibleDbfiles[0].equalsIgnoreCase("YES"))
              {
                spaceUsageSummary += msgBundle.getString("SPACE_USAGE_AUTOEXTENSIBLE_YES") + "\n";
              }
              else
              {
                spaceUsageSummary += msgBundle.getString("SPACE_USAGE_AUTOEXTENSIBLE_NO") + "\n";
              }
            }

            if ((maxAllowedSpaceDatafile != null) && (maxAllowedSpaceDatafile.length > 0))
            {

              Trace.out(maxAllowedSpaceDatafile[0][0] + maxAllowedSpaceDatafile[0][1]);
              String datafile = maxAllowedSpaceDatafile[0][0];
              String datafileSize = maxAllowedSpaceDatafile[0][1];

              // A non-numeric headroom throws here and is caught below, so this tablespace adds
              // nothing to the mandatory map.
              long datafileSizeLong = Long.parseLong(datafileSize);

              // Example: a requirement of 500 MB against a top file with 300 MB of room appends a
              // detail block and sets FAILED_FATAL.
              if (additionalSize > datafileSizeLong)
              {
                Trace.out("Required additional space = " + tablespace.getAdditionalSize());
                additionalSizeMoreMaxAllowed += "\n";
                additionalSizeMoreMaxAllowed = additionalSizeMoreMaxAllowed + msgBundle.getString("SPACE_USAGE_TABLESPACE_NAME")
                    + tablespace.getTablespaceName() + "\n";

                additionalSizeMoreMaxAllowed = additionalSizeMoreMaxAllowed + msgBundle.getString("SPACE_USAGE_DATAFILE")
                    + maxAllowedSpaceDatafile[0][0] + "\n";

                additionalSizeMoreMaxAllowed = additionalSizeMoreMaxAllowed + msgBundle.getString("SPACE_USAGE_ADDITIONAL_SPACE")
                    + additionalSize + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";

                additionalSizeMoreMaxAllowed = additionalSizeMoreMaxAllowed + msgBundle.getString("SPACE_USAGE_DATAFILE_SIZE")
                    + datafileSizeLong + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";

                rs.setStatus("FAILED_FATAL");

              }

              // The requirement is keyed by the top file's path and is recorded whether or not the
              // headroom check passed.
              mountPointSpaceRequirement.put(datafile, additionalSize);
            }
          }
          catch (Exception e)
          {
            Trace.out(e);
          }

        }

      }

      if ((backupLocation != null) && (backupLocation.length() > 0))
      {

        try
        {
          Trace.out("sqlEngine " + sqlEngine);

          // Sums data, temp and redo log sizes plus 10 MB per control file, in MB; x+10-MOD(x,10)
          // rounds up to the next multiple of 10, e.g. 1234.5 gives 1240 and 1240 gives 1250; NVL
          // yields 0 when there are no rows.
          String[][] dbSize = sqlEngine
              .getResultFromQuery("\nSELECT    NVL(MAX(bytes)/1024/1024+10 - MOD(MAX(bytes)/1024/1024,10), 0) \"MAX_FILE_SIZE\", \n          NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n(SELECT    bytes \n FROM      v$datafile \n UNION ALL \n SELECT    bytes \n FROM      v$tempfile \n UNION ALL \n SELECT    10*1024*1024 as \"bytes\" \n FROM      v$controlfile \n UNION ALL \n SELECT    bytes \n FROM      v$log ) \n");

          // The backup location requires the total file size.
          Long dbSizeLong = null;
          if (dbSize != null && dbSize.length > 0)
          {
            // Column 1 is the rounded total; the rounded largest single file in column 0 is not
            // used.
            dbSizeLong = Long.parseLong(dbSize[0][1]);
            Trace.out("dbSize" + dbSizeLong.longValue());
          }
          spaceUsageSummary += "\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_BACKUP_LOCATION") + "\n\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_DIRECTORY") + backupLocation + "\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_REQUIRED_SPACE") + dbSizeLong.longValue()
              + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";

          mountPointSpaceRequirement.put(backupLocation, dbSizeLong);

        }

        catch (Exception e)
        {
          Trace.out(e);
        }
      }

      if ((loggingDir != null) && (loggingDir.length() > 0))
      {
        try
        {

          // The logging directory always needs the fixed 160 MB, matching the text written below.
          Long loggingDirSize = new Long(160);

          spaceUsageSummary += "\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_LOG_DIRECTORY") + "\n\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_DIRECTORY") + loggingDir + "\n";
          spaceUsageSummary += msgBundle.getString("SPACE_USAGE_REQUIRED_SPACE") + "160"
              + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";
          mountPointSpaceRequirement.put(loggingDir, mountPointSpaceRequirement.containsKey(loggingDir)
              ? mountPointSpaceRequirement.get(loggingDir) + loggingDirSize : loggingDirSize);

        }
        catch (Exception e)
        {
          Trace.out(e);
        }
      }

      // Runs if either list is present, even an empty one; empty lists leave the requirements at
      // 0.
      if ((archiveLogsDO != null) || (flashbackLogsDO != null))
      {
        // Get fast recovery area location parameter
        long fraSizeLong = 0;
        String fraLocation = null;
        try
        {
          String[] fraLoc = sqlEngine.executeQuery("select value from v$parameter where name='db_recovery_file_dest' ");
          fraLocation = (fraLoc != null && fraLoc.length > 0) ? fraLoc[0] : null;
          Trace.out("Fast recovery area " + fraLocation);

          String[] fraSize = sqlEngine
              .executeQuery("select value from v$parameter where name='db_recovery_file_dest_size'");
          // The parameter is in bytes and is converted to whole MB by integer division, e.g.
          // 2147483648 becomes 2048; a missing row gives 0.
          fraSizeLong = ((fraSize != null && fraSize.length > 0) ? Long.parseLong(fraSize[0]) / 1024 / 1024 : 0);

          Trace.out("db_recovery_file_dest_sie " + fraSizeLong);

          long reqArchive = 0;
          long reqFlashback = 0;
          long totalRequirement = 0;
          if (archiveLogsDO != null && archiveLogsDO.size() > 0)
          {
            reqArchive = Long.parseLong(archiveLogsDO.get(0).getAdditionalSize());
            Trace.out("archive logs location size requirement from upgrade.xml" + reqArchive);

          }

          // With a recovery area set, archive and flashback requirements both count against it;
          // otherwise only the archive requirement is placed on an archive destination.
          if (fraLocation != null && !fraLocation.equals(""))
          {
            if (flashbackLogsDO != null && flashbackLogsDO.size() > 0)
            {
              reqFlashback = Long.parseLong(flashbackLogsDO.get(0).getAdditionalSize());
              Trace.out("flashback logs location size requirement from upgrade.xml" + reqFlashback);
            }

            totalRequirement = reqArchive + reqFlashback;

            Trace.out("Total requirement fra+archive" + totalRequirement);
            // Example: 2000 MB archive plus 500 MB flashback is 2500, above a 2048 MB limit, so
            // the warning text is built.
            if (totalRequirement > fraSizeLong)
            {
              Trace.out("db_recovery_file_dest_size is lower than required fra size. Required size " + totalRequirement
                  + " actual size " + fraSizeLong);

              dbRecoveryFileDestSizeWarningMsg = MessageFormat.format(msgBundle
                  .getString("SPACE_USAGE_FRA_SIZE_MESSAGE"), new String[] {
                  String.valueOf(totalRequirement) + " " + msgBundle.getString("SPACE_USAGE_UNIT_MB"),
                  String.valueOf(fraSizeLong) + " " + msgBundle.getString("SPACE_USAGE_UNIT_MB") });
              // Only SUCCESS is lowered to FAILED_WARNING, so a fatal tablespace result stays
              // fatal here.
              if (rs.getStatus().equals("SUCCESS"))
              {
                rs.setStatus("FAILED_WARNING");
              }
            }

            spaceUsageSummary += "\n";
            spaceUsageSummary += msgBundle.getString("SPACE_USAGE_FRA") + "\n\n";
            spaceUsageSummary += msgBundle.getString("SPACE_USAGE_FRA_DEST") + fraLocation + "\n";
            spaceUsageSummary += msgBundle.getString("SPACE_USAGE_REQUIRED_SPACE2") + totalRequirement
                + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";

            // Goes in the optional map, so StorageSpaceCheck receives it separately from the
            // mandatory requirements.
            optionalMtPtRequirement.put(fraLocation, totalRequirement);
          }
          else
          {
            // Without a recovery area, the first valid local archive destination in alphabetical
            // order receives the archive requirement.
            String query = " select destination from v$archive_dest_status where status='VALID' and type='LOCAL' order by destination";
            Trace.out(query);
            String[] logArchiveDest = sqlEngine.executeQuery(query);
            if (logArchiveDest != null && logArchiveDest.length > 0)
            {
              String logArchiveDestLocation = logArchiveDest[0];
              Trace.out("log Archive dest" + logArchiveDestLocation);
              if (logArchiveDestLocation != null && !logArchiveDestLocation.equals(""))
              {
                spaceUsageSummary += "\n";
                spaceUsageSummary += msgBundle.getString("SPACE_USAGE_FRA") + "\n\n";
                spaceUsageSummary += msgBundle.getString("SPACE_USAGE_FRA_DEST") + logArchiveDestLocation + "\n";
                spaceUsageSummary += msgBundle.getString("SPACE_USAGE_REQUIRED_SPACE2") + reqArchive
                    + msgBundle.getString("SPACE_USAGE_UNIT_MB") + "\n";
                optionalMtPtRequirement.put(logArchiveDestLocation, reqArchive);
              }
            }
          }

        }
        catch (SQLFatalErrorException e)
        {
          Trace.out(e);
        }
        catch (InterruptedException e)
        {
          Trace.out(e);
        }
        catch (NumberFormatException e)
        {
          Trace.out(e);
        }
      }

      // Both maps travel to StorageSpaceCheck as the custom data of a fresh ConfigContext, not
      // through parameters.
      StorageDataParser storageDataParser = new StorageDataParser();

      storageDataParser.setMandatoryMap(mountPointSpaceRequirement);
      storageDataParser.setoptionalMap(optionalMtPtRequirement);
      ConfigContext contextStorage = new ConfigContext();
      contextStorage.setCustomData(storageDataParser);
      StorageSpaceCheck storageCheck = new StorageSpaceCheck();
      ValidationResultSet storageRS = storageCheck.validate(contextStorage);

      // The storage check's FATAL overwrites the local status and its WARNING raises only a
      // non-fatal one; SUCCESS from it leaves the local status unchanged.
      if (storageRS.getStatus().equalsIgnoreCase("FAILED_FATAL"))
      {
        rs.setStatus("FAILED_FATAL");
      }
      else if (storageRS.getStatus().equalsIgnoreCase("FAILED_WARNING") && !rs.getStatus().equals("FAILED_FATAL"))
      {
        rs.setStatus("FAILED_WARNING");
      }

      //appending disk space usage status.
      ArrayList valMessages = storageRS.getValidationMsgs();
      // Each storage message becomes one line of the disk usage text shared by both output
      // messages.
      if (valMessages != null && valMessages.size() > 0)
      {
        Iterator valMessageIterator = valMessages.iterator();

        while (valMessageIterator.hasNext())
        {
          ValidationMessage vm = (ValidationMessage) valMessageIterator.next();

          diskSpaceUsageSummary += vm.getMessage() + "\n";

        }

      }

      String htmlDiskSpaceUsage = "";

      ValidationMessage usageSummary = new ValidationMessage();

      spaceUsageSummary += "\n";
      spaceUsageSummary += msgBundle.getString("SPACE_USAGE_DISK_SUMMARY") + " " + "\n \n";

      // The first message is built directly in HTML, while the summary is built with newlines and
      // converted later.
      htmlDiskSpaceUsage += msgBundle.getString("SPACE_USAGE_DISK_SUMMARY") + "<br><br>";

      htmlDiskSpaceUsage += diskSpaceUsageSummary.replace("\n", "<br>");

      if (rs.getStatus().equals("FAILED_WARNING"))
      {

        htmlDiskSpaceUsage += msgBundle.getString("SPACE_USAGE_ERROR_MESSAGE_COMMON2") + "<br><br>";
      }

      spaceUsageSummary += diskSpaceUsageSummary;

      Trace.out(spaceUsageSummary);

      // The header goes first so that the tablespace detail blocks collected in the loop follow
      // it.
      if (!additionalSizeMoreMaxAllowed.equals(""))
      {
        additionalSizeMoreMaxAllowed = msgBundle.getString("SPACE_USAGE_ADDITIONAL_SPACE_MSG") + "\n"
            + additionalSizeMoreMaxAllowed;

        spaceUsageSummary += "\n" + additionalSizeMoreMaxAllowed + "\n";
      }

      // The recovery area section appears on any warning status, even one raised only by
      // StorageSpaceCheck, and adds the size message only when it was built.
      if (rs.getStatus().equals("FAILED_WARNING")
          || (dbRecoveryFileDestSizeWarningMsg != null && !dbRecoveryFileDestSizeWarningMsg.equals("")))
      {
        spaceUsageSummary += "\n" + msgBundle.getString("SPACE_USAGE_FRA_SUMMARY") + "\n";

        if (dbRecoveryFileDestSizeWarningMsg != null && !dbRecoveryFileDestSizeWarningMsg.equals(""))
        {
          spaceUsageSummary += "\n" + dbRecoveryFileDestSizeWarningMsg + "\n";
        }
        spaceUsageSummary += "\n" + msgBundle.getString("SPACE_USAGE_ERROR_MESSAGE_COMMON2") + "\n";
      }

      ValidationMessage firstMessage = new ValidationMessage();
      firstMessage.setMessage(htmlDiskSpaceUsage);

      // Converting at the end turns every newline added above, including those inside bundle text,
      // into a line break.
      String usageSummaryHtmlFormat = spaceUsageSummary.replace("\n", "<br>");

      usageSummary.setMessage(usageSummaryHtmlFormat);

      // The actual value is left unset on SUCCESS; fatal and warning each get a different common
      // error text.
      if (rs.getStatus().equals("FAILED_FATAL"))
      {
        usageSummary.setActualValue(msgBundle.getString("SPACE_USAGE_ERROR_MESSAGE_COMMON"));
      }

      else if (rs.getStatus().equals("FAILED_WARNING"))
      {
        usageSummary.setActualValue(msgBundle.getString("SPACE_USAGE_ERROR_MESSAGE_COMMON2"));
      }
      // Order matters to readers of the list: the disk usage message first, the full summary
      // second.
      ArrayList vms = new ArrayList();
      vms.add(firstMessage);
      vms.add(usageSummary);

      rs.setValidationMsgs(vms);

      return rs;
    }

    // Reached only when a preupgrade failure was recognised; the message carries the exception
    // text that was recorded.
    rs.setStatus("FAILED_FATAL");
    rs.addValidationMsg("Error", errorRunningPreupgTool);

    return rs;
  }

  // Escapes single quotes so the value can be embedded in a SQL string literal.
  private static String quoteLiteral(String value)
  {
    // Doubling each quote keeps the value inside a SQL string literal, e.g. O'X becomes O''X; null
    // is returned unchanged.
    return value == null ? null : value.replace("'", "''");
  }

}
