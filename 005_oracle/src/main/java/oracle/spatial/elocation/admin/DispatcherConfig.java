/*
 * Loads a dispatcher's XML configuration file into a DOM tree, reports on and edits the mapper,
 * geocoder and router cluster entries it lists, and writes the tree back. Construction parses the
 * file, then probes the dispatcher and every listed component over HTTP, and fills an in-memory
 * status table and a table of supported countries, both keyed by url. Probes run in ConnectThread,
 * which posts a fixed XML test request as a form field and judges the reply by searching it for a
 * marker string, while the caller waits on join with a timeout. Edits through addComponent,
 * deleteComponent and replaceComponent change only the tree and the two tables; writeConfig must
 * be called to save them and make WebServiceURLs reload the file.
 */
package oracle.spatial.elocation.admin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.elocation.client.WebServiceURLs;
import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.util.Logger;
import oracle.spatial.elocation.util.XMLUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DispatcherConfig
{
  /**
   * Type codes passed to addComponent, deleteComponent, replaceComponent and ConnectThread. Codes
   * 0 to 2 name cluster members, 3 selects the dispatcher probe, and 4 to 8 name single settings
   * that only replaceComponent handles; in addComponent and deleteComponent any code other than
   * MAPPER or GEOCODER is treated as a router.
   */
  public static final int MAPPER = 0, GEOCODER = 1, ROUTER = 2, DISPATCHER = 3,
                          MAPDATASOURCE = 4, POIDATASOURCE = 5, MAPLAYER = 6,
                          BATCHSIZE = 7, SERVERPOOLSIZE = 8;

  /**
   * These expressions match member elements under any cluster element of that name anywhere in the
   * tree, whereas replaceURL and addComponent look only under the first cluster element found.
   */
  private static final String MAPPER_CLUSTER_XPATH =
    "//mapper_cluster/mapper",
    GEOCODER_CLUSTER_XPATH = "//geocoder_cluster/geocoder",
    ROUTER_CLUSTER_XPATH = "//router_cluster/router";

  /**
   * Fallbacks that getBatchRequestSize and getServerPoolSize return when the router_cluster
   * attribute is absent or is not an integer.
   */
  private static final int DEFAULT_BATCH_SIZE = 20,
                           DEFAULT_SERVER_POOL_SIZE = 2;

  private String configFile = null;
  /**
   * Parsed configuration; every getter reads it, and every edit changes it in memory only until
   * writeConfig() prints it back to configFile.
   */
  private XMLDocument doc = null;
  private String dispatcherUrl = null;
  /**
   * Maps a component url to its status text; getStatus clears it and refills it with Ready or Not
   * responding, while addComponent and replaceURL store whatever status the caller passes.
   */
  private Hashtable statusTable = new Hashtable(20);
  /**
   * Maps a url to its supportedCountries attribute value; it is filled from router elements at
   * construction and kept in step by addComponent and replaceURL.
   */
  private Hashtable countryTable = new Hashtable(20);
  private String dispatcherStatus = null;

  private static Logger logger = Logger.getLogger(DispatcherConfig.class.getName());

  /**
   * Parses the file, then probes the dispatcher and every component, then loads the country table.
   * The parse must come first because the other two steps read doc, and a parse failure surfaces
   * as the LBSException from parseConfigFile. The probes make construction slow: with three
   * mappers, two geocoders and one router all down, it can block for up to 120 + 6 × 6 = 156
   * seconds.
   */
  public DispatcherConfig(String dispUrl, String fileName) throws Exception
  {
    dispatcherUrl = dispUrl;
    configFile = fileName;
    doc=parseConfigFile();
    getStatus();
    initializeCountryTable();
  }

  public String getDispatcherStatus()
  {
    return dispatcherStatus;
  }

  /**
   * Returns Unknown for any url that getStatus, addComponent or replaceURL has not recorded; the
   * lookup is by exact string, so the url must match the trimmed form used in the lists.
   */
  public String getComponentStatus(String url)
  {
    String status = (String)statusTable.get(url);

    if (status == null)
      status = "Unknown";

    return status;
  }

  /**
   * Returns an empty string rather than null when no countries are recorded for the url.
   */
  public String getSupportedCountries(String url)
  {
    String countries = "";

    if (countryTable.containsKey(url))
      countries = (String)countryTable.get(url);

    return countries;
  }

  /**
   * Reads the whole file in 1024-char chunks: the loop continues while each read fills the buffer,
   * and then the last partial read is appended. With full reads, a 2500-char file comes in as
   * 1024, 1024, then 452 chars. Returns null if reading fails, after logging the error.
   */
  private String getConfigString()
  {
    FileReader fr = null;

    try
    {
      fr = new FileReader(configFile);
      StringBuffer sb = new StringBuffer(1024*10);
      char[] charArray = new char[1024];

      int charsRead = 0, pos = 0;

      while ((charsRead = fr.read(charArray)) == 1024)
        sb.append(charArray);

      if (charsRead > 0)
        sb.append(charArray, 0, charsRead);

      return sb.toString();
    }

    catch (IOException ioe)
    {
      logger.error("Error reading configuration file");
    }

    finally
    {
      try 
      { 
        if (fr != null)
          fr.close(); 
      }

      catch (Exception e)
      { 
        logger.finest("Error closing file reader...");
      }
    }

    return null;
  }

  /**
   * Writes the given text over the file exactly as passed and then asks WebServiceURLs to reload
   * it. The in-memory doc is not reparsed, so getters keep returning values from the tree loaded
   * earlier. The reload call sits after the try block, so it runs even when the write failed and
   * was only logged.
   */
  public void writeConfig(String docString)
  {
    FileWriter fw = null;

    try
    {
      fw = new FileWriter(configFile);
      fw.write(docString);
    }

    catch (IOException ioe)
    {
      logger.error("Error writing configuration file");
    }

    finally
    {
      try
      {
        if (fw != null)
          fw.close();
      } 

      catch (Exception e) 
      { 
        logger.finest("Error closing file writer...");
      }
    }

    WebServiceURLs.getInstance().reloadConfigFile(configFile);
  }

  /**
   * Serializes the current in-memory tree over the file, including any edits made through the add,
   * delete and replace calls. It then triggers the same WebServiceURLs reload as the string form.
   */
  public void writeConfig()
  {
    FileWriter fw = null;

    try
    {
      fw = new FileWriter(configFile);
      doc.print(new PrintWriter(fw));
    }

    catch (IOException ioe)
    {
      logger.error("Error writing configuration file");
    }

    finally
    {
      try
      {
        if (fw != null)
          fw.close();
      }

      catch (Exception e)
      {
        logger.finest("Error closing file writer...");
      }
    }
    WebServiceURLs.getInstance().reloadConfigFile(configFile);
  }

  /**
   * Parses configFile with the Oracle DOM parser and returns the new document without storing it;
   * only the constructor assigns the result to doc. Any failure is logged and rethrown as
   * LBSException code 10 with the cause attached.
   */
  public XMLDocument parseConfigFile() throws LBSException
  {
     DOMParser dp = new DOMParser();
     FileReader fr = null;

     try
     {
       fr = new FileReader(configFile);
       dp.parse(fr);

       return dp.getDocument();
     }

     catch (Exception e)
     {
       logger.error(e);
       throw new LBSException(10, "Unable to parse configuarion file", e);
     }

     finally
     {
       try
       {
         fr.close();
       }

       catch (Exception e)
       {
         logger.finest("Error closing file reader...");
       }

     }
  }

  /**
   * Returns null when no document is loaded or when the logging element has no log_level
   * attribute.
   */
  public String getLogLevel()
  {
    if (doc == null)
      return null;

    Node ll = XMLUtil.getFirstNode(doc, "//logging/@log_level");

    return (ll != null) ? ll.getTextContent() : null;
  }

  /**
   * Collects the url attributes of all mapper elements in document order, trimmed, and skips
   * blanks and duplicates; for example, two elements whose urls differ only by surrounding spaces
   * yield one entry. An element that throws is logged and skipped, and the result is empty, not
   * null, when nothing matches.
   */
  public ArrayList getMapperList()
  {
    int i = 0, len = 0;
    ArrayList list = new ArrayList(10);
    NodeList nl = XMLUtil.getAllNodes(doc, MAPPER_CLUSTER_XPATH);

    if (nl != null)
    {
      for (i=0, len=nl.getLength(); i<len; i++)
      {
        XMLElement node = (XMLElement)nl.item(i);
        String url = null;

        try
        {
          url = node.getAttribute("url");
          url = url.trim();

          if ((url != null) && (url.length() > 0) 
              && list.indexOf(url) < 0) 
          {
            list.add(url);
          }
        }

        catch (Exception e) { logger.error("Error processing map cluster"); }
      }
    }

    return list;
  }

  /**
   * Same collection rules as getMapperList, applied to geocoder elements.
   */
  public ArrayList getGeocoderList()
  {
    int i = 0, len = 0;
    NodeList nl = XMLUtil.getAllNodes(doc, GEOCODER_CLUSTER_XPATH);
    ArrayList list = new ArrayList(10);

    if (nl != null)
    {
      for (i=0, len=nl.getLength(); i<len; i++)
      {
        XMLElement node = (XMLElement)nl.item(i);
        String url = node.getAttribute("url");
        
        url =  url.trim();

        try
        {
          if ((url != null) && (url.length() > 0) 
              && list.indexOf(url) < 0) 
          {
            list.add(url);
          }
        }

        catch (Exception e) { logger.error("Error processing geocoder cluster"); }
      }
    }

    return list;
  }

  /**
   * Same collection rules as getMapperList, applied to router elements.
   */
  public ArrayList getRouterList()
  {
    int i = 0, len = 0;
    ArrayList list = new ArrayList(10);
    NodeList nl = XMLUtil.getAllNodes(doc, ROUTER_CLUSTER_XPATH);

    if (nl != null)
    {
      for (i=0, len=nl.getLength(); i<len; i++)
      {
        XMLElement node = (XMLElement)nl.item(i);
        String url = node.getAttribute("url");

        url =  url.trim();

        try
        {
          if ((url != null) && (url.length() > 0) 
              && list.indexOf(url) < 0)
          {
            list.add(url);
          }
        }

        catch (Exception e) { logger.error("Error processing router cluster"); }
      }
    }

    return list;
  }

  /**
   * Reads poll_interval from the DispatcherConfig element; a missing attribute or one that is not
   * an integer yields 60.
   */
  public int getPollInterval() throws LBSException
  {
    int pollInterval = 60;
    String poll = null;

    Node pre = XMLUtil.getFirstNode(doc, "//DispatcherConfig/@poll_interval");

    if (pre != null)
    {
    try
    {
      pollInterval = Integer.parseInt(pre.getTextContent());
    }

    catch (NumberFormatException nfe)
    {
      logger.error("Error parsing poll interval. Using default.");
    }
    }
   
    return pollInterval;
  }

  /**
   * Returns the admin_email attribute text, or null when it is absent; getSmtpHost follows the
   * same rule for smtp_host.
   */
  public String getAdminEmail()
  {
    String email = null;

    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/@admin_email");

    if (node != null)
      email = node.getTextContent();

    return email;
  }

  public String getSmtpHost()
  {
    String host= null;
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/@smtp_host");

    if (node != null)
      host = node.getTextContent();

    return host;
  }

  public  String getConfigFileName()
  {
    return configFile;
  }

  /**
   * Removes every member element of the chosen cluster type whose trimmed url equals url, so
   * duplicates are removed together. Only the tree changes: statusTable and countryTable keep
   * their entries for the url, and nothing reaches disk until writeConfig().
   */
  public void deleteComponent(int type, String url)
  {
    int i = 0, len = 0;
    XMLElement node = null;
    String accessUrl = null;
    Object[] urlList = null, statusList = null;
    NodeList nl = null;
    String XPath = null;

    if (type == MAPPER)
      XPath = MAPPER_CLUSTER_XPATH;
    else if (type == GEOCODER)
      XPath = GEOCODER_CLUSTER_XPATH;
    else
      XPath = ROUTER_CLUSTER_XPATH;

    nl = XMLUtil.getAllNodes(doc, XPath);

    if (nl != null)
    {
      for (i=0, len=nl.getLength(); i<len; i++)
      {
        node = (XMLElement)nl.item(i);
        String url1 = null;

        try
        {
          url1 = node.getAttribute("url");
          url1 = url1.trim();

          if ((url1 != null) && (url1.length() > 0) && url1.equals(url))
          {
            node.getParentNode().removeChild(node);
          }
        }

        catch (Exception e) { logger.error("Error removing component: "+url); }
      }
    }
  }

  /**
   * Dispatches on the type code. For 0 to 2, url replaces oldUrl. For 4 to 6, url is the new text
   * of a single DispatcherConfig child. For 7 and 8, url carries the size value as a string. Code
   * 3 and any other value change nothing.
   */
  public void replaceComponent(int type, String oldUrl, String url, 
     String status, String countries)
  {
    int i = 0, len = 0;

    switch (type)
    {
      case MAPPER: 
        replaceURL("mapper", oldUrl, url, status, countries);
        break;

      case GEOCODER: 
        replaceURL("geocoder", oldUrl, url, status, countries);
        break;

      case ROUTER:
        replaceURL("router", oldUrl, url, status, countries);
        break;

      case MAPDATASOURCE:
        replaceMapInfo("base_map_datasource", url);
        break;

      case POIDATASOURCE:
        replaceMapInfo("poi_datasource", url);
        break;

      case MAPLAYER:
        replaceMapInfo("map_layer", url);
        break;

      case BATCHSIZE:
        replaceBatchSizeProperty(url);
        break;

      case SERVERPOOLSIZE:
        replaceServerPoolSizeProperty(url);
        break;
    }
  }

/*
 * Replaces the url of the components matching oldUrl and sets their
 * supportedCountries attribute; a null or empty countries value
 * removes the attribute.
 */
  private void replaceURL(String type, String oldUrl, String url, 
     String status, String countries)
  {
    XMLElement node = null;

    // Only the member elements of the first cluster element with this tag are searched, and every
    // match is updated, not just the first.
    XMLElement cluster_node = (XMLElement)doc.getElementsByTagName(type+"_cluster").item(0);
    NodeList nl = cluster_node.getChildrenByTagName(type);

    for (int i = 0, len = nl.getLength(); i<len; i++)
    {
      node =(XMLElement)nl.item(i); 

      try
      {
        String url1 = node.getAttribute("url");
        url1 = url1.trim();

        if ((url1 != null) && (url1.length() > 0) && url1.equals(oldUrl))
        {
          node.setAttribute("url", url);

          if (countries != null && countries.length()>0)
          {
            node.setAttribute("supportedCountries", countries);
            countryTable.put(url, countries);
          }
          else
          {
            node.removeAttribute("supportedCountries");
            countryTable.remove(url);
          }
        }
      }

      catch (Exception e) { logger.error("Error replacing component: "+oldUrl); }
    }

    // The status is stored under the new url even when no element matched oldUrl.
    statusTable.put(url, status);
  }

  /**
   * Sets the text of the first DispatcherConfig child named type, or appends a new element under
   * the document root if none exists; for example, type poi_datasource with value X creates a
   * poi_datasource element whose text is X.
   */
  private void replaceMapInfo(String type, String url)
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/" + type);

    if (node != null)
    {
      // The existing element's content is replaced by the new text.
      node.setTextContent(url);
    }
    else
    {
      Element newNode = doc.createElement(type);
      newNode.appendChild(doc.createTextNode(url));
      doc.getDocumentElement().appendChild(newNode);
    }
  }

  /**
   * Sets maxRoutesPerRequest on the router cluster; null or blank text removes it, after which
   * getBatchRequestSize falls back to 20. The value is stored as given, surrounding spaces
   * included, because only the emptiness test trims it.
   */
  private void replaceBatchSizeProperty(String size)
  {
    XMLElement node = null;

    node = (XMLElement)XMLUtil.getFirstNode(doc, 
                                        "//DispatcherConfig/router_cluster");

    if (size != null && size.trim().length() > 0)
      node.setAttribute("maxRoutesPerRequest", size);
    else
      node.removeAttribute("maxRoutesPerRequest");
  }

  /**
   * Same rules as replaceBatchSizeProperty, applied to serverPoolSize, whose fallback in
   * getServerPoolSize is 2.
   */
  private void replaceServerPoolSizeProperty(String size)
  {
    XMLElement node = null;

    node = (XMLElement)XMLUtil.getFirstNode(doc,
                                        "//DispatcherConfig/router_cluster");

    if (size != null && size.trim().length() > 0)
      node.setAttribute("serverPoolSize", size);
    else
      node.removeAttribute("serverPoolSize");
  }

  /**
   * Returns null instead of throwing when the XPath cannot be evaluated, so callers must check for
   * null.
   */
  private NodeList getNodeListForXPath(String XPath)
  {
    NodeList nl = null;

    try
    {
      nl = doc.selectNodes(XPath);
    }

    catch (XSLException xse)
    {
      logger.error("Error retrieving node list for "+XPath);
    }

    return nl;
  }

