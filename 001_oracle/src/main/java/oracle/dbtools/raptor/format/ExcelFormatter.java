/*
 * Exports query results to a spreadsheet through Apache POI. start creates the workbook and its
 * first sheet, named from the data name or a translated default, plus a right-aligned style for
 * numbers, and optionally writes a frozen header row of column names. Each row then goes through
 * startRow, which creates the next sheet row and opens a new sheet once the row limit is passed,
 * and through printColumn, which fills one cell per column. end optionally adds a sheet holding
 * the SQL text and writes the whole workbook to the output stream in one go. Subclasses change the
 * file format by overriding newWorkbook and getRowLimit.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.utils.NLSUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelFormatter extends ResultsFormatter{
    public static final String TYPE = "XLS";
    public static final String EXT = "xls";

    public static final String KEY_HEADER = "EXPORT_XLS_HEADER";
    public static final String KEY_DATA_NAME = "EXPORT_XLS_WS_NAME";
    public static final String KEY_QUERY = "EXPORT_XLS_SAVE_QUERY";
    public static final String KEY_QUERY_NAME = "EXPORT_XLS_QUERY_WS_NAME";

    protected Workbook _wb;
    protected Sheet _ws;
    /**
     * Index of the current row on the current sheet; it is -1 before the first data row when there
     * is no header.
     */
    private long _rownum;
    private Row _currRow;
    private Cell _currCell;
    private CellStyle _rightAlign;
    /**
     * Counts cells filled in the current row and is reset by endRow.
     */
    private long _cell;
    private boolean _isHeader;
    private boolean _saveQuery; //adds a worksheet holding the sql statement
    private String _queryName;
    private String _dataName;
    
    public ExcelFormatter(){
        super (TYPE, "XLS", EXT);
    }
    
    public ExcelFormatter(String type, String filter, String ext){
        super (type, filter, ext);
    }

    public boolean isTextEditorReadable(){
        return false;
    }
    
    /**
     * Factory for the workbook, here the binary xls kind; subclasses override it for other
     * formats.
     */
    protected Workbook newWorkbook() {
        return new HSSFWorkbook();
    }
    
    protected void createWorkBook() {
        _wb = newWorkbook();
        _ws = _wb.createSheet();
        // A missing or empty data name falls back to a translated default sheet name.
        if(_dataName == null || _dataName.length() == 0) {
            _dataName = Messages.getString("ExcelFormatter.3");
        }
        _wb.setSheetName(0, _dataName);
    }

    public void start() throws IOException {
        createWorkBook();
        _rightAlign = _wb.createCellStyle();
        _rightAlign.setAlignment(CellStyle.ALIGN_RIGHT);
        Font font = _wb.createFont();
        // Numeric cells use the name of the platform's default AWT font.
        font.setFontName(java.awt.Font.decode(null).getName());
        _rightAlign.setFont(font);
        _currRow = null;
        _currCell = null;
        // The header occupies row 0, and the freeze pane keeps that first row in view while
        // scrolling.
        if (isHeader()) {
            _rownum = 0;  
            short s = Short.valueOf("" + _rownum).shortValue();
            _currRow = _ws.createRow(s);

            int cell = 0;
            int size = getColumnCount();
            for (int i = 0; i < size; i++) {
                _currCell = _currRow.createCell(cell);
                _currCell.setCellValue(getColumnName(i));
                cell++;
            }
            _ws.createFreezePane(0, 1, 0, 1);
        } else {
            _rownum = -1;  //startRow pre-increments, so the first data row is 0
        }
 
    }
    
    public void startRow() throws IOException {
        // The limit check runs before the increment, so with the 65000 limit the sheet takes rows
        // up to index 65000. The next row then goes to a new unnamed sheet with no header, and
        // because _rownum is reset to -1 and then incremented, data there starts at row 0.
        if (_rownum >= getRowLimit()) {
            _ws = _wb.createSheet();
            _rownum = -1;
        }
        _rownum++;
        int s = Integer.valueOf(new String("" + _rownum)).intValue();
        _currRow = _ws.createRow(s);
     }    

    /**
     * Compared against the row index rather than a row count; subclasses raise it for formats that
     * allow more rows.
     */
    protected int getRowLimit() {
        return 65000;
    }

    public void printColumn(Object col, int idx) throws IOException {
    }

    public void endRow() throws IOException {
        _cell = 0;
    }

    public void end() throws IOException {

        // The SQL sheet is added only when saving the query is on and the wrapper reports SQL
        // text. The first sheet is set to fit to page before the new sheet is created.
        if (_saveQuery) {
            String sql = getWrapper().getSQL();
            if (sql != null) {
                _ws = _wb.getSheetAt(0);
                _ws.setFitToPage(true);
                if (_queryName == null || _queryName.length() == 0) {
                    _queryName = "SQL";  //not translated
                }
                _ws = _wb.createSheet(_queryName);
                // The statement goes into the first cell of row 1, leaving row 0 empty.
                _currRow = _ws.createRow(1);
                int s = 0;
                _currCell = _currRow.createCell(s);
                _currCell.setCellValue(sql);
                s = 1;
            }
        }
        // The complete workbook is written here; rows exist only in memory until this call, so
        // nothing reaches the stream earlier.
        _wb.write(getOutputStream());
    }

    public void setTableName(String tName) {
    }

    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        // The cell index follows the view index, so cells keep the displayed column order.
        _currCell = _currRow.createCell(viewIndex);
        _cell++;
        // If the type lookup fails, a warning is logged and type stays 0, which falls through to
        // the default text branch.
        int type = 0;
        try {
        	type = getDataType(viewIndex);
        } catch (Exception e) {
        	Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(),e);
        }
        switch (type) {
            case Types.BIGINT:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.INTEGER:
            case Types.FLOAT:
            case Types.DOUBLE: {
                BigDecimal bd = null;
                if (col != null) {
                    _currCell.setCellStyle(_rightAlign);
                    // Number text is parsed into a BigDecimal; if that fails, the formatted value
                    // is retried with commas replaced by points, so "3,5" becomes 3.5.
                    try{
                    	bd = new BigDecimal(col.toString());
                    } catch (Exception bde){
                        // probably a comma as decimal separator, not a decimal point
                        bd = new BigDecimal(getValue(col).toString().replace(",", "."));
                    }
                    NLSUtils.format(getConnection(), bd);
                    // The cell stores the value as a double, so digits beyond double precision are
                    // rounded.
                    _currCell.setCellValue(bd.doubleValue());
                } else{
                    // A null number becomes an empty text cell.
                    _currCell.setCellValue("");
                }
            }

            break;

            case Types.VARCHAR:
            default:
                // A null text value leaves the cell created but empty.
                if (col != null) {
                    _currCell.setCellValue(getValue(col).toString());
                }
                break;
        }

        
    }
    @Override
    public boolean allowsLobs() {
      return true;
    }
    @Override
    public boolean isHeaderOptionSupported() {
      return true;
    }
    @Override
    public void isHeader(boolean isHeader) {
      _isHeader = isHeader;
    }
    @Override
    public boolean isHeader() {
      return _isHeader;
    }

    @Override
    public boolean isDataNameSupported() {
        return true;
    }

    @Override
    public String getDataName() {
        return _dataName;
    }

    @Override
    public void setDataName(String name) {
        _dataName = name;
    }
    
    @Override
	public boolean isQuerySupported() {
    	return true;
	}

	@Override
	public boolean isQuerySaved() {
    	return _saveQuery;
	}

	@Override
	public void isQuerySaved(boolean value) {
        _saveQuery = value;
	}    

    @Override
	public String getQueryName() {
        return _queryName;
	}
    

    @Override
	public void setQueryName(String name) {
        _queryName = name;
	}
    
    @Override
	public String getHeaderConfigKey() {
        return KEY_HEADER;
	}

    @Override
	public String getDataNameConfigKey() {
        return KEY_DATA_NAME;
	}

    @Override
	public String getQueryConfigKey() {
        return KEY_QUERY;
	}

    @Override
	public String getQueryNameConfigKey() {
        return KEY_QUERY_NAME;
	}
}
