/*
 * A dialog showing a message over a table of rows (each a list of cell texts) with the given
 * column names and widths, and an OK button; used for the commands or scripts an operation
 * leaves to the user.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.table.SpreadTable;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;

/** A message-and-table dialog. */
public class GenericGridDialog extends UsmcaBaseDialog
{
  private final SpreadTable m_table;

  /** A dialog over the owner with the message and a table of the rows. */
  public GenericGridDialog(JFrame owner, String title, String message, UsmcaUI parent, UsmcaModel model,
      String[] columnNames, int[] columnWidths, ArrayList rows)
  {
    super(owner, title, parent, model);
    DefaultTableModel data = new DefaultTableModel(columnNames, 0);
    for (Object row : rows)
    {
      data.addRow(((ArrayList) row).toArray());
    }
    m_table = new SpreadTable(data);
    for (int i = 0; i < columnWidths.length; i++)
    {
      m_table.setColumnWidth(i, columnWidths[i]);
    }
    JTextArea text = new JTextArea(message);
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setOpaque(false);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JButton ok = new JButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "OK"));
    ok.addActionListener(e -> dismissDialog(false));
    buttons.add(ok);
    JPanel all = new JPanel(new BorderLayout(5, 5));
    all.add(text, BorderLayout.NORTH);
    all.add(new JScrollPane(m_table), BorderLayout.CENTER);
    all.add(buttons, BorderLayout.SOUTH);
    setContent(all);
    setLocationRelativeTo(owner);
  }

  /** The table. */
  public SpreadTable getTable()
  {
    return m_table;
  }
}
