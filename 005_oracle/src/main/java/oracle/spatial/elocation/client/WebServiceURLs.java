/*
 * Holds the addresses of the map, routing and geocoding services, along with a few data source,
 * layer and routing cluster settings read from an XML configuration file. The one shared instance
 * from getInstance starts with relative default URLs and fixed defaults. reloadConfigFile replaces
 * every setting, taking each from the file when present and resetting it to its default otherwise.
 * Service URLs are cut down to protocol, host and port, then given a fixed service path.
 */
package oracle.spatial.elocation.client;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class used for accessing the URL's of the services used within the Dispatcher.
 */
public class WebServiceURLs
{
  // the default URL for the mapper
  private final String DEFAULT_MAPPER = "../../mapviewer/";

  // the default URL for the router
  private final String DEFAULT_ROUTER = "../../routeserver/";

  // the default URL for the geocoder
  private final String DEFAULT_GEOCODER = "../../geocoder/";

  // the default data source name used for the map
  private final String DEFAULT_MAP_DATASOURCE = "elocation_mercator";

  // the default data source name used for the poi
  private final String DEFAULT_POI_DATASOURCE = "gcus";

  // the default base map layer name
  private final String DEFAULT_BASEMAP_LAYER = "world_map";

  // the default size of an routing batch request
  private final int DEFAULT_BATCH_REQUEST_SIZE = 20;

  // the default size of a routing server pool
  private final int DEFAULT_SERVER_POOL_SIZE = 2;

  // the singleton
  private static WebServiceURLs singleton = null;

  // the mapper URL
  private String mapper = DEFAULT_MAPPER;

  // the router URL
  private String router = DEFAULT_ROUTER;

  // the geocoder URL
  private String geocoder = DEFAULT_GEOCODER;

  // the base map data source name
  private String baseMapDatasource = DEFAULT_MAP_DATASOURCE;

  // the poi data source name
  private String poiDatasource = DEFAULT_POI_DATASOURCE;

  // the base map layer
  private String baseMapLayer = DEFAULT_BASEMAP_LAYER;

  // the size of a routing batch request
  private int batchRequestSize = DEFAULT_BATCH_REQUEST_SIZE;

  // the size of a routing server pool
  private int serverPoolSize = DEFAULT_SERVER_POOL_SIZE;

  // logger for this class
  private static Logger logger = Logger.getLogger(WebServiceURLs.class.getName());

  /**
   * Private, so the only instance is the one getInstance creates on its first call.
   */
  private WebServiceURLs()
  {
  }

  /**
   * Returns the singleton instance.
   */
  public static WebServiceURLs getInstance()
  {
    if(singleton == null)
      singleton = new WebServiceURLs();
    return singleton;
  }

  /**
   * Reload the configuration from the specified file.
   */
  public void reloadConfigFile(String path)
  {
    // A null parse result sends every setting back to its default in the else branch.
    XMLElement tempDoc = XMLUtil.parseXMLFile(new File(path));
    if(tempDoc != null)
    {
      String tempMapper = getServiceURL(tempDoc, "descendant::mapper");
      if(tempMapper == null)
        mapper = DEFAULT_MAPPER;
      else
        mapper = tempMapper + "/mapviewer/";

      String tempRouter = getServiceURL(tempDoc, "descendant::router");
      if(tempRouter == null)
        router = DEFAULT_ROUTER;
      else
        router = tempRouter + "/routeserver/";

      String tempGeocoder = getServiceURL(tempDoc, "descendant::geocoder");
      if(tempGeocoder == null)
        geocoder = DEFAULT_GEOCODER;
      else
        geocoder = tempGeocoder + "/geocoder/";

      // Unlike the service lookups, these paths name only child elements of the root, and the
      // value is taken from the element's first child node.
      XMLElement element = getFirstNode(tempDoc, "base_map_datasource");
      if(element == null)
        baseMapDatasource = DEFAULT_MAP_DATASOURCE;
      else
        baseMapDatasource = element.getFirstChild().getNodeValue();

      element = getFirstNode(tempDoc, "poi_datasource");
      if(element == null)
        poiDatasource = DEFAULT_POI_DATASOURCE;
      else
        poiDatasource = element.getFirstChild().getNodeValue();

      element = getFirstNode(tempDoc, "map_layer");
      if(element == null)
        baseMapLayer = DEFAULT_BASEMAP_LAYER;
      else
        baseMapLayer = element.getFirstChild().getNodeValue();

      // Both cluster settings come from attributes of the first router_cluster element anywhere in
      // the file. Text that isn't a valid int is logged and replaced by the default.
      Node domAttr = XMLUtil.getFirstNode(tempDoc, "//router_cluster/@maxRoutesPerRequest");
      if(domAttr == null)
        batchRequestSize = DEFAULT_BATCH_REQUEST_SIZE;
      else
      {
        try
        {
          batchRequestSize = Integer.parseInt(domAttr.getTextContent());
        }catch(NumberFormatException nfe)
        {
          logger.warn("Error parsing batch request size element.");
          batchRequestSize = DEFAULT_BATCH_REQUEST_SIZE;
        }
      }

      domAttr = XMLUtil.getFirstNode(tempDoc, "//router_cluster/@serverPoolSize");
      if(domAttr == null)
        serverPoolSize = DEFAULT_SERVER_POOL_SIZE;
      else
      {
        try
        {
          serverPoolSize = Integer.parseInt(domAttr.getTextContent());
        }catch(NumberFormatException nfe)
        {
          logger.warn("Error parsing server pool size element.");
          serverPoolSize = DEFAULT_SERVER_POOL_SIZE;
        }
      }

    }else
    {
      mapper = DEFAULT_MAPPER;
      router = DEFAULT_ROUTER;
      geocoder = DEFAULT_GEOCODER;
      baseMapDatasource = DEFAULT_MAP_DATASOURCE;
      poiDatasource = DEFAULT_POI_DATASOURCE;
      baseMapLayer = DEFAULT_BASEMAP_LAYER;
      batchRequestSize = DEFAULT_BATCH_REQUEST_SIZE;
      serverPoolSize = DEFAULT_SERVER_POOL_SIZE;
    }
  }

