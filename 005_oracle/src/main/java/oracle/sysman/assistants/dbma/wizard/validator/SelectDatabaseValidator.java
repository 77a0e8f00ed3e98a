/*
 * Validates the Select Database page by requiring that the source database's Oracle home and the
 * target home report the same version. Both homes come from the config context in the
 * WizardCompManager singleton, and any difference adds one message; validate clears earlier
 * messages first, so only the latest result is kept.
 */
package oracle.sysman.assistants.dbma.wizard.validator;

import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.dbma.wizard.view.WizardCompManager;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.OracleHome;

/**
 * Select Database View page Validator
 */
public class SelectDatabaseValidator implements CompositeValidator
{
    private StatusMessages<ValidationStatusMessage> m_validationStatusMessages;

    ResourceBundle                                  m_wizardbundle;

    /**
     * Main Constructor
     */
    public SelectDatabaseValidator()
    {
        this.m_wizardbundle = ResourceBundle
                .getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
        this.m_validationStatusMessages = new StatusMessages();
    }

    /**
     * The flow context argument is not read; all input comes from the shared WizardCompManager.
     */
    public void validate(FlowContext flowcontext)
    {
        this.m_validationStatusMessages.clear();
        String srcHome = WizardCompManager.getInstance().getConfigContext().getSourceDbInfo()
                .getHome();
        String tgtHome = WizardCompManager.getInstance().getConfigContext().getTargetHome();

        String srcVersion = new OracleHome(srcHome).getVersion();
        String tgtVersion = new OracleHome(tgtHome).getVersion();

        // Any nonzero result from compareVersion, whether the source is older or newer, counts as
        // a mismatch and adds the HOME_VERSION_DIFFERENT message.
        if (InstallUtils.compareVersion(srcVersion, tgtVersion) != 0)
            this.m_validationStatusMessages
                    .add(new ValidationStatusMessage(this.m_wizardbundle
                                                             .getString("HOME_VERSION_DIFFERENT")));
    }

    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
    {
        return this.m_validationStatusMessages;
    }
}
