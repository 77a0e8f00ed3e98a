/*
 * The filter field of a grid: a completion field whose suggestions are the filters used before and
 * the grid's column names (see GridFilterInsightProvider).
 */
package oracle.dbtools.raptor.controls.grid;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.controls.completionfield.CompletionTextField;

/**
 * Grid filter entry with completion.
 */
public class GridFilterField extends CompletionTextField {
    private List<String> _persistedFilters = new ArrayList<String>();
    private List<String> _columnNames = new ArrayList<String>();

    public GridFilterField() {
        setInsightProvider(new GridFilterInsightProvider(this));
    }

    /** @return the filters used before, offered again */
    public List<String> getPersistedFilters() {
        return _persistedFilters;
    }

    public void setPersistedFilters(List<String> filters) {
        _persistedFilters = filters;
    }

    /** @return the column names offered while typing a filter */
    public List<String> getColumnNames() {
        return _columnNames;
    }

    public void setColumnNames(List<String> names) {
        _columnNames = names;
    }
}
