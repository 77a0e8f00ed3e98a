/*
 * Stand-in for the IDE utility library's ProgressPanel (oracle.javatools.dialogs.progress),
 * written for the script runner's OutputRedirector: a panel showing
 * one progress message line.
 */
package oracle.javatools.dialogs.progress;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A progress message panel.
 */
public class ProgressPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  private final JLabel m_message = new JLabel(" ");

  public ProgressPanel() {
    super(new BorderLayout());
    add(m_message, BorderLayout.CENTER);
  }

  /** Shows the message. */
  public void setMessage(String message) {
    m_message.setText(message);
  }

  public String getMessage() {
    return m_message.getText();
  }
}
