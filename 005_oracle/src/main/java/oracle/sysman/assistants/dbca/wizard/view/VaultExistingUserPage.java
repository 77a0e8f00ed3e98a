/*
 * The vault and label-security page of a database that exists (or of a pluggable database): it holds
 * the options panel and checks the label-security choice (with the directory service, the directory
 * user's DN and password must be given).
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.ui.UIResource;

/** Vault and label-security page. */
public class VaultExistingUserPage extends JPanel {
    private final VaultExistingUserPanel vaultPanel = new VaultExistingUserPanel();
    private final StatusMessages<ValidationStatusMessage> validationStatusMessages =
        new StatusMessages<ValidationStatusMessage>();

    /** A page; embedded when it is a tab of another page (a page of its own carries a title). */
    public VaultExistingUserPage(boolean embedded) {
        super(new BorderLayout());
        if (!embedded) {
            setBorder(BorderFactory.createTitledBorder(UIResource.getUIResource().getResource().getString("ORACLE_DV")));
        }
        add(vaultPanel, BorderLayout.NORTH);
    }

    /** The options panel. */
    public VaultExistingUserPanel getVaultPanel() {
        return vaultPanel;
    }

    /** The findings of the page's checks. */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }

    /** Refuses label security with the directory service when the directory user's DN or password is missing. */
    public void validateOLS() throws ValidationException {
        if (vaultPanel.isOIDCredentialsNeeded()
            && (vaultPanel.m_userDN.getText().trim().isEmpty() || vaultPanel.m_userDNPassword.getPassword().length == 0)) {
            throw new ValidationException(
                BackendResource.getBackendResource().getMessageResource().getString("INVALID_DS_CREDENTIALS"));
        }
    }
}
