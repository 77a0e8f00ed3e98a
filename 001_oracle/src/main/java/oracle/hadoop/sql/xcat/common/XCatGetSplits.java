/*
 * Computes input splits for a table's partitions and carries them between processes as a small XML
 * document. computeSplits asks each partition's XCatInfm for its base splits, sums their lengths
 * and counts, and keeps the XCatSplitInfo list. getSplitsDoc writes that list as an SM root
 * holding one S element per split, and the static getSplits parses such a document back, decoding
 * each base64 sO payload into an XCatSplit. The XML reader and writer live in static fields, so
 * the helper methods always act on the reader or writer that was created last.
 */
package oracle.hadoop.sql.xcat.common;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.hadoop.XCatHadoopUtil;
import oracle.hadoop.sql.xcat.hadoop.XCatInfm;
import oracle.hadoop.sql.xcat.hadoop.XCatSplitInfo;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;

public class XCatGetSplits {


  private static final Log LOG = LogFactory.getLog(XCatGetSplits.class);
  /**
   * Parser state shared by getSplits and the getS, getSL, getSO, getSH and getSHC helpers; each
   * getSplits call replaces it.
   */
  private static  XMLInputFactory       factory;
  private static  XMLStreamReader       streamReader;
  private static  XMLOutputFactory      outputFactory;
  private static  XMLStreamWriter       writer;
  private static  ByteArrayOutputStream bos;
  /**
   * Element names of the split document: SM is the root, S one split, sL its length, sO the base64
   * split bytes, sHC the host count and sH one host name.
   */
  private static final String SM = "SM";
  private static final String S = "S";
  private static final String SL= "sL";
  private static final String SO= "sO";
  private static final String SH= "sH";
  private static final String SHC= "sHC";

  /**
   * Null until computeSplits runs with non-null partitions; after that it is a list, which is
   * empty when addSplits was false.
   */
  private List<XCatSplitInfo>          xcatSplitInfo         = null;
  private long                         totalLength           = 0;
  private long                         numSplits             = 0;
  /**
   * Adds newlines between elements; the parser ignores that text because outside the leaf elements
   * it reacts only to start and end events.
   */
  private boolean                      indent                = true;

  XCatGetSplits () {}

  /**
   * Returns null before any computeSplits that had partitions; otherwise returns one decoded
   * XCatSplit per info, in the same order.
   */
  public List<XCatSplit> getXCatSplits() {
    if( xcatSplitInfo == null ) return null;

    List<XCatSplit> x = new ArrayList<XCatSplit>(xcatSplitInfo.size());
    for(XCatSplitInfo si: xcatSplitInfo) 
      x.add(si.getSplit());
    return x;
  }

  public List<XCatSplitInfo> getXCatSplitInfo() {
    return xcatSplitInfo;
  }

  public long getTotalLength() {
    return totalLength;
  }

  public long getNumSplits() {
    return numSplits;
  }

  /**
   * Parses the element text as a long and returns at the end tag, so the caller resumes after the
   * closing sL tag.
   */
  private static void getSL( XCatSplitInfo info ) throws XMLStreamException {
      
    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.CHARACTERS) {
        if(LOG.isDebugEnabled()) LOG.debug("SL= "+ streamReader.getText());
        info.setLength(DatatypeConverter.parseLong(streamReader.getText()));
      } else if (streamReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
  }

