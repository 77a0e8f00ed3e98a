/*
 * Base of the storage assistant's dialogs: a modal dialog over the main window that holds the
 * model, shows the content panel a subclass builds, opens help topics and ends with OK or
 * cancel (isCancelled).
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.sysman.assistants.usmca.model.UsmcaModel;

/** A storage assistant dialog. */
public class UsmcaBaseDialog extends JDialog
{
  /** The main model. */
  protected UsmcaModel m_model;
  /** The main window. */
  protected UsmcaUI m_parent;
  private int m_buttonMask;
  private boolean m_cancelled;

  /** A modal dialog of the owner frame with a title, for the main window and model. */
  public UsmcaBaseDialog(JFrame owner, String title, UsmcaUI parent, UsmcaModel model)
  {
    super(owner, title, true);
    m_parent = parent;
    m_model = model;
    getContentPane().setLayout(new BorderLayout());
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /** Sets the preferred size. */
  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  /** Which standard buttons the dialog shows (0: none, the content has its own). */
  public void setButtonMask(int mask)
  {
    m_buttonMask = mask;
  }

  /** The standard buttons shown. */
  public int getButtonMask()
  {
    return m_buttonMask;
  }

  /** Shows the panel as the dialog's content. */
  public void setContent(JPanel content)
  {
    getContentPane().removeAll();
    getContentPane().add(content, BorderLayout.CENTER);
  }

  /** Opens the help topic. */
  public void renderHelp(String topic)
  {
    if (!GraphicsEnvironment.isHeadless())
    {
      JOptionPane.showMessageDialog(this, "Help topic: " + topic, getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /** Closes the dialog, cancelled or not. */
  public void dismissDialog(boolean cancelled)
  {
    m_cancelled = cancelled;
    setVisible(false);
    dispose();
  }

  /** Whether the dialog was cancelled. */
  public boolean isCancelled()
  {
    return m_cancelled;
  }
}
