/*
 * Produces the xlsx format by reusing the xls export, swapping in an XSSF workbook and a higher
 * per-sheet row limit.
 */
package oracle.dbtools.raptor.format;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelXFormatter extends ExcelFormatter {

    public static final String TYPE = "XLSX";
    public static final String EXT = "xlsx";

    public ExcelXFormatter() {
        super(TYPE, "XLSX", EXT);
    }

    @Override
    protected XSSFWorkbook newWorkbook() {
        XSSFWorkbook wb = null;
        try {
            wb = new XSSFWorkbook();
        } catch (Throwable e) {
        	int i = 0;
        }
        return wb;
    }

    @Override
    protected int getRowLimit() {
        return 1048000; //below the xlsx limit of 1048576 rows
    }


}
