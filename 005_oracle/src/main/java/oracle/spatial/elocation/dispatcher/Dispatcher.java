package oracle.spatial.elocation.dispatcher;

import java.awt.Shape;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.spatial.elocation.cache.CachedRoute;
import oracle.spatial.elocation.cache.RouteCacheServer;
import oracle.spatial.elocation.client.WebServiceURLs;
import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.dispatcher.geocoding.GeocoderAgent;
import static oracle.spatial.elocation.dispatcher.DispatcherServlet.server;
import oracle.spatial.elocation.util.IPMonitor;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.spatial.geocoder.common.CountryNameTable;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.util.GML;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Dispatcher
{
  private static Logger log = Logger.getLogger(Dispatcher.class.getName());

  private String mConfigFilePath;

  private static AgentPool mPool, rPool, rPoolEU;
  private static AgentPool gPool;

  // The added YP agent pool
  private static AgentPool yPool;

  // Status of the dispatcher: false while initializing or shutting down,
  // in which case all incoming requests are rejected; true in normal use.
  private boolean mStatus = false;

  private JanitorThread janitor = null;

  private static int mPollingInterval = 60;   // default polling interval is 60 seconds.
  private static int mMapLife = 1;            // delete generated maps after this period of days

  private static String mAdminMail = null;
  private static String mSMTPHost = null;
  static JavaMailer      mailer = null;

   /**
    * ArrayList of shapes and country codes for checking
    * if the current reverse geocoder location is inside the
    *  existing reverse geocoding bounds.
    */
  private static ArrayList reverseGCBounds = new ArrayList();

  private static RouteCacheServer cacheServer = RouteCacheServer.getInstance();

  String rootPath = null;

  /**
   * Given the config file, initialize the class
   * @param configFilePath the configuration file path
   * @param rootDirectory the root directory of the web application
   * @exception LBSException if there are errors loading configuration
   */
  public Dispatcher(String configFilePath, String rootDirectory) throws LBSException
  {
    CountryNameTable.initialize();
    mConfigFilePath = configFilePath;
    rootPath = rootDirectory;
    loadConfiguration();
  }

  public static MapperAgent getMapper() throws LBSException
  {
    return (MapperAgent)mPool.getAgent();
  }

  public static RouterAgent getRouter(String xmlreq) throws LBSException
  {
     String country = getCountryFromRequest(xmlreq);
     if (country != null)
       country = CountryNameTable.getCountryCode2(country);

     if (rPoolEU == null)   // no separate pool for US and EU routing servers
     {
       return (RouterAgent)rPool.getAgent(country);
     }
     else if ((country == null) || country.equalsIgnoreCase("US") ||
              country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("MX") ||
              country.equalsIgnoreCase("PR"))
     {
       return (RouterAgent)rPool.getAgent(country);
     }
     else
     {
       return (RouterAgent)rPoolEU.getAgent(country);
     }
  }

  public static GeocoderAgent getGeocoder() throws LBSException
  {
    return (GeocoderAgent)gPool.getAgent();
  }

  public YPAgent getYP() throws LBSException
  {
    return (YPAgent)yPool.getAgent();
  }

  public void setValidStatus(boolean bStatus)
  {
    mStatus = bStatus;
  }

  public void inspectAllAgents()
  {
    mPool.inspectAllAgents();
    rPool.inspectAllAgents();
    if (rPoolEU != null)
      rPoolEU.inspectAllAgents();
    gPool.inspectAllAgents();
    yPool.inspectAllAgents();
  }


  public boolean isInValidStatus()
  {
    return mStatus;
  }

  public void process(HttpServletResponse response, String xmlreq,
                      XMLDocument doc, String callback, int outputFormat)
           throws LBSException, IOException
  {
    process(response, xmlreq, doc, callback, outputFormat, true);
  }

  /**
   * process the request. requests being map request, route request and geocode request
   * dispatcher dispatches them appropriately
   *
   * @param xmlreq xml request
   *
   * @exception LBSException when there is error processing the request. client has to catch it
   */
  public void process(HttpServletResponse response, String xmlreq,
                      XMLDocument doc, String callback, int outputFormat,
                      boolean returnGeom)
           throws LBSException, IOException
  {
    // output format 0 is XML, anything else is JavaScript object notation
    boolean xmlData = (outputFormat == 0);

    if (!mStatus)
    {
      throw new LBSException(10,
        "dispatcher is in initialization or shutdown phase.");
    }

    try
    {
      String result = null;

      //process map request
      if (doc.selectSingleNode("/map_request") != null)
      {
        processMapRequest(response, xmlreq, doc, callback);
      }
      else if (doc.selectSingleNode("/route_request") != null)
      {
        result = processRouteRequest(xmlreq, doc, xmlData, returnGeom);
        processResponse(response, result, callback, xmlData);
      }
      else if (doc.selectSingleNode("/batch_route_request") != null)
      {
        result = processBatchRouteRequest(xmlreq, doc, xmlData, returnGeom);
        processResponse(response, result, callback, xmlData);
      }
      else if (doc.selectSingleNode("/get_batch_route_properties") != null)
      {
        result = processBatchRouteProperties(xmlreq, xmlData);
        processResponse(response, result, callback, xmlData);
      }
      else if (doc.selectSingleNode("/geocode_request") != null)
      {
        result = (xmlData ? processGeocodeRequest(xmlreq, doc) :
                            processJSONGeocodeRequest(xmlreq, doc));
        processResponse(response, result, callback, xmlData);
      }
      else if (doc.selectSingleNode("/yp_request") != null)
      {
        result = processYPRequest(xmlreq, doc);
        processResponse(response, result, callback, true);
      }
      else // not recognized request xml doc
      {
        throw new LBSException(10, "unknown xml request type.");
      }
    }
    catch (XSLException e)
    {
      throw new LBSException(10,
        "cannot traverse xml request document", e);
    }
  }

  /**
   * destroy all the agents.
   */
  public void destroy()
  {
    // reset the status so this object does not
    // take any new requests.
    mStatus = false;

    // stop janitor
    if (janitor != null)
    {
      janitor.markDead();
      janitor.interrupt();

      try
      {
        janitor.join();
      }
      catch (InterruptedException ex)
      {
        log.debug(ex);
      }
      finally
      {
        janitor = null;
      }
    }

    // stop route cache janitor process
    if (cacheServer != null)
    {
      cacheServer.markDead();
      cacheServer.interrupt();
      try
      {
        cacheServer.join();
      }
      catch (InterruptedException e)
      {
        log.debug(e);
      }
      finally
      {
        cacheServer = null;
      }
    }

    // inform all agents to shut down
    mPool.destroy();
    rPool.destroy();
    if (rPoolEU != null)
      rPoolEU.destroy();
    gPool.destroy();
    yPool.destroy();

    // suggest system to run garbage collection
    System.gc();
  }

  /**
   * load configuration
   * @exception LBSException if there are errors loading the configuration
   */
  public void loadConfiguration() throws LBSException
  {
    log.info("Loading configuration file...");

    mPool = new AgentPool();
    rPool = new AgentPool();
    gPool = new AgentPool();
    yPool = new AgentPool();

    // fill the agent pools from configuration file
    updateFromConfigFile();

    // run an agent threads
    mPool.spawnDaemon();
    gPool.spawnDaemon();
    rPool.spawnDaemon();
    yPool.spawnDaemon();

    // start the janitor
    janitor = new JanitorThread(mConfigFilePath);
    janitor.setDaemon(true);
    // set it to lowest priority
    janitor.setPriority(Thread.MIN_PRIORITY);
    janitor.start();
    log.info("Janitor thread started.");

    // we are done with initialization
    mStatus = true;
  }

  /**
   * Returns the contents of the configuration file.
   *
   * @return configuration string, or null if the file could not be read
   */
  public String getConfig()
  {
    FileReader fr = null;
    try
    {
      fr = new FileReader(mConfigFilePath);
      StringBuffer sb = new StringBuffer(10240);

      // read configuration file in 1024 char chunks
      int got;
      char[] temp = new char[1024];
      for (; (got = fr.read(temp)) == 1024; )
      {
        sb.append(temp);
      }

      // take care of the reminder
      if (got > 0)
      {
        sb.append(temp, 0, got);
      }

      // convert string buffer to string
      return sb.toString();
    }
    catch (IOException e)
    {
      log.error(e);
    }
    finally
    {
      try
      {
        if (fr != null) fr.close();
      }
      catch (Exception e)
      {
        log.info("Error closing configuration file!");
      }
    }
    return null;
  }

  /**
   * Overwrites the configuration file with the given contents.
   *
   * @param config new configuration file contents
   */
  public void setConfig(String config) throws LBSException
  {
    FileWriter fw = null;
    try
    {
      fw = new FileWriter(mConfigFilePath);
      fw.write(config);
    }
    catch (IOException e)
    {
      log.error(e);
    }
    finally
    {
      try
      {
        // close the configuration
        if (fw != null) fw.close();
      }
      catch (Exception e)
      {
        log.info("Error setting configuration file!");
      }
    }

    // update the system now.
    reload();
  }

  void reload() { }

  /**
   * Reads logging, IP monitor, agent pool and dispatcher settings
   * from the configuration file.
   */
  public void updateFromConfigFile() throws LBSException
  {

    mMapLife = 1; // default is to delete generated maps after one day
    FileReader reader = null;
    String value = null;
    DOMParser parser = new DOMParser();
    Document node = null;

    try
    {
      reader = new FileReader(mConfigFilePath);
      parser.parse(reader);
      node = parser.getDocument();
    }
    catch (Exception e)
    {
      throw new LBSException(10,
                                "unable to parse configuarion file",
                                e);
    }
    finally
    {
      try
      {
        // close the configuration
        reader.close();
      }
      catch (Exception e)
      {
        log.info("Error closing configuration file!");
      }
    }

    // first get logger parameters
    NodeList children = node.getElementsByTagName("logging");
    if (children != null && children.getLength()>0)
    {
      Properties props = new Properties();
      XMLElement logNode = (XMLElement)children.item(0);

      if ((value = logNode.getAttribute("log_level"))!=null)
      {
        props.put("log_level", logNode.getAttribute("log_level"));
        log.info("setting logging level to " + logNode.getAttribute("log_level"));
      }
      if ((value = logNode.getAttribute("log_thread_name"))!=null)
      {
        props.put("log_thread_name", logNode.getAttribute("log_thread_name"));
      }
      if ((value = logNode.getAttribute("log_time"))!=null)
      {
        props.put("log_time", logNode.getAttribute("log_time"));
      }

      // create output streams
      children = node.getElementsByTagName("log_output");
      if (children != null && children.getLength()>0)
      {
        PrintStream ps;
        for (int i=0; i<children.getLength(); i++)
        {
          ps = null;
          XMLElement output = (XMLElement)children.item(i);
          value = output.getAttribute("name");

          // a file, try to create an output stream
          if (value.equalsIgnoreCase("System.out"))
          {
            ps = System.out;
          }
          else if (value.equalsIgnoreCase("System.err"))
          {
            ps = System.err;
          }
          else
          {
            value = rootPath + File.separator + "WEB-INF" + File.separator + value;
            try
            {
              ps = new PrintStream(new FileOutputStream(value));
            }
            catch (Exception e)
            {
              ps = null;
              log.error("could not create log output stream for " + value);
            }
          }

          // set output stream into logger
          if (ps != null)
          {
            if (i==0)
            {
              Logger.setGlobalOutputStream(ps);
            }
            else
            {
              Logger.addGlobalOutputStream(ps);
            }
          }
        }
      }
      else //default is the dispatcher starting root + log folder
      {
        PrintStream ps = null;
        value = rootPath + File.separator + "WEB-INF" + File.separator + "log" + File.separator +"dispatcher.log";
        try
        {
          ps = new PrintStream(new FileOutputStream(value));
        }
        catch (Exception e)
        {
          ps = null;
          log.error("could not create log output stream for " + value);
        }

        // set output stream into logger
        if (ps != null)
        {
           Logger.setGlobalOutputStream(ps);
        }
      }

      // init global logger with properties
      log.debug("Setting logging preferences: " + props);
      Logger.readGlobalConfig(props);
    }

    // load ip monitor configuration
    try
    {
      IPMonitor.loadFromConfig((XMLDocument)node);
      log.finest(IPMonitor.print());
    }
    catch (Exception e)
    {
      IPMonitor.setEnabled(false);
    }

    String pathToImages = null;
    String urlToImages = null;
    int mapLife = 0;
    String imagePrefix = null;

    // get the default image output path and life
    XMLElement saveImageAt = (XMLElement)node.getElementsByTagName("save_images_at").item(0);
    if (saveImageAt != null)
    {
      NamedNodeMap attr = saveImageAt.getAttributes();
      Node pathNode = attr.getNamedItem("path");
      if (pathNode != null)
      {
        pathToImages = pathNode.getNodeValue();
        if (pathToImages.endsWith(File.separator) == false)
          pathToImages = pathToImages + File.separator;
      }
      pathNode = attr.getNamedItem("url");
      if (pathNode != null)
      {
        urlToImages = pathNode.getNodeValue();
        if (urlToImages.endsWith(File.separator) == false)
          urlToImages = urlToImages + File.separator;
      }
      pathNode = attr.getNamedItem("file_prefix");
      if (pathNode != null)
      {
        imagePrefix = pathNode.getNodeValue();
      }
      else
        imagePrefix = "omsmap";
      pathNode = attr.getNamedItem("life");
      if (pathNode != null)
      {
        try
        {
          mapLife = Integer.parseInt(pathNode.getNodeValue());
        }
        catch(Exception ex)
        {
          mapLife = 0;
        }
      }
    }

    // add mapper engine agents
    log.info("Initializing mapper cluster...");
    XMLElement systems = (XMLElement)node.getElementsByTagName("mapper_cluster").item(0);
    NodeList system = systems.getChildrenByTagName("mapper");
    for(int i=0; i<system.getLength(); i++)
    {
      XMLElement xmlAgent = (XMLElement)system.item(i);
      MapperAgent a = null;
      try
      {
        // check if this server is already in the system by its url.
        value = xmlAgent.getAttribute("url").trim();
        if (value != null && value.length() > 0 &&
            mPool.agentExists(value) == false)
        {
          a = new MapperAgent(value);
          mPool.addAgent(a);
        }
      }
      catch(Exception e)
      {
        mPool.removeAgent(a);
      }
    }

    log.info("Initializing geocoder cluster...");
    systems = (XMLElement)node.getElementsByTagName("geocoder_cluster").item(0);
    system = systems.getChildrenByTagName("geocoder");
    for(int i=0; i<system.getLength(); i++)
    {
      XMLElement xmlAgent = (XMLElement)system.item(i);
      GeocoderAgent a = null;
      // check if this server is already in the system by its url.
      value = xmlAgent.getAttribute("url").trim();
      if (value != null && value.length() > 0 &&
          gPool.agentExists(value) == false)
      {
        try
        {
          a = new GeocoderAgent(value);
          gPool.addAgent(a);
        }
        catch(Exception e)
        {
          gPool.removeAgent(a);
        }
      }
    }

    // reverse geocoder boundaries
    NodeList rgcb = systems.getChildrenByTagName("reverse_geocoder_bounds");
    if (rgcb != null && rgcb.getLength()>0)
    {
      NodeList rcgbNodes = ((XMLElement)rgcb.item(0)).getChildrenByTagName("bound");
      if (rcgbNodes != null && rcgbNodes.getLength()>0)
      {
        for(int i=0; i<rcgbNodes.getLength(); i++)
           addReverseGeocoderBound((XMLElement)rcgbNodes.item(i));
      }
    }

    // route engine agents
    log.info("Initializing router cluster...");
    systems = (XMLElement)node.getElementsByTagName("router_cluster").item(0);
    system = systems.getChildrenByTagName("router");
    String poolid = null;
    String supportedCountries = null;
    for(int i=0; i<system.getLength(); i++)
    {
      XMLElement xmlAgent = (XMLElement)system.item(i);
      RouterAgent a = null;
      // check if this server is already in one of the router pools by its url.
      value = xmlAgent.getAttribute("url").trim();
      poolid = xmlAgent.getAttribute("region");
      supportedCountries = xmlAgent.getAttribute("supportedCountries");
      try
      {
        if (value != null && value.length() > 0 &&
            rPool.agentExists(value) == false &&
            (rPoolEU == null || rPoolEU.agentExists(value) == false))
        {
          a = new RouterAgent(value, supportedCountries);
          if ("EU".equalsIgnoreCase(poolid))
          {
            if (rPoolEU == null)
            {
              rPoolEU = new AgentPool();
              rPoolEU.spawnDaemon();
            }
            rPoolEU.addAgent(a);
          }
          else
            rPool.addAgent(a);
        }
      }
      catch(Exception e)
      {
        log.error(e);
        rPool.removeAgent(a);
      }
    }

    // get all the yellow page agents
    log.info("Initializing yp cluster...");
    NodeList nl = node.getElementsByTagName("yp_cluster");
    if (nl != null && nl.getLength()>0)
    {
      systems = (XMLElement) node.getElementsByTagName("yp_cluster").item(0);
      system = systems.getChildrenByTagName("yp");
      for (int i = 0; i < system.getLength(); i++)
      {
        YPAgent a = null;
        XMLElement xmlAgent = (XMLElement) system.item(i);
        value = xmlAgent.getAttribute("url").trim();
        if (value != null && value.length() > 0 &&
            yPool.agentExists(value) == false)
        {
          try
          {
            a = new YPAgent(xmlAgent.getAttribute("url"));
            yPool.addAgent(a);
          }
          catch (Exception e)
          {
            log.error(e);
            yPool.removeAgent(a);
          }
        }
      }
    }

    log.info("##mapper:" + mPool.size() +
      ", #geocoder:" + gPool.size() +
      ", #router:" + rPool.size() +
      ", #yp:" + yPool.size());

    XMLElement config = (XMLElement)node.getElementsByTagName("DispatcherConfig").item(0);
    if (config != null)
      try
      {
        NamedNodeMap attr = config.getAttributes();
        Node item = attr.getNamedItem("poll_interval");
        if (item != null)
        {
          mPollingInterval = Integer.parseInt(item.getNodeValue());
          log.info("Dispatcher polls components every " + mPollingInterval + " seconds.");
        }
        item = attr.getNamedItem("map_life");
        if (item != null)
        {
          mMapLife = Integer.parseInt(item.getNodeValue());
          if (mMapLife > 0)
            log.info("Generated map images will be deleted after " + mMapLife + " days.");
          else
            log.info("Generated map images will not be deleted.");
        }
        item = attr.getNamedItem("admin_email");
        if (item != null)
        {
          mAdminMail = item.getNodeValue();
          item = attr.getNamedItem("smtp_host");
          mSMTPHost = item.getNodeValue();
          mailer = new JavaMailer("noreply@dispatcher.example", mAdminMail, mSMTPHost);
          log.info("Dispatcher will send emergency email to " +
            mAdminMail + " through " + mSMTPHost);
        }
      }
      catch(Exception ex)
      {
        log.info("invalid <DispatcherConfig> attributes");
      }
  }

  /**
   * get all the components' status xml text
   */
  public String getComponentsStatus()
  {
    StringBuffer strBuffer = new StringBuffer(4096);

    // get dispatcher servers status
    strBuffer.append(getDispatcherStatus());

    // get mappers
    int size = mPool.size();
    int i;
    for (i = 0; i < size; i++)
    {
      strBuffer.append(
        ((MapperAgent)mPool.getAgent(i)).getServerStatus());
    }

    // get routers
    size = rPool.size();
    for (i = 0; i < size; i++)
    {
      strBuffer.append(
        ((RouterAgent)rPool.getAgent(i)).getServerStatus());
    }

    // get geocode
    size = gPool.size();
    for (i = 0; i < size; i++)
    {
      strBuffer.append(
        ((GeocoderAgent)gPool.getAgent(i)).getServerStatus());
    }

    // get yellowpage
    size = yPool.size();
    for (i = 0; i < size; i++)
    {
      strBuffer.append(
        ((YPAgent)yPool.getAgent(i)).getServerStatus());
    }

    return strBuffer.toString();
  }

  public String getDispatcherStatus()
  {
    StringBuffer strBuffer = new StringBuffer(512);

    strBuffer.append("<status name=\"dispatcher\" ");
    strBuffer.append(" poll_interval=\"" + mPollingInterval + "s\"" +
                        " map_life=\"" + mMapLife + "days\"" +
                        " admin_mail=\"" + mAdminMail + "\"" +
                        " smtp_host=\"" + mSMTPHost + "\"");
    strBuffer.append(" /> \n");
    return strBuffer.toString();
  }

  /**
   * process map request: draw them all. the user must check the make sure the
   * map request is logically sound
   *
   * @param mapReq
   * @param doc
   */
  public void processMapRequest(HttpServletResponse response,
      String mapReq, XMLDocument doc, String callback) throws LBSException, IOException
  {
    // even we pick up the agent, we do not know if this agent is available
    // because we might just fall into the gap between the time agent is stopped
    // and the period where inspector has not had a chance to mark it
    MapperAgent agent = getMapper();
    try
    {
      Node node = doc.selectSingleNode("/non_map_request");
      if (node == null)
        node = doc.selectSingleNode("/info_request");

      if (node == null)
        agent.process(response, doc, mapReq);
      else
      {
        String result = agent.process(mapReq);
        processResponse(response, result, callback, true);
      }
    }
    catch (XSLException e)
    {
      throw new LBSException("error processing map request in Dispatcher", e);
    }
   }

  /**
   * process geocode request
   *
   * @param geocodeReq
   *
   * @return xml result
   *
   * @exception LBSException any upstream error
   */
  public String processGeocodeRequest(String geocodeReq, XMLDocument doc)
       throws LBSException
  {
    GeocoderAgent agent = (GeocoderAgent)gPool.getAgent();
    if (agent == null) throw new LBSException(10,
      "cannot find geocoder");

    return agent.process(geocodeReq);
  }

  public String processJSONGeocodeRequest(String geocodeReq, XMLDocument doc)
       throws LBSException
  {
    GeocoderAgent agent = (GeocoderAgent)gPool.getAgent();
    if (agent == null) throw new LBSException(10,
      "cannot find geocoder");

    return agent.processJSON(geocodeReq);
  }

  /**
   * process route request
   *
   * @param xmlreq
   * @return
   */
  public String processRouteRequest(String xmlreq, XMLDocument doc, boolean xmlData, boolean returnGeom)
          throws LBSException
  {
    RouterAgent  router = getRouter(xmlreq);
    String routeResponse = router.process(doc, xmlreq);
    XMLElement responseElement = XMLUtil.parseXMLStr(routeResponse);
    String result = saveRouteGeometries(routeResponse, (XMLElement)doc.getDocumentElement(), responseElement, returnGeom);
    if (!xmlData)
      return router.processJSON(XMLUtil.parseXMLStr(result));
    else
      return result;
  }

  /**
   * process batch route request
   *
   * @param xmlreq
   * @return
   */
  public String processBatchRouteRequest(String xmlreq, XMLDocument doc, boolean xmlData, boolean returnGeom)
          throws LBSException
  {
    String result = null;    

    NodeList routeRequests = XMLUtil.getAllNodes(doc,"//route_request");
    if(routeRequests.getLength()>WebServiceURLs.getInstance().getBatchRequestSize())
        throw new LBSException(3,
                               "Batch route requests should not exceed the maximum routes allowed (" +
                               WebServiceURLs.getInstance().getBatchRequestSize() + ")");
    // even we pick up the agent, we do not know if this agent is available
    // because we might just fall into the gap between the time agent is stopped
    // and the period where inspector has not had a chance to mark it
    RouterAgent  router = getRouter(xmlreq);
    String routeResponse = router.process(xmlreq);
    if(routeRequests.getLength()>0)
    {
        checkValidRouteResponse(routeResponse);
        
        XMLElement xmlelement = XMLUtil.parseXMLStr(routeResponse);
        ArrayList requestDocList = getRequestDocList(doc);
        ArrayList responseDocList = getResponseDocList(xmlelement);
        ArrayList responseList = getResponseList(responseDocList);
        
        result = saveRouteGeometries(responseList, requestDocList, responseDocList, returnGeom);        
    }
    else
        result = routeResponse;
    
    if (!xmlData)
      result = router.processJSON(XMLUtil.parseXMLStr(result));

    log.finest("Response to route: " + result);
    return result;
  }

    /**
     * The route server returns XML with a RouteServerException 
     * when errors processing the request. Such errors are not returned as error messages. 
     * It checks the entire response for this Exception. If found, it throws LBSException.
     * @param routeResponse String route response
     */
    private void checkValidRouteResponse(String routeResponse) throws LBSException {
        if(routeResponse.indexOf("RouteServerException")>-1) throw new LBSException("Error processing route request");
    }



    /**
     * Process batch properties request to return web services configuration properties 
     * @return String containing the batch route properties
     */
    public String processBatchRouteProperties(String xmlreq, boolean xmlData) {
        String result = null;
        XMLElement xmlelement = XMLUtil.parseXMLStr(xmlreq);
        
        if(xmlData)
            result = processBatchRouteProperties(xmlelement);
        else
            result = processJSONBatchRouteProperties(xmlelement);
        
        return result;
    }


    /**
     * Process batch route properties XML request
     */
    public String processBatchRouteProperties(XMLElement xmlElement) {
        Document doc = XMLUtil.createNewDocument("batch_route_properties");
        Element docElement = doc.getDocumentElement();
        NodeList nodeList = XMLUtil.getAllNodes(xmlElement,"/get_batch_route_properties/property");
        if(nodeList!=null && nodeList.getLength()>0)
        {
            for(int pos = 0; pos < nodeList.getLength(); pos++) 
            {
                XMLElement element = (XMLElement)nodeList.item(pos);
                if("maxBatchRequestSizeAllowed".equals(element.getTextContent()))
                {   
                    Element property = doc.createElement("property");
                    XMLUtil.addAttribute(property, "maxBatchRequestSizeAllowed", 
                            String.valueOf(WebServiceURLs.getInstance().getBatchRequestSize()));      
                    docElement.appendChild(property);
                }
                else if("serverPoolSize".equals(element.getTextContent()))
                {   
                    Element property = doc.createElement("property");
                    XMLUtil.addAttribute(property, "serverPoolSize", 
                            String.valueOf(WebServiceURLs.getInstance().getServerPoolSize()));      
                    docElement.appendChild(property);
                }
                else
                {   
                    Element property = doc.createElement("property");
                    XMLUtil.addAttribute(property, element.getTextContent(), "Invalid property name!");      
                    docElement.appendChild(property);
                }                
            }
        }
        else
        {   
            Element property = doc.createElement("property");
            XMLUtil.addAttribute(property, "errorMessage", "Empty request!");      
            docElement.appendChild(property);
        }
        return XMLUtil.getStringFromElement(docElement);
    }
    
    
    /**
     * Process batch route properties JSON request
     */
    private String processJSONBatchRouteProperties(XMLElement xmlElement) {
        StringBuffer strBuffer = new StringBuffer();
         
        strBuffer.append("{");         
        NodeList nodeList = XMLUtil.getAllNodes(xmlElement,"/get_batch_route_properties/property");
        if(nodeList!=null && nodeList.getLength()>0)
        {
            for(int pos = 0; pos < nodeList.getLength(); pos++) 
            {
                if(pos>0)
                    strBuffer.append(",");
                XMLElement element = (XMLElement)nodeList.item(pos);
                if("maxBatchRequestSizeAllowed".equals(element.getTextContent()))
                {                     
                    strBuffer.append("maxBatchRequestSizeAllowed:"+WebServiceURLs.getInstance().getBatchRequestSize());                    
                }
                else if("serverPoolSize".equals(element.getTextContent()))
                {
                    strBuffer.append("serverPoolSize:"+WebServiceURLs.getInstance().getServerPoolSize());
                }
                else
                {                 
                    strBuffer.append(element.getTextContent()+":"+"\"Invalid property name!\"");
                }                
            }
        }
        else
        {
           strBuffer.append("errorMessage:"+"\"Empty request!\""); 
        }

        strBuffer.append("}");
        return strBuffer.toString();
    }
    
    private ArrayList<XMLElement> getRequestDocList(XMLDocument doc) {
        NodeList nodeList = XMLUtil.getAllNodes(doc,"descendant::route_request");
        if(nodeList!=null && nodeList.getLength()>0)
            return XMLUtil.toArrayList(nodeList, new XMLElement());
        nodeList = XMLUtil.getAllNodes(doc,"//batch_route_request");
        return XMLUtil.toArrayList(nodeList, new XMLElement());
    }
    
    private ArrayList<XMLElement> getResponseDocList(XMLElement xmlElement) {
        return getElementList(xmlElement,"child::*");
    }
    
    private ArrayList<String> getResponseList(ArrayList<XMLElement> responseDocList) {
        ArrayList respList = new ArrayList();
        for(XMLElement responseElement : responseDocList)
            respList.add(RouterAgent.toXMLString(responseElement));
        return respList;
    }

    private ArrayList<XMLElement> getElementList(XMLElement xmlElement, String xpath)
    {
        ArrayList xmlElements = new ArrayList(); 
        try {
            NodeList nodeList = xmlElement.selectNodes(xpath);
            
            for(int i = 0; i < nodeList.getLength(); i++) {            
                xmlElements.add((XMLElement)nodeList.item(i));
            }
        } catch (XSLException e) {
            log.error("Error retrieving XML element list for: " + xpath);
        }
        return xmlElements;
    }
    
    /**
     * Save the route geometries and return an updated response with geometry ids
     * @param routeResponse
     * @param requestElement
     * @param responseElement
     * @return
     * @throws LBSException
     */
    private String saveRouteGeometries(String routeResponse, XMLElement requestElement, XMLElement responseElement, boolean returnIds) throws LBSException {        
    ArrayList subRouteCoordinates = RouterAgent.getSubRouteCoordinates(responseElement);
    String geometryResult = routeResponse;
    if(subRouteCoordinates!=null && subRouteCoordinates.size()>0)
    {
        ArrayList geometryIds = null;
        ArrayList mbrList = RouterAgent.getMBRList(subRouteCoordinates);
        ArrayList mbrStrList = RouterAgent.getMBRStrList(mbrList);
        
        geometryIds = cacheServer.addRoutesFromRequest(requestElement, subRouteCoordinates, mbrList);
      
        geometryResult = addGeometryIdToXMLResponse(routeResponse, geometryIds, mbrStrList, returnIds);        
    } 
    
    return geometryResult;     
    } 

    private String saveRouteGeometries(ArrayList<String> responsesWithMBR,
                                       ArrayList<XMLElement> requestList, 
                                       ArrayList<XMLElement> responseList, boolean returnIds) throws LBSException {
        StringBuffer routeXMLResponses = new StringBuffer();
        log.finest("Appending route geometries in response...");
        routeXMLResponses.append("<?xml version=\"1.0\" standalone=\"yes\"?>");
        routeXMLResponses.append("<batch_route_response>");
        
        for (int index = 0; index < requestList.size(); index++)
        {
            if(responsesWithMBR.get(index).indexOf("route_response")==-1)
            {
                routeXMLResponses.append(responsesWithMBR.get(index));
                continue;
            }                
            String geometryResult = saveRouteGeometries(responsesWithMBR.get(index), 
                            requestList.get(index), responseList.get(index), returnIds);
            routeXMLResponses.append(geometryResult); 
            
        } 
        routeXMLResponses.append("</batch_route_response>");
        return routeXMLResponses.toString();
    }

  /**
   * Process "go to theme id" request for MapViewer (non-direct flow)
   */
  public void processThemeIdRequest(HttpServletRequest request,
      HttpServletResponse response) throws IOException
  {
    String result = sendRequestToMapViewer("&request=getthemeid");
    processResponse(response, result, null, false);
  }

  /**
   * Process "go to theme" request for MapViewer (non-direct flow)
   * The "theme" parameter is a route_Id. If it is, then we need to
   * simplify the route geometry and add the result to the "theme"
   * parameter before passing it to MapViewer.
   */
  public void processFOIRequest(HttpServletRequest request,
      HttpServletResponse response) throws IOException
  {
    String theme = request.getParameter("theme");
    String bbox = request.getParameter("bbox");
    String zoombox_l = request.getParameter("width");
    String themeXML = "";

    if (theme.indexOf("|") > -1)
    {
      try
      {
        NodeList listNodes = null;
        XMLDocument doc = server.parse(theme);
        listNodes = doc.selectNodes("descendant::coordinates");
        for (int i=0; i < listNodes.getLength(); i++)
        {
          XMLElement element = (XMLElement)listNodes.item(i);
          String geomId = element.getFirstChild().getNodeValue();

          log.finest("Retrieving route URL for geometryId:" + geomId);
          CachedRoute routeGeom = null;
          routeGeom = cacheServer.getRouteGeometry(geomId);

          if (routeGeom == null) // Route geometry wasn't in the cache - recompute it
            routeGeom = buildRequestFromRouteId(geomId);
            
          String simplifiedGeom =
            RouterAgent.getSimplifiedCoords(routeGeom.getCoordinatesAsString(), 
                bbox, zoombox_l);
          element.getFirstChild().setNodeValue(simplifiedGeom);
        }
        themeXML = RouterAgent.toXMLString(doc);
      }
      catch (Exception ex)
      {
        server.reportError(response, "Error retrieving route geometry",
                           null, theme);
      }
    }
    else // It is a real theme of some type
      themeXML = theme;

    String result = sendFOIRequest(request, themeXML);
    processResponse(response, result, null, false);
  }

  /**
   * Process "go to figure" request for MapViewer (non-direct flow)
   * If the figstyle parameter is a route_Id, then we need to
   * retrieve the original route geometry and replace it with new,
   * simplified coordinates. Otherwise, it is a real stype/symbol name
   * and things are simple.
   */
  public void processFIGRequest(HttpServletRequest request,
      HttpServletResponse response) throws IOException
  {
    String figstyle = request.getParameter("figstyle");
    String bbox = request.getParameter("bbox");
    int start = figstyle.indexOf("{");
    int end = figstyle.indexOf("}", start+1);

    if (start < 0) // A plain style name: the figure is sent as given
    {
      processResponse(response, sendFIGRequest(request, figstyle, null), null, false);
      return;
    }

    String routeid = figstyle.substring(start+1, end);
    String figname = figstyle.substring(0, start);
    String simplifiedGeom = null;

    try
    {
      CachedRoute routeGeom = cacheServer.getRouteGeometry(routeid);
      if (routeGeom == null) // Route geometry wasn't in the cache - recompute it
        routeGeom = buildRequestFromRouteId(routeid);
      
      simplifiedGeom = routeGeom.getCoordinatesAsString();
  
      simplifiedGeom =
        RouterAgent.getSimplifiedCoords(simplifiedGeom, bbox, "4800");
    }
    catch (Exception ex)
    {
      server.reportError(response, "Error retrieving route geometry",
                         null, routeid);
    }

    String result = sendFIGRequest(request, figname,
                                   simplifiedGeom == null ? "0 0" : simplifiedGeom);
    processResponse(response, result, null, false);
  }

  /**
   * Route geometry is not in the cache, build a route request based on
   * the geometry id, submit it and then retrieve the geometry from the cache
   * @param geomId the store geometry id
   * @exception LBSException if errors re-computing routing request
   */
  private CachedRoute buildRequestFromRouteId(String geomId) throws LBSException
  {
    log.finest("No cache information for route has been found. Building route request for geometryId: "+
    geomId);
    String parts[] = geomId.split("\\|");

    int partCt = 2;     // Index to current part of geometry ID string
    int locCt = 1;      // Location counter (ordinal way)
    int locAry = (parts.length-2) / 3;    // Number of (inner) locations in the
                                  // original request. This count assumes
                                  // each location was specified using an ID AND
                                  // specific offset and side of street info.
    StringBuffer outStr = new StringBuffer();

    // Construct new, minimal route request
    outStr.append("<?xml version=\"1.0\" standalone=\"yes\"?>");
    outStr.append("<route_request id=\"65536\" ");
    outStr.append( " route_preference=\"" + parts[0] + "\" ");
    outStr.append( " road_preference=\"" + parts[1] + "\" ");
    outStr.append( " return_driving_directions=\"false\" ");
    outStr.append( " distance_unit=\"mile\" ");
    outStr.append( " time_unit=\"minute\" ");
    outStr.append( " return_route_geometry=\"true\" ");
    outStr.append( " return_subroute_geometry=\"true\" ");
    outStr.append( " pre_geocoded_locations=\"true\"> ");

    // Start location
    outStr.append("<start_location>") ;
      outStr.append("<pre_geocoded_location id=\"" + locCt++ + "\">");
        outStr.append("<edge_id>" + parts[partCt++] + "</edge_id>");
        outStr.append("<percent>" + parts[partCt++] + "</percent>");
        outStr.append("<side>" +  parts[partCt++] + "</side>");
      outStr.append("</pre_geocoded_location>");
    outStr.append("</start_location>");

    // In-between (visit) locations
    while (locCt < locAry)
    {
      outStr.append("<location>");
        outStr.append("<pre_geocoded_location id=\"" + locCt++ + "\">") ;
          outStr.append("<edge_id>" + parts[partCt++] + "</edge_id>");
          outStr.append("<percent>" + parts[partCt++] + "</percent>");
          outStr.append("<side>" +  parts[partCt++] + "</side>");
      outStr.append("</pre_geocoded_location>") ;
      outStr.append("</location>") ;
    }

    // End location
    outStr.append("<end_location>");
      outStr.append("<pre_geocoded_location id=\"" + locCt++ + "\">") ;
        outStr.append("<edge_id>" + parts[partCt++] + "</edge_id>");
        outStr.append("<percent>" + parts[partCt++] + "</percent>");
        outStr.append("<side>" +  parts[partCt++] + "</side>");
     outStr.append("</pre_geocoded_location>") ;
    outStr.append("</end_location>");
    outStr.append("</route_request>");

    // Submit route request
    XMLDocument doc = server.parse(outStr.toString());
    this.processRouteRequest(outStr.toString(), doc, true, false);

    return cacheServer.getRouteGeometry(geomId);
  }

  private synchronized String sendFOIRequest(HttpServletRequest request,
                                             String themeXML)
  {
    StringBuffer buffer = new StringBuffer();
    String value = null;
    Enumeration names = request.getParameterNames();
    try
    {
      while (names.hasMoreElements())
      {
        value = (String)names.nextElement();
        if (!value.equals("theme"))
        {
          buffer.append("&");
          buffer.append(URLEncoder.encode(value, "UTF-8"));
          buffer.append("=");
          buffer.append(
            URLEncoder.encode(request.getParameter(value), "UTF-8"));
        }
      }
      // Append theme parameter separately because its value may have been
      // modified by the route simplification
      buffer.append("&theme=");
      buffer.append(URLEncoder.encode(themeXML, "UTF-8"));
    }
    catch (UnsupportedEncodingException e)
    {
        log.error("Error while encoding FOI request: "+e.getMessage());
    }
    return sendRequestToMapViewer(buffer.toString());
  }

  /**
   * The figure's coordinates are replaced by simplifiedGeom, or kept as given when it is null.
   */
  private synchronized String sendFIGRequest(HttpServletRequest request,
                                             String figname,
                                             String simplifiedGeom)
  {
    StringBuffer buffer = new StringBuffer();
    String value = null;
    Enumeration names = request.getParameterNames();
    try
    {
      while (names.hasMoreElements())
      {
        value = (String)names.nextElement();
        if (!value.equals("figstyle") && !value.equals("figord"))
        {
          buffer.append("&");
          buffer.append(URLEncoder.encode(value, "UTF-8"));
          buffer.append("=");

          buffer.append(
            URLEncoder.encode(request.getParameter(value), "UTF-8"));
        }
      }
      buffer.append("&ssCoords=yes");

      // Pass the figure style name/figure and the geometry to plot
      buffer.append("&figstyle=" + URLEncoder.encode(figname, "UTF-8"));

      value = request.getParameter("figord");
      String newFignord = value;
      if (simplifiedGeom != null)
      {
        String marker = "(1,2,1),(";
        int x = value.indexOf(marker);
        String startPart = value.substring(0, x);
        String endPart = simplifiedGeom.replace(' ', ',');
        newFignord = startPart + marker + endPart + "))";
      }
      buffer.append("&figord=" + URLEncoder.encode(newFignord, "UTF-8"));
    }
    catch (UnsupportedEncodingException e)
    {
        log.error("Error while encoding FIG request: "+e.getMessage());
    }

    return sendRequestToMapViewer(buffer.toString());
  }


  private String sendRequestToMapViewer(String request)
  {
    URLConnection connection = null;
    MapperAgent   agent = null;
    String        responseStr = null;
    DataOutputStream out = null;
    String serverURL;

    try
    {
      agent = getMapper();
    }
    catch (LBSException e)
    {
      log.error("Could not get a valid mapper");
    }

    if (agent != null)
    {
      serverURL = agent.getURL();
      // Change "omserver" to "foi" but leave the rest of the Mapper URL intact
      serverURL = serverURL.replaceFirst("omserver", "foi");

      String contentType=null;

      log.debug("Mapviewer URL:" + serverURL + ", request: "+request);
      try
      {
        URL url = new URL(serverURL);
        connection = url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type",
                                      "application/x-www-form-urlencoded");
        out = new DataOutputStream(connection.getOutputStream());
        out.writeBytes(request);
        out.flush();
        out.close(); out = null;
      }
      catch (Exception e)
      {
        log.error("Error while sending request to MapViewer: "+e.getMessage());
        return "Could not reach the mapper!";
      }

      DataInputStream in = null;
      ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream(4096);
      byte temp[] = new byte[100];
      int got;
      try
      {
        in = new DataInputStream(connection.getInputStream());
        while ((got = in.read(temp, 0, 100)) > 0)
          byteArrayOut.write(temp, 0, got);
      }
      catch (IOException e)
      {
        log.finest("Finished reading MapViewer response.");
      }
      catch (Exception e)
      {
        log.error("Error while reading MapViewer response: "+e.getMessage());
      }

      // Retrieve coercion charset
      contentType = connection.getContentType() == null ? "" : connection.getContentType().toUpperCase();
      int x = contentType.indexOf("CHARSET=");
      String resultingContentType = "UTF-8";

      if (x > 0)
        resultingContentType = contentType.substring(x + 8);
      // The response is always decoded as UTF-8
      try
      {
        responseStr =
            new String(byteArrayOut.toByteArray(), "UTF-8").trim();
      }
      catch (UnsupportedEncodingException e)
      {
        responseStr = "Encoding to UTF-8 failed";
      }        
    }
    else
      responseStr = "Could not get a valid mapper!";

    return responseStr;
  }

    /**
     * Inserts the appropriate geometry ids and mbr strings into the route response for each route
     * @param routeResponse The route response to insert to
     * @param geometryIds The geometry ids to insert
     * @param mbrs The mbrs to insert
     * @param returnIds Whether generated ids should be a part of the response
     * @return String The route response with the geometry ids and mbrs
     */
    private String addGeometryIdToXMLResponse(String routeResponse, ArrayList<String> geometryIds, 
                                              ArrayList<String> mbrs, boolean returnIds)
    {
        StringBuffer xmlBuffer = new StringBuffer(routeResponse);
        int index = xmlBuffer.indexOf("step_count");
        int nextIndex;
    
        if(index != -1)
        {
          for(int i = 0; i < geometryIds.size(); i++)
          {
            if(returnIds)
            {
              xmlBuffer.insert(index, "geometry_id= \"" + geometryIds.get(i) + "\" mbr=\"" + mbrs.get(i) + "\" ");
              nextIndex = xmlBuffer.indexOf("<LineString>", index);
              // 13 is the length of "</LineString>"
              xmlBuffer.replace(nextIndex, xmlBuffer.indexOf("</LineString>", nextIndex)+13,
                                "<geometry_id>"+geometryIds.get(i)+"</geometry_id>"+"<mbr>"+
                                mbrs.get(i)+"</mbr>");
            }
            else
            {
              xmlBuffer.insert(index, "mbr=\"" + mbrs.get(i) + "\" ");
              nextIndex = index + 8 + mbrs.get(i).length();
            }
            index = xmlBuffer.indexOf("step_count", nextIndex);
          }
        }
        return xmlBuffer.toString();        
    }

  /**
   * process yellow page request
   *
   */
  public String processYPRequest(String ypRequest, XMLDocument doc) throws LBSException {
    YPAgent agent = (YPAgent) yPool.getAgent();
    return agent.process(doc);
  }

  /**
   * Prepare header and write to output stream for response back to client
   *
   * @param result
   */
  public void processResponse(HttpServletResponse response, String result,
      String callback, boolean useXML) throws IOException
  {
    if (useXML == true)
    {
      // xml output
      response.setContentType("text/xml; charset=UTF-8");
    }
    else // otherwise default is JavaScript Object syntax
    {
      response.setContentType("text/javascript; charset=UTF-8");
    }

    server.sendResponse(response, result, callback);
  }

  private static String getCountryFromRequest(String xmlreq) throws LBSException
  {
     org.w3c.dom.Document doc = null;
     try
     {
       doc = (org.w3c.dom.Document)server.parse(xmlreq);
     }
     catch (Exception e)
     {
       log.error(e);
       return null;
     }

     XMLElement ndRequest = (XMLElement)doc.getDocumentElement();
     NodeList ndCountry = null;
     try
     {
       ndCountry = ndRequest.selectNodes("//@country");
     }
     catch (XSLException exc)
     {
       log.error("Error selecting country attributes");
     }

     if (ndCountry != null && ndCountry.getLength() > 0)
       return ndCountry.item(0).getNodeValue();

     // select input_location and geocode it to find the country
     NodeList ndInputLocation = null;
     try
     {
       ndInputLocation = ndRequest.selectNodes("//input_location");
     }
     catch (XSLException exc)
     {
       log.error("Error selecting input_location nodes");
     }

     if (ndInputLocation != null && ndInputLocation.getLength() > 0)
       return geocodeAddressToGetCountryCode((XMLElement)ndInputLocation.item(0));
     else
       return null;
  }

  private static String geocodeAddressToGetCountryCode(Element inputLoc) throws LBSException
  {
     String inputLocStr = XMLUtil.getStringFromElement(inputLoc);
     if (inputLocStr != null)
     {
       StringBuffer buf = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\" ?> ");
       buf.append(" <geocode_request> ");
       buf.append(" <address_list>");
       buf.append(inputLocStr);
       buf.append("  </address_list>");
       buf.append("  </geocode_request>");
       String gcRespXML = getGeocoder().process(buf.toString());
       org.w3c.dom.Document respDoc = (org.w3c.dom.Document)server.parse(gcRespXML);

       XMLElement ndRespDoc = (XMLElement)respDoc.getDocumentElement();

       NodeList ndGCCountry =  null;
       try
       {
         ndGCCountry = ndRespDoc.selectNodes("//@country");
       }
       catch (XSLException exc)
       {
         log.error("Error selecting country attributes");
       }

       if (ndGCCountry != null && ndGCCountry.getLength() > 0)
         return ndGCCountry.item(0).getNodeValue();
     }
     return null;
  }

  private void addReverseGeocoderBound(XMLElement gcBound)
  {
    // Get the country value from element.
    String country = gcBound.getAttribute("country");

    // Now go into the GML and get the Gemetry and create an shape.
    NodeList children = gcBound.getChildNodes();
    for(int i = 0; i < children.getLength(); i++)
    {
      Node oNode = children.item(i);
      if(oNode instanceof XMLElement)
      {
        try
        {
          XMLElement oBoundGeometry = (XMLElement)oNode;
          // Create a geometry object from GML.
          JGeometry boundGeometry = GML.fromNodeToGeometry(oBoundGeometry);
          // Get shape from bound geometry.
          Shape oShape = boundGeometry.createShape();

          // Create object which holds bounds shape  and country code and add it to the global list
          Object[] temp = new Object[2];
          temp[0] = oShape;
          temp[1] = country;
          reverseGCBounds.add(temp);
        }
        catch(Exception ee)
        {
          log.error("Invalid reverse geocoder bound geoemtry for " + country);
        }
        break;
      }
    }
  }

  private String getReverseGCCountry(double x, double y)
  {
    Object[] data = null;
    for(int index = 0; index < reverseGCBounds.size(); index++)
    {
      data = (Object[])reverseGCBounds.get(index);
      if(((Shape)data[0]).contains(x,y))
        return (String)data[1];
    }
    return null;
  }

  private String setCountryForReversedGCReq(XMLDocument doc, String req)
  {
    try
    {
      NodeList inputLocations = doc.selectNodes("/geocode_request/address_list/input_location");
      XMLElement temp  = null;
      if(inputLocations != null)
      {
        for(int i = 0; i < inputLocations.getLength(); i++)
        {
          temp = (XMLElement)inputLocations.item(i);

          //Check if the currentCountry code is null
          if(isNull(temp.getAttribute("country")))
          {
            String attrValue = temp.getAttribute("longitude");
            if(!isNull(attrValue))
            {
              //Get the country if any based on the geometry.
              attrValue = getReverseGCCountry(Double.parseDouble(attrValue),
                                              Double.parseDouble(temp.getAttribute("latitude")));
              //If country found then set the country value.
              if(attrValue != null)
                  temp.setAttribute("country", attrValue);
            }
          }
        }
      }
      StringWriter strWriter = new StringWriter(256);
      doc.print(strWriter);
      req = strWriter.toString();
    }
    catch(Exception ex)
    {
      // the original request is returned unchanged
    }
    finally
    {
      return req;
    }
  }
  
  private static boolean isNull(String attrName)
  {
    if(attrName == null || attrName.trim().length() == 0)
        return true;
    return false;
  }
}
