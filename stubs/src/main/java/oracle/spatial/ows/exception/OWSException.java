/*
 * Stand-in for the web services' OGC exception (package oracle.spatial.ows.exception): an error
 * with the OGC exception code, the locator (the parameter at fault), the text, and a context
 * that the services use as the HTTP status to answer with.
 */
package oracle.spatial.ows.exception;

/**
 * OGC web service exception.
 */
public class OWSException extends Exception
{
  private final String text;
  private final String exceptionCode;
  private final String locator;
  private final String context;

  /** A NoApplicableCode exception without text, answered with status 500. */
  public OWSException()
  {
    this(null, "NoApplicableCode", null, "500", null);
  }

  public OWSException(String text, String exceptionCode, String locator, String context, Throwable cause)
  {
    super(text, cause);
    this.text = text;
    this.exceptionCode = exceptionCode;
    this.locator = locator;
    this.context = context;
  }

  public String getText() { return text; }
  public String getExceptionCode() { return exceptionCode; }
  public String getLocator() { return locator; }
  /** The HTTP status (as text) or other context the service attached. */
  public String getContext() { return context; }

  /**
   * The exception as an element of doc named qualifiedName in namespaceURI: attributes
   * exceptionCode and locator (when set) and, when there is text, an ExceptionText child in the
   * same namespace and with the same prefix.
   */
  public oracle.xml.parser.v2.XMLElement createExceptionReportElement(oracle.xml.parser.v2.XMLDocument doc,
      String namespaceURI, String qualifiedName)
  {
    org.w3c.dom.Element e = doc.createElementNS(namespaceURI, qualifiedName);
    if (exceptionCode != null)
      e.setAttribute("exceptionCode", exceptionCode);
    if (locator != null)
      e.setAttribute("locator", locator);
    if (text != null)
    {
      int colon = qualifiedName.indexOf(':');
      org.w3c.dom.Element t = doc.createElementNS(namespaceURI,
          (colon > 0 ? qualifiedName.substring(0, colon + 1) : "") + "ExceptionText");
      t.setTextContent(text);
      e.appendChild(t);
    }
    return (oracle.xml.parser.v2.XMLElement) e;
  }
}
