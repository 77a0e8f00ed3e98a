/*
 * SAX sub-handler for the LOBMD element inside a column of the table metadata XML. It keeps the
 * LOB's leaf values (e.g. CHUNK, FLAGS) by element name and hands parsing back to the column when
 * LOBMD closes.
 */
package oracle.hadoop.loader.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * LOB storage metadata of a column.
 */
public class Lob extends MetadataHandler
{
  /** Leaf element values, by name. */
  protected final Map<String, String> values = new LinkedHashMap<String, String>();
  private final String elementName;
  private int depth = 0;

  Lob(MetadataHandler parent, String name, HandlerDelegator delegator)
  {
    m_parent = parent;
    m_delegator = delegator;
    elementName = name;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
    throws SAXException
  {
    super.startElement(uri, localName, qName, attrs);
    depth++;
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (depth == 0 && elementName.equals(qName))
    {
      // the element is over: the column takes parsing back
      setHandler(m_parent);
      return;
    }
    depth--;
    if (depth == 0)
      values.put(qName, contents.toString().trim());
  }

  //Used for debugging.
  void print()
  {
    System.out.println("   " + elementName + ": " + values);
  }
}
