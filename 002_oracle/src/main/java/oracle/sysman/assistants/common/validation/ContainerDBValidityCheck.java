/*
 * Checks that the source database can take a new pluggable database. A DatabaseQueryManager is
 * opened on the source DatabaseInfo, a database that already holds 253 or more PDBs is rejected,
 * and the database must then be a container database whose status reads OPEN. Each outcome is
 * reported as a status string and a message key in a ValidationResultSet. Every failure returns at
 * once, so a later check runs only when the earlier ones pass.
 */
package oracle.sysman.assistants.common.validation;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.util.DatabaseQueryManager;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** Following validations are performed for the validity of container database<br>
 * 1. The source database must be a Container DB<br>
 * 2. To create a new PDB, Container Database should be open.<br>
 * 3. Maximum of 253 PDBS are allowed per container database<br>
 */
public class ContainerDBValidityCheck extends ValidationTask
{
  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    DatabaseInfo sourceDbInfo = context.getSourceDbInfo();
    DatabaseQueryManager databaseQueryManager = null;
    String messageID = null;
    String cdbStatus = null;
    boolean isCDB = false;
    // Create database query manager for the source database
    try
    {
      // Building the query manager is the only guarded step; if it throws, no other check can run,
      // so the task fails with the generic CDB_VALIDITY_CHECK key.
      databaseQueryManager = new DatabaseQueryManager(sourceDbInfo);
    }
    catch (Exception e)
    {
      Trace.out("Container Database validation failed " + e.getMessage());
      messageID = "CDB_VALIDITY_CHECK";
      // set the failure flag
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", messageID);
      return rs;
    }
    // Get the number of existing PDBS
    String[] pdbs = databaseQueryManager.getPluggableDatabaseNames();
    Trace.out(" Number of existing PDBS " + (pdbs == null ? 0 : pdbs.length));
    // A null array counts as zero PDBs, and the test uses >=, so a database already holding
    // exactly 253 PDBs fails because the new one would be the 254th.
    if (pdbs != null && pdbs.length >= 253)
    {
      // Message parameters are the database unique name and the current PDB count as text, e.g.
      // 253 becomes "253".
      String[] params = new String[2];
      params[0] = sourceDbInfo.getDbUniqueName();
      params[1] = Integer.valueOf(pdbs.length).toString();
      // the PDB limit of the container database is reached
      rs.addValidationMsg("Error",
                          "PDB_LIMIT_REACHED", params);
      rs.setStatus("Error");
      return rs;
    }
    // Check whether the database is CDB
    isCDB = databaseQueryManager.isContainerDatabase();
    // cdbStatus stays null when the manager reports no status, and the null-safe equalsIgnoreCase
    // below then treats the database as not open.
    if (databaseQueryManager.getStatus() != null)
    {
      cdbStatus = databaseQueryManager.getStatus();
    }
    if (isCDB)
    {
      // for cdb ensure that the status is open.
      if ("OPEN".equalsIgnoreCase(cdbStatus))
      {
        messageID = "IS_CDB_OPEN";
        rs.setStatus("SUCCESS");
        rs.addValidationMsg("Info", messageID);
      }
      else
      {
        messageID = "IS_CDB_NOT_OPEN";
        // now set the status
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error", messageID);
      }
    }
    else
    {
      messageID = "IS_NOT_CDB";
      // now set the status
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", messageID);
    }
    return rs;
  }

  @Override
  public String getTaskDescription()
  {
    // Short task label, read from the message bundle under CDB_VALIDATION.
    return getMessageBundle().getString("CDB_VALIDATION");
  }
}
