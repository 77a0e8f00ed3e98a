/*
 * Stand-in for the IDE host's labeled check box: a check box and a separate label side by side,
 * used as a table cell renderer and editor. The label draws itself selected and focused like a
 * table cell.
 */
package oracle.ide.controls;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A check box followed by a label.
 */
public class JLabeledCheckBox extends JPanel {
  /** The check box part. */
  public final JCheckBox checkBox = new JCheckBox();
  /** The label part. */
  public final Label label = new Label();

  public JLabeledCheckBox() {
    super(new BorderLayout());
    setOpaque(false);
    add(checkBox, BorderLayout.WEST);
    add(label, BorderLayout.CENTER);
  }

  /**
   * A label that shows table-cell selection and focus.
   */
  public static class Label extends JLabel {
    public void setSelected(boolean selected) {
      Color bg = UIManager.getColor(selected ? "Table.selectionBackground" : "Table.background");
      Color fg = UIManager.getColor(selected ? "Table.selectionForeground" : "Table.foreground");
      setBackground(bg);
      setForeground(fg);
    }

    public void setHasFocus(boolean focus) {
      setBorder(focus ? UIManager.getBorder("Table.focusCellHighlightBorder")
                      : BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
  }
}
