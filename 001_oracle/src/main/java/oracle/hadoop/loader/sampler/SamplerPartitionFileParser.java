/*
 * Reads and writes the XML form of a sampler partition file. Reading happens entirely inside the
 * constructor, which drives SAX events into startElement and endElement. Those two methods share
 * the inherited m_parents stack and contents buffer, plus the l_ fields, across elements. A
 * PARTITION_FILE start creates the PartitionFile through PartitionFileFactory. Each QUANTILE
 * gathers its attributes, its nested KEY decodes Base64 bytes into a fresh DBKEY, and the QUANTILE
 * end adds the quantile under the enclosing DB_PARTITION id. The PARTITION_FILE end finalizes the
 * file. The static write methods emit the same element and attribute names from a
 * SamplerPartitionFile and the sampler stats, so their output can be read back by the constructor.
 */
package oracle.hadoop.loader.sampler;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.MetadataHandler;
import oracle.hadoop.loader.utils.OraLoaderConf;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.mapreduce.Job;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A parser of XML-formatted sampler partition info.
 */
public class SamplerPartitionFileParser<DBKEY extends OraLoaderRecord.OraRecordWritable>
  extends MetadataHandler
{
  // database partition properties
  private DBKEY dbKeyWritable;                    // must be set before reading
  // quantile read state
  private int l_divId;
  /**
   * These quantile fields carry attribute values from a QUANTILE start to its end, where they are
   * handed to the partition file. Each new QUANTILE overwrites them, while l_divId, set by the
   * enclosing DB_PARTITION, is reused for every quantile inside it.
   */
  private int l_quantileId;
  private int l_reducerId;
  private double l_estPercentData;
  private long l_sampBytes;
  /**
   * Holds the trimmed Base64 text of the most recent KEY element; it is set when that element ends
   * and is then decoded into dbKeyWritable.
   */
  private String l_quantile_key = null;

  // partition file properties
  private boolean
    l_isPartitionFileSorted;
  /**
   * Copied onto the partition file right after it is created, alongside the sorted flag and
   * reducer count that are passed to the factory.
   */
  private double l_sampScaleFactor;
  private int l_numReducers;

  // partition file being built with generic quantile boundary key values
  private PartitionFile<DBKEY> pf;

  /**
   * Used twice: it is passed to PartitionFileFactory.create, and it is instantiated through its
   * no-argument constructor for each KEY element, so every quantile gets its own key object.
   */
  private final Class<DBKEY> dbKeyClass;

  // file input constants
  final static String PARTITION_FILE_XSD = "partitionFile.xsd";

  // these are used in error messages
  final static String PARTITION_FILE_MSG = "Sampler Partition File: ";

  /**
   * Constant names are the literal attribute names, both printed by write and matched by
   * startElement, so renaming a constant changes the file format and stops existing files from
   * being read.
   */
  enum SAMPLER_ATTRS
  {
    // PARTITION_FILE attributes
    isSorted (), numReducers (),
    // DB_PARTITION and QUANTILE attribute
    id (),
    // QUANTILE attributes
    reducerId (), estPercentData (),
    // common
    UNSUPPORTED (),
    // PARTITION_FILE attribute
    sampScaleFactor (),
    // QUANTILE attribute
    sampBytes ();
    // no attributes for KEY

    static SAMPLER_ATTRS getName(String s)
    {
      try
      {
        // valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException for null. Both are caught, so any unknown attribute is reported as
        // UNSUPPORTED and skipped instead of failing the parse.
        return valueOf(s);
      }
      catch (Throwable e)
      {
        return UNSUPPORTED;
      }
    }
  }

  /**
   * Constant names are the literal element tags, and the count is how many recognized attributes
   * startElement must match exactly. For example, QUANTILE needs id, reducerId, estPercentData and
   * sampBytes, so its count is 4.
   */
  enum CHILD_ELEMENTS
  {
    // number of required attributes
    PARTITION_FILE(3),  DB_PARTITION(1), QUANTILE(4), KEY(0), UNSUPPORTED(0);

    // data members and accessors
    int numRequiredAttributes;
    int getNumRequiredAtts ()
    {
      return numRequiredAttributes;
    }

    // ctor()
    CHILD_ELEMENTS(int numAttribs)
    {
      numRequiredAttributes = numAttribs;
    }

    // parse
    static CHILD_ELEMENTS getName(String s)
    {
      try
      {
        // Same fallback as for attributes: an unknown or null tag becomes UNSUPPORTED, which
        // startElement never pushes and endElement ignores.
        return valueOf(s);
      }
      catch (Throwable e)
      {
        return UNSUPPORTED;
      }
    }
  }

  static Log
    LOG = LogFactory.getLog(SamplerPartitionFileParser.class.getName());


  /**
   * Parses partition file input.
   * Builds a PartitionFile map instance from the input based on contents of the
   * partition file.
   *
   * @param r reader for input partition info
   * @throws OraLoaderException
   * @see    PartitionFileFactory
   */
  public SamplerPartitionFileParser(Reader r, Class<DBKEY> dbKeyClass)
    throws OraLoaderException
  {
    // Parses without schema checks; only well-formedness and the attribute counts in startElement
    // are enforced.
    this(r, dbKeyClass, false);
  }

  /**
   * Parses partition file input.
   * Builds a PartitionFile map instance from the input based on contents of the
   * partition file.
   *
   * @param r reader for input partition info
   * @param useSchemaValidation validate the input against partitionFile.xsd
   * @throws OraLoaderException
   * @see    PartitionFileFactory
   */
  SamplerPartitionFileParser(Reader r, Class<DBKEY> dbKeyClass,
                             boolean useSchemaValidation)
    throws OraLoaderException
  {
    // Declared outside the try so the finally block can close the schema stream whether parsing
    // succeeds or fails.
    InputStream inputStream = null;

    try
    {
      this.dbKeyClass = dbKeyClass;

      // init base class XML parsing support
      createSAXParser();
      setHandler(this);

      // partition file to derive from parse events
      pf = null;

      // open the .xsd file
      if (useSchemaValidation)
      {
        // The schema is read from the classpath relative to this class's package. If it is absent,
        // the constructor fails with IO_ERROR_FILE_READ before any input is read.
        inputStream = SamplerPartitionFileParser.class.
          getResourceAsStream(PARTITION_FILE_XSD);
        if (inputStream == null)
        {
          String []args = { PARTITION_FILE_XSD };
          throw new OraLoaderException (OraLoaderException.CODE.IO_ERROR,
                                        OraLoaderMessage.MSG.IO_ERROR_FILE_READ,
                                        args);
        }
        // In this path the validator, not parse, drives the SAX events into this handler.
        parseAndValidate(r, inputStream, this);
      }
      else
        parse(new InputSource(r));

    }
    catch (SAXException e)
    {
      // SAXExceptions that startElement and endElement throw for missing attributes or undecodable
      // keys also arrive here, and are wrapped as IO_ERROR_XML_PARSE with the partition file
      // prefix.
      String []args = { PARTITION_FILE_MSG + e.getMessage() };

      throw new OraLoaderException (OraLoaderException.CODE.IO_ERROR, e,
                                    OraLoaderMessage.MSG.IO_ERROR_XML_PARSE,
                                    args);
    }
    catch (IOException e)
    {
      String []args = { PARTITION_FILE_MSG + e.getMessage() };

      throw new OraLoaderException (OraLoaderException.CODE.IO_ERROR, e,
                                    OraLoaderMessage.MSG.IO_ERROR_FILE_READ,
                                    args);
    }
    finally
    {
      // Runs on both success and failure, closing the schema stream and the caller's reader, so
      // the caller must not use the reader afterwards. Close errors are only logged and never
      // replace the parse result or exception.
      try
      {
        if (inputStream != null)
          inputStream.close();
      }
      catch (IOException e)
      {
        LOG.warn("Error closing partition file xsd stream", e);
      }

      // close the partition file reader
      try
      {
        if (r != null)
          r.close();
      }
      catch (IOException e)
      {
        LOG.warn("Error closing partition file stream: ", e);
      }
    }
  }

  /**
   * Validates the input against the W3C XML Schema read from schemaStream while forwarding the
   * validated SAX events to bc. Handler callbacks therefore run as validation proceeds, and an
   * invalid document fails with a SAXException partway through, after some callbacks may already
   * have run.
   */
  private static void parseAndValidate(Reader r, InputStream schemaStream,
                                       ContentHandler bc)
    throws SAXException, IOException
  {
    StreamSource ss = new StreamSource(schemaStream);
    Schema schema = SchemaFactory.newInstance
      (XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(ss);
    Validator validator = schema.newValidator();

    // do not resolve external DTDs or schemas referenced by the parsed input
    try
    {
      // An empty string permits no protocol for external DTDs or schemas referenced by the input.
      // If the validator rejects these properties, the rejection is only logged at debug level and
      // validation continues without the restriction.
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
    }
    catch (SAXException e)
    {
      LOG.debug("Validator does not support external access restriction", e);
    }

    SAXResult result = new SAXResult(bc);
    validator.validate(new SAXSource(new InputSource(r)), result);
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
   *                                                      java.lang.String,
   *                                                      java.lang.String,
   *                                                      org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String uri, String localName, String qName,
                           Attributes attributes)
    throws SAXException
  {
    // Known elements are pushed on m_parents below so endElement can match their close;
    // unsupported elements are never pushed, so their close is ignored.
    super.startElement(uri, localName, qName, attributes);
    CHILD_ELEMENTS cElemType = CHILD_ELEMENTS.getName(qName);
    // Counts recognized attributes for this element only; it is compared with getNumRequiredAtts
    // after the attributes are read.
    int matchedAttribCount = 0;

    switch (cElemType)
    {
      case PARTITION_FILE:
        // ********** PARTITION_FILE **********
        m_parents.push(qName);
        // get attributes - must be called before creating the partition file
        for (int i = 0; i < attributes.getLength (); i++)
        {
          String attrLocalName = attributes.getLocalName (i);
          String attrValue = attributes.getValue (i);

          // Attributes are matched by local name. Those belonging to other elements, and unknown
          // ones, fall into the ignored group and do not count.
          switch (SAMPLER_ATTRS.getName (attrLocalName))
          {
            // { isSorted, numReducers, sampScaleFactor }, REQUIRED
            case isSorted:
              l_isPartitionFileSorted = Boolean.parseBoolean (attrValue);
              matchedAttribCount++;
              break;

            case numReducers:
              l_numReducers = Integer.parseInt (attrValue);
              matchedAttribCount++;
              break;

            case sampScaleFactor:
              l_sampScaleFactor = Double.parseDouble (attrValue);
              matchedAttribCount++;
              break;

            // attributes of other elements - ignored here
            // { id, estPercentData, reducerId, sampBytes, UNSUPPORTED }
            case id:
            case estPercentData:
            case reducerId:
            case sampBytes:
            case UNSUPPORTED:
            default:
              break;
          } // attribute switch
        }  // for attributes

        // Must equal exactly 3, so a missing isSorted, numReducers or sampScaleFactor fails the
        // parse. Extra unrecognized attributes do no harm because they never increment the count.
        if (matchedAttribCount != cElemType.getNumRequiredAtts())
          throw new SAXException ("missing attributes in PARTITION_FILE");

        if (LOG.isDebugEnabled())
        {
          LOG.debug(cElemType + " sorted=" + l_isPartitionFileSorted +
                    ", num_reducers=" + l_numReducers +
                    ", sampScaleFactor=" + l_sampScaleFactor);
        }

        // Created only after all three attributes are read, because the sorted flag and reducer
        // count are factory arguments. Every later QUANTILE and the closing PARTITION_FILE work on
        // this pf.
        pf = PartitionFileFactory.create(l_isPartitionFileSorted,
                                         l_numReducers, dbKeyClass);
        pf.setSamplingScaleFactor(l_sampScaleFactor);

        break;

      case DB_PARTITION:
        // ********** DB_PARTITION **********
        m_parents.push(qName);

        {
          // CAVEAT: only the first attribute of DB_PARTITION is read
          String attrLocalName = attributes.getLocalName (0);
          // Only index 0 is examined. If id is not the first attribute, or there are no attributes
          // (SAX then returns null for the name), the count stays 0 and the check below fails.
          String attrValue = attributes.getValue (0);

          if (SAMPLER_ATTRS.getName (attrLocalName) == SAMPLER_ATTRS.id)
          {
            // Kept in l_divId and reused for every QUANTILE nested in this DB_PARTITION.
            l_divId = Integer.parseInt (attrValue);
            // increment attribute match count
            matchedAttribCount++;
          }
        }

        if (matchedAttribCount != cElemType.getNumRequiredAtts())
          throw new SAXException (" missing id attribute in DB_PARTITION");

        if (LOG.isDebugEnabled())
          LOG.debug(cElemType + " id=" + l_divId);
        break;

      case QUANTILE:
        // ********** QUANTILE **********
        m_parents.push(qName);

        // get attributes
        for (int i = 0; i < attributes.getLength (); i++)
        {
          String attrLocalName = attributes.getLocalName (i);
          String attrValue = attributes.getValue (i);

          switch (SAMPLER_ATTRS.getName (attrLocalName))
          {
            case id:
              l_quantileId = Integer.parseInt (attrValue);
              // increment attribute match count
              matchedAttribCount++;
              break;

            case reducerId:
              l_reducerId = Integer.parseInt (attrValue);
              // increment attribute match count
              matchedAttribCount++;
              break;

            case estPercentData:
              l_estPercentData = Double.parseDouble (attrValue);
              // increment attribute match count
              matchedAttribCount++;
              break;

            case sampBytes:
              l_sampBytes = Long.parseLong (attrValue);
              // increment attribute match count
              matchedAttribCount++;
              break;

            // attributes of other elements - ignored here
            case isSorted:
            case numReducers:
            case sampScaleFactor:
            case UNSUPPORTED:
            default:
              break;
          } // attribute switch
        }  // for attributes

        // The count reaches 4 only when id, reducerId, estPercentData and sampBytes are all
        // present; any one missing fails the parse.
        if (matchedAttribCount != cElemType.getNumRequiredAtts ())
          throw new SAXException (" missing attributes in QUANTILE");

        // Cleared so that a QUANTILE with no KEY child is added with a null key. Because write
        // omits KEY for a quantile without a boundary key, the open-ended last quantile reads back
        // with a null key.
        dbKeyWritable = null;           // initial state for KEY parse
        if (LOG.isDebugEnabled())
          LOG.debug(cElemType + " id=" + l_quantileId + ", REDUCER id=" +
                    l_reducerId + ", EST_PERCENT_DATA=" + l_estPercentData +
                    ", SAMP_BYTES=" + l_sampBytes);

        break;

      case KEY:
        // ********** KEY **********
        // no attributes for this element
        m_parents.push(qName);
        break;

      case UNSUPPORTED:
        // ********** UNSUPPORTED **********
        // ignored
      default:
        // ignored elements
        break;
    } // element switch
  }

  /*
   * (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
   *                                                    java.lang.String,
   *                                                    java.lang.String)
   */
  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    // Closes of unsupported elements never match the top of m_parents because those elements were
    // never pushed, so nested unknown elements leave the stack untouched.
    super.endElement(uri, localName, qName);

    // process the element only if it closes the innermost open element
    if (!m_parents.empty() &&
        (CHILD_ELEMENTS.getName (qName) ==
         CHILD_ELEMENTS.getName(m_parents.peek())))
    {
      switch (CHILD_ELEMENTS.getName (qName))
      {
        // Finalized on close, after every quantile has been added; the pop that follows leaves the
        // stack empty at the end of the document.
        case PARTITION_FILE:
          // ********** PARTITION_FILE **********
          // complete the partition file
          PartitionFileFactory.finalize(pf);
          m_parents.pop();
          break;

        case DB_PARTITION:
          // ********** DB_PARTITION **********
          m_parents.pop();
          break;

        // The quantile is added at its end rather than its start because the nested KEY must be
        // decoded first; l_divId is the id of the enclosing DB_PARTITION.
        case QUANTILE:
          // ********** QUANTILE **********
          pf.addQuantile(l_divId, l_quantileId, dbKeyWritable, l_reducerId,
                         l_estPercentData, l_sampBytes);
          m_parents.pop();
          break;

        // contents holds the element's accumulated text, and trimming strips surrounding
        // whitespace so that only Base64 characters are decoded.
        case KEY:
          // ********** KEY **********
          // read back the content of the KEY as a DBKEY
          l_quantile_key = contents.toString().trim();
          try
          {
            // create an instance of the dbkey for the key parse
            dbKeyWritable = dbKeyClass.newInstance();
            // Decodes the Base64 text into the bytes that the key's write method produced in write
            // below, and readFields rebuilds the key from them. The key class's write and
            // readFields must therefore use the same byte layout.
            byte[] bytes = Base64.decodeBase64(l_quantile_key.getBytes());
            dbKeyWritable.readFields(new DataInputStream(new
                                                         ByteArrayInputStream(bytes)));
            if (LOG.isDebugEnabled())
              LOG.debug("QUANTILE " + CHILD_ELEMENTS.KEY +
                        "=" + dbKeyWritable);
          }
          catch (IOException e)
          {
            // Decoding and instantiation failures (the key class needs an accessible no-argument
            // constructor) become SAXExceptions, which the constructor wraps as
            // IO_ERROR_XML_PARSE.
            throw new SAXException(QUANTILE_PARSE_ERR, e);
          }
          catch (InstantiationException e)
          {
            throw new SAXException(QUANTILE_PARSE_ERR, e);
          }
          catch (IllegalAccessException e)
          {
            throw new SAXException(QUANTILE_PARSE_ERR, e);
          }
          m_parents.pop();
          break;

        case UNSUPPORTED:
          // ********** UNSUPPORTED **********
        default:
          break;
      } // switch
    }
  }

  /**
   * Creates a partition file from the sampler sample points and stats and writes
   * it to the cache file specified by
   * OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE.
   *
   * @param job
   * @param fileName
   * @param sampleFile the finalized partition file from the sampler
   * @param stats      the sampler stats object
   */
  public static <DBKEY extends OraLoaderRecord.OraRecordWritable> void
    write(Job job, String fileName, SamplerPartitionFile<DBKEY> sampleFile,
          DBSplitSampler<DBKEY>.SamplerStats stats)
      throws OraLoaderException
  {
    // Opens the destination given by CACHE_SAMPLER_PARTITION_FILE and fileName for the job. If
    // opening fails, nothing is written and IO_ERROR_FILE_WRITE is thrown.
    OraLoaderConf.PROPERTY property =
      OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE;
    OutputStream out;

    try
    {
      out = OraLoaderConf.getCacheOutputStream(job, property, fileName);
    }
    catch (IOException e)
    {
      String[] args = new String[] {OraLoaderConf.PROPERTY.
                                    CACHE_SAMPLER_PARTITION_FILE.toString()};

      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR, e,
                                   OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE,
                                   args);
    }

    // The delegate closes the stream through writer.close once all elements are written.
    write(out, sampleFile, stats);
  }

  /**
   * Creates a partition file from the sampler sample points and stats and writes
   * it to the specified output stream.
   *
   * @param out        output stream for the partition file
   * @param sampleFile the finalized partition file from the sampler
   * @param stats      the sampler stats object
   */
  private static <DBKEY extends OraLoaderRecord.OraRecordWritable> void
    write(OutputStream out, SamplerPartitionFile<DBKEY> sampleFile,
          DBSplitSampler<DBKEY>.SamplerStats stats)
      throws OraLoaderException
  {
    // boutstream is a scratch buffer reused for each serialized key: boutstreamd writes into it,
    // and its bytes are then Base64-encoded into the text.
    ByteArrayOutputStream boutstream;
    DataOutputStream boutstreamd;
    DataOutputStream o_stream;
    PrintWriter writer = null;

    try
    {
      // initialize streams
      boutstream = new ByteArrayOutputStream();
      boutstreamd = new DataOutputStream(boutstream);
      o_stream = new DataOutputStream(out);
      // UTF-8 here must match the encoding named in the XML declaration printed next.
      writer =
          new PrintWriter(new BufferedWriter(new OutputStreamWriter(o_stream,
              "UTF-8")));

      writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

      // create doc element
      writer.print(xmlBeginElementOpen(CHILD_ELEMENTS.PARTITION_FILE));
      // Attribute values are printed without XML escaping, since they are booleans and numbers,
      // and the names come from SAMPLER_ATTRS so startElement can parse them back, for example
      // isSorted="true".
      writer.print(xmlBeginAttrib(SAMPLER_ATTRS.isSorted));
      writer.print(sampleFile.isSorted());
      writer.print("\" ");

      writer.print(xmlBeginAttrib(SAMPLER_ATTRS.numReducers));
      writer.print(sampleFile.getNumReducers());
      writer.print("\" ");

      writer.print(xmlBeginAttrib(SAMPLER_ATTRS.sampScaleFactor));
      // The scale factor comes from the stats, not from the sample file; on reading it is set on
      // the new partition file.
      writer.print(stats.getSamplingScaleFactor());
      writer.println("\" >");

      // for each DB partition division
      Iterator<Integer> divItr = sampleFile.getPartitionIdIterator();

      // Divisions are emitted in the order of getPartitionIdIterator, each as a DB_PARTITION
      // holding its quantiles in index order.
      while (divItr.hasNext())
      {
        int i_divId = divItr.next();
        // for each division
        PartitionBase pdv = sampleFile.getDivision(i_divId);

        writer.print("  ");
        writer.print(xmlBeginElementOpen(CHILD_ELEMENTS.DB_PARTITION));
        writer.print(xmlBeginAttrib(SAMPLER_ATTRS.id));
        writer.print(i_divId);
        writer.println("\" >");

        // for each quantile of the division, create a quantile element
        for (int i_quantile = 0; i_quantile < pdv.getNumQuantiles();
             i_quantile++)
        {
          int i_reducerId;

          writer.print("    ");
          writer.print(xmlBeginElementOpen(CHILD_ELEMENTS.QUANTILE));
          writer.print(xmlBeginAttrib(SAMPLER_ATTRS.id));
          writer.print(pdv.getQuantileId(i_quantile));
          writer.print("\" ");

          writer.print(xmlBeginAttrib(SAMPLER_ATTRS.reducerId));
          i_reducerId = pdv.getQuantileReducerId(i_quantile);
          writer.print(i_reducerId);
          writer.print("\" ");

          writer.print(xmlBeginAttrib(SAMPLER_ATTRS.estPercentData));
          writer.print(pdv.getPercentOfDataInQuantile(i_quantile));
          writer.print("\" ");

          writer.print(xmlBeginAttrib(SAMPLER_ATTRS.sampBytes));
          writer.print(pdv.getSampBytes(i_quantile));
          writer.println("\" >");

          // write a KEY element only if the quantile has a boundary key
          if (pdv.getQuantileBoundaryHighKeyObject(i_quantile) != null)
          {
            // flush the stream to reset before each key is written
            writer.flush();
            // Clears the previous key's bytes so that toByteArray below returns only this key's
            // serialization.
            boutstream.reset();

            writer.print("      ");
            writer.print(xmlBeginElementClosed(CHILD_ELEMENTS.KEY));

            // write object's contents into the data output stream
            pdv.getQuantileBoundaryHighKeyObject(i_quantile)
               .write(boutstreamd);

            // access the byte array of data contained in the output stream
            byte[] ba = boutstream.toByteArray();

            // write the byte array as a base64 encoded string
            writer.print(new String(Base64.encodeBase64(ba)));
            // Base64 output uses only letters, digits, plus, slash and equals, so it needs no XML
            // escaping, and the single-argument encodeBase64 inserts no line breaks.
            writer.println(xmlEndElement(CHILD_ELEMENTS.KEY));
          }

          writer.print("    ");
          writer.println(xmlEndElement(CHILD_ELEMENTS.QUANTILE));
        }
        writer.print("  ");
        writer.println(xmlEndElement(CHILD_ELEMENTS.DB_PARTITION));
      }

      writer.println(xmlEndElement(CHILD_ELEMENTS.PARTITION_FILE));

      // Closing the PrintWriter flushes the buffered text and closes the stream that was passed
      // in.
      writer.close();
      if (writer.checkError())
        throw new IOException("error writing partition file");
    }
    catch (IOException e)
    {
      String[] args = new String[] {OraLoaderConf.PROPERTY.
                                    CACHE_SAMPLER_PARTITION_FILE.toString()};

      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR, e,
                                   OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE,
                                   args);
    }
  }

  /**
   * Creates a begin element.  CAVEAT: this is an open element for adding new
   * attributes and must be closed.
   *
   * @param elem  the element to create, a member of CHILD_ELEMENTS
   * @return      the XML string for the opening element
   */
  private static String xmlBeginElementOpen(CHILD_ELEMENTS elem)
  {
    // Returns the tag opening with a trailing space, for example "<QUANTILE "; the caller appends
    // the attributes and ends the tag itself.
    StringBuffer sb = new StringBuffer();

    sb.append("<");
    sb.append(elem);
    sb.append(" ");

    return sb.toString();
  }

  /**
   * Creates a complete begin tag.  CAVEAT: this tag is closed and
   * may not be used to add attributes.
   *
   * @param elem  the element to create, a member of CHILD_ELEMENTS
   * @return      the XML string for the opening element
   */
  private static String xmlBeginElementClosed(CHILD_ELEMENTS elem)
  {
    // Returns a complete opening tag with no attributes, for example <KEY>.
    StringBuffer sb = new StringBuffer();

    sb.append("<");
    sb.append(elem);
    sb.append(">");

    return sb.toString();
  }

  /**
   * Creates an end element.
   *
   * @param elem  the element to create, a member of CHILD_ELEMENTS
   * @return      the XML string for the closing element
   */
  private static String xmlEndElement(CHILD_ELEMENTS elem)
  {
    // Returns the closing tag, for example </QUANTILE> for QUANTILE.
    StringBuffer sb = new StringBuffer();

    sb.append("</");
    sb.append(elem);
    sb.append(">");

    return sb.toString();
  }

  /**
   * Creates a begin attribute tag in the XML format.  CAVEAT: this is an open
   * element for accepting attribute values and must be closed.
   *
   * @param attrType  the attribute type being started
   * @return          the attribute tag for the specified attribute
   */
  private static String xmlBeginAttrib(SAMPLER_ATTRS attrType)
  {
    StringBuffer sb = new StringBuffer();

    // Produces the attribute name followed by an equals sign and an opening quote; the caller
    // prints the value and the closing quote.
    sb.append(attrType);
    sb.append("=\"");

    return sb.toString();
  }

  /**
   * Returns the partition file.
   *
   */
  public PartitionFile<DBKEY> getPartitionFile()
  {
    // Null until a PARTITION_FILE start element has been parsed. Because the constructor runs the
    // whole parse, a successfully built parser returns the file already finalized by the closing
    // PARTITION_FILE.
    return pf;
  }

  // parse error messages
  final public static String QUANTILE_PARSE_ERR =
      "error parsing quantile key element";
}
