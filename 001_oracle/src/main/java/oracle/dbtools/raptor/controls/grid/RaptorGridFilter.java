/*
 * Describes one filter on a grid column: its model column index, name, clause and the text entered
 * for it, plus an enabled flag that only this package can change. getDescription builds a readable
 * label from the clause. Two shared list items stand for "all values" and "null".
 */
package oracle.dbtools.raptor.controls.grid;

public class RaptorGridFilter {
 
  public static final FilteringJListItem _ALL_ = new FilteringJListItem(oracle.dbtools.db.Messages.getString("TablePanel.2"));
  public static final FilteringJListItem _NULL_ = new FilteringJListItem("(null)"); //TODO: use Messages.getString();
  /**
   * -1 until the constructor assigns a model column index.
   */
  private int _columnModelIndex = -1;
  private String _filterName;
  private String _filterClause;
  private boolean _enabled = true;
  private String _filterText;

  public int getColumnModelIndex() {
    return _columnModelIndex;
  }

  public String getFilterName() {
    return _filterName;
  }

  public String getFilterClause() {
    return _filterClause;
  }

  public boolean isEnabled() {
    return _enabled;
  }

  void setEnabled(boolean _enabled) {
    this._enabled = _enabled;
  }

  public String getFilterText() {
    return _filterText;
  }


  public String getDescription() {
    StringBuilder sb = new StringBuilder();
    sb.append(Messages.getString("RaptorGridFilter.1"));
    // For a clause such as "DEPT = 10", only the part after the first "=" (" 10") is appended. A
    // clause without "=", or one ending in "=", is appended whole. The clause must be non-null.
    if ((_filterClause.indexOf("=") != -1) && ((_filterClause.indexOf("=") + 1) < _filterClause.length())) {
      sb.append(_filterClause.substring(_filterClause.indexOf("=") + 1));
    }
    else {
      sb.append(_filterClause);
    }
    return sb.toString();
  }


  public RaptorGridFilter(int columnModelIndex, String filterName, String filterClause, String filterText) {
    super();
    this._columnModelIndex = columnModelIndex;
    this._filterName = filterName;
    this._filterClause = filterClause;
    this._filterText = filterText;
  }
}
