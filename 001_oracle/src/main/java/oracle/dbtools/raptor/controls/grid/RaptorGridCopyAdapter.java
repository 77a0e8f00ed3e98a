/*
 * Copies, cuts and pastes grid cells through the system clipboard as tab-separated text. Copying
 * walks the selected rows and, in each one, the selected cells, joining them with tabs and
 * newlines. Values that contain line breaks or tabs are wrapped in double quotes. Pasting splits
 * the clipboard text into rows of tab-separated tokens with an inner reader and writes them into
 * the grid from the first selected cell. Subclasses can change the header names and which cells
 * accept pasted values.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;

import oracle.javatools.clipboard.ClipboardStack;

public class RaptorGridCopyAdapter
{

  protected final RaptorGridTable _grid;

  /**
   * Text written in place of a cell whose value is null, or whose display value comes back null.
   */
  protected String _nullValue = "";
        
  public RaptorGridCopyAdapter(RaptorGridTable grid)
  {
    _grid = grid;
  }
  
  public void setNullString(String s)
  {
    _nullValue = s;
  }
  
  public String getNullString()
  {
    return _nullValue;
  }
  
  public boolean canCopy()
  {
    // Copy needs at least one selected row, plus either row selection being allowed or at least
    // one selected column.
    return isSelectionSizeOk(_grid.getSelectedRowCount(),_grid.getSelectedRows()) &&
           ( _grid.getRowSelectionAllowed() || 
             isSelectionSizeOk(_grid.getSelectedColumnCount(),_grid.getSelectedColumns()) );
  }
  
  public boolean canCut()
  {
    if (_grid.isEditable()) {
    return canCopy();
    } else  {
      return false;
    }
  }
  
  public boolean canPaste()
  {
    if (_grid.isEditable()) {
      return true;
    } else {
      return false;
    }
  }
  
  public boolean copyToClipboard()
  {
    return copyToClipboard(false, false);
  }
  
  public boolean copyToClipboard(boolean cut)
  {
    return copyToClipboard(cut, false);
  }
  
  /**
   * Writes the names of the columns selected in the first selected row, joined by ", ", so columns
   * 0 and 2 give "ID, NAME"; at least one row must be selected.
   */
  public void copyHeadertoClipboard(){
    int numRows = _grid.getSelectedRowCount();
    int[] rows = _grid.getSelectedRows();
    int selectedCol = 0;
    int numCols = _grid.getColumnCount();
    int[] cols = null;
    cols = _grid.getSelectedColumns();

    
    StringBuilder sbf = new StringBuilder(numRows *  numCols * 10);
    for (int j = 0; j < numCols; j++)
    {    
      if (_grid.isCellSelected(rows[0],j))
      {       
        String colName = sanitizeStringForCopy(this.getColumnName(j));
        if (selectedCol != 0 && selectedCol <= (numCols - 1))
        {      
          sbf.append(", ");
        }
       
        sbf.append(colName);
        selectedCol++;
      }
    }  
    StringSelection stsel = new StringSelection(sbf.toString());
    Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
    // The current clipboard contents are pushed onto ClipboardStack before the new text replaces
    // them.
    ClipboardStack.pushCurrentClipboard();
    system.setContents(stsel, stsel);
  }


  /**
   * Copies the selected cells to the system clipboard as tab separated text.
   *
   * @param cutText - clear the copied cells if the grid is editable
   * @param copyHeader - should column names be copied with the data
   * @return true
   */
  public boolean copyToClipboard(boolean cutText, boolean copyHeader)  
  {
    int numRows = _grid.getSelectedRowCount();
    int[] rows = _grid.getSelectedRows();
    int numCols = _grid.getColumnCount();
    int[] cols = null;    
    cols = _grid.getSelectedColumns();
    StringBuilder sbf = new StringBuilder(numRows *  numCols * 10);
    
    

    
    // The header row uses the selection pattern of the first selected row, with names separated by
    // tabs.
    if (copyHeader && rows.length > 0) {
      int selectedCol = 0;
      for (int j = 0; j < numCols; j++)
      {    
        if (_grid.isCellSelected(rows[0],j))
        {       
          String colName = sanitizeStringForCopy(this.getColumnName(j));
          if (selectedCol != 0 && selectedCol <= (numCols - 1))
          {      
            sbf.append("\t");
          }
         
          sbf.append(colName);
          selectedCol++;
        }
      }
      // The newline after the header is only added for a single row, because with several rows the
      // loop below already starts each row with a newline once the buffer is non-empty.
      if (rows.length == 1 && sbf.length() > 0) {
          sbf.append("\n");
      }
    }

    for (int row : rows)
    {
      if (rows.length > 1 && sbf.length() > 0)
      {
        sbf.append("\n");
      }
      
      int selectedCol = 0;
      for (int i = 0; i < numCols; i++)
      {
        if (_grid.isCellSelected(row, i))
        {
          if (selectedCol != 0 && selectedCol <= (numCols - 1))
          {      
            sbf.append("\t");
          }
          selectedCol++;
          Object o = _grid.getValueAt(row, i);
          String s;        
          // Cells rendered as labels fall back from the label text to its accessible name and then
          // to its accessible description.
          if (o instanceof JLabel)
          {
            JLabel lbl = (JLabel)o;
            s = lbl.getText();
            if (s == null || s.length() == 0)            
            {
              AccessibleContext actx = lbl.getAccessibleContext();
              s = actx.getAccessibleName();
              if (s == null || s.length() == 0)              
              {
                s = actx.getAccessibleDescription();
              }
              if (s == null)
              {
                s = _nullValue;
              }
            }
          }
          else
          {            
            // Non-label values are taken from the grid's display value with Integer.MAX_VALUE as
            // the width hint.
            s = (o != null) ? getValue(row, i, Integer.MAX_VALUE)
                              : _nullValue; 
          }         
          sbf.append(sanitizeStringForCopy(s));
          
          if (cutText && _grid.isEditable())
          {
            // An open editor is cancelled first so its pending value is discarded instead of being
            // committed over the cleared cell.
            if (_grid.isEditing())
            {
              _grid.getCellEditor().cancelCellEditing();
            }
            _grid.setValueAt("", row, i);
          }         
        }
      }        
    }   
    
    StringSelection stsel = new StringSelection(sbf.toString());
    Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
    ClipboardStack.pushCurrentClipboard();
    system.setContents(stsel, stsel);
    if (cutText) {
      _grid.repaint();
    }    
    
    return true;    
  }
  
  /**
   * Pastes from the first selected row and column, or from column 0 when no column is selected.
   * Token j of clipboard line i goes to (startRow + i, startCol + j). With one selected cell at
   * (2,1), "a\tb\nc" sets (2,1)=a, (2,2)=b and (3,1)=c.
   */
  public void pasteToJTable() {
    if (_grid.isEditable()) {
      Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
      int[] selectedRows = this._grid.getSelectedRows();
      int[] selectedCols = this._grid.getSelectedColumns();
      // the paste start position needs a selected row
      if (selectedRows.length <= 0) {
        return;
      }

      int startRow = selectedRows[0];
      int startCol =  0;
      if (selectedCols.length > 0) {
        startCol = selectedCols[0];
      }
      try {
        String clip = (String)system.getContents(this).getTransferData(DataFlavor.stringFlavor);
        
        ClipBoardPasteAdapter reader =
          this.new ClipBoardPasteAdapter(clip);

        
        List rows = reader.readAllRows();


          for (int i = 0; i < rows.size(); i++) {
            String[]  str = (String[]) rows.get(i);

            for (int j = 0; j < str.length; j++) {
              String value = str[j];
              // With several rows selected, only cells that are selected, inside the table and
              // pasteable receive values.
              if (selectedRows.length > 1) {
                if (!this._grid.isCellSelected(startRow + i, startCol + j)) {
                  continue;
  
                }
                if (startRow + i >= this._grid.getRowCount() ||
                    startCol + j >= this._grid.getColumnCount()) {
                  continue;
                }
                if (!valueCanBePasted(startRow + i, startCol + j)) {
                  continue;
                }
                this._grid.setValueAt(value, startRow + i, startCol + j);
              } else if (selectedRows.length == 1) {
                if (selectedCols.length > 1) {
                  if (!this._grid.isCellSelected(startRow + i, startCol + j)) {
                    continue;
                  }
                  if (startRow + i >= this._grid.getRowCount() ||
                      startCol + j >= this._grid.getColumnCount()) {
                    continue;
                  }
                  if (!valueCanBePasted(startRow + i, startCol + j)) {
                    continue;
                  }
                  this._grid.setValueAt(value, startRow + i, startCol + j);
                } else {
                  if (startRow + i >= this._grid.getRowCount() ||
                      startCol + j >= this._grid.getColumnCount()) {
                    continue;
                  }
                  if (!valueCanBePasted(startRow + i, startCol+j)) {
                    continue;
                  }
                  if (_grid.isEditing()) {
                    _grid.getCellEditor().cancelCellEditing();
                  }
                  this._grid.setValueAt(value, startRow + i, startCol + j);
                }
              }
            }
          }
        reader.close();
        this._grid.repaint();
      } catch (Exception e) {
        Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(),
                                                   e);
      }
    }        
  }

  public static boolean isSelectionSizeOk(int num,int[] rows)
  {
    // The result depends only on the index array being non-null and non-empty.
    if ( rows != null && rows.length != 0 ) {
      return true;
    }
    return false;
  }
  
  protected static int[] _getColumnList(RaptorGridTable tbl)
  {
    // Returns every column index 0..n-1, or an empty array for a null table.
    if (tbl == null) return new int[0];
    int size = tbl.getColumnCount();
    int[] result = new int[size];
    for(int i=0;i<size;i++) {result[i] = i;}
    return result;
  }
  
  protected String getValue(int viewRowId, int viewColId, int colWidth)
  {
    String retVal;        
    retVal =  _grid.getDisplayValueAt(viewRowId, viewColId, colWidth);
    // A null display value becomes the configured null string.
    return (retVal != null) ? retVal : _nullValue;
  }

  private String sanitizeStringForCopy(String str)
  {
    
    // Matches CRLF, CR, LF, U+2028, U+2029, U+0085 or a tab; any match wraps the whole string, so
    // "a\tb" becomes "\"a\tb\"".
    String patStr = "\\r\\n|[\\r\\n\\u2028\\u2029\\u0085]|\\t";
    Pattern pat = Pattern.compile(patStr);
    Matcher matcher = pat.matcher(str);
    if (matcher.find())
    {
      return "\"" + str + "\"";
    } else {
      return str;
    }
  }
  /**
   * Reads clipboard text line by line and splits each line on tabs outside double-quoted values.
   */
  private class ClipBoardPasteAdapter {
    /** The reader to read from. */
    private BufferedReader _reader;
    /** True if has more. */
    public boolean _hasMore = true;
    private char _separator = '\t';
    private char _quotechar = '"';
    public ClipBoardPasteAdapter(String str) {
      this(new BufferedReader(new StringReader(str)));
    }

    public ClipBoardPasteAdapter(BufferedReader reader) {
      _reader = reader;
    }

    public List readAllRows() throws IOException {
      List<String[]> elements = new ArrayList<String[]>();

      // Loops until the reader is exhausted; the null returned by the final read is not added.
      while (_hasMore){
        String[] nextRowAsTokens = readNextRow();
        if (nextRowAsTokens != null){
          elements.add(nextRowAsTokens);
        }
      }

      return elements;
    }

  /**
     * Reads the next line and splits it into tokens.
     *
     * @return the tokens of the next line, or null when no lines remain
     * @throws IOException
     *             if bad things happen during the read
     */
    public String[] readNextRow() throws IOException {
        String nextRow = getNextRow();
        return _hasMore ? parseRow(nextRow) : null;
    }

    private String getNextRow() throws IOException {
        String nextRow = _reader.readLine();
        // Reaching the end of input clears _hasMore, which ends readAllRows.
        if (nextRow == null) {
          _hasMore = false;
        }
        return _hasMore ? nextRow : null;
    }
    private String[] parseRow(String nextRow) throws IOException {

      if(nextRow == null){
        return null;
      }

      List<String> tokensOnThisRow = new ArrayList<String>();
      StringBuffer sb = new StringBuffer();
      boolean quoted = false;

      do{
        if(quoted){
          // continuing a quoted section, reappend newline
          sb.append("\n");
          nextRow = getNextRow();
          if(nextRow == null)
            break;
        }
        for(int i = 0; i < nextRow.length(); i++){
          char c = nextRow.charAt(i);
          // Each unquoted tab closes the current token, so "a\t\tb" gives ["a","","b"].
          if(c == _separator && !quoted){
            tokensOnThisRow.add(sb.toString());
            sb = new StringBuffer(); // start work on next token
          }
          else if(c == _quotechar && !quoted && sb.length() == 0){
            quoted = true;
          }
          else if(c == _quotechar && quoted &&
                  (i + 1 == nextRow.length() || nextRow.charAt(i + 1) == _separator)){
            quoted = false;
          }
          else {
            sb.append(c);
          }
        }
      } while(quoted);

      // The last token is always added, so n tabs give n+1 tokens and an empty line gives one
      // empty token.
      tokensOnThisRow.add(sb.toString());

      return tokensOnThisRow.toArray(new String[] {});

    }
    public void close() throws IOException{
      _reader.close();
    }
  }

  //Intended to be overridden by derived classes. Use to define a column name.
  protected String getColumnName(int colNum)
  {
    return _grid.getColumnName(colNum);
  }

  //Intended to be overridden by derived classes. Use to define whether cell value can be pasted.
  protected boolean valueCanBePasted(int row, int col)
  {
  // By default a value can be pasted wherever the grid reports the cell as editable.
  return _grid.isCellEditable(row, col);
  }
}
