/*
 * Tells the user to run a script as the root user: the message, the script's path (selectable, to
 * copy) and an OK button. With showContent the script's lines are shown too.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** A run-as-root dialog. */
public class RootCommandDialog extends UsmcaBaseDialog
{
  /** A dialog over the owner naming the script to run, with the message above it. */
  public RootCommandDialog(JFrame owner, String title, UsmcaUI parent, UsmcaModel model, String message,
      String script, boolean showContent)
  {
    super(owner, title, parent, model);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    JTextArea text = new JTextArea(message);
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setOpaque(false);
    content.add(text, BorderLayout.NORTH);
    JTextField path = new JTextField(script);
    path.setEditable(false);
    content.add(path, BorderLayout.CENTER);
    if (showContent && new File(script).isFile())
    {
      try
      {
        JTextArea lines = new JTextArea(new String(Files.readAllBytes(new File(script).toPath()), "UTF-8"), 8, 50);
        lines.setEditable(false);
        content.add(new JScrollPane(lines), BorderLayout.SOUTH);
      }
      catch (IOException e)
      {
        // the path alone is shown
      }
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JButton ok = new JButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "OK"));
    ok.addActionListener(e -> dismissDialog(false));
    buttons.add(ok);
    JPanel all = new JPanel(new BorderLayout());
    all.add(content, BorderLayout.CENTER);
    all.add(buttons, BorderLayout.SOUTH);
    setContent(all);
    pack();
    setLocationRelativeTo(owner);
  }
}
