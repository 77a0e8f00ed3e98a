/*
 * Encodes one row, given as an array of per-column byte arrays with null for a null column, into
 * Data Pump row pieces and writes them out. Subclasses decide how the pieces are built by filling
 * a queue. writeRowPieces drains that queue to the output in order and reports the row's total
 * byte length to the granule tally. getInstance picks the simpler encoder when the table has no
 * LOB column; otherwise it picks the LOB-aware one, which first moves every LOB column after the
 * non-LOB columns.
 */
package oracle.hadoop.loader.lib;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import oracle.hadoop.loader.database.IColumn;
import oracle.hadoop.loader.database.ITable;

/** Writes an array of byte[][] to an OutputStream in the row
 *  piece format of the Oracle Data Pump file format.
 *  
 *  The same instance of this class can be re-used on many rows to produce output
 */
public abstract class DataPumpRowWriter
{
  final boolean trimTrailingNulls;
  public DataPumpRowWriter(boolean trimTrailingNulls)
  {
    this.trimTrailingNulls = trimTrailingNulls;
  }
  
  /**
   * With trimming on, the count ends at the last non-null column but never drops below one.
   * Example: {a, null, b, null, null} gives 3 and {a, null} gives 1.
   */
  protected int getColumnCountWithoutTrailingNulls(byte [][] ba)
  {
    int colCount = ba.length;
    if(this.trimTrailingNulls)
    {
      colCount = 1; // always keep the first column
      for(int i=ba.length-1; i>=1; i--)
      {
        if(ba[i] != null)
        {
          colCount = i + 1;
          break;
        }
      }
    }
    return colCount;
  }

  public abstract void enqueueRowPiecesForRow(byte[][] ba, Queue<DataPumpRowPiece.RowPieceWriter> q)
    throws IOException;

  public void writeRowPieces(byte[][] ba, DataOutput dataOut, GranuleMaker tally)
    throws IOException
  {
    Queue<DataPumpRowPiece.RowPieceWriter> q = 
      new LinkedList<DataPumpRowPiece.RowPieceWriter>();
    enqueueRowPiecesForRow(ba, q);
    long totLen = 0;
    // The tally gets one summed length per row, not one length per piece.
    for(DataPumpRowPiece.RowPieceWriter rpwr: q)
    {
      totLen += rpwr.getLength();
      rpwr.write(dataOut);
    }
    if(tally != null)
      tally.addRowLength(totLen);
  }

  public static DataPumpRowWriter getInstance(ITable table, boolean trimTrailingNulls)
  {
    return (!hasLOBs(table)) ?  new FastRowPieceEncoder(trimTrailingNulls) : 
                                new SlowRowPieceEncoder(table, trimTrailingNulls);
  }
  
  private static boolean hasLOBs(ITable table)
  {
    for(IColumn icol : table.getColumns())
    {
      if(icol.isLobType())
        return true;
    }
    return false;
  }
  
  public static class FastRowPieceEncoder extends DataPumpRowWriter
  {
    public FastRowPieceEncoder(boolean trimTrailingNulls)
    {
      super(trimTrailingNulls);
    }
    
    @Override
    public void enqueueRowPiecesForRow(byte[][] ba, Queue<DataPumpRowPiece.RowPieceWriter> q)
      throws IOException
    {
      int colCount = getColumnCountWithoutTrailingNulls(ba);
      DataPumpRowPiece.enqueueFastRowPiecesForRow(ba, colCount, q);
    }
  }

  public static class SlowRowPieceEncoder extends DataPumpRowWriter
  {
    /**
     * Maps each table column position to its position in the encoded row, or is null when no
     * reordering is needed.
     */
    final int [] lobFinalPositions;
    public SlowRowPieceEncoder(ITable table, boolean trimTrailingNulls)
    {
      super(trimTrailingNulls);
      // lobCount ends up counting the non-LOB columns, which is also the slot where the first LOB
      // will land.
      int lobCount = 0;
      for(IColumn icol : table.getColumns())
      {
        if(icol.isLobType())
          continue;
        lobCount++;
      }

      int nlob = 0;
      int [] lobActIndexes = new int[table.getColumnCnt()];
      int cnt0 = 0;
      int cnt1 = lobCount;
      // Non-LOB columns take slots 0, 1, ... and LOB columns take slots from lobCount on, each
      // group keeping its relative order. Example: N, L, N, L gives {0, 2, 1, 3}; N, N, L reaches
      // its first LOB with cnt0 == cnt1 == 2 and needs no map.
      for(IColumn icol : table.getColumns())
      {
        if(!icol.isLobType())
          lobActIndexes[nlob++] = cnt0++;
        else
        {
          // all non-LOB columns already precede the first LOB: no reordering
          if(cnt0 == lobCount && cnt1 == lobCount)
          {
            lobActIndexes = null;
            break;
          }
          lobActIndexes[nlob++] = cnt1++;
        }
      }
      this.lobFinalPositions = lobActIndexes;
    }
    
    @Override
    public String toString()
    {
      return this.getClass() + "; reordering: " + 
        Arrays.toString(this.lobFinalPositions);
    }

    @Override
    public void enqueueRowPiecesForRow(byte[][] ba, Queue<DataPumpRowPiece.RowPieceWriter> q)
      throws IOException
    {
      if(this.lobFinalPositions != null)
      {
        // The map is indexed by the row's columns, so ba must hold exactly one entry per table
        // column.
        final int colCountAll = ba.length;
        byte [][] ba2 = new byte[colCountAll][];
        for(int i=0; i<colCountAll; i++)
          ba2[this.lobFinalPositions[i]] = ba[i];
        ba = ba2;
      }
      // Trimming runs after reordering, so null LOBs that were moved to the end can be dropped.
      final int colCountWithoutTrailingNulls = 
        getColumnCountWithoutTrailingNulls(ba);
      DataPumpRowPiece.enqueueSlowRowPiecesForRow(ba,
                                colCountWithoutTrailingNulls, q);
    }
  }
  
  /** quickly writes encoded rows directly to output with no row piece encoding
   *  and tallying.
   */
  public static void writeRows(byte[] ba, DataOutput dataOut, GranuleMaker tally)
    throws IOException
  {
    // The bytes are written unchanged and tallied as a single length.
    dataOut.write(ba);
    if(tally != null)
      tally.addRowLength(ba.length);
  }
  
}