  /**
   * Keeps the base64 text unchanged so getSplitsDoc can write it back, and also decodes it; the
   * decoded bytes must start with the type tag that XCatSplit.createSplit reads first.
   */
  private static void getSO( XCatSplitInfo info ) throws XMLStreamException,
    IOException {
      
    StringBuilder sb = new StringBuilder();
    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.CHARACTERS) {
        sb.append(streamReader.getText());
      } else if (streamReader.getEventType() 
                 == XMLStreamConstants.END_ELEMENT) {
        if(sb.length() > 0) {
          String s =sb.toString();
          if(LOG.isDebugEnabled()) LOG.debug("SO= "+s);
          info.setOpaqueSplit(s);
          byte[] ba =DatatypeConverter.parseBase64Binary(s);
          info.setSplit(XCatSplit.createSplit(new DataInputStream(new 
                ByteBufferInputStream(ByteBuffer.wrap(ba)))));
        }
        break;
      }
    }
  }

  private static void getSHC( XCatSplitInfo info ) throws XMLStreamException {
      
    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.CHARACTERS) {
        if(LOG.isDebugEnabled()) LOG.debug("SHC= "+ streamReader.getText());
        info.setNumHosts(DatatypeConverter.parseInt(streamReader.getText()));
      } else if (streamReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
  }

  private static void getSH( XCatSplitInfo info ) throws XMLStreamException {
      
    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.CHARACTERS) {
        if(LOG.isDebugEnabled()) LOG.debug("SH= "+ streamReader.getText());
        info.setHost(streamReader.getText());
      } else if (streamReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
  }

  /**
   * Dispatches each child of one S to its reader, and each reader consumes its own end tag, so the
   * first END_ELEMENT seen here closes S. A child element with any other name is not read, and its
   * end tag would stop this loop.
   */
  private static void getS( XCatSplitInfo info ) throws XMLStreamException,
    IOException     {
      
    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
        if(LOG.isDebugEnabled()) LOG.debug("<>"+streamReader.getLocalName());
        if(streamReader.getLocalName().equals(SL)) 
          getSL(info);
        else if(streamReader.getLocalName().equals(SO))
          getSO(info);
        else if (streamReader.getLocalName().equals(SHC))
          getSHC(info);
        else if (streamReader.getLocalName().equals(SH))
          getSH(info);
      } else if(streamReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
  }

  /**
   * Parses a document written by getSplitsDoc with DTDs and external entities turned off. Each S
   * start creates an info and appends it before filling it. Because getS consumes everything
   * through the end of S, the END_ELEMENT that stops this loop is the closing SM tag. Two S
   * children give a two-element list, and an empty SM gives an empty list.
   */
  public static List<XCatSplitInfo> getSplits( ByteBufferInputStream stream )
    throws XMLStreamException, Throwable {

    factory = XMLInputFactory.newInstance();
    factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    streamReader = factory.createXMLStreamReader(stream);
    List<XCatSplitInfo> iList = new ArrayList<XCatSplitInfo>();
    XCatSplitInfo info = null;

    while(streamReader.hasNext()) {
      streamReader.next();
      if(streamReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
        if(LOG.isDebugEnabled()) LOG.debug("<>"+streamReader.getLocalName());
        if(streamReader.getLocalName().equals(SM)) {
          // root element, nothing to read
        } else if(streamReader.getLocalName().equals(S)) {
          info = new XCatSplitInfo();
          iList.add(info);
          getS(info);  
        }
      } else if(streamReader.getEventType() == XMLStreamConstants.END_ELEMENT) {
        break;
      }
    }
    return iList;
  }

  /**
   * For hosts a and b this writes sHC holding 2, then an sH element for a and one for b. Each sH
   * is followed by a newline whether or not indent is set.
   */
  private void streamSplitHosts( XCatSplitInfo info )
    throws XMLStreamException {
    List<String> splitHosts = info.getHosts();
    int hostCount = splitHosts.size();
       
    if ( indent ) writer.writeCharacters("\n");
    writer.writeStartElement(SHC);
    writer.writeCharacters(Integer.toString(hostCount));
    writer.writeEndElement(); 

    if ( indent ) writer.writeCharacters("\n");
    for ( String host : splitHosts ){
      writer.writeStartElement(SH);
      writer.writeCharacters(host);
      writer.writeEndElement(); 
      writer.writeCharacters("\n");
    }
  }

  private void streamSplitLength( XCatSplitInfo info ) throws
    XMLStreamException {
    writer.writeStartElement(SL);
    long l = 0;
    l = info.getLength();
    writer.writeCharacters(Long.toString(l));
    writer.writeEndElement();
  }

  /**
   * Writes one S element in the order length, stored opaque base64 string, then hosts; a null info
   * writes nothing.
   */
  private void streamSplitDescriptor ( XCatSplitInfo info ) throws
    XMLStreamException {
    if ( info == null ) return;
    try {
      writer.writeStartElement( S );
      if ( indent )  writer.writeCharacters("\n");
      streamSplitLength( info );

      if ( indent )  writer.writeCharacters("\n");
      // write opaque byte array for split
      String s = info.getOpaqueSplit();

      writer.writeStartElement(SO);
      writer.writeCharacters(s);
      writer.writeEndElement();

      if ( indent ) writer.writeCharacters("\n");
      streamSplitHosts( info );
      writer.writeEndElement();
      if ( indent ) writer.writeCharacters("\n");
    } catch ( XMLStreamException e ) {
    }
  }

  /**
   * Skips a null writer, which is what remains when writer creation failed.
   */
  private void closeStreamSplitMetadata( XMLStreamWriter writer ){
       
    if ( writer != null ){
      try { // flush and close the writer
        if ( indent ) writer.writeCharacters("\n");
        writer.flush();
        writer.close();
      } catch ( XMLStreamException e ) {
      }
    }
    bos = null;
  }

  /**
   * Builds a new writer over a fresh buffer and closes it before copying the bytes, so everything
   * the writer wrote, including the trailing newline, is in the result. With no computed splits it
   * still returns an SM root with no S children.
   */
  public byte []  getSplitsDoc( ){

    ByteArrayOutputStream theBOS = new ByteArrayOutputStream();
    try {
      outputFactory =  XMLOutputFactory.newInstance();
      writer = outputFactory.createXMLStreamWriter(theBOS);
      writer.writeStartElement( SM );
      if ( indent ) writer.writeCharacters("\n");
      if ( xcatSplitInfo != null ) {
        for ( XCatSplitInfo info : xcatSplitInfo ){
          streamSplitDescriptor( info );
        }
      }
      writer.writeEndElement();
      theBOS.flush();
    } catch ( XMLStreamException|IOException e ) {
    }
    closeStreamSplitMetadata( writer );
    byte b[] = theBOS.toByteArray();
    try { if(theBOS != null)theBOS.close();} catch (IOException e) {}
    return b;
  }

  /**
   * The local SO hides the class constant, so the element is named soSize. A total of 2048 gives
   * StgObj wrapping soSize holding 2048.
   */
  public byte []  getStgObjDoc( ){
    final String SO  = "soSize";
    final String SOR = "StgObj";

    ByteArrayOutputStream theBOS = null;
    XMLStreamWriter       theWriter = null;

    theBOS = new ByteArrayOutputStream();
    try {
      theWriter = XMLOutputFactory.newInstance().
        createXMLStreamWriter(theBOS);
      if ( indent ) theWriter.writeCharacters("\n");
      theWriter.writeStartElement( SOR );
      if ( indent ) theWriter.writeCharacters("\n");
      theWriter.writeStartElement( SO );
      theWriter.writeCharacters(Long.toString(getTotalLength()));
      theWriter.writeEndElement();
      if ( indent ) theWriter.writeCharacters("\n");
      theWriter.writeEndElement();
      theBOS.flush();
    } catch ( XMLStreamException|IOException e ) {
    }

    closeStreamSplitMetadata( theWriter );
    byte b[] = theBOS.toByteArray();
    try { if(theBOS != null)theBOS.close();} catch (IOException e) {}
    return b;
  }

  /**
   * Same as getStgObjDoc but without the StgObj wrapper or newlines.
   */
  public byte [] getSizeDoc() {
    final String SO  = "soSize";

    ByteArrayOutputStream theBOS = null;
    XMLStreamWriter       theWriter = null;

    theBOS = new ByteArrayOutputStream();
    try {
      theWriter = XMLOutputFactory.newInstance().
        createXMLStreamWriter(theBOS);
      theWriter.writeStartElement( SO );
      theWriter.writeCharacters(Long.toString(getTotalLength()));
      theWriter.writeEndElement();
      theBOS.flush();
    } catch ( XMLStreamException|IOException e ) {
    }

    closeStreamSplitMetadata( theWriter );
    byte b[] = theBOS.toByteArray();
    try { if(theBOS != null)theBOS.close();} catch (IOException e) {}
    return b;
  }

  /**
   * For each partition this resolves an XCatInfm, computes its base splits on the job, and adds
   * its length and split count to the totals. When addSplits is true it also appends that
   * partition's infos to one shared list. Null partitions return at once and leave earlier results
   * untouched.
   */
  public void computeSplits(Job job, XCatInputJobInfo info,boolean addSplits)
    throws IOException, InterruptedException, ClassNotFoundException {

    Configuration conf = job.getConfiguration();
    List<XCatPartInfo> p = info.getPartitions();
    if(p == null) return;

    List<XCatSplitInfo> y = null;
    XCatInfm infm = null;
    numSplits = 0;
    totalLength=0;

    y = new ArrayList<XCatSplitInfo>();
    for(XCatPartInfo pi: p) {
      infm = XCatHadoopUtil.getInfm(conf, pi);
      infm.computeBaseSplits(job);
      totalLength +=infm.getLength();
      numSplits += infm.getNumSplits();
      if(addSplits) infm.addXCatSplits(y);
    }
    if(LOG.isDebugEnabled())
      LOG.debug("number splits="+numSplits);
    if(LOG.isDebugEnabled())
      LOG.debug("total split length="+totalLength);

    xcatSplitInfo = y;

    // A non-empty list with a summed length of zero gets the fixed total 100000, so real splits
    // are never reported with zero length.
    if(y.size() >0 && totalLength == 0) totalLength = 100000;
  }
}
