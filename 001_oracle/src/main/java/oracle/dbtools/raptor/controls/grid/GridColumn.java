/*
 * One column of a grid model: its index in the model, the name the query gave it and the alias
 * shown when names must be unique, whether it is hidden or skipped (not shown at all), its sort
 * settings and an optional row-highlight setting. Columns order by their place in the sort (sorted
 * columns first), then by model index.
 */
package oracle.dbtools.raptor.controls.grid;

/**
 * A column of a grid model.
 */
public class GridColumn implements Comparable<GridColumn> {
    private final int _modelIndex;
    private final String _original;
    private String _alias;
    private boolean _hidden;
    private boolean _skiped;
    private boolean _sortable = true;
    private GridColumnSortParameter _sortParameter;
    private GridColumnHighlightParameter _highlightParameter;

    public GridColumn(int modelIndex, String original, String alias) {
        _modelIndex = modelIndex;
        _original = original;
        _alias = alias == null ? original : alias;
    }

    public int getModelIndex() {
        return _modelIndex;
    }

    public String getOriginal() {
        return _original;
    }

    public String getAlias() {
        return _alias;
    }

    public boolean isHidden() {
        return _hidden;
    }

    public void setHidden(boolean hidden) {
        _hidden = hidden;
    }

    public boolean isSkiped() {
        return _skiped;
    }

    public boolean isSortable() {
        return _sortable;
    }

    /** @return the sort settings, or null when the column is not sorted */
    public GridColumnSortParameter getSortParameter() {
        return _sortParameter;
    }

    public void setSortParameter(GridColumnSortParameter sortParameter) {
        _sortParameter = sortParameter;
    }

    public GridColumnHighlightParameter getHighlightParameter() {
        return _highlightParameter;
    }

    @Override
    public String toString() {
        return _alias;
    }

    public int compareTo(GridColumn other) {
        int a = _sortParameter == null ? Integer.MAX_VALUE : _sortParameter.getSortOrder();
        int b = other._sortParameter == null ? Integer.MAX_VALUE : other._sortParameter.getSortOrder();
        return a != b ? Integer.compare(a, b) : Integer.compare(_modelIndex, other._modelIndex);
    }
}
