/*
 * Stand-in for the assistants' tabbed wizard panel (oracle.sysman.assistants.util.wizard): a tab
 * pane whose titles may carry a mnemonic marker "&X"; the tab shows the title without it and
 * underlines X, and getTitleAt(index, true) gives the title as it was added.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/** Tabs of a wizard page. */
public class TabbedWizardPanel extends JTabbedPane {
    private final java.util.Map<Component, String> added = new java.util.HashMap<>();

    @Override
    public void insertTab(String title, Icon icon, Component component, String tip, int index) {
        int amp = title == null ? -1 : title.indexOf('&');
        String shown = amp < 0 ? title : title.substring(0, amp) + title.substring(amp + 1);
        super.insertTab(shown, icon, component, tip, index);
        added.put(component, title);
        if (amp >= 0 && amp + 1 < title.length()) {
            setMnemonicAt(index, Character.toUpperCase(title.charAt(amp + 1)));
        }
    }

    /** The title of a tab: as added (with its mnemonic marker) when asAdded, else as shown. */
    public String getTitleAt(int index, boolean asAdded) {
        String title = asAdded ? added.get(getComponentAt(index)) : null;
        return title != null ? title : getTitleAt(index);
    }
}
