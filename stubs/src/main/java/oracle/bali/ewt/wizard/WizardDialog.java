/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.WizardDialog: a modal dialog
 * around a wizard with Back, Next, Finish and Cancel buttons; runDialog() shows it until the
 * wizard finishes or is cancelled.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** A modal dialog running a wizard. */
public class WizardDialog extends JDialog {
  private final Wizard wizard;
  private final JButton back = new JButton("< Back");
  private final JButton next = new JButton("Next >");
  private final JButton finish = new JButton("Finish");
  private final JButton cancel = new JButton("Cancel");
  private boolean finished;

  public WizardDialog(Wizard wizard) {
    this(wizard, null);
  }

  public WizardDialog(Wizard wizard, Component parent) {
    super(parent == null ? null : SwingUtilities.getWindowAncestor(parent) != null
        ? SwingUtilities.getWindowAncestor(parent) : parent instanceof Window ? (Window) parent : null,
        ModalityType.APPLICATION_MODAL);
    this.wizard = wizard;
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(back);
    buttons.add(next);
    buttons.add(finish);
    buttons.add(cancel);
    getContentPane().add(wizard, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    back.addActionListener(e -> wizard.back());
    next.addActionListener(e -> wizard.next());
    finish.addActionListener(e -> {
      if (wizard.finish()) {
        finished = true;
        dispose();
      }
    });
    cancel.addActionListener(e -> {
      wizard.cancel();
      dispose();
    });
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        wizard.cancel();
      }
    });
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    wizard.setButtonUpdater(() -> {
      back.setEnabled(wizard.canGoBack());
      next.setEnabled(wizard.canGoNext());
      finish.setEnabled(wizard.canFinish());
    });
  }

  public Wizard getWizard() {
    return wizard;
  }

  public void setWizardTitle(String title) {
    setTitle(title);
  }

  /** Whether a welcome page is shown (not applied here: the pages shown are the wizard's own). */
  public void setWelcomePageIncluded(boolean included) {
  }

  /** Whether a finish page is shown (not applied here). */
  public void setFinishPageIncluded(boolean included) {
  }

  /** Shows the dialog until the wizard finishes or is cancelled; true when it finished. */
  public boolean runDialog() {
    pack();
    setSize(Math.max(getWidth(), 640), Math.max(getHeight(), 480));
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return finished;
  }
}