  /**
   * Returns null when the element is absent. A URL that parses keeps only protocol, host and port,
   * and the port is added only when given explicitly, since getPort returns -1 otherwise. If the
   * attribute isn't a valid URL, the error is logged and the raw attribute text is returned
   * unchanged.
   */
  private String getServiceURL(XMLElement doc, String name)
  {
    String url = null;
    XMLElement nodeURL = getFirstNode(doc, name);
    if(nodeURL != null)
    {
      try
      {
        url = nodeURL.getAttribute("url");
        URL urlTest = new URL(url);
        url = urlTest.getProtocol() + "://" + urlTest.getHost();
        if(urlTest.getPort() > -1)
          url += ":" + urlTest.getPort();

      } catch (MalformedURLException e)
      {
        logger.error("Error getting service URL for" + name);
      }
    }
    return url;
  }

  /**
   * Returns the first match of the XPath taken relative to elem, or null when nothing matches or
   * the expression fails, in which case the failure is logged.
   */
  private XMLElement getFirstNode(XMLElement elem, String path)
  {
    try
    {
      NodeList list = elem.selectNodes(path);
      if(list != null && list.getLength() > 0)
        return (XMLElement)list.item(0);
    } catch (XSLException e)
    {
      logger.error("Error getting service URL for" + path);
    }
    return null;
  }

  /**
   * Getter for the mapper URL.
   */
  public String getMapperURL()
  {
    return mapper;
  }

  /**
   * Getter for the router URL.
   */
  public String getRouterURL()
  {
    return router;
  }

  /**
   * Getter for the geocoder URL.
   */
  public String getGeocoderURL()
  {
    return geocoder;
  }

  /**
   * Loads a configuration file from a fixed path through the shared instance; nothing is printed.
   */
  public static void main(String[] args)
  {
    WebServiceURLs urls = WebServiceURLs.getInstance();
    urls.reloadConfigFile(args.length > 0 ? args[0] : "\\working\\101210\\elocation\\web\\WEB-INF\\config\\dispatchercfg.xml");
  }

  /**
   * Getter for the base map data source name.
   */
  public String getBaseMapDatasource()
  {
    return baseMapDatasource;
  }

  /**
   * Getter for the poi data source name.
   */
  public String getPoiDatasource()
  {
    return poiDatasource;
  }

  /**
   * Getter for the base layer name.
   */
  public String getBaseMapLayer()
  {
    return baseMapLayer;
  }

  /**
   * Getter for the batch request size.
   */
  public int getBatchRequestSize()
  {
    // Comes from the maxRoutesPerRequest attribute. No range check is made, so a zero or negative
    // value passes through.
    return batchRequestSize;
  }

  /**
   * Getter for the routing pool size.
   */
  public int getServerPoolSize()
  {
    // Comes from the serverPoolSize attribute, with the same parsing and fallback as the batch
    // size.
    return serverPoolSize;
  }
}
