/*
 * The vault and label-security options of a database: whether to configure the vault, with its owner
 * (and, when asked, a separate account manager) and their passwords, and whether to configure label
 * security, with the directory service when the database is registered there (the directory user's
 * DN and password are then shown). The validate methods check the names and passwords; setDVOptions
 * and setOLSOptions store the choices in the interactive host's common attributes.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/** Vault and label-security options. */
public class VaultExistingUserPanel extends JPanel {
    /** Configure the vault. */
    public final JCheckBox m_configDV;
    /** Create a separate account manager. */
    public final JCheckBox m_managerChkbox;
    /** Configure label security. */
    public final JCheckBox m_configOLS;
    /** Configure label security with the directory service. */
    public final JCheckBox m_olsOIDCheckBox;
    final JTextField m_ownerNameEdit = field(new JTextField(20), "m_ownerNameEdit");
    final JPasswordField m_ownerPasswordEdit = field(new JPasswordField(20), "m_ownerPasswordEdit");
    final JPasswordField m_ownerConfirmEdit = field(new JPasswordField(20), "m_ownerConfirmEdit");
    final JTextField m_managerEdit = field(new JTextField(20), "m_managerEdit");
    final JPasswordField m_managerPasswordEdit = field(new JPasswordField(20), "m_managerPasswordEdit");
    final JPasswordField m_managerConfirmEdit = field(new JPasswordField(20), "m_managerConfirmEdit");
    final JTextField m_userDN = field(new JTextField(20), "m_userDN");
    final JPasswordField m_userDNPassword = field(new JPasswordField(20), "m_userDNPassword");
    private final JLabel m_userDNLabel;
    private final JLabel m_userDNPasswordLabel;
    private final ResourceBundle messages = BackendResource.getBackendResource().getMessageResource();

    /** Builds the options; the vault's fields follow its box, the manager's follow theirs. */
    public VaultExistingUserPanel() {
        super(new GridLayout(0, 2, 4, 4));
        ResourceBundle ui = UIResource.getUIResource().getResource();
        m_configDV = field(new JCheckBox(ui.getString("CONFIGURE_DV")), "m_configDV");
        m_managerChkbox = field(new JCheckBox(ui.getString("DV_CREDS_CREATE_ACT")), "m_managerChkbox");
        m_configOLS = field(new JCheckBox(ui.getString("CONFIGURE_OLS")), "m_configOLS");
        m_olsOIDCheckBox = field(new JCheckBox(ui.getString("CONFIGURE_OLS_OID")), "m_olsOIDCheckBox");
        add(m_configDV);
        add(new JLabel());
        row(ui.getString("DV_CREDS_OWNER"), m_ownerNameEdit);
        row(ui.getString("DV_CREDS_OWNER_PASSWORD"), m_ownerPasswordEdit);
        row(ui.getString("CONFIRM_PASSWORD"), m_ownerConfirmEdit);
        add(m_managerChkbox);
        add(new JLabel());
        row(ui.getString("DV_CREDS_ACT_MANAGER"), m_managerEdit);
        row(ui.getString("DV_CREDS_ACT_PASS"), m_managerPasswordEdit);
        row(ui.getString("CONFIRM_PASSWORD"), m_managerConfirmEdit);
        add(m_configOLS);
        add(m_olsOIDCheckBox);
        m_userDNLabel = row(ui.getString("DS_USER_NAME"), m_userDN);
        m_userDNPasswordLabel = row(ui.getString("PASSWORD"), m_userDNPassword);
        m_configDV.addActionListener(e -> onSetActive());
        m_managerChkbox.addActionListener(e -> onSetActive());
        m_configOLS.addActionListener(e -> onSetActive());
        m_olsOIDCheckBox.addActionListener(e -> showHideOIDCredentials());
        onSetActive();
    }

    private static <T extends JComponent> T field(T c, String name) {
        c.setName("VaultExistingUserPanel." + name);
        return c;
    }

    private JLabel row(String label, JComponent c) {
        JLabel l = new JLabel(label);
        add(l);
        add(c);
        return l;
    }

    /** Enables the fields that the ticked boxes ask for. */
    public void onSetActive() {
        boolean dv = m_configDV.isSelected();
        for (JComponent c : new JComponent[] {m_ownerNameEdit, m_ownerPasswordEdit, m_ownerConfirmEdit, m_managerChkbox}) {
            c.setEnabled(dv);
        }
        boolean mgr = dv && m_managerChkbox.isSelected();
        for (JComponent c : new JComponent[] {m_managerEdit, m_managerPasswordEdit, m_managerConfirmEdit}) {
            c.setEnabled(mgr);
        }
        if (!m_configOLS.isSelected()) {
            m_olsOIDCheckBox.setSelected(false);
        }
        showHideOIDCredentials();
    }

