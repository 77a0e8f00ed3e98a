/*
 * Chooses the input-format wrapper for a partition and turns XCatSplit objects into text and back.
 * getInfm loads the partition's input format class and picks the old mapred or the new mapreduce
 * wrapper. getOpaqueSplit serializes a split with its own write method and Base64-encodes the
 * bytes, and getXCatSplit reverses those steps from a UTF-8 buffer.
 */
package oracle.hadoop.sql.xcat.hadoop;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import javax.xml.bind.DatatypeConverter;

import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.xcat.common.XCatSplit;
import oracle.hadoop.sql.xcat.hadoop.mapred.XCatMapredInfm;
import oracle.hadoop.sql.xcat.hadoop.mapreduce.XCatMapreduceInfm;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapred.InputFormat;

public class XCatHadoopUtil 
{
  private static final Log LOG = LogFactory.getLog(XCatHadoopUtil.class);

  /**
   * The old-API interface is tested first, so a class matching both APIs gets the mapred wrapper.
   * A class matching neither yields null, which callers must handle, and a class that cannot be
   * loaded throws ClassNotFoundException.
   */
  public static XCatInfm getInfm(Configuration conf, XCatPartInfo part) throws ClassNotFoundException, IOException 
  {
     Class <?> inputFormatClass = conf.getClassByName(part.getInputFormatClassName());
     if (InputFormat.class.isAssignableFrom(inputFormatClass)) 
     {
         if (LOG.isDebugEnabled()) LOG.debug("XCatHadoopUtil.getInfm=mapred");
         return new XCatMapredInfm(conf, part);
     } 
     else 
         if (org.apache.hadoop.mapreduce.InputFormat.class.isAssignableFrom(inputFormatClass)) 
         {
             if (LOG.isDebugEnabled()) LOG.debug("XCatHadoopUtil.getInfm=mapreduce");
             return new XCatMapreduceInfm(conf, part);
         } 
         else 
         {
             return null; // unknown input format class
         }
  }

  public static String getOpaqueSplit(XCatSplit split)
  {
    String opq_split = null;	  
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(buf);
    // A write failure is rethrown unchecked, so callers never see a checked IOException.
    try { split.write(dos); } 
    catch ( IOException ioe) {
      throw new RuntimeException("XCatGetSplits.getOpaqueSplit:ioe ",ioe);
    }
    // Flushing before toByteArray ensures anything still held by the data stream reaches buf
    // before it is encoded.
    try { dos.flush(); } catch(IOException e){ /* ignore */ }
    opq_split = DatatypeConverter.printBase64Binary(buf.toByteArray());
    if (buf != null) try { buf.close(); } catch(IOException e){ /* ignore */ }
    if (dos != null) try { dos.close(); } catch(IOException e){ /* ignore */ }
    return opq_split;
  }

  public static XCatSplit getXCatSplit(java.nio.ByteBuffer encodedSplit ) throws IOException
  { 
    // Decoding consumes the buffer's remaining bytes as UTF-8. The Base64 text is then turned back
    // into the bytes getOpaqueSplit encoded, and the split is rebuilt from them.
    CharBuffer cbuf = Charset.forName("UTF-8").decode(encodedSplit);
    String decoded = cbuf.toString(); /* This is the character sequence created in getOpaqueSplit */
    byte [] split_bytes = DatatypeConverter.parseBase64Binary(decoded);
    return XCatSplit.createSplit(new DataInputStream(new ByteBufferInputStream(
             java.nio.ByteBuffer.wrap(split_bytes) )));
  }

}
