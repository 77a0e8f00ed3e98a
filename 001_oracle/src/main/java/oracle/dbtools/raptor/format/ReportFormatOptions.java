/*
 * Holds the page, font, table and header/footer settings a report formatter reads, as plain fields
 * with getters and setters and defaults set where each field is declared. Most getters return the
 * stored value unchanged. The page margin and orientation getters treat -1 as unset: on first read
 * they fill the field from the print manager's current page format and keep that value. The
 * on-screen margin values use the same -1 marker but fall back to a fixed 1. No setter checks its
 * argument, so null, negative or out-of-range values are stored as given.
 */
package oracle.dbtools.raptor.format;

import java.util.ArrayList;

import oracle.ide.ProductInformation;
import oracle.ide.Version;
import oracle.ide.print.PrintManager;

/**
 * Class to specify the format options for the report
 * 
 * 
 */
public class ReportFormatOptions {

    /**
     * Text style used for body, header and footer text alike; each of the three style fields
     * starts at NORMAL.
     */
    public enum FONT_STYLE {
        NORMAL, BOLD, ITALIC, BOLDITALIC
    }

    public enum HORIZONTAL_ALIGNMENT {
        LEFT, CENTER, RIGHT
    }

    public enum VERTICAL_ALIGNMENT {
        TOP, MIDDLE, BOTTOM
    }

    /**
     * Where column labels appear on the page: column headings start at FIRST_PAGE and column
     * footings at NONE.
     */
    public enum COLUMN_LABELING {
        NONE, ALL_PAGES, FIRST_PAGE
    }

    /**
     * The orientation stored below is a plain int read from the page format, not a value of this
     * enum.
     */
    public enum PAGE_ORIENTATION {
        PORTRAIT, LANDSCAPE
    }

    public enum MARGINS {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Paper size starts at LETTER and is never derived from the page format.
     */
    public enum PAPER_SIZE {
        LETTER, LEGAL
    }

    public static final String PAGE_PATTERN = "#";
    /**
     * Starting font name for the body, header and footer font fields.
     */
    public static final String DEFAULT_FONT_NAME = "Times New Roman";
    public static final String LINUX_DEFAULT_FONT_NAME = "Courier";

    /**
     * Colour fields hold ints and start at one of these two constants: text and border colours at
     * BLACK_COLOR, every row shading at WHITE_COLOR.
     */
    public static final int BLACK_COLOR = -16777216;
    public static final int WHITE_COLOR = -1;

    /**
     * Insertion flags and texts are independent, so a reader can see insertHeader true while the
     * header text is still null.
     */
    private boolean _insertHeader = false;
    private boolean _insertFooter = false;

    private String _header = null;
    /**
     * Pattern entries for the header text; this is null until a list is set, because no default
     * list is created.
     */
    private ArrayList<ReportPatternInfo> _headerPatternList;
    private String _footer = null;
    private ArrayList<ReportPatternInfo> _footerPatternList;
    /**
     * _font is kept apart from _fontName and _fontStyle; the three are set and read separately,
     * and nothing here keeps them in step.
     */
    private int _font = 0;
    /**
     * Body, header and footer font sizes all start at 0 rather than a usable point size, so code
     * reading them has to cope with 0.
     */
    private int _fontSize = 0;
    private int _fontColor = BLACK_COLOR;
    private String _fontName = DEFAULT_FONT_NAME;
    private FONT_STYLE _fontStyle = FONT_STYLE.NORMAL;

    /**
     * Header row settings; the header shading colour is separate from the odd and even body row
     * shading.
     */
    private int _headerFontSize = 0;
    private int _headerFontColor = BLACK_COLOR;
    private int _headerRowShading = WHITE_COLOR;
    private String _headerFontName = DEFAULT_FONT_NAME;
    private FONT_STYLE _headerFontStyle = FONT_STYLE.NORMAL;
    private COLUMN_LABELING _columnHeadings = COLUMN_LABELING.FIRST_PAGE;

    /**
     * Footer settings mirror the header settings and share their defaults, except that column
     * footings start at NONE.
     */
    private int _footerFontSize = 0;
    private int _footerFontColor = BLACK_COLOR;
    private int _footerRowShading = WHITE_COLOR;
    private String _footerFontName = DEFAULT_FONT_NAME;
    private FONT_STYLE _footerFontStyle = FONT_STYLE.NORMAL;
    private COLUMN_LABELING _columnFootings = COLUMN_LABELING.NONE;

