/*
 * Example of the database's part in an external-table read (the database calls the driver through
 * its native agent, which cannot be had here): describe the table from an xaddoc file
 * (JXADDescribe open, getInfo for the context, splits, storage, stream metadata and size documents,
 * close), then read every split (JXADReader open, fetchInit with the split's opaque text, fetch
 * until it returns 0, close). Prints the documents' sizes, the splits and, per fetch, the number
 * of row-piece bytes with their printable characters.
 *
 * Usage: JXADExample <configDir> <clusterName> <xaddoc.xml>
 * (configDir/clusterName.properties holds the cluster's common access parameters).
 */
package oracle.hadoop.sql;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.xcat.common.XCatGetSplits;
import oracle.hadoop.sql.xcat.hadoop.XCatSplitInfo;

/**
 * Describes and reads an external table as the database would.
 */
public class JXADExample
{
  /** Result of reading a table: the row-piece bytes of every split, in order. */
  public static final class Result
  {
    public byte[] context;
    public byte[] splitsDoc;
    public byte[] streamMetadata;
    public byte[] sizeDoc;
    public int splits;
    public java.io.ByteArrayOutputStream rows = new java.io.ByteArrayOutputStream();
  }

  /**
   * Describes the table of an xaddoc and reads all its splits.
   */
  public static Result run(String configDir, String cluster, byte[] xaddoc, PrintStream out)
    throws Throwable
  {
    Result r = new Result();
    JXADDescribe d = JXADDescribe.open(configDir, cluster, ByteBuffer.wrap(xaddoc));
    try
    {
      r.context = d.getInfo(JXADDescribe.GET_JXAD_CONTEXT_REQTYPE);
      r.splitsDoc = d.getInfo(JXADDescribe.GET_SPLITS_DOC_REQTYPE);
      r.streamMetadata = d.getInfo(JXADDescribe.GET_STREAM_METADATA_REQTYPE);
      r.sizeDoc = d.getInfo(JXADDescribe.GET_SIZE_DOC_REQTYPE);
    }
    finally
    {
      d.close();
    }
    out.println("context bytes: " + r.context.length);
    out.println("splits doc: " + new String(r.splitsDoc, StandardCharsets.UTF_8).trim());
    out.println("stream metadata: " + new String(r.streamMetadata, StandardCharsets.UTF_8));
    out.println("size doc: " + new String(r.sizeDoc, StandardCharsets.UTF_8).trim());

    List<XCatSplitInfo> splits =
      XCatGetSplits.getSplits(new ByteBufferInputStream(ByteBuffer.wrap(r.splitsDoc)));
    r.splits = splits.size();
    for (XCatSplitInfo split : splits)
    {
      JXADReader reader = JXADReader.open(configDir, cluster, "",
                                          ByteBuffer.wrap(xaddoc), ByteBuffer.wrap(r.context));
      try
      {
        ByteBuffer buf = ByteBuffer.allocate(JXADReader.FETCH_MIN_BUFFER_SIZE);
        reader.fetchInit(ByteBuffer.wrap(split.getOpaqueSplit().getBytes(StandardCharsets.UTF_8)),
                         buf);
        int n;
        while ((n = reader.fetch()) > 0)
        {
          r.rows.write(buf.array(), 0, n);
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < n; i++)
          {
            char c = (char) (buf.array()[i] & 0xff);
            sb.append(Character.isLetterOrDigit(c) ? c : '.');
          }
          out.println("fetched " + n + " bytes: " + sb);
        }
      }
      finally
      {
        reader.close();
      }
    }
    return r;
  }

  public static void main(String[] args) throws Throwable
  {
    if (args.length != 3)
    {
      System.out.println("Usage: JXADExample <configDir> <clusterName> <xaddoc.xml>");
      System.exit(1);
    }
    run(args[0], args[1], Files.readAllBytes(Paths.get(args[2])), System.out);
  }
}
