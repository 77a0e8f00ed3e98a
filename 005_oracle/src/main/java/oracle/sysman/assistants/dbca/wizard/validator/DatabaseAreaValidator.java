/*
 * Checks an FRA size typed by the user against the verifier's database size, reading the unit from
 * a combo box supplied at construction. The entry is converted to megabytes, and a WARNING
 * ValidationException is thrown when it is below twice the database size. Blank or non-numeric
 * input passes without a message.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.UIResource;

/**
 * The class implements the custom validation of values entered by the user for the
 * Common files UI.
 * 
 */
public class DatabaseAreaValidator {

    /**
     * Read on every call, so the unit applied is whatever is selected at validation time.
     */
    private JComboBox cbxFraSize = null;

    public DatabaseAreaValidator(JComboBox cbxFraSize) {
        this.cbxFraSize = cbxFraSize;
    }

    /**
     * This method validates the FRA size.
     * 
     * @param fraSizeStr The value of the FRA size
     * @throws ValidationException
     */
    public void validateFRASize(String fraSizeStr) throws ValidationException {
        try {          	
            if ((fraSizeStr != null) && (fraSizeStr.trim().length() > 0)) {
                ResourceBundle ubundle = UIResource.getUIResource().getResource();
                Host host = InteractiveHost.getInstance();                
                // Compared as megabytes, matching the M_BYTES label placed beside it in the
                // message.
                long dbSize = host.getVerifier().getDatabaseSize();
                                
                long fraSize = Long.parseLong(fraSizeStr);
                // Stays 0 if the selected unit matches none of the labels, so any positive
                // database size then triggers the warning.
                long fraSizeInMb = 0L;
                
                if (cbxFraSize.getSelectedItem().equals(ubundle.getString("M_BYTES"))) {
                    fraSizeInMb = fraSize;
                } else if (cbxFraSize.getSelectedItem().equals(ubundle.getString("K_BYTES"))) {
                    // Integer division truncates; for example, 1536 K becomes 1 MB.
                    fraSizeInMb = fraSize / 1024;
                } else if (cbxFraSize.getSelectedItem().equals(ubundle.getString("BYTES"))) {
                    fraSizeInMb = fraSize / (1024L * 1024L);
                } else if (cbxFraSize.getSelectedItem().equals(ubundle.getString("G_BYTES"))) {
                    // Larger units multiply; for example, 2 G becomes 2048 MB.
                    fraSizeInMb = fraSize * 1024;
                } else if (cbxFraSize.getSelectedItem().equals(ubundle.getString("T_BYTES"))) {
                    fraSizeInMb = fraSize * 1024 * 1024;
                }
                
                // For example, 4 G (4096 MB) against a 2500 MB database warns, because 4096 is
                // below 5000.
                if (fraSizeInMb < 2 * dbSize) {                	
	                ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
                	String[] args = new String[4];
                	args[0] = String.valueOf(fraSize);
                	args[1] = (String) cbxFraSize.getSelectedItem();
                	args[2] = String.valueOf(dbSize);
                	args[3] = ubundle.getString("M_BYTES");
	                String msg = MessageFormat.format(rbundle.getString("FRA_SIZE_WARNING"), (Object[])args);
	                
	                throw new ValidationException(msg, Severity.WARNING);
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric entry is only traced and is not reported to the user.
            Trace.out(e.getMessage());
        }
    }
}
