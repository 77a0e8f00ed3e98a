/*
 * SAX sub-handler for the DB_PROPERTIES element of the table metadata XML. Each child element is
 * one database property named as in Enums.DB_PROPERTY, e.g. <NLS_CHARACTERSET_ID>873</...>; its
 * text becomes the property value. When DB_PROPERTIES closes, parsing returns to the parent.
 */
package oracle.hadoop.loader.metadata;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Database properties (NLS settings, time zone, version) of the metadata document.
 */
public class DBProperties extends MetadataHandler
{
  private final Map<String, String> properties = new HashMap<String, String>();
  private final String elementName;

  DBProperties(MetadataHandler parent, String name, HandlerDelegator delegator)
  {
    m_parent = parent;
    m_parents.push(name);
    m_delegator = delegator;
    elementName = name;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
    throws SAXException
  {
    super.startElement(uri, localName, qName, attrs);
    m_parents.push(qName);
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    super.endElement(uri, localName, qName);
    if (m_parents.size() == 1 && elementName.equals(qName))
    {
      m_parents.pop();
      setHandler(m_parent);
      return;
    }
    if (!m_parents.empty() && m_parents.peek().equals(qName))
      m_parents.pop();
    // properties are the direct children of DB_PROPERTIES
    if (m_parents.size() == 1)
      properties.put(qName, contents.toString().trim());
  }

  /**
   * Returns the properties by name.
   */
  public Map<String, String> getProperties()
  {
    return properties;
  }
}
