/*
 * Caches route geometries in memory under keys built from route request XML, and runs one
 * background thread that evicts entries not read for longer than the route expiry. Callers get the
 * instance through getInstance, which starts the thread on first use. Routes are then stored with
 * addRoutesFromRequest or addRoute and looked up with getRouteGeometryFromRequest or
 * getRouteGeometry. All map access, including the eviction sweep, locks on the route map itself,
 * and markDead clears a static flag that ends the sweep loop.
 */
package oracle.spatial.elocation.cache;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.spatial.elocation.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/**
 * Keeps in memory a collection of routes, identified by ids built from
 * the route requests.<br><br>
 *
 * This is a singleton and should be obtained by calling getInstance().<br><br>
 *
 * The routes have a expiration time, after which they will be removed
 * from cache. Each time a route is accessed by id,  its last access
 * time is updated.<br><br>
 *
 * This server runs on its own thread and checks periodically if there are
 * any routes to be deleted.
 */
public class RouteCacheServer extends Thread
{
  /**
   * Created and started on the first getInstance call.
   */
  private static RouteCacheServer server = null;

  // the map which stores the routes
  private HashMap<String,CachedRoute> routeMap;

  // the logger used for this class
  private static Logger logger = Logger.getLogger(RouteCacheServer.class.getName());

  // the server sleeps this time while it does not check for routes to delete
  // in this case this is 10 minutes
  private final static long SLEEP_TIME = 10 * 60 * 1000;

  // if this is true then the server will run, otherwise it will be stopped
  private static volatile boolean runCacheServer = true;

  /**
   * Separator between the parts of a cache key.
   */
  private final static String PIPE = "|";

  /**
   * Constructor. Creates a new server which periodically deletes the
   * routes which have expired.
   */
  private RouteCacheServer()
  {
    super();

    // initialize the map that stores the routes
    routeMap = new HashMap<String,CachedRoute>();
  }

  /**
   * Getter for the Server instance.
   */
  public static synchronized RouteCacheServer getInstance()
  {
    // The first call both builds the server and starts its thread; later calls return the same
    // instance.
    if(server == null)
    {
      logger.finest("Creating RouteCacheServer");
      server = new RouteCacheServer();
      logger.info("Starting RouteCacheServer thread");
      server.start();
    }
    return server;
  }

  /**
   * Adds the routes from the specified request to the cache.
   */
  public ArrayList<String> addRoutesFromRequest(XMLElement request, ArrayList<String> coordinatesList,
                                   ArrayList<double[]> mbrList)
  {
    // Ids, coordinate strings and bounding rectangles are paired by index, whole route first and
    // then each leg, so both lists must hold at least as many entries as there are ids.
    ArrayList<String> ids = getIdsFromRequest(request);
    for(int i=0; i<ids.size(); i++)
      addRoute(ids.get(i), coordinatesList.get(i), mbrList.get(i));

     return ids;
  }

  /**
   * Returns the ids used to cache the routes in the cache: the id of the whole
   * route first, followed by the ids of each leg when there are more than two locations.
   * @param request RouteRequest
   */
  private ArrayList<String> getIdsFromRequest(XMLElement request)
  {
    ArrayList<String> ids = new ArrayList<String>();
    StringBuffer buffer = new StringBuffer();
    // A wrapper element is passed over by taking its first child as the route request.
    if(!request.getNodeName().equals("route_request"))
      request = (XMLElement)request.getFirstChild();

    String routePref = request.getAttribute("route_preference");
    String roadPref = request.getAttribute("road_preference");
    // Every key starts with the route and road preferences, for example "p|r".
    buffer.append(routePref+PIPE);
    buffer.append(roadPref);

    // def grows into the whole-route key. Index 0 holds only the bare preference prefix until the
    // loop completes.
    StringBuffer def = new StringBuffer(buffer);
    ids.add(def.toString());

    try
    {
      NodeList nl = request.selectNodes("descendant::pre_geocoded_location");

      String nextEdgeId = null;
      String nextLrsPercent = null;
      String nextSide = null;
      // Each pass adds location i to the whole-route key and builds the leg key from location i to
      // location i+1. With locations A, B and C, each written as edge|percent|side, the ids become
      // "p|r|A|B|C", "p|r|A|B" and "p|r|B|C". With exactly two locations only the whole-route key
      // is produced, since the single leg would equal it.
      for(int i=0; i<nl.getLength()-1; i++)
      {
        XMLElement loc = (XMLElement)nl.item(i);
        XMLElement nextLoc = (XMLElement)nl.item(i+1);

        String edgeId = loc.selectSingleNode("edge_id").getFirstChild().getNodeValue();
        String ldPercent = loc.selectSingleNode("percent").getFirstChild().getNodeValue();
        String side = loc.selectSingleNode("side").getFirstChild().getNodeValue();

        nextEdgeId = nextLoc.selectSingleNode("edge_id").getFirstChild().getNodeValue();
        nextLrsPercent = nextLoc.selectSingleNode("percent").getFirstChild().getNodeValue();
        nextSide = nextLoc.selectSingleNode("side").getFirstChild().getNodeValue();

        StringBuffer next = new StringBuffer(buffer);
        next.append(PIPE + edgeId);
        next.append(PIPE + ldPercent);
        next.append(PIPE + side);
        next.append(PIPE + nextEdgeId);
        next.append(PIPE + nextLrsPercent);
        next.append(PIPE + nextSide);

        def.append(PIPE + edgeId);
        def.append(PIPE + ldPercent);
        def.append(PIPE + side);
        if(nl.getLength()>2)
          ids.add(next.toString());
      }

      // The last location comes from the final pass's next values, which completes the same key
      // that getIdFromRequest builds for a lookup.
      def.append(PIPE + nextEdgeId);
      def.append(PIPE + nextLrsPercent);
      def.append(PIPE + nextSide);
      ids.set(0, def.toString());

    }catch(Exception e)
    {
      // When an element is missing or the XPath fails, the ids gathered so far are returned, and
      // index 0 is still the bare prefix.
      logger.error("Error while adding route geometries to cache. " + e.getMessage());

    }

    return ids;
  }


