/* Stand-in for the assistants' wizard strings (oracle.sysman.assistants.util.wizard): the keys its pages read. */
package oracle.sysman.assistants.util.wizard;

import java.util.ListResourceBundle;

/** The assistants' wizard strings. */
public class WizardResourceBundle extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            {"DIRECTORY_SERVICE", "Directory Service"},
            {"REGISTER_DB", "Register the database"},
            {"DONT_REGISTER_DB", "Do not register the database"},
            {"KEEP_REGISTRATION", "Keep the database registered"},
            {"UNREGISTER_DB", "Unregister the database"},
            {"USER_DN", "User DN:"},
            {"PASSWORD", "Password:"},
            {"WALLET_PASSWORD", "Wallet password:"},
            {"CONFIRM_PASSWORD", "Confirm password:"},
            {"DS_CREDENTIALS_REQUIRED", "Specify the directory user's DN and password."},
            {"WALLET_PASSWORD_MISMATCH", "The wallet passwords do not match."},
        };
    }
}
