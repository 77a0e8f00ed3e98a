/*
 * Base SAX handler for the table description XML. It collects the text of the current element into
 * a buffer that is cleared at every start tag, and at debug level it logs a slash-separated path
 * for each closing element. The path is built from the parent handler's path plus the stack of
 * enclosing element names. createSAXParser must run before parse, which routes every parser
 * callback to the HandlerDelegator. setHandler tells that delegator which handler currently
 * receives the events.
 */
package oracle.hadoop.loader.metadata;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.util.Stack;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * SAX Handler for parsing table descriptions.
 */
public class MetadataHandler extends DefaultHandler
{
  public MetadataHandler()
  {
    super();
    m_delegator = new HandlerDelegator();
    m_parents = new Stack<String>();
    contents = new CharArrayWriter();
  }

  protected void createSAXParser() throws OraLoaderException
  {
    if (LOG.isDebugEnabled()) LOG.debug("create SAXParser");
    try
    {
      // Namespace processing is turned on. Any failure to create the reader is wrapped as a
      // generic loader error.
      this.m_parser = XMLReaderFactory.createXMLReader();
      this.m_parser.setFeature("http://xml.org/sax/features/namespaces", true);
      // keep external entities out of the parsed metadata
      try
      {
        this.m_parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        this.m_parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch(SAXException se)
      {
        // A parser that rejects these features is still used; the refusal is only logged at debug
        // level.
        LOG.debug("parser does not support disabling external entities", se);
      }
    }
    catch(Throwable th)
    {
      throw new OraLoaderException(OraLoaderException.CODE.GENERIC,
                                th,
                                OraLoaderMessage.MSG.
                                GENERIC_ERROR_CREATE_SAXPARSER);
    }
    if (LOG.isDebugEnabled()) LOG.debug("Got SAXPArser: " +
                                        this.m_parser.getClass());
  }

  @Override
  public void startElement(String namespaceURI,
                           String localName,
                           String tag,
                           Attributes atts)
    throws SAXException
  {
    contents.reset(); // clear text collected for the previous element
    if(LOG.isTraceEnabled())
      LOG.trace("startElement: qName=" + tag +
                " localName= " + localName);
  }

  @Override
  public void endElement(String namespaceURI,
                         String localName,
                         String tag)
    throws SAXException
  {
    if(LOG.isTraceEnabled())
      LOG.trace("endElement: qName=" + tag +
                " localName= " + localName);

    if(LOG.isDebugEnabled())
    {
      String xpath = generateXPath(tag);
      if(null != xpath)
        LOG.debug(xpath);
    }
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    // The parser may deliver one element's text in several chunks, so each chunk is appended.
    // Because the buffer is cleared at every start tag, it holds only the text that came after the
    // most recent opening tag.
    contents.write(ch, start, length);
  }

  /**
   * Returns null when the element is the innermost enclosing element itself. Otherwise the path is
   * the parent handler's prefix, then each stacked name from the bottom with a trailing "/", then
   * the element. For example, a parent stack [T] gives the prefix "T/", and a stack [C] with
   * element N gives "T/C/N".
   */
  protected String generateXPath(String currEltName)
  {
    // no path when the element is the current parent itself
    if((!this.m_parents.empty()) &&
       m_parents.peek().equals(currEltName))
    {
      return(null);
    }

    // build the path from the parent handler's path and the parent stack
    String xmlPredicateAuditString;
    StringBuffer xpath = new StringBuffer();
    if(null != this.m_parent)
    {
      xmlPredicateAuditString = this.m_parent.generateXPath(null);
      xpath.append(xmlPredicateAuditString);
    }

    for (String QName : this.m_parents)
    {
      xpath.append(QName).append("/");
    }

    if(null != currEltName)
      xpath.append(currEltName);

    return xpath.toString();
  }

  protected void setHandler(MetadataHandler handler)
  {
    m_delegator.setHandler(handler);
  }

  protected void parse(InputSource source)
    throws SAXException, IOException
  {
    // Requires createSAXParser to have set m_parser. The delegator receives content, entity, error
    // and DTD callbacks alike.
    if (null == source)
      throw new IllegalArgumentException("InputSource cannot be null");
    // initialize all push handlers
    this.m_parser.setContentHandler(this.m_delegator);
    // set the delegator as the entity resolver
    this.m_parser.setEntityResolver(this.m_delegator);
    this.m_parser.setErrorHandler(this.m_delegator);
    this.m_parser.setDTDHandler(this.m_delegator);
    this.m_parser.parse(source);
  }

  /**
   * Null until createSAXParser runs.
   */
  protected XMLReader m_parser = null;
  /**
   * Handler whose path prefixes this handler's paths; null when this handler has no parent.
   */
  protected MetadataHandler m_parent = null;
  /**
   * Names of enclosing elements; iteration runs from the bottom of the stack, the outermost
   * element, upward.
   */
  protected Stack<String> m_parents = null;
  protected HandlerDelegator m_delegator = null;
  protected CharArrayWriter contents = null;
  private static Log LOG = LogFactory.getLog(MetadataHandler.class.getName());

} // class MetadataHandler
