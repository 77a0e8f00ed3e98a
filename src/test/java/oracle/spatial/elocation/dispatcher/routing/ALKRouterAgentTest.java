/*
 * Tests of the route agents: ALKRouterAgent against a loopback stand-in of the JSON routing
 * service, and the plain RouterAgent's geometry helpers with the route cache.
 */
package oracle.spatial.elocation.dispatcher.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import oracle.spatial.elocation.cache.CachedRoute;
import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.dispatcher.RouterAgent;
import oracle.spatial.elocation.util.XMLUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Before each test, a fresh HttpServer takes the place of the routing service. It records each
 * decoded query in queries and picks its reply from the path and the stops parameter. An empty
 * stops value gets an ErrorReport. A path ending in routeReports gets the mileage and directions
 * reports. Any other path gets the GeoJSON path. A stops value with three or more points gets the
 * two-leg variant of either reply. The tests build XML route requests, run them through the agent,
 * and check both the XML it returns and the requests it sent.
 */
class ALKRouterAgentTest {
    private HttpServer server;
    private String url;
    /**
     * Holds "path?decodedQuery" in arrival order, so index 0 is the first request the agent made.
     */
    private final List<String> queries = new ArrayList<>();

    /**
     * Mileage lines are running totals, so the route's last line gives 12.5 miles and 0:20. The
     * directions report has one leg with two lines.
     */
    private static final String REPORTS =
        "[{\"__type\":\"MileageReport:#ALK\",\"ReportLines\":[{\"TMiles\":\"0\",\"THours\":\"0:00\"},"
        + "{\"TMiles\":\"12.5\",\"THours\":\"0:20\"}]},"
        + "{\"__type\":\"DirectionsReport:#ALK\",\"ReportLegs\":[{\"ReportLines\":["
        + "{\"Direction\":\"Depart\",\"Dist\":\"0\",\"Time\":\"0:00\"},"
        + "{\"Direction\":\"Arrive\",\"Dist\":\"12.5\",\"Time\":\"0:20\"}]}]}]";
    /**
     * The coordinates are nested one level per leg. This single leg runs from the start point to
     * the end point.
     */
    private static final String PATH =
        "{\"type\":\"Feature\",\"geometry\":{\"coordinates\":[[[-122.5,38.1],[-122.4,38.0]]]}}";
    // Two legs: a stop at -122.45,38.05 between start and end.
    private static final String REPORTS2 =
        "[{\"__type\":\"MileageReport:#ALK\",\"ReportLines\":[{\"TMiles\":\"0\",\"THours\":\"0:00\"},"
        + "{\"TMiles\":\"5\",\"THours\":\"0:10\"},{\"TMiles\":\"12.5\",\"THours\":\"0:20\"}]},"
        + "{\"__type\":\"DirectionsReport:#ALK\",\"ReportLegs\":[{\"ReportLines\":["
        + "{\"Direction\":\"Depart\",\"Dist\":\"0\",\"Time\":\"0:00\"},{\"Direction\":\"Stop\",\"Dist\":\"5\",\"Time\":\"0:10\"}]},"
        + "{\"ReportLines\":[{\"Direction\":\"Go on\",\"Dist\":\"5\",\"Time\":\"0:00\"},"
        + "{\"Direction\":\"Arrive\",\"Dist\":\"12.5\",\"Time\":\"0:10\"}]}]}]";
    /**
     * The two parts meet at the stop -122.45,38.05.
     */
    private static final String PATH2 =
        "{\"type\":\"Feature\",\"geometry\":{\"coordinates\":[[[-122.5,38.1],[-122.45,38.05]],[[-122.45,38.05],[-122.4,38.0]]]}}";

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // Decoding turns escaped ';' and ',' back into literal characters, so the regular
            // expressions below and the test's contains checks see plain stop lists.
            String q = URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
            queries.add(ex.getRequestURI().getPath() + "?" + q);
            // This needs two ';' inside the stops value. For example,
            // "stops=-122.5,38.1;-122.45,38.05;-122.4,38.0" matches, while a two-point list with
            // one ';' does not.
            boolean twoLegs = q.matches("(.*&)?stops=[^&]*;[^&]*;.*");
            // Matches "stops=" followed by '&' or the end of the query. The error reply is checked
            // first, so it wins over the choice of path.
            String body = q.matches("(.*&)?stops=(&.*)?") ? "[{\"__type\":\"ErrorReport\",\"ErrorMessage\":\"No stops\"}]"
                        : ex.getRequestURI().getPath().endsWith("routeReports") ? (twoLegs ? REPORTS2 : REPORTS) : twoLegs ? PATH2 : PATH;
            byte[] b = body.getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // The base ends in /route. The agent adds /routeReports and /routePath to it, as the
        // recorded queries show.
        url = "http://localhost:" + server.getAddress().getPort() + "/route";
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    /**
     * start and end are pasted inside the input_location tag as raw attribute text, so they must
     * begin with a space. Empty strings give locations without coordinates.
     */
    private static String route(String id, String start, String end) {
        return "<route_request id=\"" + id + "\" return_driving_directions=\"true\" return_route_geometry=\"true\">"
               + "<start_location><input_location id=\"a\"" + start + "/></start_location>"
               + "<end_location><input_location id=\"b\"" + end + "/></end_location></route_request>";
    }

