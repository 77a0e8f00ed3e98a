/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.streaming.XMLReader: here it stands on the element of the answer body that
   the stub reads (the served SAAJ implementation's DOM) instead of a pull parser. */
package oracle.j2ee.ws.common.streaming;

import org.w3c.dom.Element;

/** Stand-in: reader positioned on a body element. */
public class XMLReader {
  private final Element element;

  public XMLReader(Element element) {
    this.element = element;
  }

  /** The element the reader stands on. */
  public Element getElement() {
    return element;
  }
}
