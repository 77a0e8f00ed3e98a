/*
 * Stand-in for the assistants' wizard dialog base (oracle.sysman.assistants.util.wizard): a dialog
 * whose buttons that have no mnemonic get one (the first letter of their text not yet taken) when
 * it is shown.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

/** A dialog of the assistants' wizards. */
public class MnemonicDialog extends JDialog {
    /** A dialog over the owner (may be null) with the modality. */
    public MnemonicDialog(Window owner, ModalityType modality) {
        super(owner, modality);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            assignMnemonics(getContentPane(), new HashSet<Integer>());
        }
        super.setVisible(visible);
    }

    static void assignMnemonics(Container c, Set<Integer> taken) {
        for (Component x : c.getComponents()) {
            if (x instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) x;
                if (b.getMnemonic() != 0) {
                    taken.add(b.getMnemonic());
                } else if (b.getText() != null) {
                    for (char ch : b.getText().toUpperCase().toCharArray()) {
                        if (Character.isLetterOrDigit(ch) && taken.add((int) ch)) {
                            b.setMnemonic(ch);
                            break;
                        }
                    }
                }
            }
            if (x instanceof Container) {
                assignMnemonics((Container) x, taken);
            }
        }
    }
}
