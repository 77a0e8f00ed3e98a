/*
 * Renders document structure as plain text: sections with underlined titles, paragraphs, nested
 * indented lists and fixed-width tables. startTable divides the table width among the columns by
 * weight, records each column's width, alignment and right border, and prints optional group and
 * column headings. addTableItem then fills cells left to right and starts a new line after the
 * last column, until endTable clears that state.
 */
package oracle.hadoop.utils;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.StringTokenizer;

public class TextDocumentWriter extends DocumentWriter {
  /**
   * Current list nesting depth, which indexes listIndents; zero means no list is open.
   */
  private int listLevel;
  /**
   * Index of the next cell that addTableItem(CharSequence) fills; it returns to 0 after each full
   * row.
   */
  private int currentTblColumn;
  private int[] currentTblColumnWidthsInChars;
  private ALIGNMENT[] columnJustifications;
  /**
   * Character printed after each cell except the last in a row: the column delimiter, or the group
   * delimiter on the last column of a group.
   */
  private char[] columnRightBorder;
  /**
   * Indent for each list level: index 0 is empty, and index 1 is the two-space step that each
   * deeper level adds.
   */
  private final ArrayList<CharSequence> listIndents=new ArrayList<CharSequence>();
  public static final int DEFAULT_TABLE_WIDTH=120;
  
  public TextDocumentWriter(PrintStream out) {
    super(out);
    listIndents.add("");
    listIndents.add("  ");
  }

  @Override
  public void startSection(CharSequence title,
                           int level,
                           ALIGNMENT alignment)
  {
    out.println();
    int lmar=0;
    final int colCount=getTableWidth();
    switch(alignment) {
      case CENTER:
        // Center and right alignment measure against the table width. A title wider than that
        // gives a negative margin, so no spaces are printed.
        lmar=(colCount-title.length())/2;
        break;
      case RIGHT:
        lmar=(colCount-title.length());
        break;
    }
    for(int i=0 ; i < lmar ; ++i)
      out.append(' ');
    out.println(title);
    // Only levels 1 and 2 are underlined: '=' for level 1, '-' otherwise, the length of the title
    // and indented by the same margin.
    if(level > 2)
      return;
    int headerMark;
    if(level == 1)
      headerMark='=';
    else
      headerMark='-';
    for(int i=0 ; i < lmar ; ++i)
      out.append(' ');
    for(int i=0 ; i < title.length() ; ++i)
      out.append((char)headerMark);
    out.println();
  }

  @Override
  public void writeParagraph(CharSequence paragraph) {
    out.println();
    out.println(paragraph);
  }

  @Override
  public void writeVerbatim(CharSequence verbatimText) {
    out.print(verbatimText);
  }

  @Override
  public void startList() {
    ++listLevel;
    // Indents are built one level at a time as needed: level 2 is four spaces, level 3 is six.
    // Levels already built are reused.
    if(listIndents.size() == listLevel) {
      listIndents.add(listIndents.get(listLevel-1) + "" + listIndents.get(1));
    }
  }

  @Override
  public void addListItem(CharSequence li) {
    if(listLevel <= 0)
      throw new IllegalStateException("No list currently open");
    out.append(listIndents.get(listLevel));
    out.println(li);
  }

  @Override
  public void addListItem(CharSequence name, CharSequence value) {
    StringBuilder sb=new StringBuilder(name);
    sb.append("\t= ");
    sb.append(value);
    addListItem(sb.toString());
  }

  @Override
  public void endList() {
    --listLevel;
  }