    @Test
    void routesThroughTheJsonServiceIntoARouteResponse() throws Exception {
        // "T0K" is the auth token, and the agent sends it as the AUTHTOKEN query parameter.
        ALKRouterAgent agent = new ALKRouterAgent(url, "T0K", null, null, null);
        String xml = agent.process(route("7", " longitude=\"-122.5\" latitude=\"38.1\"",
                                         " longitude=\"-122.4\" latitude=\"38.0\""), false);
        // The distance is the last mileage line's TMiles, 12.5.
        assertTrue(xml.contains("<route distance=\"12.5\"") || xml.contains("distance=\"12.5\""), xml);
        // THours "0:20" becomes time="20.0" in minutes, and the two direction lines give
        // step_count 2.
        assertTrue(xml.contains("time=\"20.0\"") && xml.contains("start_location=\"a\"")
                   && xml.contains("end_location=\"b\"") && xml.contains("step_count=\"2\""), xml);
        assertTrue(xml.contains("instruction=\"Arrive\"") && xml.contains("<coordinates>-122.5,38.1 -122.4,38.0</coordinates>"), xml);
        // The first request fetches the reports. Its stops list holds longitude,latitude pairs
        // joined by ';' in start-to-end order.
        assertTrue(queries.get(0).startsWith("/route/routeReports?") && queries.get(0).contains("stops=-122.5,38.1;-122.4,38.0")
                   && queries.get(0).contains("reports=Mileage,Directions") && queries.get(0).contains("AUTHTOKEN=T0K"),
                   queries.toString());
        // The second request fetches the route geometry from the path endpoint.
        assertTrue(queries.get(1).startsWith("/route/routePath?"), queries.toString());
    }

    @Test
    void failedRoutesBecomeRouterErrorsAndAllFailedThrows() throws Exception {
        ALKRouterAgent agent = new ALKRouterAgent(url, null, null, null, null);
        String ok = route("1", " longitude=\"-122.5\" latitude=\"38.1\"", " longitude=\"-122.4\" latitude=\"38.0\"");
        String bad = route("2", "", "");
        // In a batch, the failed route becomes a router_error carrying error code 3, the service's
        // message and the request id, while the good route is still returned.
        String batch = agent.process("<batch_route_request>" + ok + bad + "</batch_route_request>", false);
        assertTrue(batch.startsWith("<batch_route_response>") && batch.contains("<route distance=\"12.5\"")
                   && batch.contains("<router_error error_code=\"3\" error_msg=\"No stops\" id=\"2\"/>"), batch);
        // A single route that fails throws instead of returning an error element, and the
        // exception carries the service's message.
        LBSException e = assertThrows(LBSException.class, () -> agent.process(bad, false));
        assertTrue(e.getMessage().contains("No stops"), e.getMessage());
        // A batch holding no route_request gives no successful route, so it throws. So does a root
        // element that is not a route request.
        assertThrows(LBSException.class, () -> agent.process("<batch_route_request><start_location/></batch_route_request>", false));
        assertThrows(LBSException.class, () -> agent.process("<geocode_request/>", false));
    }

