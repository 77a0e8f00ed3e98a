/*
 * A SAX filter that puts every element of the parsed text into one namespace (or, when asked not
 * to add it, takes namespaces away), so that configuration fragments written without a namespace
 * unmarshal into the namespaced beans.
 */
package oracle.spatial.wcs.beans.getCapabilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Namespace-setting SAX filter.
 */
public class NamespaceFilter extends XMLFilterImpl
{
  private final String namespace;
  private final boolean addNamespace;

  public NamespaceFilter(String namespace, boolean addNamespace)
  {
    this.namespace = addNamespace ? namespace : "";
    this.addNamespace = addNamespace;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    super.startElement(namespace, localName, qName, atts);
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    super.endElement(namespace, localName, qName);
  }

  public void startPrefixMapping(String prefix, String uri) throws SAXException
  {
    if (addNamespace)
      super.startPrefixMapping("", namespace);
    else
      super.startPrefixMapping(prefix, uri);
  }
}
