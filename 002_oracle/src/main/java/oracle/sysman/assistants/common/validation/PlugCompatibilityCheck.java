/*
 * Checks that a PDB about to be plugged fits the destination by finding its XML metadata file and
 * asking DatabaseQueryManager for plug violations. The metadata has one source, chosen in this
 * order: custom XML in the context is written to a temp file; otherwise a TAR dump has its
 * metadata file extracted to the temp directory; otherwise an MDXML or RMAN dump names the file
 * directly as its PDB template, and RMAN also needs a named backup file to exist and be readable.
 * Other dump types return the result without checks. Violations give FAILED_WARNING, and any error
 * on the way gives FAILED_ERROR.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.DumpType;
import oracle.sysman.assistants.dbca.dbcx.cfgdata.PDBInfo;
import oracle.sysman.assistants.util.TarUtil;

/**
 * This validation task checks if the PDB which is being plugged is compatible
 * with the destination CDB or not.
 */
public class PlugCompatibilityCheck extends ValidationTask
{

  /**
   * @see ValidationTask#validate(ConfigContext)
   */

  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    DumpType dumpType = context.getDumpType();
    // dumpType is dereferenced before the custom data test, so the context must supply a DumpType
    // even when custom XML is given.
    Trace.out("dumpType" + dumpType.getDumptype());
    String mdFile = null;
    // Custom data wins over the dump type even when its XML is blank; a blank XML leaves mdFile
    // null, which then fails below as PDB_TAR_XML_CHECK_FAILED.
    if (context.getCustomData() != null)
    {
      Trace.out("CustomData XML passed");
      String metadataXML = context.getCustomData().getCustomXML();
      if (metadataXML != null && !metadataXML.trim().equals(""))
      {
        PrintWriter pwrite = null;
        try
        {
          // The temp file is created in the default temp directory with a pdb prefix and .xml
          // suffix; its path, not the XML text, is what the violation query receives.
          File tempMDFile = File.createTempFile("pdb", ".xml");
          tempMDFile.deleteOnExit();
          FileOutputStream fout = new FileOutputStream(tempMDFile);
          // Autoflush makes println write through at once, and the finally block still flushes and
          // closes the writer on every path, including the early returns.
          pwrite = new PrintWriter(fout, true);
          pwrite.println(metadataXML);
          mdFile = tempMDFile.getPath();
          Trace.out("mdFile " + mdFile);
        }
        catch (FileNotFoundException fnfe)
        {
          // FileNotFoundException is a subclass of IOException, so it has to be caught first to
          // keep its own PDB_XML_NOT_FOUND key.
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Error",
                              "PDB_XML_NOT_FOUND");
          return rs;
        }
        catch (IOException e)
        {
          rs.setStatus("FAILED_ERROR");
          rs.addValidationMsg("Error",
                              "PDB_XML_CHECK_FAILED");
          return rs;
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
    }
    // Call the following method only when the dumpType is "TAR"
    else if (dumpType.getDumptype().equalsIgnoreCase("TAR"))
    {
      // The archive's metadata file is extracted into the JVM temp directory.
      String tmp = System.getProperty("java.io.tmpdir");
      Trace.out("tmp dir " + tmp);
      String tarGzFilename = dumpType.getArcLocation();
      TarUtil tarUtil = new TarUtil();
      try
      {
        // The metadata file's name is looked up inside the archive first; a null name skips
        // extraction and ends in the null-mdFile failure below, and otherwise mdFile becomes the
        // value the extraction returns.
        mdFile = tarUtil.getPDBMetaDataFileName(tarGzFilename);
        if (mdFile != null)
        {
          mdFile = tarUtil.extractPDBMetaDataFile(tarGzFilename, mdFile, tmp);
        }
      }
      catch (IOException e)
      {
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error",
                            "PDB_XML_CHECK_FAILED");
        return rs;
      }
      Trace.out("mdFile " + mdFile);
    }
    else if (dumpType.getDumptype().equalsIgnoreCase("MDXML") || dumpType.getDumptype().equalsIgnoreCase("RMAN"))
    {
      // Both MDXML and RMAN take the metadata file from the PDB template setting.
      mdFile = dumpType.getPDBTemplate();
      Trace.out("mdFile " + mdFile);
      if (dumpType.getDumptype().equalsIgnoreCase("RMAN"))
      {
        String dfbFile = dumpType.getRmanBackup();
        Trace.out("dfb file:"+dfbFile);
        // A null or empty backup path skips the file checks. A named backup is tested for
        // existence before readability, so a missing file reports PDB_DFB_NOT_FOUND rather than
        // PDB_DFB_NOT_READABLE.
        if(dfbFile!= null && !dfbFile.equalsIgnoreCase(""))
        {
          File f = new File(dfbFile);
          if(!f.exists())
          {
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error",
                                "PDB_DFB_NOT_FOUND");
            return rs;
          }
          if(!f.canRead())
          {
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error",
                                "PDB_DFB_NOT_READABLE");
            return rs;
          }
        }
      }
    }
    else
    {
      // other dump types need no metadata check
      return rs;
    }
    // Reached from all three metadata sources; any source that yielded no path fails here.
    if (mdFile == null)
    {
      Trace.out("mdFile is null");
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error",
                          "PDB_TAR_XML_CHECK_FAILED");
      return rs;
    }
    try
    {
      DatabaseInfo sourceDbInfo = context.getSourceDbInfo();
      PDBInfo pdbInfo = context.getPDBInfo();
      ArrayList<ValidationMessage> violations = null;
      Trace.out("Calling compatibility check using " + mdFile + " pdbName: "
          + pdbInfo.getPDBName());
      // The query runs against the source DatabaseInfo and uses the PDB name from the context
      // together with the metadata file path.
      DatabaseQueryManager databaseQueryManager = new DatabaseQueryManager(
          sourceDbInfo);
      violations = databaseQueryManager.getPDBPlugViolations(
          pdbInfo.getPDBName(), mdFile);

      // Any violation replaces the whole message list with the returned violations and marks the
      // result as a warning, not an error.
      if (violations.size() > 0)
      {
        rs
            .setStatus("FAILED_WARNING");
        rs.setValidationMsgs(violations);
      }
      else
      {
        rs
            .setStatus("SUCCESS");
        rs.addValidationMsg(
            "Info",
            "PDB_TAR_XML_CHECK_SUCCESS");
      }
    }
    catch (Exception e)
    {
      // Any exception in the query step, including one from building the query manager, reports
      // the generic key followed by the exception text as a second Error entry.
      Trace.out(e.getMessage());
      Trace.out(e);
      rs
          .setStatus("FAILED_ERROR");
      rs.addValidationMsg(
          "Error",
          "PDB_TAR_XML_CHECK_FAILED");
      rs.addValidationMsg(
          "Error",
          e.getMessage());
      return rs;
    }
    return rs;

  }

  /**
   * @see ValidationTask#getTaskDescription()
   */
  @Override
  public String getTaskDescription()
  {
    // Task label, read from the message bundle under PDB_METADATA_FILE_CHECK.
    return getMessageBundle().getString("PDB_METADATA_FILE_CHECK");
  }

}
