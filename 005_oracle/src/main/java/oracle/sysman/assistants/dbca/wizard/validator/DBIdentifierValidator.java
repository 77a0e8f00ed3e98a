/*
 * Checks the database identity chosen in the wizard. The global name and SID from the shared host
 * attributes are packed into a DatabaseInfo, stored as the config context's source database and
 * run through DBIdentificationCheck. The pluggable database name is then checked against the
 * unique name and PDB count. validate clears the message list first, so each run reports only its
 * own findings, and both checks append to that same list, so an identity failure does not stop the
 * PDB check. validateSID and validatePDBName are static and report through ValidationException
 * instead of the list.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class DBIdentifierValidator implements CompositeValidator {

  /**
   * Returns the field itself, so callers see exactly what the last validate call added.
   */
  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return validationStatusMessages;
  }

  public void validate(FlowContext flowContext) {
    validationStatusMessages.clear();
    Host host = InteractiveHost.getInstance();
    CommonAttributes comnAttr = host.getCommonAttributes();
    String dbname = comnAttr.getGDBName();
    String sid = comnAttr.getSID();
    // The domain is passed as null on this path, so the source DatabaseInfo gets a null domain.
    validateDBUniqueName(dbname, sid, null);
    try {
      // Runs even when the identity check above added a message; its exception becomes a list
      // entry so both problems show together.
      validatePDBName();
    } catch (ValidationException e) {
      validationStatusMessages.add(new ValidationStatusMessage(e));
    }
  }

  public static void validatePDBName() throws ValidationException {
    Host host = InteractiveHost.getInstance();
    CommonAttributes comnAttr = host.getCommonAttributes();
    PluggableDatabaseBean pdbBean = host.getDBStorageAtributes().getPluggableDatabaseBean();
    // Only checked when consolidation is enabled and at least one PDB is requested; with a count
    // of zero the name is never looked at.
    if (comnAttr.isEnableDBConsolidation() && pdbBean.m_iPDBCount > 0) {
      // The helper returns null when the name is acceptable; any non-null text becomes the
      // exception message.
      String error = DBIdentificationHelper.getPDBNameError(pdbBean.m_pdbDBName, host.getCommonAttributes().getDBUniqueName(), pdbBean.m_iPDBCount);
      if (error != null) {
        throw new ValidationException(error);
      }
    }
  }

  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  /**
   * Loaded once at class initialisation and shared by the static validateSID.
   */
  private static ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();

  /**
   * Null or empty input throws the SID_EMPTY message without consulting the helper; otherwise the
   * helper judges the SID against the Oracle home and database kind.
   */
  public static void validateSID(String data) throws ValidationException {
    if (data != null && data.length() != 0) {
      Host host = InteractiveHost.getInstance();
      // The kind is "RAC" when the host reports OPS and "SI" otherwise.
      String dbType = "SI";
      if (host.isOPS()) {
        dbType = "RAC";
      }
      String err = DBIdentificationHelper.getSIDError(host.getCommonAttributes().getOracleHome(), data, dbType);
      // A blank or whitespace-only error string counts as no error.
      if (err != null && !err.trim().equals("")) {
        throw new ValidationException(err);
      }
    } else {
      throw new ValidationException(m_msgBundle.getString("SID_EMPTY"));
    }
  }

  /**
   * Replaces the config context's source database info as a side effect, so later readers of that
   * context see these values.
   */
  public void validateDBUniqueName(String dbUniqueName, String sid, String domain) {
      ConfigContext config = InteractiveHost.getInstance().getConfigContext();
      DatabaseInfo dbInfo = new DatabaseInfo(config.getOracleHome(), 0, null);
      dbInfo.setDbUniqueName(dbUniqueName);
      // With no SID given, the unique name doubles as the SID.
      if (sid != null) {
          dbInfo.setDbSid(sid);
      } else {
          dbInfo.setDbSid(dbUniqueName);
      }
      //need set the db domain
      dbInfo.setDBDomain(domain);
      config.setSourceDbInfo(dbInfo);

      DBIdentificationCheck dbIdCheck = new DBIdentificationCheck();
      ValidationResultSet rs = dbIdCheck.validate(config);

      // Only the first message of a failing result set is reported, even if the check produced
      // several.
      if (rs.getStatus() != "SUCCESS") {
          ArrayList errMsgs = rs.getValidationMsgs();
          ValidationMessage vm = (ValidationMessage) errMsgs.get(0);
          validationStatusMessages.add(new ValidationStatusMessage(vm.getMessage()));
      }
  }
}
