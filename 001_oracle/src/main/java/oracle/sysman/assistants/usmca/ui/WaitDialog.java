/*
 * A dialog with a message shown while work runs on another thread; waitForProcessing returns
 * when the work is done. Without a display the work simply runs.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.sysman.assistants.util.WaitDialogProcess;

/** A wait dialog. */
public class WaitDialog extends JDialog {
    private final transient WaitDialogProcess m_process;

    /** A dialog over a parent with a title and message, for the given work. */
    public WaitDialog(Frame parent, String title, String message, WaitDialogProcess process) {
        super(parent, title, true);
        m_process = process;
        if (!GraphicsEnvironment.isHeadless()) {
            JProgressBar bar = new JProgressBar();
            bar.setIndeterminate(true);
            getContentPane().add(new JLabel(message), BorderLayout.NORTH);
            getContentPane().add(bar, BorderLayout.CENTER);
            pack();
            setLocationRelativeTo(parent);
        }
    }

    /** Runs the work, showing the dialog meanwhile. */
    public void waitForProcessing() {
        if (GraphicsEnvironment.isHeadless()) {
            m_process.doProcessing();
            return;
        }
        Thread worker = new Thread(() -> {
            try {
                m_process.doProcessing();
            } finally {
                SwingUtilities.invokeLater(this::dispose);
            }
        }, "usmca-wait");
        worker.start();
        setVisible(true);
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
