/*
 * Stand-in for the IDE platform's table cell renderer: the plain Swing one.
 */
package oracle.javatools.controls.nicetable;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default renderer of NiceTable cells.
 */
public class NiceTableCellRenderer extends DefaultTableCellRenderer {
}
