/*
 * The feature service over HTTP: answers GetCapabilities, DescribeFeatureType, GetFeature and SyncCache
 * requests sent as key-value pairs in a GET or as an XML document in a POST, and Transaction requests
 * in a POST (run on a connection of their own, committed as a whole). Requests are served from
 * the cache that CacheLoader loads under the WFS_CACHE_ID setting (through the data source named by
 * WFS_ADMIN_CONN_NAME) over that cache's connection; failures are answered with an OWS exception report.
 */
package oracle.spatial.wfs;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

import javax.naming.InitialContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Feature service servlet.
 */
public class WFSServlet extends HttpServlet
{
  private static final long serialVersionUID = 1L;

  static Logger logger = Logger.getLogger("oracle.spatial.wfs.WFSServlet");

  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
  {
    Map<String, String> kvp = new Hashtable<String, String>();
    for (Enumeration e = req.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      kvp.put(name.toUpperCase(Locale.ROOT), req.getParameter(name));
    }
    serve(req, resp, kvp);
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
  {
    serve(req, resp, null);
  }

  /** Parses the request (key-value pairs, or the posted document when kvp is null), runs it, writes the answer. */
  private void serve(HttpServletRequest req, HttpServletResponse resp, Map<String, String> kvp) throws IOException
  {
    XMLDocument answer;
    try
    {
      CacheManager cm = CacheLoader.getCacheManager();
      if (cm == null)
        WFSProcessor.throwWFSException((WFSRequest) null, "WFS-1034", new IllegalStateException("feature type cache not loaded"));
      WFSRequest request;
      if (kvp != null)
        request = WFSProcessor.parseKVP(kvp, cm);
      else
      {
        DOMParser p = new DOMParser();
        // external entities and DTDs resolve to empty content
        p.setEntityResolver(new EntityResolver()
        {
          public InputSource resolveEntity(String publicId, String systemId)
          {
            return new InputSource(new StringReader(""));
          }
        });
        p.parse(req.getInputStream());
        request = WFSProcessor.parseXML(p.getDocument().getDocumentElement(), cm);
      }
      String base = req.getRequestURL().toString();
      request.setBaseURIs(base + "?", base);
      WFSResult result;
      if ("Transaction".equals(request.getOperation()))
        result = transaction(request);
      else
        result = WFSProcessor.processWFSRequest(request,
                   CacheLoader.getCacheConnection(WSProperties.getProperty("WFS_CACHE_ID")));
      answer = document(result);
      resp.setStatus(HttpServletResponse.SC_OK);
    }
    catch (OWSException e)
    {
      answer = report(e);
      resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
    }
    catch (Exception e)
    {
      logger.error(e);
      answer = report(new WFSException("NoApplicableCode", "", String.valueOf(e.getMessage()), e));
      resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
    resp.setContentType("text/xml; charset=UTF-8");
    answer.print(resp.getOutputStream(), "UTF-8");
  }

  /**
   * Runs a transaction on a connection of its own from the WFS_ADMIN_CONN_NAME data source: committed
   * when every operation succeeds, else rolled back.
   */
  private static WFSResult transaction(WFSRequest request) throws Exception
  {
    DataSource ds = (DataSource) new InitialContext().lookup(WSProperties.getProperty("WFS_ADMIN_CONN_NAME"));
    try (Connection conn = CacheLoader.getConnection(ds))
    {
      conn.setAutoCommit(false);
      try
      {
        WFSResult result = WFSProcessor.processWFSRequest(request, conn);
        conn.commit();
        return result;
      }
      catch (Exception e)
      {
        conn.rollback();
        throw e;
      }
    }
  }

  private static XMLDocument report(OWSException e)
  {
    return (XMLDocument) WFS11ExceptionHandler.getInstance().createExceptionReport(e).getOwnerDocument();
  }

  /** The document of an operation's result. */
  private static XMLDocument document(WFSResult result)
  {
    Object r = result.getResult();
    if (r instanceof GetCapabilitiesResponse)
      return ((GetCapabilitiesResponse) r).getXMLDocument();
    if (r instanceof DescribeFeatureResponse)
      return ((DescribeFeatureResponse) r).getXMLDocument();
    if (r instanceof GetFeatureResponse)
      return ((GetFeatureResponse) r).getXMLDocument();
    return ((SyncCacheResponse) r).getXMLDocument();
  }
}
