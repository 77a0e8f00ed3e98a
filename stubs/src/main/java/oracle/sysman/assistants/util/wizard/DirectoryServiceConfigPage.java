/*
 * Stand-in for the assistants' directory-service page (oracle.sysman.assistants.util.wizard): the
 * choice to register the database with the directory server (or, for a registered database, to keep
 * or remove the registration), with the directory user's DN and password and the wallet password.
 * doValidate refuses (unchecked, as from processInput) a registration without the credentials or
 * with unmatched wallet passwords.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.UncheckedValidationException;
import oracle.sysman.assistants.util.step.StepContext;

/** Directory-service registration page. */
public class DirectoryServiceConfigPage extends MnemonicPanel {
    /** Set while the page serves a pluggable database's configuration. */
    public boolean isPDBCreate;
    /** Register the (unregistered) database. */
    public JRadioButton registerDB;
    /** Leave the database unregistered. */
    public JRadioButton dontRegisterDB;
    /** Keep the (registered) database's registration. */
    public JRadioButton keepRegnDB;
    /** Remove the database's registration. */
    public JRadioButton unRegisterDB;
    JTextField m_userDNEdit;
    JPasswordField m_userpasswordEdit;
    JPasswordField m_walletPassEdit;
    JPasswordField m_walletPassConfirmEdit;
    private final boolean embedded;
    private final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.assistants.util.wizard.WizardResourceBundle");

    /** A page; embedded when it is a tab of another page. */
    public DirectoryServiceConfigPage(boolean embedded) {
        this.embedded = embedded;
    }

    /** Builds the page's components. */
    public void onCreate() {
        setLayout(new GridLayout(0, 2, 4, 4));
        registerDB = radio("REGISTER_DB");
        dontRegisterDB = radio("DONT_REGISTER_DB");
        keepRegnDB = radio("KEEP_REGISTRATION");
        unRegisterDB = radio("UNREGISTER_DB");
        ButtonGroup group = new ButtonGroup();
        for (JRadioButton b : new JRadioButton[] {registerDB, dontRegisterDB, keepRegnDB, unRegisterDB}) {
            group.add(b);
            add(b);
        }
        m_userDNEdit = new JTextField(20);
        m_userpasswordEdit = new JPasswordField(20);
        m_walletPassEdit = new JPasswordField(20);
        m_walletPassConfirmEdit = new JPasswordField(20);
        String[] labels = {"USER_DN", "PASSWORD", "WALLET_PASSWORD", "CONFIRM_PASSWORD"};
        javax.swing.JComponent[] fields = {m_userDNEdit, m_userpasswordEdit, m_walletPassEdit, m_walletPassConfirmEdit};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setName(getClass().getSimpleName() + "." + labels[i]);
            add(new JLabel(bundle.getString(labels[i])));
            add(fields[i]);
        }
        dontRegisterDB.setSelected(true);
    }

    private JRadioButton radio(String key) {
        JRadioButton b = new JRadioButton(bundle.getString(key));
        b.setName(key);
        return b;
    }

    /** Registers the page's help (none kept by this stand-in). */
    public void addActiveHelp() {
    }

    /** Fills the page from the host: a registered database offers keep or remove, else register or not. */
    public void initializePage(StepContext host) {
        boolean registered = host.isDSRegistrationSelected();
        registerDB.setVisible(!registered);
        dontRegisterDB.setVisible(!registered);
        keepRegnDB.setVisible(registered);
        unRegisterDB.setVisible(registered);
        (registered ? keepRegnDB : dontRegisterDB).setSelected(true);
    }

    /** Refuses a registration without the directory user's DN and password or with unmatched wallet passwords. */
    public void doValidate(FlowContext flowContext) {
        if (!registerDB.isSelected() || !registerDB.isVisible()) {
            return;
        }
        if (m_userDNEdit.getText().trim().isEmpty() || m_userpasswordEdit.getPassword().length == 0) {
            throw new UncheckedValidationException(bundle.getString("DS_CREDENTIALS_REQUIRED"));
        }
        if (!embedded && !new String(m_walletPassEdit.getPassword()).equals(new String(m_walletPassConfirmEdit.getPassword()))) {
            throw new UncheckedValidationException(bundle.getString("WALLET_PASSWORD_MISMATCH"));
        }
    }
}
