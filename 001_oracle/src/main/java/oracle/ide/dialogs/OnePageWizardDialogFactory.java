/*
 * Makes the IDE's one-page dialogs: a JEWTDialog owned by the main window holding one content
 * panel, with a title, the buttons chosen by a mask (1 OK, 2 Cancel, 4 Help) and the component
 * that gets the focus first.
 */
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

/**
 * Factory of one-page dialogs.
 */
public final class OnePageWizardDialogFactory {
    private OnePageWizardDialogFactory() {
    }

    public static JEWTDialog createJEWTDialog(Component content, final Component defaultFocus, String title,
                                              int buttonMask) {
        Frame owner = Ide.getMainWindow();
        JEWTDialog dlg = new JEWTDialog(owner);
        dlg.setTitle(title);
        dlg.setContent(content);
        dlg.setButtonMask(buttonMask);
        dlg.setModal(true);
        if (defaultFocus != null) {
            dlg.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    defaultFocus.requestFocusInWindow();
                }
            });
        }
        dlg.pack();
        return dlg;
    }
}