    /**
     * Row shading starts off; the odd and even shading colours below are kept as set whether or
     * not shading is turned on.
     */
    private boolean _useRowShading = false;
    private boolean _showAllBorders = false;
    /**
     * Table alignment and cell horizontal alignment are separate fields, and both start at LEFT.
     */
    private HORIZONTAL_ALIGNMENT _tableHorizontalAlign = HORIZONTAL_ALIGNMENT.LEFT;
    /**
     * Space before and after the table starts at 12; no unit is fixed in this class.
     */
    private int _spacingBeforeTable = 12;
    private int _spacingAfterTable = 12;
    private int _borderColor = BLACK_COLOR;
    private int _oddRowShading = WHITE_COLOR;
    private int _evenRowShading = WHITE_COLOR;
    private int _columnWidth = 1;
    /**
     * Every cell padding side starts at 2 and can be set on its own.
     */
    private int _cellPaddingTop = 2;
    private int _cellPaddingBottom = 2;
    private int _cellPaddingLeft = 2;
    private int _cellPaddingRight = 2;
    private HORIZONTAL_ALIGNMENT _cellHorizontalAlign = HORIZONTAL_ALIGNMENT.LEFT;
    /**
     * Cell text is vertically centred and wrapped by default.
     */
    private VERTICAL_ALIGNMENT _cellVerticalAlign = VERTICAL_ALIGNMENT.MIDDLE;
    private boolean _wrapText = true;
    /**
     * Page margins and orientation start at -1, meaning unset; their getters replace -1 with a
     * value from the print manager on first read.
     */
    private float _topMargin = -1;
    private float _bottomMargin = -1;
    private float _rightMargin = -1;
    private float _leftMargin = -1;
    private int _orientation = -1;
    /**
     * On-screen margins share the -1 marker, but their getters substitute 1 instead of asking the
     * print manager.
     */
    private float _topMarginUI = -1;
    private float _bottomMarginUI = -1;
    private float _rightMarginUI = -1;
    private float _leftMarginUI = -1;
    /**
     * Zip file creation and automatic date update are both off until set.
     */
    private boolean _createZipFile = false;
    private boolean _autoUpdateDate = false;
    private PAPER_SIZE _paperSize = PAPER_SIZE.LETTER;

    /**
     * Constructor for ReportFormatOptions 
     */
    public ReportFormatOptions() {
        // Every field keeps its declared default, and the print manager is not touched until a
        // page margin or orientation getter runs.
        super();
    }

    public void setHeader(String header) {
        this._header = header;
    }

    public String getHeader() {
        return _header;
    }

    public void setFooter(String footer) {
        this._footer = footer;
    }

    public String getFooter() {
        return _footer;
    }

    public void setInsertHeader(boolean insertHeader) {
        _insertHeader = insertHeader;
    }

    public boolean isInsertHeader() {
        return _insertHeader;
    }

    public void setInsertFooter(boolean insertFooter) {
        _insertFooter = insertFooter;
    }

    public boolean isInsertFooter() {
        return _insertFooter;
    }

    public void setHeaderPatternList(ArrayList<ReportPatternInfo> headerPatternList) {
        // The setter keeps the caller's list itself, so later changes to that list are seen
        // through getHeaderPatternList.
        this._headerPatternList = headerPatternList;
    }

    public ArrayList<ReportPatternInfo> getHeaderPatternList() {
        return _headerPatternList;
    }

    public void setFooterPatternList(ArrayList<ReportPatternInfo> footerPatternList) {
        // Keeps the caller's list by reference, the same way as the header pattern list.
        this._footerPatternList = footerPatternList;
    }

    public ArrayList<ReportPatternInfo> getFooterPatternList() {
        return _footerPatternList;
    }

    /**
     *  
     * @param font
     */

    public void setFont(int font) {
        this._font = font;
    }

    /**
     * @return Returns the font.
     */
    public int getFont() {
        return _font;
    }

    /**
     * 
     * @param fontName
     */
    public void setFontName(String fontName) {
        this._fontName = fontName;
    }

    /**
     * 
     * @return Returns the fontName
     */
    public String getFontName() {
        return _fontName;
    }

    /**
     * 
     * 
     * @param fontStyle
     */
    public void setFontStyle(FONT_STYLE fontStyle) {
        this._fontStyle = fontStyle;
    }

    /**
     * 
     * @return Returns the FontStyle
     */
    public FONT_STYLE getFontStyle() {
        return _fontStyle;
    }

    /**
     * 
     * @param fontSize
     */
    public void setFontSize(int fontSize) {
        this._fontSize = fontSize;
    }

    /**
     * @return Returns the fontSize.
     */
    public int getFontSize() {
        return _fontSize;
    }

