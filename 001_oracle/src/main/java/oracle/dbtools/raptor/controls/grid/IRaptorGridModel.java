/*
 * What a grid asks of its data model beyond a table model: the model's columns, a name unique to
 * the query it shows (the key of its saved settings), whether it can be sorted, and which columns
 * are hidden or skipped.
 */
package oracle.dbtools.raptor.controls.grid;

import java.util.List;

/**
 * Data model of a grid.
 */
public interface IRaptorGridModel {
    /** @return the columns in model order, or null before the model knows them */
    List<? extends GridColumn> getGridColumns();

    /** @return the name the grid's settings are saved under */
    String getModelUniqueName();

    boolean isSortable();

    boolean isSkipColumn(int colModelIndex);

    boolean isHiddenColumn(int colModelIndex);
}
