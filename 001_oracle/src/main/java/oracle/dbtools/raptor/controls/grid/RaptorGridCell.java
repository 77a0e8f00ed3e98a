/*
 * Holds one grid value together with a cached display string. The display string is computed on
 * demand for a width hint and reused while later requests ask for no more width. Replacing the
 * value clears the cache and marks the cell as updated.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Persistent;

import java.io.Serializable;

import oracle.javatools.util.ModelUtil;

/**
 * RaptorGridCell represents a cell in RaptorGridTable
 * It stores actual cell data and the cell's display value.
 */
@Persistent
public class RaptorGridCell implements Serializable {
  
  protected Object _cellData = null;
  protected int    _cellWidth = -1; // The width of the column provided as a hint for computing the value
  protected String _stringValue = null; // Computed string representation
  protected boolean _updated = false;   // Has the cell been updated from it's source (i.e. an editor) 

  public RaptorGridCell(Object cellData) {
    _cellData = cellData;
    
  }
  public RaptorGridCell() {
    // Do nothing for the BDB persist API
  }

  public Object getCellData() {
    return _cellData;
  }

  public void setCellData(Object cellData) {
    // Only a different value resets the cache and sets the flag; nothing shown here clears the
    // flag afterwards.
    if (ModelUtil.areDifferent(_cellData, cellData)) {
      _cellData = cellData;
      _stringValue = null; // display value is recomputed on next request
      _updated = true;
    }    
  }


  public String getDisplayValue(int cellWidth) {
    // Cache rule: a string computed for width 20 is reused for a request of 15, while a request of
    // 30 recomputes it and records 30 as the new width.
    if (_stringValue != null && cellWidth <= _cellWidth) {
      return _stringValue;
    } else {
      _cellWidth = cellWidth;
      _stringValue =  computeDisplayValue(cellWidth);
      return _stringValue;
    }
  }
  
  /**
   * Ignores the width and calls toString, so the cell data must be non-null when a display value
   * is first needed.
   */
  protected String computeDisplayValue(int cellWidth) {
    // Use the default toString method of the cellData 
    return _cellData.toString();
  }


  public boolean isUpdated() {
    return _updated;
  }

}
