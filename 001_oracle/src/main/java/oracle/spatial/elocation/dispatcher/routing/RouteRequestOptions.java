/*
 * A route request parsed for the router agents. A route_request root is a single route (type 3);
 * a batch_route_request whose children are route_request elements is a multi-route request
 * (type 2); any other batch_route_request (one start and many end locations) is type 1; anything
 * else is invalid (type 0). Each route keeps its attributes, with the route_request defaults for
 * the units and the return_* flags, and its stops in order: start_location, location ...,
 * end_location.
 */
package oracle.spatial.elocation.dispatcher.routing;

import java.util.ArrayList;
import java.util.Properties;

import oracle.spatial.elocation.dispatcher.geocoding.Waypoint;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Options and stops of a route or multi-route request.
 */
public class RouteRequestOptions {
    private int type = 0;
    private ArrayList<Route> routes = new ArrayList<Route>();

    /**
     * One route of the request: its properties and its stops.
     */
    public static class Route {
        private Properties properties;
        private ArrayList<Waypoint> waypoints;

        Route(Properties properties, ArrayList<Waypoint> waypoints) {
            this.properties = properties;
            this.waypoints = waypoints;
        }

        public Properties getProperties() {
            return properties;
        }

        public ArrayList<Waypoint> getWaypoints() {
            return waypoints;
        }
    }

    public RouteRequestOptions(XMLElement request) {
        if (request == null)
            return;
        String root = request.getNodeName();
        if ("route_request".equals(root)) {
            type = 3;
            routes.add(readRoute(request));
        } else if ("batch_route_request".equals(root)) {
            ArrayList<Element> children = new ArrayList<Element>();
            for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.ELEMENT_NODE && "route_request".equals(n.getNodeName()))
                    children.add((Element) n);
            if (children.isEmpty())
                type = 1;
            else {
                type = 2;
                for (Element e : children)
                    routes.add(readRoute(e));
            }
        }
    }

    private static Route readRoute(Element req) {
        Properties p = new Properties();
        p.setProperty("distance_unit", "mile");
        p.setProperty("time_unit", "minute");
        for (String flag : new String[] { "return_driving_directions", "return_route_geometry", "return_subroutes",
                                          "return_subroute_geometry", "return_segment_geometry" })
            p.setProperty(flag, "false");
        NamedNodeMap attrs = req.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
            p.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        ArrayList<Waypoint> stops = new ArrayList<Waypoint>();
        for (Node n = req.getFirstChild(); n != null; n = n.getNextSibling()) {
            String name = n.getNodeName();
            if (n.getNodeType() == Node.ELEMENT_NODE
                && ("start_location".equals(name) || "location".equals(name) || "end_location".equals(name)))
                stops.add(readStop((Element) n));
        }
        return new Route(p, stops);
    }

    /**
     * The stop under a start_location, location or end_location element: the attributes of all
     * its descendants (input_location id, longitude/latitude, address form attributes).
     */
    private static Waypoint readStop(Element holder) {
        Properties parts = new Properties();
        NodeList all = holder.getElementsByTagName("*");
        for (int k = 0; k < all.getLength(); k++) {
            NamedNodeMap attrs = all.item(k).getAttributes();
            for (int i = 0; i < attrs.getLength(); i++)
                if (parts.getProperty(attrs.item(i).getNodeName()) == null)
                    parts.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        String id = parts.getProperty("id");
        parts.remove("id");
        return new Waypoint(id, parts);
    }

    /** 0 invalid, 1 one-to-many batch, 2 batch of route requests, 3 single route. */
    public int getRouteRequestType() {
        return type;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }
}
