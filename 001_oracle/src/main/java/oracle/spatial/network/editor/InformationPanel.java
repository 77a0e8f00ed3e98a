/*
 * Base of the network editor's information panels: a titled panel laid out as rows of label and
 * text field pairs and single wide rows, kept by the editor frame.
 */
package oracle.spatial.network.editor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Titled form panel of the network editor.
 */
abstract class InformationPanel extends JPanel
{
  protected final NetworkEditor rootFrame;
  private int row = 0;

  InformationPanel(String title, NetworkEditor rootFrame)
  {
    super(new GridBagLayout());
    this.rootFrame = rootFrame;
    setName(title);
    setBorder(BorderFactory.createTitledBorder(title));
  }

  private GridBagConstraints cell(int x, int width)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = x;
    c.gridy = row;
    c.gridwidth = width;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = x == 0 ? 0 : 1;
    c.insets = new Insets(2, 4, 2, 4);
    return c;
  }

  protected void addLabelAndTextField(JLabel label, JTextField field)
  {
    add(label, cell(0, 1));
    add(field, cell(1, 1));
    row++;
  }

  protected void addSingleWideLabel(JLabel label)
  {
    add(label, cell(0, 2));
    row++;
  }

  protected void addSingleWideComboBox(JComboBox box)
  {
    add(box, cell(0, 2));
    row++;
  }

  /** Puts the panel's selections back to their start. */
  public abstract void reset();
}