/*
 * Adds a new component to its cluster unless its url is already present;
 * a non-empty countries value is stored as its supportedCountries attribute.
 */

  public void addComponent(int type, String url, String status, String countries)
  {
    String tagname = null;
    String accessUrl = null;

    Object[] urlList = null, statusList = null;

    if (type == MAPPER)
      tagname = "mapper";

    else if (type == GEOCODER)
      tagname = "geocoder";

    else
      tagname = "router";

    // The duplicate check and the append both use the first cluster element of this tag, so later
    // clusters of the same kind are not touched.
    XMLElement cluster_node = (XMLElement)doc.getElementsByTagName(tagname+"_cluster").item(0);
    NodeList nl = cluster_node.getChildrenByTagName(tagname);

    // exist, ignore;
    for (int i = 0, len = nl.getLength(); i<len; i++)
    {
      XMLElement node = (XMLElement)nl.item(i);

      try
      {
        accessUrl = node.getAttribute("url");
        accessUrl = accessUrl.trim();

        // Returning here leaves statusTable and countryTable unchanged for a url that already
        // exists.
        if ((accessUrl != null) && (accessUrl.length() > 0) && accessUrl.equals(url))
          return;
      }

      catch (Exception e) { logger.error("Error adding component: "+url); }

    }

    //create a new correspondant element type under correspondant cluster element
    XMLElement newNode = (XMLElement)doc.createElement(tagname);
    newNode.setAttribute("url",url);

    if (countries != null && countries.length()>0)
    {
      newNode.setAttribute("supportedCountries",countries);
      countryTable.put(url, countries);
    }

    cluster_node.appendChild(newNode);
    statusTable.put(url, status);
  }

  /**
   * Probes one component on a separate thread and waits at most six seconds. success is set only
   * at the end of run, so a probe still running at the deadline reports false; the thread is not
   * stopped and may finish later.
   */
  public boolean componentIsAlive(int type, String url)
  {
    ConnectThread t = new ConnectThread(type, url);
    boolean alive = false;

    t.start();

    try
    {
      t.join(6*1000);
      alive = t.isSuccessful();
    }

    catch (Exception e)
    {
      logger.error("Error while connecting with server: "+url);
    }

    return alive;
  }

  /**
   * Refreshes dispatcherStatus and rebuilds statusTable from live probes of the dispatcher and of
   * every mapper, geocoder and router url in the tree. The probes run one after another, so the
   * total wait grows with the number of components.
   */
  public void getStatus()
  {
    String status = "Unknown";

    //get dispatcher status

    ConnectThread t = new ConnectThread(DISPATCHER, dispatcherUrl);
    t.start();

    // Waits up to two minutes; response is assigned only after sendRequest returns, so a
    // dispatcher that has not replied by then leaves it null.
    try { t.join(2*60*1000); }

    catch (Exception e) 
    { 
      logger.error("Error while connecting with server: "+dispatcherUrl);
      dispatcherStatus = "Not responding"; 
    }
    // The dispatcher is judged by its raw reply text, not by the thread's success flag: a reply
    // containing not ready after its first character reads as Being started, and any other reply
    // reads as Ready.
    String reason = t.response;

    //a null response means the dispatcher did not reply.
    if(reason == null)
      dispatcherStatus = "Not responding";
    else if(reason.indexOf("not ready")>0)
      dispatcherStatus = "Being started";
    else
      dispatcherStatus = "Ready";

    //get each componen's status.
    statusTable.clear();
    boolean alive = false;

    ArrayList list = getMapperList();

    for (int i = 0, len = list.size(); i < len; i++)
    {
      String accessUrl = (String)list.get(i);
      alive = componentIsAlive(MAPPER, accessUrl);

      if (alive)
        status = "Ready";
      else
        status = "Not responding";

      // The lists are already trimmed and de-duplicated, so each url is probed and stored once per
      // type.
      statusTable.put(accessUrl, status);
    }

    list = getGeocoderList();

    for (int i = 0, len = list.size(); i < len; i++)
    {
      String accessUrl = (String)list.get(i);
      alive = componentIsAlive(GEOCODER, accessUrl);
 
      if (alive)
        status = "Ready";
      else
        status = "Not responding";

      statusTable.put(accessUrl, status);
    }

    list =  getRouterList();

    for (int i = 0, len = list.size(); i < len; i++)
    {
      String accessUrl = (String)list.get(i);
      alive = componentIsAlive(ROUTER, accessUrl);
 
      if (alive)
        status = "Ready";
      else
        status = "Not responding";

      statusTable.put(accessUrl, status);
    }
  }

  /**
   * Seeds countryTable from every router element anywhere in the tree that has a non-empty
   * supportedCountries attribute. Urls are used as stored, without the trimming that getRouterList
   * applies, and mapper and geocoder elements are not read here.
   */
  private void initializeCountryTable()
  {
    NodeList nl = this.getNodeListForXPath("//router");

    if (nl != null && nl.getLength() > 0)
    {
      String url = null;

      for (int i = 0; i < nl.getLength(); i++) 
      {
        XMLElement node = (XMLElement)nl.item(i);
        url = node.getAttribute("url");
        String countries = node.getAttribute("supportedCountries");

        if (countries != null && countries.length()>0 && url != null)
          countryTable.put(url, countries);
      }
    }
  }

  /**
   * Returns the element text, or an empty string when the element is absent; getPoiDatasource and
   * getBaseMapLayer follow the same rule.
   */
  public String getBaseMapDatasource()
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/base_map_datasource");

    return ((node == null) ? "" : node.getTextContent());
  }

  public String getPoiDatasource()
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/poi_datasource");

    return ((node == null) ? "" : node.getTextContent());
  }

  public String getBaseMapLayer()
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/map_layer");

    return ((node == null) ? "" : node.getTextContent());
  }

  /**
   * Parses maxRoutesPerRequest from the router cluster: 50 gives 50, while a missing attribute
   * gives 20, and text such as abc gives 20 with a warning.
   */
  public int getBatchRequestSize()
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/router_cluster/@maxRoutesPerRequest");
    int size;

    if (node != null)
    {
      try
      {
        size = Integer.parseInt(node.getTextContent());
      }

      catch (NumberFormatException nfe)
      {
        size = DEFAULT_BATCH_SIZE;
        logger.warn("Error parsing property from configuration file.");
      }

    }

    else
      size = DEFAULT_BATCH_SIZE;

    return size;
  }

  /**
   * Same parsing rules as getBatchRequestSize, applied to serverPoolSize, with 2 as the fallback.
   */
  public int getServerPoolSize()
  {
    Node node = XMLUtil.getFirstNode(doc, "//DispatcherConfig/router_cluster/@serverPoolSize");
    int size;

    if (node != null)
    {
      try
      {
        size = Integer.parseInt(node.getTextContent());
      }

      catch (NumberFormatException nfe)
      {
        size = DEFAULT_SERVER_POOL_SIZE;
        logger.warn("Error parsing server pool size property from configuration file.");
      }
    }

    else
      size = DEFAULT_SERVER_POOL_SIZE;

    return size;
  }

  /**
   * Worker that sends one test request to a url and records the reply and whether it passed the
   * check for its type. Callers start it and read success or response only after join returns or
   * times out; these fields are plain and not synchronized.
   */
  class ConnectThread extends Thread
  {
     boolean success = false;
     Exception ex = null;
     String url = null;
     int compType = 0;
     /**
      * Raw reply text; it stays null when sendRequest throws or has not yet returned.
      */
     String response = null;

     public ConnectThread(int component, String url)
     {
       this.url = url;
       this.compType = component;
     }

     /**
      * Builds the test request for compType, posts it and checks the reply. Any exception from
      * building, sending or checking leaves success false, and every failure is logged together
      * with the response, which is null if the send itself failed.
      */
     public void run()
     {
       success = false;

       try
       {
         String req = null;

         if (compType == MAPPER)
           req = getMapperTestRequest();

         else if (compType == GEOCODER)
           req = getGeocoderTestRequest();

         else if (compType == ROUTER)
           req = getRouterTestRequest();

         else 
           req = getDispatcherRequest();

         response = sendRequest(url, req);

         if (compType == MAPPER)
         {
           success = mapperResponseIsValid(response);
         }

         else if (compType == GEOCODER)
         {
           success = geocoderResponseIsValid(response);
         }

         else
         {
           success = routerResponseIsValid(response);
         }

       }

       catch (Exception e)
       {
         success = false;
       }

       if (!success)
      
       {
          logger.error("Invalid response from server: "+url+", Contents: "+response);
       }

     }

     public boolean isSuccessful()
     {
       return success;
     }

     public Exception getException()
     {
       return ex;
     }

     /**
      * Posts message as a single form field named xml_request and returns the whole reply body as
      * a string. Checked exceptions from opening, writing or reading are logged and rethrown to
      * run.
      */
     public String sendRequest(String url, String message) throws Exception
     {
       DataOutputStream out = null;
       DataInputStream in = null;

       URLConnection con = null;
       URL servlet = null;

       try
       {
         servlet = new URL(url);
         con = servlet.openConnection();
         con.setDoInput(true);
         con.setDoOutput(true);
         con.setUseCaches(false);
         con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         out = new DataOutputStream(con.getOutputStream());
         String message2 = null;

         // A leading xml_request= prefix of 12 chars is removed, so callers may pass the XML with
         // or without it. The rest is URL-encoded and the prefix is added back, so <a/> is sent as
         // xml_request=%3Ca%2F%3E.
         if (message.startsWith("xml_request="))
           message2 = message.substring(12);
         else
           message2 = message;

         message2 = URLEncoder.encode(message2, "UTF-8");
         String message3 = "xml_request="+message2;

         // writeBytes keeps only the low byte of each char, which loses nothing here because
         // URLEncoder output is plain ASCII.
         out.writeBytes(message3);
         out.flush();
         out.close();
       }

       catch (IOException e)
       {
         logger.error("Error sending request to server: "+url);
         throw e;

       }

       String output = null;
       // Each reply byte becomes one char as it is read, so the marker strings that the checks
       // search for must be ASCII.
       StringBuffer sb = new StringBuffer(4096);
       in = null;

       try
       {
         in = new DataInputStream(con.getInputStream());

         // read until the end of the stream is signalled by EOFException
         while (true)
           sb.append((char)in.readByte());
       }

       catch (EOFException eofe)
       {
         logger.finest(eofe);
         // Reaching the end of the stream is the normal way out of the loop; whatever has been
         // read becomes the result.
         output = new String(sb);
       }

       catch (IOException e)
       {
         logger.error(e);
         output = null;
         throw e;
       }

       finally
       {
         try
         {
           if (in != null)
             in.close();
         }

         catch (IOException ioe)
         {
           logger.finest("Error closing input stream...");
         }
       }

       return output;
     }

     /**
      * A mapper passes when its reply mentions map_data_source_list anywhere; the rest of the
      * content is not parsed.
      */
     boolean mapperResponseIsValid(String response)
     {
       if (response == null)
         return false;

       int i = response.indexOf("map_data_source_list");
       return  ( i >= 0);
     }

     /**
      * Non-map request that lists data sources; mapperResponseIsValid searches its reply.
      */
     String getMapperTestRequest()
     {
       String request = "<?xml version=\"1.0\" standalone=\"yes\"?>"+
                        "<non_map_request><list_data_sources /></non_map_request>";

       return request;

     }

     /**
      * A router passes when its reply contains batch_route_response; whether any route was
      * actually computed is not checked.
      */
     boolean routerResponseIsValid(String response)
     {
       if (response == null)
         return false;

       int i = response.indexOf("batch_route_response");
       return (i >= 0);
     }

     /**
      * Batch route request with id 8 and two input locations, each address given only as a last
      * line.
      */
     String getRouterTestRequest()
     {
       String request = "<?xml version=\"1.0\" standalone=\"yes\"?>"+
          "<batch_route_request id=\"8\">"+
          "  <start_location>"+
          "     <input_location id=\"1\">"+
          "       <input_address>"+
          "         <us_form1 lastline=\"boston, maa\" />"+
          "       </input_address>"+
          "     </input_location>"+
          "  </start_location>"+
          "  <end_location>"+
          "     <input_location id=\"2\">"+
          "       <input_address>"+
          "         <us_form1 lastline=\"boston, mma\" />"+
          "       </input_address>"+
          "     </input_location>"+
          "  </end_location></batch_route_request>";

       return request;
     }

     /**
      * A geocoder passes only when its reply contains the text Unknown country name; any other
      * reply, including a normal geocode result, counts as not alive, so this check and
      * getGeocoderTestRequest must change together.
      */
     public boolean geocoderResponseIsValid(String response)
     {
       if (response == null)
         return false;

       if(response.indexOf("Unknown country name") >= 0)
         return true;

       return false;
     }

    /**
     * One-address geocode request; geocoderResponseIsValid checks its reply for the error text.
     */
    public String getGeocoderTestRequest()
    {
         String test_req =
                        "<?xml version=\"1.0\" standalone=\"yes\"?>"+
                        "<geocode_request vendor=\"elocation\">"+
                          "<address_list>"+
                            "<input_location id=\"0\">"+
                              "<input_address match_mode=\"relax_street_type\">"+
                                "<unformatted country=\"CD\">"+
                                "<address_line value=\"test\" />"+
                              "</unformatted>"+
                              "</input_address>"+
                         "</input_location>"+
                       "</address_list>"+
                       "</geocode_request>";

       return test_req;
     }

     public String getDispatcherRequest()
     {
       return "";
     }

  }
}