  @Override
  public void startTable(ColumnGroupInfo... columnGroups) {
    // Both arrays are non-null exactly between startTable and endTable, which is how an open table
    // is detected.
    if(currentTblColumnWidthsInChars != null || columnJustifications != null)
      throw new IllegalStateException("Nested Tables not supported. Call endTable() first.");
    
    int colCount=0;
    for(ColumnGroupInfo g : columnGroups)
      colCount += g.cols.length;
    columnRightBorder=new char[colCount];
    final char tblColDelim=getTableColumnDelimiter();
    for(int i=0 ; i < colCount ; ++i)
      columnRightBorder[i]=tblColDelim;
    ColumnInfo[] cols=null;
    final char tblColGrpDelim=getTableColumnGroupDelimiter();
    // With a single group, its column array is used directly instead of being copied into a
    // combined one.
    if(columnGroups.length == 1) {
      cols=columnGroups[0].cols;
      columnRightBorder[colCount-1]=tblColGrpDelim;
    }
    else {
      cols=new ColumnInfo[colCount];
      int offset=0;
      for(ColumnGroupInfo g : columnGroups) {
        System.arraycopy(g.cols, 0, cols, offset, g.cols.length);
        offset += g.cols.length;
        columnRightBorder[offset-1]=tblColGrpDelim;
      }
    }
    currentTblColumnWidthsInChars=new int[colCount];
    // Compute column widths
    columnJustifications=new ALIGNMENT[colCount];
    
    for(int i=0 ; i < colCount ; ++i)
      columnJustifications[i]=cols[i].alignment;
    final int tableWidth=getTableWidth();
    // table width is reduced by the number of column delimiters (one
    // between adjacent columns)
    final int tableWidthRemainder=tableWidth-colCount+1;
    float weightTotal=0;
    for(int i=0 ; i < colCount ; ++i)
      weightTotal += cols[i].widthWeight;
    for(int i=0 ; i < colCount ; ++i) {
      float f=cols[i].widthWeight;
      // Widths are proportional to widthWeight and truncated. For 3 columns there are 120 - 3 + 1
      // = 118 characters, and weights 1, 1, 2 give widths 29, 29 and 59, so a row can be a little
      // narrower than the table width.
      currentTblColumnWidthsInChars[i]=(int)(f*tableWidthRemainder/weightTotal);
    }
    // Print headers
    currentTblColumn=0;
    // Check if we need to print header line at all
    boolean needColGrpHeadings=false;
    boolean needColHeadings=false;
    for(ColumnGroupInfo g : columnGroups) {
      if(g.name != null)
        needColGrpHeadings=true;
      for(ColumnInfo ci : g.cols) {
        if(ci.name != null)
          needColHeadings=true;
      }
    }
    if(needColGrpHeadings) {
      ColumnEntity[] colGrpEntities=new ColumnEntity[columnGroups.length];
      int i=0;
      for(int j=0 ; j < columnGroups.length ; ++j) {
        ColumnGroupInfo g=columnGroups[j];
        int sz=columnGroups[j].cols.length;
        // A group heading spans its columns plus the sz-1 delimiters between them, so it lines up
        // with the column row below.
        int width=sz-1;
        for(int k=0 ; k < sz ; ++k)
          width += currentTblColumnWidthsInChars[i++];
        colGrpEntities[j]=new ColumnGroupWrapper(g, width);
      }
      // Group headings print first, then column headings, and each heading block ends with a row
      // of '=' rules. If no group or column has a name, no headings print.
      printTableHeaderLines(colGrpEntities);
    }
    if(needColHeadings) {
      ColumnEntity[] colEntities=new ColumnEntity[cols.length];
      for(int i=0 ; i < cols.length ; ++i) {
        colEntities[i]=new ColumnWrapper(cols[i], 
          currentTblColumnWidthsInChars[i]);
      }
      printTableHeaderLines(colEntities);
    }
  }

  /**
   * Lets printTableHeaderLines treat a single column and a column group alike, each with a width
   * and a count of the columns it covers.
   */
  private interface ColumnEntity {
    CharSequence getName();
    ALIGNMENT getAlignment();
    int getWidthInChars();
    int getColumnCount();
  }

  private class ColumnWrapper implements ColumnEntity {
    final ColumnInfo col;
    final int widthInChars;

    public ColumnWrapper(ColumnInfo col, int width) {
      this.widthInChars=width;
      this.col=col;
    }
    
    @Override
    public CharSequence getName() {
      return col.name;
    }

    @Override
    public ALIGNMENT getAlignment() {
      return col.alignment;
    }
    @Override
    public int getWidthInChars() {
      return widthInChars;
    }
    @Override
    public int getColumnCount() {
      return 1;
    }
  }

  private class ColumnGroupWrapper implements ColumnEntity {
    final ColumnGroupInfo group;
    final int widthInChars;

    public ColumnGroupWrapper(ColumnGroupInfo group, int width) {
      this.widthInChars=width;
      this.group=group;
    }
    
    @Override
    public CharSequence getName() {
      return group.name;
    }

    @Override
    public ALIGNMENT getAlignment() {
      return group.alignment;
    }
    @Override
    public int getWidthInChars() {
      return widthInChars;
    }
    @Override
    public int getColumnCount() {
      return group.cols.length;
    }
  }

