/*
 * How one grid column takes part in sorting: its place among the sort columns (1 first), the
 * direction and where nulls go. toString gives the column's ORDER BY item text after the name.
 */
package oracle.dbtools.raptor.controls.grid;

/**
 * Sort settings of a grid column.
 */
public class GridColumnSortParameter {
    /** Sort direction. */
    public enum SortDir {
        ASCENDING("ASC"), DESCENDING("DESC");

        private final String _sql;

        SortDir(String sql) {
            _sql = sql;
        }

        public String toSql() {
            return _sql;
        }
    }

    /** Where null values go; NONE leaves it to the database. */
    public enum NullsOption {
        NONE(""), FIRST(" NULLS FIRST"), LAST(" NULLS LAST");

        private final String _sql;

        NullsOption(String sql) {
            _sql = sql;
        }

        public String toSql() {
            return _sql;
        }
    }

    private int _sortOrder;
    private SortDir _sortDir;
    private NullsOption _nullsOption;

    public GridColumnSortParameter(int sortOrder, SortDir sortDir, NullsOption nullsOption) {
        _sortOrder = sortOrder;
        _sortDir = sortDir;
        _nullsOption = nullsOption;
    }

    /** A copy of other. */
    public GridColumnSortParameter(GridColumnSortParameter other) {
        this(other._sortOrder, other._sortDir, other._nullsOption);
    }

    public int getSortOrder() {
        return _sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        _sortOrder = sortOrder;
    }

    public SortDir getSortDir() {
        return _sortDir;
    }

    public void setSortDir(SortDir sortDir) {
        _sortDir = sortDir;
    }

    public NullsOption getNullsOption() {
        return _nullsOption;
    }

    public void setNullsOption(NullsOption nullsOption) {
        _nullsOption = nullsOption;
    }

    /** @return e.g. "DESC NULLS LAST" */
    @Override
    public String toString() {
        return _sortDir.toSql() + (_nullsOption == null ? "" : _nullsOption.toSql());
    }
}
