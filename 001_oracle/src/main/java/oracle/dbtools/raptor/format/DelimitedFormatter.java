/*
 * Writes query results as delimited text, one line per row. start writes an optional header line
 * of column names. For each row, printColumn writes every value prefixed by the delimiter except
 * the first column, and endRow ends the line with the line terminator. The delimiter, enclosures,
 * line terminator and doubling of the right enclosure come from fields of the base formatter, and
 * a comma is used when no delimiter is set. Enclosures are applied only to character and CLOB
 * columns.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.sql.Types;

/**
 * @literal
 * <PRE>
 *   <B>Results Formatter for Delimited output</B>
 *   </PRE>
 * @end literal
 */
public class DelimitedFormatter extends ResultsFormatter {
  public static final String TYPE = "Delimited";
  public static final String EXT = "dsv";

  public static final String DEFAULT_DELIMITER = ",";

  public static final String KEY_HEADER = "EXPORT_DLM_HEADER";
  public static final String KEY_DELIMITER = "EXPORT_DLM_DELIMITER";
  public static final String KEY_REC_TERM = "EXPORT_DLM_REC_TERM";
  public static final String KEY_ENCLOSURES = "EXPORT_DLM_ENCLOSURES";
  public static final String KEY_ENCL_LEFT = "EXPORT_DLM_ENCL_LEFT";
  public static final String KEY_ENCL_RIGHT = "EXPORT_DLM_ENCL_RIGHT";
  public static final String KEY_ENCL_RIGHT_DOUBLE = "EXPORT_DLM_ENCL_RIGHT_DOUBLE";

  /**
   * Shared fallback delimiter used whenever an instance has no delimiter of its own.
   */
  private static String s_delim = DEFAULT_DELIMITER;

  private boolean _isHeader;

  public DelimitedFormatter() {
    super(TYPE, Messages.getString("FixedFormatter.4"), EXT);
  }

  public DelimitedFormatter(String type, String filter, String ext) {
    super(type, filter, ext);
  }

  @Override
  public void start() throws IOException {

    if (_delimiter == null) {
      _delimiter = s_delim; //fall back to the shared default delimiter
    }
      
    // Header names get enclosures only when enclosing is switched on; otherwise they are written
    // bare.
    String enclosureLeft = _isEnclosed?_enclosureLeft:"";
    String enclosureRight = _isEnclosed?_enclosureRight:"";

    if (isHeader()) {
      String name;
      int size = getColumnCount();
      for (int i = 0; i < size; i++) {
        name = getColumnName(i);
        // The delimiter follows every name but the last, so three columns A, B and C give A,B,C
        // with the default comma.
        if (i < (size - 1)) {
          write(enclosureLeft + name + enclosureRight + _delimiter);
        } else {
          write(enclosureLeft + name + enclosureRight);
        }
      }
      write(getLineTerminator());
    }

  }

  @Override
  public void startRow() throws IOException {
  }

  @Override
  public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
    String colm = "";

    String enclosureLeft = _enclosureLeft;
    String enclosureRight = _enclosureRight;
    String delimiter = _delimiter==null?s_delim:_delimiter;
    
    int type = getDataType(viewIndex);

    boolean isEnclosureRightDouble = false;
    // Character and CLOB columns keep the configured enclosures, with plain CHAR included only
    // when enclosing is on. Every other type is written with empty enclosures, and doubling of the
    // right enclosure applies only to these character columns.
    if (((Types.CHAR == type) && (_isEnclosed)) ||
          (type == Types.LONGNVARCHAR) ||
          (type == Types.LONGVARCHAR) ||
          (type == Types.NCHAR) ||
          (type == Types.NVARCHAR) ||
          (type == Types.VARCHAR) ||
          (type == Types.CLOB)) {
      if (_isEnclosureRightDoubled)
        isEnclosureRightDouble = true;
    } else {
      enclosureLeft = "";
      enclosureRight = "";
    }

    if (col != null){
      // With doubling on, enclosureRightDouble processes the text before it is wrapped in the
      // enclosures.
      String value = isEnclosureRightDouble ? enclosureRightDouble(getValue(col).toString()) : getValue(col).toString();

      // Each value is built as delimiter, left enclosure, value, right enclosure; the leading
      // pieces are then trimmed for the first column below.
      colm = delimiter + enclosureLeft + value + enclosureRight;
    } else colm = delimiter + enclosureLeft + enclosureRight;

    // The first column drops the leading delimiter. When the left enclosure is non-blank, one more
    // character is dropped and the enclosure is written back in front. For example, with delimiter
    // "," and a quote enclosure, value x gives ,"x"; substring(2) yields x" and the result written
    // is "x".
    if (viewIndex == 0) {
      write(enclosureLeft + (enclosureLeft.trim().length() > 0 ? colm.substring(delimiter.length() + 1) : colm.substring(delimiter.length())));
    } else write(colm);
  }

  @Override
  public void endRow() throws IOException {
    write(getLineTerminator());
  }

  @Override
  public void end() throws IOException {
  }

  @Override
  public void setTableName(String tName) {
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
  public boolean isLineTerminatorSupported(){
    return true;
  }
  @Override
  public boolean isDelimiterSupported(){
    return true;
  }
  @Override
  public boolean isDelimiterConfigurable(){
    return true;
  }
  @Override
  public boolean isEnclosuresSupported(){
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
  public String getHeaderConfigKey() {
    return KEY_HEADER;
  }

  @Override
  public String getLineTerminatorConfigKey() {
    return KEY_REC_TERM;
  }

  @Override
  public String getDelimiterConfigKey(){
    return KEY_DELIMITER;
  }


  @Override
  public String getEnclosuresConfigKey(){
    return KEY_ENCLOSURES;
  }

  @Override
  public String getEnclosureLeftConfigKey(){
    return KEY_ENCL_LEFT;
  }

  @Override
  public String getEnclosureRightConfigKey(){
    return KEY_ENCL_RIGHT;
  }

  @Override
  public String getEnclosureRightDoubleConfigKey(){
    return KEY_ENCL_RIGHT_DOUBLE;
  }

  @Override
  public String getLineTerminator() {
    // Only the _EOLChars field is returned, so the base call matters only through any value it
    // stores there.
    if (_EOLChars == null) super.getLineTerminator(); //super handles the lookup
    return _EOLChars;
  }


}
