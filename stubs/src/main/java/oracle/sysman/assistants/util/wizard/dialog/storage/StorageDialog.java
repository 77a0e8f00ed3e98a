/*
 * Stand-in for the assistants' storage dialog (oracle.sysman.assistants.util.wizard.dialog.storage),
 * written from its callers: a modal dialog over a host; the subclass supplies the storage data
 * (initializeDao), and runDialog lists it until the user closes the dialog.
 */
package oracle.sysman.assistants.util.wizard.dialog.storage;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.dialog.dao.storage.DBStorageDAO;

/** The database storage dialog. */
public abstract class StorageDialog extends JDialog {
    private final StepContext context;
    private DBStorageDAO dao;
    private final JList<String> list = new JList<>();

    /** A dialog over a frame. */
    public StorageDialog(Frame frame, StepContext context) {
        super(frame, "Storage", true);
        this.context = context;
        build();
    }

    /** A dialog over a dialog. */
    public StorageDialog(Dialog dialog, StepContext context) {
        super(dialog, "Storage", true);
        this.context = context;
        build();
    }

    private void build() {
        JButton close = new JButton("OK");
        close.addActionListener(e -> dispose());
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(close, BorderLayout.SOUTH);
    }

    /** The host. */
    public StepContext getContext() {
        return context;
    }

    /** Sets the storage data shown. */
    public void setDao(DBStorageDAO dao) {
        this.dao = dao;
    }

    /** Supplies the storage data (setDao). */
    public abstract void initializeDao();

    /** Reads the storage data and shows it (modal). */
    public void runDialog() {
        initializeDao();
        if (dao != null) {
            list.setListData(dao.getStorageItems().toArray(new String[0]));
        }
        setVisible(true);
    }
}
