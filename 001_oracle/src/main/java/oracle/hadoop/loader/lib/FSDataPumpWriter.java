/*
 * Builds a Data Pump file in two passes. Rows are encoded as they arrive into a temporary Hadoop
 * file while the granule tally records their lengths, because the headers written first need the
 * total data length and the granule directory size. close then writes the two headers, the
 * character set id and metadata text, the row data copied from the temporary file and the granule
 * directory, padding each section as the second header dictates, and deletes the temporary file.
 * All write calls must come before close.
 */
package oracle.hadoop.loader.lib;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import oracle.sql.CharacterSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;

/** Writes rows to a temporary file and on close assembles the Data Pump
 *  file: headers, table metadata, row data and granule directory.
 */

public class FSDataPumpWriter
{
  final DataOutputStream out;
  final DataOutputStream tmpOut;
  final DataPumpRowWriter tmpRowWriter;
  final GranuleMaker tally;
  final Configuration conf;
  final Path tmpFile;
  final CharacterSet oracleCharacterset;
  final String tableMetadata;
  final String langName;
  final String platform;
  final String writerBanner;
  final Calendar createDateCalendar;
  public FSDataPumpWriter(boolean trimTrailingNulls,
                          DataOutputStream out,
                          Configuration conf,
                          Path tmpFile,
                          GranuleMaker tally,
                          CharacterSet oracleCharacterset,
                          String tableMetadata,
                          Calendar createDateCalendar,
                          String langName,
                          String platform,
                          String writerBanner
                          )
    throws IOException
  {
    this.oracleCharacterset = oracleCharacterset;
    this.tableMetadata = tableMetadata;
    this.langName = langName;
    this.platform = platform;
    this.writerBanner = writerBanner;
    this.createDateCalendar = createDateCalendar;
    this.out = out;
    this.tally = tally;
    this.conf = conf;
    this.tmpFile = tmpFile;
    // The temporary file is created with a replication factor of 1.
    this.tmpOut = this.tmpFile.getFileSystem(conf).create(this.tmpFile, (short) 1);
    // Rows are always encoded with the non-reordering encoder, whatever the column types.
    this.tmpRowWriter = new DataPumpRowWriter.FastRowPieceEncoder(trimTrailingNulls);
  }

  public void write(byte[][] ba)
    throws IOException
  {
    // The tally receives each row's length, which later yields the data length and the granule
    // offsets.
    this.tmpRowWriter.writeRowPieces(ba, this.tmpOut, this.tally);
  }

  /** closes underlying stream if closeOut is true
   */
  public void close(boolean closeOut)
    throws IOException
  {
    InputStream in = null;
    try
    {
      // Closing first flushes the temporary data, so it can be reopened and copied below.
      this.tmpOut.close();      
      // convert the oratext table metadata info to repchar byte array
      byte [] tmpMetaData = (byte[]) 
         oracleCharacterset.convertWithReplacement(this.tableMetadata);
      // The extra 2 bytes are the character set id written ahead of the metadata text.
      final long metaDataLen = 2 + tmpMetaData.length;
      
      // now write the files
      final long dataStreamLen = this.tally.getTotalLength();
      // Eight bytes per granule offset, matching the writeLong loop below.
      final long granDirLen = 8*this.tally.getGranuleOffsets().length;
      KupdcHeader.V10 dataPumpHdr2 = new
        KupdcHeader.V10(metaDataLen, dataStreamLen, granDirLen);
      KupfHeader.V1_1 dataPumpHdr =
        new KupfHeader.V1_1(this.oracleCharacterset,
                            this.createDateCalendar,
                            dataPumpHdr2,
                            this.platform,
                            this.langName);

      dataPumpHdr.setGrinField(this.writerBanner);
      // The sections must follow in header order with the header's padding, since a reader finds
      // the metadata, data and directory from these lengths.
      dataPumpHdr.write(this.out, true);
      dataPumpHdr2.write(this.out, true);
      this.out.writeShort(this.oracleCharacterset.getOracleId());
      this.out.write(tmpMetaData);
      writePadding(this.out, dataPumpHdr2.getMetaData8Padding());
      in = this.tmpFile.getFileSystem(conf).open(this.tmpFile);
      // copy the temporary row data into the output
      IOUtils.copyBytes(in, this.out, this.conf, false);
      writePadding(this.out, dataPumpHdr2.getDataStream8Padding());
      // delete temp output file
      this.tmpFile.getFileSystem(conf).delete(this.tmpFile, false);
      
      // granule directory: one 8 byte offset per granule
      for(long l: this.tally.getGranuleOffsets())
        this.out.writeLong(l);
      final long granDirEnd = dataPumpHdr2.getGranDirStart() +
        dataPumpHdr2.getGranDirLen();
      // Pads the file after the granule directory out to the block boundary computed from the
      // directory's end.
      final long remaining = DataPumpUtils.getBlockPaddingNeeded(granDirEnd);
      writePadding(this.out, remaining);
    } finally 
    {
      // The temporary input is always closed; out is closed only when closeOut is true, and this
      // holds on failure too.
      if(in != null) in.close();
      if(closeOut && this.out != null)
        this.out.close();
    }
  }

  /** 
   * Write the padding bytes 
   *
   * @param padSize number of zero bytes to write
   */
  private static void writePadding(DataOutputStream out, long padSize)
    throws IOException
  {
    // A zero or negative size writes nothing.
    for(long i =0; i< padSize; i++)
      out.writeByte((byte) 0);
  }
}
