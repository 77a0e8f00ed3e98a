/*
 * Runs the database creation wizard's pluggable-database options page through the flow host
 * stand-in (needs a display, e.g. Xvfb): the vault owner and label security reach the host's
 * settings on Next; unmatched owner passwords and no option at all are refused by the page's check.
 */
package oracle.sysman.assistants.dbca.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Properties;

import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.view.ConfigurePDBPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurePDBPageTest {
    @TempDir
    Path dir;

    @Test
    void vaultAndLabelSecurityReachTheHostAndBadInputIsRefused() throws Exception {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        // The PDB name is set on the storage bean before the page is shown, so the {PDB_NAME}
        // check further down has a value to resolve to.
        host.getDBStorageAtributes().getPluggableDatabaseBean().m_pdbDBName = "pdb1";
        ViewHost vh = new ViewHost(new FlowContext());
        ConfigurePDBPage page = new ConfigurePDBPage();
        // Keys name a panel and a field in the form Panel.field, which is how ViewHost.fill looks
        // them up. The confirm entry differs from the password only in its last character, so the
        // first Next must be refused.
        Properties in = new Properties();
        in.setProperty("VaultExistingUserPanel.m_configDV", "true");
        in.setProperty("VaultExistingUserPanel.m_ownerNameEdit", "dvowner");
        in.setProperty("VaultExistingUserPanel.m_ownerPasswordEdit", "Secret#123");
        in.setProperty("VaultExistingUserPanel.m_ownerConfirmEdit", "Secret#124");
        in.setProperty("VaultExistingUserPanel.m_configOLS", "true");
        try {
            // Showing and filling run on the event thread. next() is then called from the test
            // thread, and a failed check throws instead of moving on.
            SwingUtilities.invokeAndWait(() -> ViewHost.fill(vh.show(page), in));
            assertEquals("The vault owner's passwords do not match. Confirm the vault owner's password again.",
                assertThrows(ValidationException.class, () -> vh.next(page)).getMessage());

            in.setProperty("VaultExistingUserPanel.m_ownerConfirmEdit", "Secret#123");
            // Only the confirm field changed. Refilling the same page keeps the other entries, and
            // this time next() must pass and copy the settings into the host.
            SwingUtilities.invokeAndWait(() -> ViewHost.fill(page, in));
            vh.next(page);
            assertEquals("pdb1", host.getCommonAttributes().replaceVariables("{PDB_NAME}"));
            assertEquals("dvowner", host.getCommonAttributes().getDVAcctMgrName());
            assertTrue(host.getCommonAttributes().isConfigureOLS());

            // With both options off the page has nothing to apply, and its check reports that as
            // an error.
            in.setProperty("VaultExistingUserPanel.m_configDV", "false");
            in.setProperty("VaultExistingUserPanel.m_configOLS", "false");
            SwingUtilities.invokeAndWait(() -> ViewHost.fill(page, in));
            assertEquals("No configuration change is selected for the pluggable database.",
                assertThrows(ValidationException.class, () -> vh.next(page)).getMessage());
        } finally {
            // The host's vault owner, account manager and label security settings are cleared here
            // whatever the outcome, so later tests do not start with them set.
            vh.close();
            host.getCommonAttributes().setDVAcctMgr(null, null);
            host.getCommonAttributes().setDVOwner(null, null);
            host.getCommonAttributes().setConfigureOLS(false, false);
        }
    }
}
