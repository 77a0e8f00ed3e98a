/*
 * Rebuilds one row of a Data Pump stream and serves its columns as byte buffers. The constructor
 * pulls row pieces from the byte source until one marks itself as the last piece, counting the
 * bytes and columns as it goes and recording where each piece's columns start in the row.
 * getColumn finds the piece that holds a column. When that column was split across neighbouring
 * pieces, it walks back and forward to collect every fragment and copies them in order into one
 * array. getLength tells the caller how many source bytes the row used, so it can step to the next
 * row.
 */
package oracle.hadoop.loader.lib;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/** Assembles the column pieces for a row from Oracle Data Pump file
 *  into a whole column - by taking the column piece from the first row
 *  piece and then separately assembling the first and middle and last
 *  pieces as necessary. The whole column bytes are exposed as a
 *  ByteBuffer.
 */
class DataPumpRowReader
{
  /**
   * Pieces in stream order; a column split across pieces has a fragment in each piece it touches.
   */
  private final DataPumpRowPiece.RowPieceReader[] rowPieces;
  /** the first column (global) index for each row piece. Used when search for
   *  columns.*/
  private final int[] firstColInds;
  /**
   * Sum of the byte lengths of all the row pieces, which is how far the source advanced to read
   * this row.
   */
  final long length;
  /** number of columns in all the row pieces combined */
  final int numCols;

  public DataPumpRowReader(DataPumpRowPiece.ByteSource ibbf)
    throws IOException
  {
    long tmpLength = 0;
    int tmpNumCols = 0;
    // first, read all the row pieces
    List<DataPumpRowPiece.RowPieceReader> lst =
      new ArrayList<DataPumpRowPiece.RowPieceReader>(); 
    // Each piece is read with the running column count, so it can number its columns globally from
    // where the previous piece ended; the loop stops after the piece flagged as last.
    while(true)
    {
      // 1. read the current row piece
      DataPumpRowPiece.RowPieceReader rpwr = 
        DataPumpRowPiece.getRowPieceReader(ibbf, tmpNumCols);
      lst.add(rpwr);
      tmpLength += rpwr.getLength();
      // Example: pieces of 4 and 3 columns, where the 4th continues into the second piece, give 4
      // + 3 - 1 = 6 columns.
      tmpNumCols += rpwr.getColumnCount();
      // 2. Later row pieces will include as the first column, the
      //    "partial" column that was the last column of the previous
      //    row piece (possibly even with another row piece in between).
      //    Drop it from the total count.
      if(rpwr.lastColumn_hasNext()) tmpNumCols--;
      // 3. Is this the last piece of the current row?
      if(rpwr.isLastRowPiece()) break;
    }
    this.numCols = tmpNumCols;
    this.length  = tmpLength;
    this.rowPieces =
      lst.toArray(new DataPumpRowPiece.RowPieceReader[0]);

    // A row may not begin with a continued column or end with a column that continues past its
    // last piece.
    if(this.rowPieces[0].firstColumn_hasPrev() ||
       this.rowPieces[this.rowPieces.length - 1].lastColumn_hasNext())
       throw new IOException("Bad Row piece header");
    
    // build the firstColInds array
    this.firstColInds = new int[this.rowPieces.length];
    // Each entry is the global index of the piece's first column; getColumn binary-searches these
    // starts to find a column's piece.
    for(int i=0; i< this.rowPieces.length; i++)
      this.firstColInds[i] = this.rowPieces[i].columnsBeforeThis;
  }

  public ByteBuffer getColumn(int index)
    throws IOException
  {
    // Indexes past the last column yield null, the same as a null column value.
    if(index >= this.numCols) 
      return makeReadOnly(null);
    final int rpindex0 = Arrays.binarySearch(this.firstColInds, index);
    // On a miss, binarySearch returns -(insertion point) - 1, and the piece before the insertion
    // point holds the column. Example: starts {0,5,9} and index 7 give -3, and -(-3 + 1) - 1 = 1.
    final int rpindex = (rpindex0 >= 0) ? rpindex0 : (-(rpindex0 + 1) - 1);
    final DataPumpRowPiece.RowPieceReader rpwr = this.rowPieces[rpindex];

    ByteBuffer bb = rpwr.getColumnForGlobalIndex(index);
    long colLen = DataPumpRowPiece.getColumnLength(bb);
    
    // each entry is a ByteBuffer that is a non-empty slice with
    // each having a position,limit but no mark
    LinkedList<ByteBuffer> ll = null;
    
    // Deal with the easy case of determining the first sliver
    // of the column that is from the previous row piece
    if(rpwr.hasPrevForGlobalIndex(index))
    {
      ll = new LinkedList<ByteBuffer>();
      ll.add(bb); 
      // Walk back one piece at a time, prepending fragments, until a piece shows no earlier
      // fragment for this column.
      int searchIndex = rpindex;
      DataPumpRowPiece.RowPieceReader trpwr = rpwr;
      do
      {
        trpwr = this.rowPieces[--searchIndex];
        bb = trpwr.getColumnForGlobalIndex(index);
        ll.addFirst(bb);
        colLen += DataPumpRowPiece.getColumnLength(bb);
      } while (trpwr.hasPrevForGlobalIndex(index));
    }
    
    // Next do the easy case of the last sliver of the column
    // that is from the next row piece
    if(rpwr.hasNextForGlobalIndex(index))
    {
      // When there were no earlier fragments, the list still needs this piece's own fragment at
      // its head before the later ones are appended.
      if(ll == null)
      {
        ll = new LinkedList<ByteBuffer>();
        ll.add(bb);
      }
      int searchIndex = rpindex;
      DataPumpRowPiece.RowPieceReader trpwr = rpwr;
      do
      {
        trpwr = this.rowPieces[++searchIndex];
        bb = trpwr.getColumnForGlobalIndex(index);
        ll.addLast(bb);
        colLen += DataPumpRowPiece.getColumnLength(bb);
      } while (trpwr.hasNextForGlobalIndex(index));
    }

    // handle case of no prev or next slivers
    if(ll == null)
      return makeReadOnly(bb);

    // Only split columns reach here; the fragment lengths were summed as a long so this check sees
    // the true total.
    if(colLen > Integer.MAX_VALUE) // unlikely case, just avoid overflow
      throw new RuntimeException("Columns larger than Integer.MAX_VALUE" + 
                                 " are not supported");
    final byte [] ba = new byte[(int) colLen];
    colLen = 0L;
    for(ByteBuffer bbtmp: ll)
    {
      if(bbtmp == null)
        throw new RuntimeException("unexpected null column piece");
      final int bblen = DataPumpRowPiece.getColumnLength(bbtmp);
      if(bblen == 0)
        throw new RuntimeException("unexpected empty column piece");
      // Each fragment is appended where the previous one stopped, so the array holds the fragments
      // in row-piece order.
      bbtmp.get(ba, (int) colLen, bblen);
      colLen += bblen;
    }
    bb = ByteBuffer.wrap(ba);
    return makeReadOnly(bb);
  }

   /** Force readonly bytebuffers for the exposed columns to avoid accidental 
    *  modifications
    */
  private static ByteBuffer makeReadOnly(ByteBuffer bb)
  {
    // Null stays null and read-only buffers are returned as they are; any other buffer gets a
    // read-only view over the same content rather than a copy.
    return (bb == null) ? bb :
      ( (bb.isReadOnly()) ?  bb : bb.asReadOnlyBuffer());
  }
  
  public long getLength()
  {
    return this.length;
  }
}
