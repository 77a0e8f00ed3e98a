/*
 * Stand-in for the spatial web services host's request servlet (the application server's part): takes a
 * posted XML request, gives it to the first of its handlers (init parameter "handlers": class names of
 * oracle.spatial.ws.handler.SpatialWSHandler implementations) that can handle its root element, and
 * writes back the element the handler answers. The handler gets the service's address in the settings
 * SERVICE_URI_PREFIX, CSW_GET_URI_PATTERN and SERVICE_URI_PATTERN.
 * It is also the host's SOAP port SpatialWSSoapHttpPort (operation makeSpatialRequest, document
 * literal): a SOAP 1.1 or 1.2 envelope whose body holds makeSpatialRequestElement (namespace
 * http://svrproxy.ws.spatial.oracle/) gets the handler's answer inside makeSpatialRequestResponseElement,
 * or a SOAP fault when no handler answers.
 */
package oracle.spatial.ws.host;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.spatial.ws.handler.SpatialWSHandler;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;

/** Hands posted requests to the spatial web services handlers. */
public class SpatialWSServlet extends HttpServlet
{
  private static final long serialVersionUID = 1L;

  private final ArrayList<SpatialWSHandler> handlers = new ArrayList<SpatialWSHandler>();

  public void init() throws ServletException
  {
    try
    {
      for (String name : getInitParameter("handlers").split("[,\\s]+"))
        if (!name.isEmpty())
          handlers.add((SpatialWSHandler) Class.forName(name).getDeclaredConstructor().newInstance());
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException(e);
    }
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
  {
    XMLDocument doc;
    try
    {
      DOMParser p = new DOMParser();
      p.parse(req.getInputStream());
      doc = p.getDocument();
    }
    catch (Exception e)
    {
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "not an XML request: " + e.getMessage());
      return;
    }
    Element request = doc.getDocumentElement();
    String soapNs = null;
    if ("Envelope".equals(request.getLocalName()) && (SOAP11.equals(request.getNamespaceURI())
                                                      || SOAP12.equals(request.getNamespaceURI())))
    {
      soapNs = request.getNamespaceURI();
      Element body = firstChild(request, "Body");
      request = body == null ? null : firstChild(body, null);
      if (request != null && PORT_NS.equals(request.getNamespaceURI()))
        request = firstChild(request, null);
      if (request == null)
      {
        soapFault(resp, soapNs, "no request element in the SOAP body");
        return;
      }
    }
    String url = req.getRequestURL().toString();
    Hashtable<String, String> properties = new Hashtable<String, String>();
    properties.put("SERVICE_URI_PREFIX", url);
    properties.put("CSW_GET_URI_PATTERN", url);
    properties.put("SERVICE_URI_PATTERN", url);
    for (SpatialWSHandler h : handlers)
      if (h.canHandle(request))
      {
        Element answer = h.makeSpatialRequest(request, null, null, properties);
        if (soapNs != null)
        {
          if (answer == null)
            soapFault(resp, soapNs, h.getName() + " could not answer the request");
          else
            soapAnswer(resp, soapNs, answer);
          return;
        }
        if (answer == null)
        {
          resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, h.getName() + " could not answer the request");
          return;
        }
        resp.setContentType("text/xml; charset=UTF-8");
        ((XMLNode) answer).print(resp.getOutputStream(), "UTF-8");
        return;
      }
    if (soapNs != null)
      soapFault(resp, soapNs, "no handler for " + request.getNodeName());
    else
      resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "no handler for " + request.getNodeName());
  }

  private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
  private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
  private static final String PORT_NS = "http://svrproxy.ws.spatial.oracle/";

  /** The first child element (of the given local name, or any when null). */
  private static Element firstChild(Element parent, String localName)
  {
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
        return (Element) n;
    return null;
  }

  private static void soapAnswer(HttpServletResponse resp, String soapNs, Element answer) throws IOException
  {
    java.io.StringWriter text = new java.io.StringWriter();
    try
    {
      javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.transform(new javax.xml.transform.dom.DOMSource(answer), new javax.xml.transform.stream.StreamResult(text));
    }
    catch (javax.xml.transform.TransformerException e)
    {
      soapFault(resp, soapNs, "cannot write the answer: " + e.getMessage());
      return;
    }
    writeEnvelope(resp, soapNs, HttpServletResponse.SC_OK, "<ns0:makeSpatialRequestResponseElement xmlns:ns0=\"" + PORT_NS
                  + "\">" + text + "</ns0:makeSpatialRequestResponseElement>");
  }

  private static void soapFault(HttpServletResponse resp, String soapNs, String message) throws IOException
  {
    String msg = message.replace("&", "&amp;").replace("<", "&lt;");
    writeEnvelope(resp, soapNs, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, SOAP11.equals(soapNs)
                  ? "<env:Fault><faultcode>env:Server</faultcode><faultstring>" + msg + "</faultstring></env:Fault>"
                  : "<env:Fault><env:Code><env:Value>env:Receiver</env:Value></env:Code><env:Reason><env:Text xml:lang=\"en\">"
                    + msg + "</env:Text></env:Reason></env:Fault>");
  }

  private static void writeEnvelope(HttpServletResponse resp, String soapNs, int status, String body) throws IOException
  {
    resp.setStatus(status);
    resp.setContentType((SOAP11.equals(soapNs) ? "text/xml" : "application/soap+xml") + "; charset=UTF-8");
    resp.getOutputStream().write(("<env:Envelope xmlns:env=\"" + soapNs + "\"><env:Body>" + body
                                  + "</env:Body></env:Envelope>").getBytes("UTF-8"));
  }
}
