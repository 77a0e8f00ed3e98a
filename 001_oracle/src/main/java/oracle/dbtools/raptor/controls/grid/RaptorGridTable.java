/*
 * The result grid: a table over an AbstractRaptorGridModel with cell selection, columns kept at
 * their own widths, the search parameters whose matching cells are shown in the parameter's
 * colour, the ORDER BY text of the columns' sort settings, hiding and showing of columns, and the
 * context menus of its cells and header (filled by the registered grid menu items on a right
 * click). Its settings are saved and applied through RaptorGridPersistedSettings under the model's
 * unique name.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.concurrent.ExecutionException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;

/**
 * Table showing a grid model.
 */
public class RaptorGridTable extends JTable {
    private final List<RaptorGridSearchParameter> _searchParams = new CopyOnWriteArrayList<RaptorGridSearchParameter>();
    private boolean _editable;
    private boolean _multiColSort = true;
    private final ContextMenu _contextMenu = new ContextMenu();
    private final ContextMenu _headerContextMenu = new ContextMenu();
    private final List<TableColumn> _hiddenColumns = new ArrayList<TableColumn>();

    public RaptorGridTable(AbstractRaptorGridModel model) {
        super(model);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        addMouseListener(new MenuTrigger(_contextMenu));
        getTableHeader().addMouseListener(new MenuTrigger(_headerContextMenu));
    }

    /** Shows a context menu on the pop-up trigger, in a context naming this grid and the event. */
    private final class MenuTrigger extends MouseAdapter {
        private final ContextMenu _menu;

        MenuTrigger(ContextMenu menu) {
            _menu = menu;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            show(e);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            show(e);
        }

        private void show(MouseEvent e) {
            if (e.isPopupTrigger()) {
                Context ctx = new Context();
                ctx.setEvent(e);
                ctx.setProperty("RaptorGridTable", RaptorGridTable.this);
                _menu.show(ctx, e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    /** The menu of the cells; grid menu items register with it. */
    public ContextMenu getContextMenu() {
        return _contextMenu;
    }

    /** The menu of the column header; header menu items register with it. */
    public ContextMenu getHeaderContextMenu() {
        return _headerContextMenu;
    }

    /** @return true when the grid is shown inside a dialog */
    public boolean isHostedInDialog() {
        return SwingUtilities.getWindowAncestor(this) instanceof Dialog;
    }

    public boolean isMultiColSort() {
        return _multiColSort;
    }

    /** @return true when the model can be sorted and has its columns */
    public boolean canSortNow() {
        return getGridModel().isSortable() && getGridModel().getGridColumns() != null;
    }

    /** @return true when the model knows its columns */
    public boolean canColumnSelectNow() {
        return getGridModel().getGridColumns() != null;
    }

    /** @return true unless the model shows its rows vertically */
    public boolean isColumnSelectorAvailable() {
        return !getGridModel().isVerticalDisplay();
    }

    public boolean isFilterApplied() {
        return getGridModel().isFilterApplied();
    }

    /** Fetches the rows again, e.g. after the sort changed. */
    public void refresh() throws ExecutionException {
        getGridModel().refresh();
    }

    /** Drops the grid's saved settings; @return true when none are left */
    public boolean deletePersistentSettings() {
        return RaptorGridPersistedSettings.deletePersistentSettings(this);
    }

    /** @return the model's columns that are shown, in model order */
    public List<GridColumn> getShownColumns() {
        return columns(false);
    }

    /** @return the model's columns that are hidden, in model order */
    public List<GridColumn> getHiddenColumns() {
        return columns(true);
    }

    private List<GridColumn> columns(boolean hidden) {
        List<GridColumn> out = new ArrayList<GridColumn>();
        List<? extends GridColumn> cols = getGridModel().getGridColumns();
        if (cols != null) {
            for (GridColumn c : cols) {
                if (c.isHidden() == hidden && !c.isSkiped()) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** Hides the columns of hide and shows those of show (appended at the right). */
    public void hideColumns(List<GridColumn> hide, List<GridColumn> show) {
        for (GridColumn c : hide) {
            c.setHidden(true);
            int view = convertColumnIndexToView(c.getModelIndex());
            if (view >= 0) {
                TableColumn tc = getColumnModel().getColumn(view);
                _hiddenColumns.add(tc);
                getColumnModel().removeColumn(tc);
            }
        }
        for (GridColumn c : show) {
            c.setHidden(false);
            if (convertColumnIndexToView(c.getModelIndex()) < 0) {
                for (TableColumn tc : new ArrayList<TableColumn>(_hiddenColumns)) {
                    if (tc.getModelIndex() == c.getModelIndex()) {
                        _hiddenColumns.remove(tc);
                        getColumnModel().addColumn(tc);
                    }
                }
            }
        }
    }

    public AbstractRaptorGridModel getGridModel() {
        return (AbstractRaptorGridModel) getModel();
    }

    /** @return the name the grid's settings are saved under */
    public String getGridUniqueName() {
        return getGridModel().getModelUniqueName();
    }

    public int getLoadedRowCount() {
        return getGridModel().getLoadedRowCount();
    }

    public boolean allRowsFetched() {
        return getGridModel().allRowsFetched();
    }

    /** @return the text shown in a cell for a column width, or null for a row not loaded */
    public String getDisplayValueAt(int viewRow, int viewColumn, int cellWidth) {
        return getGridModel().getDisplayValueAt(convertRowIndexToModel(viewRow), convertColumnIndexToModel(viewColumn),
                                               cellWidth);
    }

    /** Whether the user may change the values. */
    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return _editable && super.isCellEditable(row, column);
    }

    /** Shows cells matching param in its colour; adding an equal parameter again replaces it. */
    public void addHighLightParam(RaptorGridSearchParameter param) {
        _searchParams.remove(param);
        _searchParams.add(param);
        repaint();
    }

    public void removeHighLightParam(RaptorGridSearchParameter param) {
        _searchParams.remove(param);
        repaint();
    }

    /** @return the search parameters, only those to be saved when persistedOnly */
    public List<RaptorGridSearchParameter> getSearchParams(boolean persistedOnly) {
        List<RaptorGridSearchParameter> params = new ArrayList<RaptorGridSearchParameter>();
        for (RaptorGridSearchParameter p : _searchParams) {
            if (!persistedOnly || p.isPersist()) {
                params.add(p);
            }
        }
        return params;
    }

    /**
     * @return the ORDER BY items of the sorted columns in sort order, e.g. "NAME ASC, ID DESC NULLS
     *         LAST", or an empty string when no column is sorted
     */
    public String getSortString() {
        List<? extends GridColumn> cols = getGridModel().getGridColumns();
        List<GridColumn> sorted = new ArrayList<GridColumn>();
        if (cols != null) {
            for (GridColumn c : cols) {
                if (c.getSortParameter() != null) {
                    sorted.add(c);
                }
            }
        }
        Collections.sort(sorted, new Comparator<GridColumn>() {
            public int compare(GridColumn a, GridColumn b) {
                return Integer.compare(a.getSortParameter().getSortOrder(), b.getSortParameter().getSortOrder());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (GridColumn c : sorted) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(c.getOriginal()).append(' ').append(c.getSortParameter());
        }
        return sb.toString();
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (!isCellSelected(row, column)) {
            Color background = getBackground();
            for (RaptorGridSearchParameter p : _searchParams) {
                if (p.getColor() != null && p.matches(this, row, column)) {
                    background = p.getColor();
                }
            }
            c.setBackground(background);
        }
        return c;
    }
}