    private static String twoLegRoute(String flags) {
        return "<route_request id=\"9\" " + flags + ">"
               + "<start_location><input_location id=\"a\" longitude=\"-122.5\" latitude=\"38.1\"/></start_location>"
               + "<location><input_location id=\"m\" longitude=\"-122.45\" latitude=\"38.05\"/></location>"
               + "<end_location><input_location id=\"b\" longitude=\"-122.4\" latitude=\"38.0\"/></end_location></route_request>";
    }

    @Test
    void multiStopRouteWithoutSubroutesListsEveryLegsDirections() throws Exception {
        String xml = new ALKRouterAgent(url, null, null, null, null)
            .process(twoLegRoute("return_driving_directions=\"true\""), false);
        // Without subroutes, both legs' directions are joined into one list: 2 + 2 = 4 steps,
        // numbered through sequence 4, including the second leg's "Go on".
        assertTrue(xml.contains("step_count=\"4\"") && xml.contains("instruction=\"Go on\"")
                   && xml.contains("instruction=\"Arrive\"") && xml.contains("sequence=\"4\""), xml);
    }

    @Test
    void subrouteGeometryWithoutRouteGeometry() throws Exception {
        String xml = new ALKRouterAgent(url, null, null, null, null)
            .process(twoLegRoute("return_subroutes=\"true\" return_subroute_geometry=\"true\""), false);
        // The subroute geometry is the second part of PATH2, and it is returned even though
        // return_route_geometry is not set.
        assertTrue(xml.contains("<subroute_geometry><LineString><coordinates>-122.45,38.05 -122.4,38.0</coordinates>"), xml);
    }

    @Test
    void geometryHelpersFeedTheRouteCache() throws Exception {
        // For the points 1,2 3,6 5,4, the x values span 1 to 5 and the y values span 2 to 6.
        String resp = "<route_response><route><route_geometry><LineString><coordinates>1,2 3,6 5,4</coordinates>"
                      + "</LineString></route_geometry></route></route_response>";
        // Yields one coordinates string per route geometry, kept exactly as written.
        ArrayList<String> coords = RouterAgent.getSubRouteCoordinates(XMLUtil.parseXMLStr(resp));
        assertEquals(List.of("1,2 3,6 5,4"), coords);
        ArrayList<double[]> mbrs = RouterAgent.getMBRList(coords);
        // Each MBR is written as minx,miny,maxx,maxy, as doubles: 1.0,2.0,5.0,6.0.
        assertEquals(List.of("1.0,2.0,5.0,6.0"), RouterAgent.getMBRStrList(mbrs));
        // CachedRoute flattens the "x,y x,y" pairs into a single array.
        assertArrayEquals(new double[] { 1, 2, 3, 6, 5, 4 }, new CachedRoute("r", coords.get(0), mbrs.get(0)).getCoordinates());
        // The middle point lies 0.001 from the first, so it is dropped and only the two endpoints
        // remain.
        assertEquals("1.0,2.0,5.0,4.0", RouterAgent.getSimplifiedCoords("1,2 1.001,2 5,4", "0,0,10,10", "100"));
        // The JSON keeps keys unquoted, writes the number 12.5 bare, quotes the string id, and
        // puts route in an array.
        assertEquals("{route_response:{route:[{distance:12.5,id:\"r1\"}]}}",
                     new RouterAgent("http://localhost:1/", "US")
                         .processJSON(XMLUtil.parseXMLStr("<route_response><route id=\"r1\" distance=\"12.5\"/></route_response>")));
    }

    @Test
    void postalCodeWithLeadingZeroStaysAStringInJSON() throws Exception {
        String json = new RouterAgent("http://localhost:1/", "US")
            .processJSON(XMLUtil.parseXMLStr("<route_response><route id=\"r1\" postal_code=\"02134\"/></route_response>"));
        // Read as a number, "02134" would lose its leading zero, so it stays a quoted string.
        assertTrue(json.contains("postal_code:\"02134\""), json);
    }
}
