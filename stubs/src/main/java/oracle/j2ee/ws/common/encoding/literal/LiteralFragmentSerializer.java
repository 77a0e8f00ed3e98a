/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.encoding.literal.LiteralFragmentSerializer: writes a DOM element (an XML
   fragment) as the content of a literal body element of a SAAJ message, and reads an answer body element
   back as the fragment it holds, parsed into the XML parser's DOM (oracle.xml.parser.v2, so callers can
   print it). */
package oracle.j2ee.ws.common.encoding.literal;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in: literal XML fragment serializer. */
public class LiteralFragmentSerializer implements CombinedSerializer {
  private static final long serialVersionUID = 1L;
  private final QName type;

  public LiteralFragmentSerializer(QName type, boolean encodeType, boolean isNullable, QName elementName,
                                   String encodingStyle, boolean isNillable) {
    this.type = type;
  }

  public String getMechanismType() {
    return "http://java.sun.com/jax-rpc-ri/internal";
  }

  /** Writes {@code <name>value</name>} under the parent. */
  public void serialize(Object value, QName name, SOAPElement parent) throws Exception {
    SOAPElement block = parent.addChildElement(name.getLocalPart(), "ns0", name.getNamespaceURI());
    if (value != null)
      block.addChildElement(value instanceof SOAPElement ? (SOAPElement) value
                                                         : SOAPFactory.newInstance().createElement((Element) value));
  }

  /** The first element the block element holds (the block itself when it holds none). */
  public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    Element block = reader.getElement();
    Element fragment = block;
    for (Node n = block.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) {
        fragment = (Element) n;
        break;
      }
    try {
      StringWriter text = new StringWriter();
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.transform(new DOMSource(fragment), new StreamResult(text));
      DOMParser p = new DOMParser();
      p.parse(new StringReader(text.toString()));
      return p.getDocument().getDocumentElement();
    } catch (Exception e) {
      throw new DeserializationException("cannot read " + name + " as " + type + ": " + e.getMessage(), e);
    }
  }
}