    /** Shows the directory user's DN and password when label security goes with the registered directory service. */
    public void showHideOIDCredentials() {
        boolean show = isOIDCredentialsNeeded();
        for (JComponent c : new JComponent[] {m_userDNLabel, m_userDN, m_userDNPasswordLabel, m_userDNPassword}) {
            c.setVisible(show);
        }
    }

    /** Whether label security is configured with the directory service the database is registered with. */
    boolean isOIDCredentialsNeeded() {
        return InteractiveHost.getInstance().isDSRegistrationSelected() && m_configOLS.isSelected()
            && m_olsOIDCheckBox.isEnabled() && m_olsOIDCheckBox.isSelected();
    }

    /** Checks the vault owner's name. */
    public void validateDVOwner() throws ValidationException {
        validateUser(m_ownerNameEdit.getText().trim(), "DV_OWNER_MESSAGE", "DV_OWNER_LENGTH");
    }

    /** Checks the vault owner's password and its confirmation. */
    public void validateOwnerPassword() throws ValidationException {
        validatePassword(m_ownerPasswordEdit, m_ownerConfirmEdit, "VALID_DV_OWNER_PASSWORD",
            "DV_OWNER_PASSWORD_MATCH", "DV_OWNER_PASSWORD_RULE", "#%^-_+~[].,");
    }

    /** Checks the account manager's name (not the owner's). */
    public void validateDVMgr() throws ValidationException {
        String name = m_managerEdit.getText().trim();
        validateUser(name, "DV_MANAGER_MESSAGE", "DV_MANAGER_LENGTH");
        if (name.equalsIgnoreCase(m_ownerNameEdit.getText().trim())) {
            throw new ValidationException(messages.getString("DV_MANAGER_SAME"));
        }
    }

    /** Checks the account manager's password (not the owner's) and its confirmation. */
    public void validateMgrPassword() throws ValidationException {
        validatePassword(m_managerPasswordEdit, m_managerConfirmEdit, "VALID_DV_MANAGER_PASSWORD",
            "DV_MANAGER_PASSWORD_MATCH", "DV_MANAGER_PASSWORD_RULE", "#%^-_+~?[].,");
        if (new String(m_managerPasswordEdit.getPassword()).equals(new String(m_ownerPasswordEdit.getPassword()))) {
            throw new ValidationException(messages.getString("DV_MANAGER_PASSWORD_SAME"));
        }
    }

    private void validateUser(String name, String emptyKey, String lengthKey) throws ValidationException {
        if (name.isEmpty()) {
            throw new ValidationException(messages.getString(emptyKey));
        }
        if (!name.matches("[A-Za-z][A-Za-z0-9_]{1,29}")) {
            throw new ValidationException(messages.getString(lengthKey));
        }
    }

    private void validatePassword(JPasswordField pass, JPasswordField confirm, String emptyKey, String matchKey,
            String ruleKey, String specials) throws ValidationException {
        String p = new String(pass.getPassword());
        if (p.isEmpty()) {
            throw new ValidationException(messages.getString(emptyKey));
        }
        if (!p.equals(new String(confirm.getPassword()))) {
            throw new ValidationException(messages.getString(matchKey));
        }
        boolean letter = false, digit = false, special = false;
        for (char c : p.toCharArray()) {
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
            special |= specials.indexOf(c) >= 0;
        }
        if (p.length() < 8 || p.length() > 30 || !letter || !digit || !special) {
            throw new ValidationException(messages.getString(ruleKey));
        }
    }

    /** Stores the vault choice: its owner, and as account manager the separate one or else the owner. */
    public void setDVOptions() {
        CommonAttributes attrs = InteractiveHost.getInstance().getCommonAttributes();
        if (!m_configDV.isSelected()) {
            attrs.setDVOwner(null, null);
            attrs.setDVAcctMgr(null, null);
            return;
        }
        String owner = m_ownerNameEdit.getText().trim();
        String ownerPassword = new String(m_ownerPasswordEdit.getPassword());
        attrs.setDVOwner(owner, ownerPassword);
        if (m_managerChkbox.isSelected()) {
            attrs.setDVAcctMgr(m_managerEdit.getText().trim(), new String(m_managerPasswordEdit.getPassword()));
        } else {
            attrs.setDVAcctMgr(owner, ownerPassword);
        }
    }

    /** Stores the label-security choice, with the directory service when its box is usable and ticked. */
    public void setOLSOptions(FlowContext flowContext) {
        Host host = InteractiveHost.getInstance();
        host.getCommonAttributes().setConfigureOLS(m_configOLS.isSelected(),
            m_olsOIDCheckBox.isEnabled() && m_olsOIDCheckBox.isSelected());
    }
}