    /**
     * @param fontColor
     */
    public void setFontColor(int fontColor) {
        this._fontColor = fontColor;
    }

    /**
     * @return Returns the fontColor.
     */
    public int getFontColor() {
        return _fontColor;
    }

    /**
     * 
     * @param headerFontName
     */
    public void setHeaderFontName(String headerFontName) {
        this._headerFontName = headerFontName;
    }

    /**
     * @return Returns the headerFontName.
     */
    public String getHeaderFontName() {
        return _headerFontName;
    }

    /**
     * @param headerFontSize
     */
    public void setHeaderFontSize(int headerFontSize) {
        this._headerFontSize = headerFontSize;
    }

    /**
     * @return Returns the headerFontSize.
     */
    public int getHeaderFontSize() {
        return _headerFontSize;
    }

    /**
     * @param headerFontColor
     */
    public void setHeaderFontColor(int headerFontColor) {
        this._headerFontColor = headerFontColor;
    }

    /**
     * @return Returns the headerFontColor.
     */
    public int getHeaderFontColor() {
        return _headerFontColor;
    }

    /**
     * @param headerRowShading
     */
    public void setHeaderRowShading(int headerRowShading) {
        this._headerRowShading = headerRowShading;
    }

    /**
     * @return Returns the headerRowShading.
     */
    public int getHeaderRowShading() {
        return _headerRowShading;
    }

    /**
     * 
     * @param headerFontStyle
     */
    public void setHeaderFontStyle(FONT_STYLE headerFontStyle) {
        this._headerFontStyle = headerFontStyle;
    }

    public FONT_STYLE getHeaderFontStyle() {
        return _headerFontStyle;
    }

    /**
     * @param columnHeadings
     */
    public void setColumnHeadingsAction(COLUMN_LABELING columnHeadings) {
        this._columnHeadings = columnHeadings;
    }

    /**
     * @return Returns the columnHeadings.
     */
    public COLUMN_LABELING getColumnHeadingsAction() {
        return _columnHeadings;
    }

    /**
     * @param footerFontName
     */
    public void setFooterFontName(String footerFontName) {
        this._footerFontName = footerFontName;
    }

    /**
     * @return Returns the footerFontName.
     */
    public String getFooterFontName() {
        return _footerFontName;
    }

    /**
     * @param footerFontSize
     */
    public void setFooterFontSize(int footerFontSize) {
        this._footerFontSize = footerFontSize;
    }

    /**
     * @return Returns the footerFontSize.
     */
    public int getFooterFontSize() {
        return _footerFontSize;
    }

    /**
     * @param footerFontColor
     */
    public void setFooterFontColor(int footerFontColor) {
        this._footerFontColor = footerFontColor;
    }

    /**
     * @return Returns the footerFontColor.
     */
    public int getFooterFontColor() {
        return _footerFontColor;
    }

    /**
     * @param footerRowShading
     */
    public void setFooterRowShading(int footerRowShading) {
        this._footerRowShading = footerRowShading;
    }

    /**
     * @return Returns the footerRowShading.
     */
    public int getFooterRowShading() {
        return _footerRowShading;
    }

    /**
     * @param footerFontStyle
     */
    public void setFooterFontStyle(FONT_STYLE footerFontStyle) {
        this._footerFontStyle = footerFontStyle;
    }

    public FONT_STYLE getFooterFontStyle() {
        return _footerFontStyle;
    }

    /**
     * @param columnFootings
     */
    public void setColumnFootingsAction(COLUMN_LABELING columnFootings) {
        this._columnFootings = columnFootings;
    }

    /**
     * @return Returns the columnFootings.
     */
    public COLUMN_LABELING getColumnFootingsAction() {
        return _columnFootings;
    }

    /**
     * @param useRowShading
     */
    public void setUseRowShading(boolean useRowShading) {
        this._useRowShading = useRowShading;
    }

    /**
     * @return Returns the useRowShading.
     */
    public boolean isUseRowShading() {
        return _useRowShading;
    }

    /**
     * @param showAllBorders
     */
    public void setShowAllBorders(boolean showAllBorders) {
        this._showAllBorders = showAllBorders;
    }

    /**
     * @return Returns the showAllBorders.
     */
    public boolean isShowAllBorders() {
        return _showAllBorders;
    }

    /**
     * @param oddRowShading
     */
    public void setOddRowShading(int oddRowShading) {
        this._oddRowShading = oddRowShading;
    }

    /**
     * @return Returns the oddRowShading.
     */
    public int getOddRowShading() {
        return _oddRowShading;
    }

