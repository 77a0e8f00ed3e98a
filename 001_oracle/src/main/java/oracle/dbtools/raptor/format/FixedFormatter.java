/*
 * Writes query results as fixed-width text. Every value, and the optional header of column names,
 * is passed through cleanString, wrapped in double quotes and padded on the right to 30
 * characters, and each row ends with the line terminator. Longer values are not cut, so such a
 * column pushes the rest of the line to the right.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;

public class FixedFormatter extends ResultsFormatter {
  public static final String TYPE = "fixed";
  public static final String EXT = "txt";
  public static final String KEY_HEADER = "EXPORT_FIX_HEADER";
  public static final String KEY_REC_TERM = "EXPORT_FIX_REC_TERM";
  /**
   * Minimum width of each column, quotes included.
   */
  private static final int FIXED_PAD_LENGTH = 30;

  private boolean _isHeader;
  
  public FixedFormatter() {
    super(TYPE, Messages.getString("FixedFormatter.1"), EXT);
   }

  @Override
  public void end() throws IOException {
  }

  @Override
  public void endRow() throws IOException {
    write(getLineTerminator());
  }

  @Override
  public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
    String colm ="";
    String cleanString="";
    int pad = FIXED_PAD_LENGTH;
    if (col != null) {
      // A null from getValue gives an empty quoted string rather than the text null.
      cleanString = getValue(col)!=null?cleanString(getValue(col).toString()):"";
      colm = "\"" + cleanString + "\"";
    } else {
      colm = "\"\"";
    }
    write(rightpad(colm, pad));
  }

  @Override
  public void setTableName(String name) {
      
  }

  @Override
  public void start() throws IOException {
    int pad = FIXED_PAD_LENGTH;
    int columnCount = getColumnCount();
    String name = null;
    String cleanString=null;
     if (isHeader()) {

       for (int i = 0; i < columnCount; i++) {
        cleanString=cleanString(getColumnName(i));
         cleanString.length();
         name = "\"" + cleanString + "\"";
         write(rightpad(name, pad));
       }
       write(getLineTerminator());
      }
  }

  /**
   * Pads with spaces on the right to at least pad characters through a left-justified format, so a
   * 4-character quoted value gains 26 spaces. A null name is written as two quote characters
   * padded the same way.
   */
  private String rightpad(String name, int pad) {
    String returnStr = name != null ? name.trim() : name;
    String formatStr = "%1$-" + pad + "s";
    if (name != null)
      returnStr = String.format(formatStr, name);
    else
      returnStr = String.format(formatStr, "\"\"");
    return returnStr;
  }

  @Override
  public void startRow() throws IOException {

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
  public boolean isLineTerminatorSupported() {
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

}
