/*
 * Stand-in for the assistants' wizard panel base (oracle.sysman.assistants.util.wizard): a panel
 * whose buttons that have no mnemonic get one (the first letter of their text not yet taken) when
 * it is shown, as MnemonicDialog does for dialogs.
 */
package oracle.sysman.assistants.util.wizard;

import java.util.HashSet;

import javax.swing.JPanel;

/** A panel of the assistants' wizards. */
public class MnemonicPanel extends JPanel {
    @Override
    public void addNotify() {
        super.addNotify();
        MnemonicDialog.assignMnemonics(this, new HashSet<Integer>());
    }
}
