/*
 * Decides whether the new database should be registered with the HA stack and stores that flag on
 * the host. Registration stays on only when a cluster passes the host's CRS version check, or when
 * a standalone HAS is configured, running and of an accepted version, and in either case the
 * database type is 0. A HAS that is down or fails its version check also adds a warning to the
 * status list. Any InstallException from the HA queries turns registration off without a message.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.hasi.HAUtils;

public class DBTypePageValidator implements CompositeValidator {

    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }

    public void validate(FlowContext flowContext) {
        validationStatusMessages.clear();
        Host host = InteractiveHost.getInstance();
        // Starts true and is only ever cleared below, so any failing condition wins.
        boolean b_haRegReq = true;
      try
      {
        HAUtils haUtils = HAUtils.getInstance();
        if (haUtils.isCluster())
          {
            Trace.out("isCluster true");

            // In a cluster, a failing version check clears the flag silently, with no warning for
            // the user.
            if (!host.checkCRSVersion())
          {

                Trace.out("Setting isHA as false");
                b_haRegReq = false;
          }
        }
          else if (haUtils.isHASConfigured())
          {
            // Standalone HAS case.
            if (!haUtils.isHASRunning())
            {
              Trace.out("isHASRunning : false");
              b_haRegReq = false;
            
              // Display warning message to the user.
              String errorMsg = BackendResource.getBackendResource().getMessageResource()
                  .getString("HA_NOT_RUNNING");
              // Added with WARNING severity; registration has already been turned off.
              validationStatusMessages.add(new ValidationStatusMessage(errorMsg, Severity.WARNING));
            }
            else
            {
              boolean isVersionOK = haUtils.checkCRSVersion();

              if (!isVersionOK)
              {
                Trace.out("isHASRunning : false");
                b_haRegReq = false;
   
                String crsVersion = null;
    
                try
                {
                  // If this lookup fails, crsVersion stays null and MessageFormat prints it as the
                  // text null.
                  crsVersion = haUtils.getGridInfrastructureVersion();
                }
                catch (InstallException e)
                {
                  Trace.out("Error retrieving CRS active version " + e.getMessage());
                }
               
                String args[] =
                  {
                    crsVersion, (host.getCommonAttributes().getOracleHomeObject()).getVersion()
                  };

                ResourceBundle ubundle = UtilResource.getUtilResource().getMessageResource();
               
                String errorMsg = "";

                // The warning joins INVALID_GI_ACTIVE_VERSION, formatted with the grid version and
                // home version, then HA_NOT_CURRENT_VERSION after a space, then CONTINUE_CONFIRM
                // after a blank line.
                errorMsg = MessageFormat.format(ubundle.getString("INVALID_GI_ACTIVE_VERSION"), (Object[]) args)
                    + " "
                    + BackendResource.getBackendResource().getMessageResource()
                        .getString("HA_NOT_CURRENT_VERSION")
                    + "\n\n"
                    + ubundle.getString("CONTINUE_CONFIRM");
                    
                // Display warning message to the user.
                validationStatusMessages.add(new ValidationStatusMessage(errorMsg, Severity.WARNING));
              }
            } 
          }
          else
          {
              // Not a Clustered/HAS environment, so don't register.
              b_haRegReq = false;
          }

          // Checked after every branch, so any nonzero database type turns registration off even
          // when the HA checks passed.
          if (host.getDataBaseType() != 0)
          {
              Trace.out("RAC database HA registration is false");
              b_haRegReq = false;
          }

          Trace.out("isHARegistrationRequired : " + b_haRegReq);

          host.setHARegistrationRequired(b_haRegReq);
          
      }
      catch (InstallException e)
      {
          Trace.out("InstallException " + e.getMessage());
          // On failure, registration is forced off and no message is added.
          host.setHARegistrationRequired(false);
      }

    }

    private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<ValidationStatusMessage>();
    private static ResourceBundle m_msgBundle = BackendResource.getBackendResource().getMessageResource();

}
