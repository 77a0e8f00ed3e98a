/*
 * Runs an operation showing only its progress: a small window with a progress bar and the
 * current step when a display is present, else lines on the standard output. Messages are shown
 * in dialogs, or printed without a display.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.MessageHandler;

/** The host of progress-only mode. */
public class ProgressOnlyHost extends Host {
    private JFrame frame;
    private JProgressBar bar;
    private JLabel step;

    private final MessageHandler handler = new MessageHandler() {
        @Override
        public void showMessage(String message) {
            if (frame == null) {
                System.out.println(message);
            } else {
                JOptionPane.showMessageDialog(frame, message);
            }
        }

        @Override
        public void showProgress(int percent, String stepName) {
            if (frame == null) {
                System.out.println(percent + "% complete (" + stepName + ")");
            } else {
                SwingUtilities.invokeLater(() -> {
                    bar.setValue(percent);
                    step.setText(stepName);
                });
            }
        }
    };

    /** A progress-only host. */
    public ProgressOnlyHost(String oracleHome, CommandLineArguments cmdArgs) {
        super(oracleHome, cmdArgs);
    }

    @Override
    public MessageHandler getMessageHandler() {
        return handler;
    }

    /** Opens the progress window when a display is present. */
    protected void openWindow(String title) {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        frame = new JFrame(title);
        bar = new JProgressBar(0, 100);
        bar.setStringPainted(true);
        step = new JLabel(" ");
        frame.getContentPane().add(step, BorderLayout.NORTH);
        frame.getContentPane().add(bar, BorderLayout.CENTER);
        frame.setSize(420, 100);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setVisible(true);
    }

    @Override
    public boolean startOperation() {
        openWindow("Database Configuration Assistant");
        return super.startOperation();
    }

    @Override
    public void cleanup() {
        super.cleanup();
        if (frame != null) {
            frame.dispose();
        }
    }
}
