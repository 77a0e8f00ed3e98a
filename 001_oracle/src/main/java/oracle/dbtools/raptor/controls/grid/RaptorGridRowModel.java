/*
 * Holds one grid row: its cells in column order, plus new, deleted and error flags, stored through
 * the com.sleepycat persistence annotations with rowIndex as the primary key. The flags drive
 * isUpdated, and setNew clears deleted while resetFlags clears everything.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Entity;
import com.sleepycat.persist.model.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class RaptorGridRowModel implements Serializable {
  /**
   * Stays 0 unless the two-argument constructor sets it.
   */
  @PrimaryKey
  int rowIndex;
  private List<RaptorGridCell> _row = new ArrayList<RaptorGridCell>();
  private boolean _new = false; 
  private boolean _deleted = false;
  private boolean _error;
  private String _errorMessage = null;

  /**
   * Copies the given cells into the row's own list, so later changes to the argument are not seen.
   */
  public RaptorGridRowModel(List< ? extends RaptorGridCell> roww) {
    super();
    _row.addAll(roww);
  }
  

  public RaptorGridRowModel(List< ? extends RaptorGridCell> roww, int rowIndex) {
    this(roww);
    this.rowIndex = rowIndex;
  }
  
  /**
   * The persistence layer rebuilds the entity through this no-argument constructor.
   */
  public RaptorGridRowModel() {
  }
  
  
  public int getRowIndex() {
    return rowIndex;
  }
  
  public int getColumnCount() {
    return _row.size();
  }


  public List< ? extends RaptorGridCell> getRow() {
    return _row;
  }


  void setRow(List< ? extends RaptorGridCell> roww) {
    _row.clear();
    _row.addAll(roww);
  }

  /**
   * gets a new Row to fill in. Simply fills the row with empty cells equal to number of columns.
   */
  public static RaptorGridRowModel getNewRow(AbstractRaptorGridModel model){
     List<RaptorGridCell> cells = new ArrayList<RaptorGridCell>();
     // A null model yields a row with no cells.
     if(model!=null){
       for(int i = 0 ; i < model.getGridColumns().size(); i++){
         cells.add(new RaptorGridCell(""));
       }
     }  
     return new RaptorGridRowModel(cells);
  }

  
  /**
   * Reset New, Delete and error flags. 
   */
  void resetFlags(){
    _new = false;
    _deleted = false;
    _error = false;
    _errorMessage = null;
  }

  public boolean isNew() {
    return _new;
  }

  void setNew() {
    _deleted = false;
    _new = true;
  }

  /**
   * New and deleted rows never count as updated, whatever their cells hold; otherwise any updated
   * cell makes the row updated.
   */
  public boolean isUpdated() {
    if(_new || _deleted)
      return false;
    for(RaptorGridCell cell : _row){
      if(cell.isUpdated()){
        return true;
      }
    }
    return false;
  }
  
  public boolean isDeleted(){
    return _deleted;
  }
  
  
  void setDeleted(boolean deleted){
    this._deleted = deleted;
  }
  

  public boolean getError(){
    return _error;
  }
  public String getErrorMessage() {
    return _errorMessage;
  }

  /**
   * A null message clears the error, and any other message sets it.
   */
  public void setError(String errMsg) {
    if(errMsg!=null){
      _error = true;
    } else {
      _error = false;
    }  
    _errorMessage = errMsg;
  }  
  /**
   * Leaves the existing message untouched.
   */
  public void setError(boolean err){
    _error  = err;
  }
  
}