  /**
   * Returns the id used to cache the route in the cache. As id it is used the request.
   * @param request RouteRequest
   */
  private String getIdFromRequest(XMLElement request)
  {
    // Builds the whole-route key by appending every location's edge, percent and side. It matches
    // index 0 of getIdsFromRequest, so a request finds the route stored for the whole trip.
    StringBuffer buffer = new StringBuffer();
    if(!request.getNodeName().equals("route_request"))
      request = (XMLElement)request.getFirstChild();

    String routePref = request.getAttribute("route_preference");
    String roadPref = request.getAttribute("road_preference");
    buffer.append(routePref +"|");
    buffer.append(roadPref);

    try
    {
      NodeList nl = request.selectNodes("descendant::pre_geocoded_location");

      for(int i=0; i<nl.getLength(); i++)
      {
        XMLElement loc = (XMLElement)nl.item(i);

        String edgeId = loc.selectSingleNode("edge_id").getFirstChild().getNodeValue();
        String ldPercent = loc.selectSingleNode("percent").getFirstChild().getNodeValue();
        String side = loc.selectSingleNode("side").getFirstChild().getNodeValue();

        buffer.append("|"+ edgeId);
        buffer.append("|"+ ldPercent);
        buffer.append("|"+ side);
      }
    }catch(Exception e)
    {
      logger.error("Error while adding route geometries to cache. " + e.getMessage());

    }

    return buffer.toString();
  }

  /**
   * Adds the specified route under the specified id.
   * @param id String
   * @param coordinatesStr String
   * @param mbr double[]
   */
  public void addRoute(String id, String coordinatesStr, double[] mbr)
  {
    // synchronize this, as the thread which checks for routes to delete
    // could be in the middle of its loop
    synchronized(routeMap)
    {
      logger.info("Adding route:" + id);
      // An existing entry under the same id is replaced, which also restarts its expiry.
      CachedRoute route = new CachedRoute(id, coordinatesStr, mbr);
      // start the expiration period when the route is added
      route.setLastAccessTime(new Date().getTime());
      routeMap.put(id, route);
    }
  }

  /**
   * Returns the route geometry identified by id.
   */
  public CachedRoute getRouteGeometry(String id)
  {
    synchronized(routeMap)
    {
      CachedRoute route = routeMap.get(id);
      // Each read refreshes the access time, so a route that keeps being read doesn't expire.
      if(route != null)
        route.setLastAccessTime(new Date().getTime());

      return route;
    }
  }

  /**
   * Returns the route geometry for the specified request, or null if
   * it is not stored in cache.
   */
  public CachedRoute getRouteGeometryFromRequest(XMLDocument request)
  {
    // The key is built from the document's root element.
    String id = getIdFromRequest((XMLElement)request.getDocumentElement());
    return getRouteGeometry(id);
  }

  /**
   * The main method for this server. This method checks over a predefined period
   * of time if there are routes that needs to be deleted(if the expiration time of the route
   * is reached).
   */
  public void run()
  {
    while(runCacheServer)
    {
      try
      {
        // An interrupt only cuts the sleep short; the loop goes on to the next check.
        Thread.sleep(SLEEP_TIME);
      }catch(InterruptedException ie)
      {
        logger.error("RouteCacheServer thread was interrupted!");
      }

      // If markDead ran during the sleep, the else branch empties the map and the loop then ends.
      if(runCacheServer)
      {
        // synchronize the cache while checking if any routes need to be deleted
        synchronized(routeMap)
        {
          logger.info("Checking routes to delete...");
          // With a 10 minute sweep and a 30 minute expiry, a route can stay up to about 40 minutes
          // after its last read; an age of exactly 30 minutes isn't removed.
          long currentDate = new Date().getTime();

          // Ids are gathered first and removed after the iteration, because removing through the
          // map while iterating its key set would break the iterator.
          ArrayList<String> idsToRemove = new ArrayList<String>();

          // go through the keys from the map and search those entries which
          // were not accessed for longer than the expiration time
          Set<String> keys = routeMap.keySet();
          Iterator<String> keysIterator = keys.iterator();
          while(keysIterator.hasNext())
          {
            String id = keysIterator.next();
            CachedRoute route = routeMap.get(id);

            // system time is greater that the last access time of the route
            // + the expiration time of the route
            if((currentDate - route.getLastAccessTime()) > CachedRoute.DEFAULT_EXPIRATION_TIME)
              idsToRemove.add(id);
          }

          // delete the entries identified before
          for(String str: idsToRemove)
          {
            logger.info("Removing route: " + str);
            routeMap.remove(str);
          }
        }
      }
      else
      {
        logger.info("Cleaning cache routes...");
        synchronized(routeMap)
        {
          routeMap.clear();
        }
      }
    }
  }

  /**
   * Marks this server as dead, and so it will be stopped.
   */
  public void markDead()
  {
    // The flag is static and shared with the run loop, so the thread stops only after its current
    // sleep ends, which can take the full sleep time.
    runCacheServer = false;
  }
}
