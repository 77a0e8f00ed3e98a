/*
 * SAX sub-handler for the STRMTABLE_T element of the table metadata XML: the stream metadata a
 * dump file carries to describe its rows. It records the element's subtree as XML text; for a
 * load, getDPStreamMetaXML gives that text back with the column items (COL_LIST_ITEM) of columns
 * that are not loaded left out.
 */
package oracle.hadoop.loader.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Dump-file stream metadata of the table.
 */
public class StreamTable extends MetadataHandler
{
  /** One recorded piece of the subtree: a tag or escaped text. */
  private static final class Piece
  {
    final String xml;
    final int item;   // index of the enclosing column item, or -1

    Piece(String xml, int item)
    {
      this.xml = xml;
      this.item = item;
    }
  }

  private final List<Piece> pieces = new ArrayList<Piece>();
  private final List<String> itemNames = new ArrayList<String>();
  private final String elementName;
  private int currentItem = -1;
  private StringBuilder pendingText = new StringBuilder();

  StreamTable(MetadataHandler parent, String name, HandlerDelegator delegator)
  {
    m_parent = parent;
    m_delegator = delegator;
    m_parents.push(name);
    elementName = name;
    pieces.add(new Piece("<" + name + ">", -1));
  }

  private void flushText()
  {
    if (pendingText.length() > 0)
    {
      pieces.add(new Piece(escape(pendingText.toString()), currentItem));
      pendingText = new StringBuilder();
    }
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
    throws SAXException
  {
    super.startElement(uri, localName, qName, attrs);
    flushText();
    if ("COL_LIST_ITEM".equals(qName) && "COL_LIST".equals(m_parents.peek()))
    {
      currentItem = itemNames.size();
      itemNames.add(null);
    }
    StringBuilder tag = new StringBuilder("<").append(qName);
    for (int i = 0; i < attrs.getLength(); i++)
      tag.append(' ').append(attrs.getQName(i)).append("=\"")
         .append(escape(attrs.getValue(i)).replace("\"", "&quot;")).append('"');
    pieces.add(new Piece(tag.append('>').toString(), currentItem));
    m_parents.push(qName);
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    super.characters(ch, start, length);
    pendingText.append(ch, start, length);
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    super.endElement(uri, localName, qName);
    flushText();
    m_parents.pop();
    pieces.add(new Piece("</" + qName + ">", currentItem));
    if (m_parents.isEmpty() && elementName.equals(qName))
    {
      setHandler(m_parent);
      return;
    }
    if (currentItem >= 0)
    {
      if ("NAME".equals(qName) && "COL_LIST_ITEM".equals(m_parents.peek()))
        itemNames.set(currentItem, contents.toString().trim());
      else if ("COL_LIST_ITEM".equals(qName) && "COL_LIST".equals(m_parents.peek()))
        currentItem = -1;
    }
  }

  /**
   * Returns the stream metadata XML holding only the given columns.
   */
  public String getDPStreamMetaXML(Collection<Column> cols)
  {
    Set<String> keep = new HashSet<String>();
    for (Column c : cols)
      keep.add(c.getName());
    StringBuilder sb = new StringBuilder();
    for (Piece p : pieces)
    {
      if (p.item >= 0 && itemNames.get(p.item) != null && !keep.contains(itemNames.get(p.item)))
        continue;
      sb.append(p.xml);
    }
    return sb.toString();
  }
}
