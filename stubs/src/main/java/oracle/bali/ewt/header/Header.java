/* Stand-in for the Swing widget kit's oracle.bali.ewt.header.Header, written from its callers: the column header
   of a grid (a JTableHeader) whose items can be moved, resized, painted and clicked. */
package oracle.bali.ewt.header;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/** Stand-in: grid column header. */
public class Header extends JTableHeader {
    private HeaderItemInputHandler itemInputHandler;

    /** A header over the columns. */
    public Header(TableColumnModel columns) {
        super(columns);
        MouseAdapter m = new MouseAdapter() {
            private int item(MouseEvent e) {
                return columnAtPoint(e.getPoint());
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseClicked(e, Header.this, item(e));
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mousePressed(e, Header.this, item(e));
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseReleased(e, Header.this, item(e));
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseEntered(e, Header.this, item(e));
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseExited(e, Header.this, item(e));
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseDragged(e, Header.this, item(e));
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                if (itemInputHandler != null) {
                    itemInputHandler.mouseMoved(e, Header.this, item(e));
                }
            }
        };
        addMouseListener(m);
        addMouseMotionListener(m);
    }

    /** Whether items can be dragged to a new order. */
    public void setCanMoveItems(boolean can) {
        setReorderingAllowed(can);
    }

    /** Whether items can be resized. */
    public void setCanResizeItems(boolean can) {
        setResizingAllowed(can);
    }

    /** Sets how items are selected (not applied here). */
    public void setHeaderSelectionManager(GeneralHeaderSelectionManager manager) {
    }

    /** Sets who is told of mouse input on items. */
    public void setItemInputHandler(HeaderItemInputHandler handler) {
        this.itemInputHandler = handler;
    }

    /** The item with the keyboard focus: the column model's lead column, the first item when none. */
    public int getFocusItem() {
        return Math.max(0, getColumnModel().getSelectionModel().getLeadSelectionIndex());
    }

    /** Sets the painter of an item. */
    public void setPainter(int item, TableCellRenderer painter) {
        if (item < getColumnModel().getColumnCount()) {
            getColumnModel().getColumn(item).setHeaderRenderer(painter);
        }
        repaint();
    }
}
