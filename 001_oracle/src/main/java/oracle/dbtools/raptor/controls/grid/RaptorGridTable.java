/*
 * The result grid: a table over an AbstractRaptorGridModel with cell selection, columns kept at
 * their own widths, the search parameters whose matching cells are shown in the parameter's
 * colour, and the ORDER BY text of the columns' sort settings. Its settings are saved and applied
 * through RaptorGridPersistedSettings under the model's unique name.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table showing a grid model.
 */
public class RaptorGridTable extends JTable {
    private final List<RaptorGridSearchParameter> _searchParams = new CopyOnWriteArrayList<RaptorGridSearchParameter>();
    private boolean _editable;

    public RaptorGridTable(AbstractRaptorGridModel model) {
        super(model);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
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
