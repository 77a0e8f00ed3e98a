/*
 * Single SAX handler given to the parser for the table description XML. Every content, entity,
 * error and DTD callback is passed on to the handler set last through setHandler, so the root
 * DBMetadata and its sub-handlers (Table, Column, Lob, ...) take turns receiving events.
 */
package oracle.hadoop.loader.metadata;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Passes SAX events on to the current MetadataHandler.
 */
public class HandlerDelegator extends DefaultHandler
{
  /** Handler receiving the events; null until setHandler is called. */
  private DefaultHandler m_handler;

  /**
   * Makes the given handler the receiver of all later events.
   */
  public void setHandler(DefaultHandler handler)
  {
    m_handler = handler;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    if (m_handler != null)
      m_handler.startElement(uri, localName, qName, atts);
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (m_handler != null)
      m_handler.endElement(uri, localName, qName);
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (m_handler != null)
      m_handler.characters(ch, start, length);
  }

  @Override
  public InputSource resolveEntity(String publicId, String systemId)
    throws IOException, SAXException
  {
    return (m_handler != null) ? m_handler.resolveEntity(publicId, systemId) : null;
  }

  @Override
  public void warning(SAXParseException e) throws SAXException
  {
    if (m_handler != null)
      m_handler.warning(e);
  }

  @Override
  public void error(SAXParseException e) throws SAXException
  {
    if (m_handler != null)
      m_handler.error(e);
  }

  @Override
  public void fatalError(SAXParseException e) throws SAXException
  {
    if (m_handler != null)
      m_handler.fatalError(e);
    else
      throw e;
  }
}