    /**
     * @param evenRowShading
     */
    public void setEvenRowShading(int evenRowShading) {
        this._evenRowShading = evenRowShading;
    }

    /**
     * @return Returns the evenRowShading.
     */
    public int getEvenRowShading() {
        return _evenRowShading;
    }

    /**
     * @param borderColor
     */
    public void setBorderColor(int borderColor) {
        this._borderColor = borderColor;
    }

    /**
     * @return Returns the borderColor.
     */
    public int getBorderColor() {
        return _borderColor;
    }

    /**
     * @param spacingBeforeTable
     */
    public void setSpacingBeforeTable(int spacingBeforeTable) {
        this._spacingBeforeTable = spacingBeforeTable;
    }

    /**
     * @return Returns the spacingBeforeTable.
     */
    public int getSpacingBeforeTable() {
        return _spacingBeforeTable;
    }

    /**
     * @param spacingAfterTable
     */
    public void setSpacingAfterTable(int spacingAfterTable) {
        this._spacingAfterTable = spacingAfterTable;
    }

    /**
     * @return Returns the spacingAfterTable.
     */
    public int getSpacingAfterTable() {
        return _spacingAfterTable;
    }

    /**
     * @param tableHorizontalAlign
     */
    public void setTableHorizontalAlignment(HORIZONTAL_ALIGNMENT tableHorizontalAlign) {
        this._tableHorizontalAlign = tableHorizontalAlign;
    }

    /**
     * @return Returns the tableHorizontalAlign.
     */
    public HORIZONTAL_ALIGNMENT getTableHorizontalAlignment() {
        return _tableHorizontalAlign;
    }

    /**
     * @param columnWidth
     */
    public void setColumnWidth(int columnWidth) {
        this._columnWidth = columnWidth;
    }

    /**
     * @return Returns the columnWidth.
     */
    public int getColumnWidth() {
        return _columnWidth;
    }

    /**
     * @param cellPaddingTop
     */
    public void setCellPaddingTop(int cellPaddingTop) {
        this._cellPaddingTop = cellPaddingTop;
    }

    /**
     * @return Returns the cellPaddingTop.
     */
    public int getCellPaddingTop() {
        return _cellPaddingTop;
    }

    /**
     * @param cellPaddingBottom
     */
    public void setCellPaddingBottom(int cellPaddingBottom) {
        this._cellPaddingBottom = cellPaddingBottom;
    }

    /**
     * @return Returns the cellPaddingBottom.
     */
    public int getCellPaddingBottom() {
        return _cellPaddingBottom;
    }

    /**
     * @param cellPaddingLeft
     */
    public void setCellPaddingLeft(int cellPaddingLeft) {
        this._cellPaddingLeft = cellPaddingLeft;
    }

    /**
     * @return Returns the cellPaddingLeft.
     */
    public int getCellPaddingLeft() {
        return _cellPaddingLeft;
    }

    /**
     * @param cellPaddingRight
     */
    public void setCellPaddingRight(int cellPaddingRight) {
        this._cellPaddingRight = cellPaddingRight;
    }

    /**
     * @return Returns the cellPaddingRight.
     */
    public int getCellPaddingRight() {
        return _cellPaddingRight;
    }

    /**
     * @param cellHorizontalAlign
     */
    public void setCellHorizontalAlignment(HORIZONTAL_ALIGNMENT cellHorizontalAlign) {
        this._cellHorizontalAlign = cellHorizontalAlign;
    }

    /**
     * @return Returns the cellHorizontalAlign.
     */
    public HORIZONTAL_ALIGNMENT getCellHorizontalAlignment() {
        return _cellHorizontalAlign;
    }

    /**
     * @param cellVerticalAlign
     */
    public void setCellVerticalAlignment(VERTICAL_ALIGNMENT cellVerticalAlign) {
        this._cellVerticalAlign = cellVerticalAlign;
    }

    /**
     * @return Returns the cellVerticalAlign.
     */
    public VERTICAL_ALIGNMENT getCellVerticalAlignment() {
        return _cellVerticalAlign;
    }

    public void setWrapText(boolean wrapText) {
        _wrapText = wrapText;
    }

    public boolean isWrapText() {
        return _wrapText;
    }

    public void setTopMargin(float topMargin) {
        // Storing -1 clears the value, so the next getTopMargin call reads the page format again.
        this._topMargin = topMargin;
    }