  private void printTableHeaderLines(final ColumnEntity[] cols) {
    // How many items in each col?
    final int colCount=cols.length;
    ArrayList<Queue<CharSequence>> splitColumns=new ArrayList<Queue<CharSequence>>(colCount);
    for(int colIdx=0 ; colIdx < colCount ; ++colIdx) {
      final ColumnEntity col=cols[colIdx];
      // unnamed columns get an empty heading
      final CharSequence text=col.getName() == null ? "" : col.getName();
      final int columnWidthInChars=col.getWidthInChars();
      final Queue<CharSequence> parts=new LinkedList<CharSequence>();

      // Headings wrap word by word into lines no wider than the column. At width 10, "Total bytes
      // written" becomes "Total", "bytes", "written".
      if(text.length() <= columnWidthInChars)
        parts.add(text);
      else {
        // Split text into columns
        StringTokenizer st=new StringTokenizer(text.toString());
        StringBuffer sb=new StringBuffer(columnWidthInChars);
        while(st.hasMoreTokens()) {
          String token=st.nextToken();
          if(token.length() <= columnWidthInChars) {
            boolean needSpace=(sb.length()!=0);
            if(sb.length()+token.length()+(needSpace?1:0) <= columnWidthInChars) {
              // Add token as is
              if(needSpace)
                sb.append(' ');
              sb.append(token);
            }
            else {
              // Add current StringBuffer as a column
              parts.add(sb);
              // Start a new one
              sb=new StringBuffer(columnWidthInChars);
              sb.append(token);
            }
          }
          else {
            // word is longer than the column width,
            // split it
            if(sb.length()!=0 && sb.length()<columnWidthInChars)
              // Don't append extra space if current StringBuffer is already full (saves a lot of potential loop turns)
              sb.append(' ');
            // Fill the current column,
            // then split the rest into column-wide pieces
            int wordFrag=0;
            // A word wider than the column fills the rest of the current line, then is cut into
            // column-wide chunks. At width 4, "abcdefghij" gives "abcd", "efgh", "ij". Every chunk
            // is queued, so the next word starts on a new line. A full line gives a fragment
            // length of 0, which just queues it.
            while(wordFrag < token.length()) {
              int tokenFragLen=Math.min(columnWidthInChars-sb.length(), token.length()-wordFrag);
              if(tokenFragLen > 0)
                sb.append(token.subSequence(wordFrag, wordFrag+tokenFragLen));
              wordFrag += tokenFragLen;
              // Add current StringBuffer as a column
              parts.add(sb);
              // Start a new one
              sb=new StringBuffer(columnWidthInChars);
            }
          }
        }
        // Print last part which could not fill a whole column
        if(sb.length() > 0)
          parts.add(sb);
      }
      splitColumns.add(parts);
    }
    // Now print parts
    boolean moreLines;
    // Each pass prints one row: it takes the next line from each heading's queue and fills a
    // heading with no lines left with blanks. Passes repeat until every queue is empty.
    do {
      moreLines=false;
      int colIdx=0;
      for(int colNo=0 ; colNo < colCount ; ++colNo) {
        ColumnEntity col=cols[colNo];
        // colIdx counts the columns covered so far, so colIdx-1 is the last column this heading
        // covers. For a group heading, that column's border is the group delimiter.
        colIdx += col.getColumnCount();
        char colDelim=columnRightBorder[colIdx-1];
        Queue<CharSequence> parts=splitColumns.get(colNo);
        if(parts.isEmpty()) {
          addTableItem("", cols[colNo].getWidthInChars(), ALIGNMENT.LEFT, colDelim, colNo, colCount);
        }
        else {
          // The heading's position and the heading count are passed in, so the newline comes after
          // the last heading; currentTblColumn is left untouched.
          addTableItem(parts.remove(), cols[colNo].getWidthInChars(), col.getAlignment(), colDelim, colNo, colCount);
          if(!parts.isEmpty())
            moreLines=true;
        }
      }
    }while(moreLines);
    addTableHLine();
  }

  /**
   * Writes a row of '=' through addTableItem(CharSequence), so it needs an open table with
   * currentTblColumn at the start of a row; covering all columns ends with a newline.
   */
  public void addTableHLine(final int[] colW) {
    for(int w=0, i=0 ; i < colW.length ; ++i) {
      w = colW[i];
      StringBuffer sb=new StringBuffer(w);
      for(int j=0 ; j < w ; ++j)
        sb.append('=');
      addTableItem(sb);
    }
  }

  @Override
  public void addTableHLine() {
    addTableHLine(currentTblColumnWidthsInChars);
  }
  
  @Override
  public void addTableItem(CharSequence text) {
    // The returned index is stored back, moving the cursor on for the next call.
    currentTblColumn=addTableItem(text, 
      currentTblColumnWidthsInChars[currentTblColumn], 
      columnJustifications[currentTblColumn], 
      columnRightBorder[currentTblColumn],
      currentTblColumn, 
      columnJustifications.length);
  }

  public int addTableItem(CharSequence text, 
                          int colW, 
                          ALIGNMENT justification, 
                          char colDelim, 
                          int currentColIdx,
                          int colCount)
  {
    int textLen=text.length();
    // Text that fits is padded to exactly colW, and centering puts the odd spare space on the
    // right: "ab" in width 5 prints one space, "ab", then two spaces. Longer text is cut to colW.
    if(textLen <= colW) {
      int lmar=0;
      switch(justification) {
        case CENTER:
          lmar=(colW-textLen)/2;
          break;
        case RIGHT:
          lmar=(colW-textLen);
          break;
      }
      for(int i=0 ; i < lmar ; ++i)
        out.append(' ');
      out.append(text);
      for(int i=lmar+textLen ; i < colW ; ++i)
        out.append(' ');
    }
    else
      out.append(text.subSequence(0, colW));
    currentColIdx++;
    // After the last column a newline ends the row and the index goes back to 0.
    if(currentColIdx>=colCount) {
      currentColIdx=0;
      out.println();
    }
    else
      out.append(colDelim);
    return currentColIdx;
  }

  @Override
  public void endTable() {
    currentTblColumnWidthsInChars=null;
    columnJustifications=null;
  }

  /**
   * Subclasses can override this and the delimiter methods below. Both section titles and table
   * widths are measured against it.
   */
  public int getTableWidth() {
    return DEFAULT_TABLE_WIDTH;
  }

  protected char getTableColumnDelimiter() {
    return ' ';
  }
  
  protected char getTableColumnGroupDelimiter() {
    return ' ';
  }
}
