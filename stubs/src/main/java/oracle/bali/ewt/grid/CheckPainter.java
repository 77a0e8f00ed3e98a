/* Stand-in for the Swing widget kit's oracle.bali.ewt.grid.CheckPainter, written from its callers: paints a
   Boolean cell (or header item) as a check box. */
package oracle.bali.ewt.grid;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/** Stand-in: check-box cell painter. */
public class CheckPainter implements TableCellRenderer {
    private final JCheckBox box = new JCheckBox();

    /** A check-box painter. */
    public CheckPainter() {
        box.setHorizontalAlignment(SwingConstants.CENTER);
        box.setBorderPainted(false);
    }

    /** A new check-box painter. */
    public static CheckPainter getPainter() {
        return new CheckPainter();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                                                   int row, int column) {
        box.setSelected(Boolean.TRUE.equals(value));
        box.setOpaque(row >= 0);
        box.setBackground(selected ? table.getSelectionBackground() : UIManager.getColor("Table.background"));
        return box;
    }
}