    public float getTopMargin() {
        // When unset, the value is taken from the imageable Y offset of the current page format
        // and stored, so later page format changes are not seen until -1 is set again. Example: an
        // imageable Y of 36 gives 36.
        if (_topMargin == -1) {
            _topMargin = (float)PrintManager.getPrintManager().getPageFormat().getImageableY();
        }
        return _topMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this._bottomMargin = bottomMargin;
    }

    public float getBottomMargin() {
        if (_bottomMargin == -1) {
            // The space below the printable area: page height minus the sum of imageable height
            // and imageable Y, narrowed from double to float. Example: 792 - (720 + 36) = 36.
            _bottomMargin = (float)(PrintManager.getPrintManager().getPageFormat().getHeight()
            - (PrintManager.getPrintManager().getPageFormat().getImageableHeight()
                    + PrintManager.getPrintManager().getPageFormat().getImageableY()));
        }
        return _bottomMargin;
    }

    public void setRightMargin(float rightMargin) {
        this._rightMargin = rightMargin;
    }

    public float getRightMargin() {
        if (_rightMargin == -1) {
            // When unset, the value is taken once as page width minus the sum of imageable width
            // and imageable X, and then stays stored.
            _rightMargin = (float)(PrintManager.getPrintManager().getPageFormat().getWidth()
                    - (PrintManager.getPrintManager().getPageFormat().getImageableWidth()
                            + PrintManager.getPrintManager().getPageFormat().getImageableX()));
        }
        return _rightMargin;
    }

    public void setLeftMargin(float leftMargin) {
        this._leftMargin = leftMargin;
    }

    public float getLeftMargin() {
        if (_leftMargin == -1) {
            // The imageable X offset, which is the space before the printable area along X.
            // Example: an imageable X of 36 gives 36.
            _leftMargin =(float)PrintManager.getPrintManager().getPageFormat().getImageableX();
        }
        return _leftMargin;
    }

    public void setTopMarginUI(float topMarginUI) {
        this._topMarginUI = topMarginUI;
    }

    public float getTopMarginUI() {
        // No page format is involved here: a stored -1 is replaced by 1 and kept, so after the
        // first read the field no longer holds -1.
        if (_topMarginUI == -1) {
            _topMarginUI = 1;
        }
        return _topMarginUI;
    }

    public void setBottomMarginUI(float bottomMarginUI) {
        this._bottomMarginUI = bottomMarginUI;
    }

    public float getBottomMarginUI() {
        // The same rule as the top on-screen margin: -1 becomes a stored 1.
        if (_bottomMarginUI == -1) {
            _bottomMarginUI = 1;
        }
        return _bottomMarginUI;
    }

    public void setRightMarginUI(float rightMarginUI) {
        this._rightMarginUI = rightMarginUI;
    }

    public float getRightMarginUI() {
        // The same rule: an unset right on-screen margin reads back as 1.
        if (_rightMarginUI == -1) {
            _rightMarginUI = 1;
        }
        return _rightMarginUI;
    }

    public void setLeftMarginUI(float leftMarginUI) {
        this._leftMarginUI = leftMarginUI;
    }

    public float getLeftMarginUI() {
        // The same rule: an unset left on-screen margin reads back as 1.
        if (_leftMarginUI == -1) {
            _leftMarginUI = 1;
        }
        return _leftMarginUI;
    }

    public void setOrientation(int orientation) {
        // Passing -1 makes the next getOrientation call read the page format again.
        this._orientation = orientation;
    }

    public int getOrientation() {
        // When unset, the page format's int orientation code is read once and kept; an explicit
        // value set through setOrientation is never replaced.
        if (_orientation == -1) {
            _orientation = PrintManager.getPrintManager().getPageFormat().getOrientation();
        }
        return _orientation;
    }

    public void setPaperSize(PAPER_SIZE paperSize) {
        this._paperSize = paperSize;
    }

    public PAPER_SIZE getPaperSize() {
        return _paperSize;
    }

    /**
     * Fetches the product name and version
     * @return
     */
    public String getProductNameVersion() {
        // Built on each call by joining the product name with the full version string, separated
        // by one space; nothing is cached.
        return ProductInformation.getProductInformation().getName() + " " + Version.VER_FULL;
    }

    /**
     * @param createZipFile
     */
    public void setCreateZipFile(boolean createZipFile) {
        this._createZipFile = createZipFile;
    }

    public boolean isCreateZipFile() {
        return _createZipFile;
    }
    
    /**
     * Only stores the flag; this class does not act on it.
     */
    public void setAutoUpdateDate(boolean autoUpdateDate) {
        _autoUpdateDate = autoUpdateDate;
    }

    public boolean isAutoUpdateDate() {
        return _autoUpdateDate;
    }


}
