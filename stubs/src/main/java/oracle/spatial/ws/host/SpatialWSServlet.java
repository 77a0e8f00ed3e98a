/*
 * Stand-in for the spatial web services host's request servlet (the application server's part): takes a
 * posted XML request, gives it to the first of its handlers (init parameter "handlers": class names of
 * oracle.spatial.ws.handler.SpatialWSHandler implementations) that can handle its root element, and
 * writes back the element the handler answers. The handler gets the service's address in the settings
 * SERVICE_URI_PREFIX, CSW_GET_URI_PATTERN and SERVICE_URI_PATTERN.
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
    String url = req.getRequestURL().toString();
    Hashtable<String, String> properties = new Hashtable<String, String>();
    properties.put("SERVICE_URI_PREFIX", url);
    properties.put("CSW_GET_URI_PATTERN", url);
    properties.put("SERVICE_URI_PATTERN", url);
    for (SpatialWSHandler h : handlers)
      if (h.canHandle(request))
      {
        Element answer = h.makeSpatialRequest(request, null, null, properties);
        if (answer == null)
        {
          resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, h.getName() + " could not answer the request");
          return;
        }
        resp.setContentType("text/xml; charset=UTF-8");
        ((XMLNode) answer).print(resp.getOutputStream(), "UTF-8");
        return;
      }
    resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "no handler for " + request.getNodeName());
  }
}
