/*
 * Validates the pluggable database options page, gathering every problem into one status list
 * rather than stopping at the first. It runs the verifier's plug checks on the PDB bean, then
 * checks the storage choice. OMF and common location settings each need a work area for some
 * create types, and the common location must agree with ASM through its + prefix. When storage
 * looks usable, the verifier checks the storage area for the unique name. Finally, for create type
 * 1 or a new admin user, the admin name and password must be present, and the name must pass the
 * helper's user name check.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

/**
 * This class is for validation for the pluggable DB Options tab.
 *
 */
public class PDBOptionsValidator implements CompositeValidator {

  private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
  private ResourceBundle m_msgBundle;

  public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
    return validationStatusMessages;
  }

  public void validate(FlowContext flowContext) {
    validationStatusMessages.clear();
    // Fetched on each run and stored in a field used only within this call.
    m_msgBundle = BackendResource.getBackendResource().getMessageResource();
    
    //check the PDB settings 
    Host host = InteractiveHost.getInstance();
    DatabaseStorageAttributes storageAttr = host.getDBStorageAtributes();
    PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();
    
    List<ValidationMessage> pdbIdCheckErrors = host.getVerifier().validatePDBPlug(pdbAttr);
    
    // Only types exactly "Warning" or "Error" are reported; messages of any other type are
    // dropped.
    for (ValidationMessage pdbIdCheckError: pdbIdCheckErrors)
    {
      if ( pdbIdCheckError.getType().equals("Warning"))
      {
        Trace.out("added warining " + pdbIdCheckError.getMessage());
        validationStatusMessages.add(new ValidationStatusMessage(pdbIdCheckError.getMessage(), Severity.WARNING));
      }
      else
      {
        if (pdbIdCheckError.getType().equals("Error"))
        {
          Trace.out("added error " + pdbIdCheckError.getMessage());
          validationStatusMessages.add(new ValidationStatusMessage(pdbIdCheckError.getMessage()));
        }
      }
    }
    
    String commonLocation = host.getCommonAttributes().getPDBDatafileFolder();
    
    boolean isStorageCheckRequired = false;
    
    // Choosing OMF always schedules the storage check, even when the work area message was added.
    if (pdbAttr.useOMFLocation())
    {   
      // Create types 1 and 3 need no work area; other types need a non-blank one.
      if (pdbAttr.getCreatePDBType() != 1 && pdbAttr.getCreatePDBType() != 3 && (pdbAttr.m_workArea == null || pdbAttr.m_workArea.trim().length() == 0))
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_OMF_WOR_AREA")));
      }
      
      isStorageCheckRequired = true;
    }
    // OMF and common location can both apply at once, each adding its own messages.
    if (pdbAttr.useCommonlocation())
    {
      // Here the work area is demanded only for ASM storage.
      if (pdbAttr.isASM() && (pdbAttr.getCreatePDBType() != 1 && pdbAttr.getCreatePDBType() != 3) &&(pdbAttr.m_workArea == null || pdbAttr.m_workArea.trim().length() == 0))
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_ASM_WORK_AREA")));
      }
      
      if (commonLocation == null || commonLocation.length() == 0)
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_DB_FILE_LOC")));        
      }
      else if (pdbAttr.isASM() && commonLocation != null && !commonLocation.startsWith("+"))
      { 
          // With ASM the location must start with +, and without ASM it must not; for example,
          // +DATA passes only when ASM is chosen.
          String msg = MessageFormat.format(m_msgBundle.getString("INVALID_DISK_GROUP"), new String[]{commonLocation});
        validationStatusMessages.add(new ValidationStatusMessage(msg));          
      }
      else if (!pdbAttr.isASM() && commonLocation != null && commonLocation.startsWith("+"))
      {
          String msg = MessageFormat.format(m_msgBundle.getString("INVALID_FILE_SYSTEM"),  new String[]{commonLocation});
        validationStatusMessages.add(new ValidationStatusMessage(msg));
      }
      else
      {
        // Storage is checked only when the common location is present and matches the storage
        // kind.
        isStorageCheckRequired = true;
      }
    }
    
    if (isStorageCheckRequired)
    {
      // Unlike the first loop, any type other than "Warning" is reported here as an error.
      List<ValidationMessage> pwdStorageCheckErrors = host.getVerifier().validatePDBPlugStorageArea(host.getCommonAttributes().getDBUniqueName());
      for (ValidationMessage pwdStorageCheckError: pwdStorageCheckErrors)
      {
        if (pwdStorageCheckError.getType().equals("Warning"))
        {
          validationStatusMessages.add(new ValidationStatusMessage(pwdStorageCheckError.getMessage(), Severity.WARNING));
        }
        else
        {
          validationStatusMessages.add(new ValidationStatusMessage(pwdStorageCheckError.getMessage()));
        }
      }
    }

    // Admin credentials are required for create type 1 or whenever a new admin user is chosen.
    if (pdbAttr.getCreatePDBType() == 1 || pdbAttr.createNewAdminUser())
    {
      if (pdbAttr.m_adminUserName != null && pdbAttr.m_adminUserName.length() != 0)
      {
        String errMsg = DBIdentificationHelper.getUserNameError(pdbAttr.m_adminUserName);
        if (errMsg != null)
        {
          validationStatusMessages.add(new ValidationStatusMessage(errMsg));
        }
      }
      else
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_PDBADMIN_USER")));
      }

      // Only the password's presence is checked here, not its content.
      if (pdbAttr.m_adminPassword == null || pdbAttr.m_adminPassword.length() == 0)
      {
        validationStatusMessages.add(new ValidationStatusMessage(m_msgBundle.getString("SPECIFY_PDBADMIN_PWD")));                
      }
    }
  }
}
