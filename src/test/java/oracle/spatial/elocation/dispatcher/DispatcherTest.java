/*
 * Tests of the location dispatcher (DispatcherServlet with Dispatcher) in an embedded servlet
 * container: loopback HTTP servers stand in for the geocoder, router and map servers of its
 * configuration.
 */
package oracle.spatial.elocation.dispatcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DispatcherTest {
    static HttpServer remote;
    static Server jetty;
    static String base;
    static final List<String> routed = new ArrayList<>();

    static final String GEOCODE =
        "<geocode_response><geocode id=\"1\" match_count=\"1\"><match sequence=\"0\" longitude=\"-71.05\" latitude=\"42.36\" "
        + "match_code=\"1\" match_vector=\"??010101010??000?\"><output_address street=\"1 MAIN ST\" settlement=\"BOSTON\" "
        + "order1_area=\"MA\" country=\"US\" postal_code=\"02110\"/></match></geocode></geocode_response>";
    /**
     * The route geometry 1,2 3,4 is what the cache test expects stored and reduced to a bounding
     * rectangle.
     */
    static final String ROUTE =
        "<route_response><route id=\"1\" step_count=\"0\" distance=\"2.5\" distance_unit=\"mile\"><route_geometry><LineString>"
        + "<coordinates>1,2 3,4</coordinates></LineString></route_geometry></route></route_response>";

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        remote = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        remote.createContext("/geocoder", ex -> reply(ex, GEOCODE));
        remote.createContext("/router", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            routed.add(URLDecoder.decode(body, "UTF-8"));
            reply(ex, ROUTE);
        });
        remote.createContext("/mapper", ex -> reply(ex, "<non_map_response/>"));
        remote.createContext("/echo", ex -> reply(ex, URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8")));
        remote.createContext("/untyped", ex -> {
            // The untyped context answers four bytes with no Content-Type header.
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("<a/>".getBytes("UTF-8"));
            ex.close();
        });
        remote.start();
        String r = "http://localhost:" + remote.getAddress().getPort();
        Files.createDirectories(dir.resolve("WEB-INF/log"));
        File cfg = dir.resolve("WEB-INF/dispatchercfg.xml").toFile();
        Files.writeString(cfg.toPath(),
            "<DispatcherConfig poll_interval=\"60\"><logging log_level=\"info\"/>"
            + "<mapper_cluster><mapper url=\"" + r + "/mapper\"/></mapper_cluster>"
            + "<geocoder_cluster><geocoder url=\"" + r + "/geocoder\"/><geocoder url=\"" + r + "/nowhere\"/></geocoder_cluster>"
            + "<router_cluster><router url=\"" + r + "/router\" supportedCountries=\"US,CA\"/></router_cluster>"
            + "</DispatcherConfig>");
        jetty = new Server();
        // No port is set, so the connector takes a free one, readable from getLocalPort once Jetty
        // has started.
        ServerConnector c = new ServerConnector(jetty);
        c.setHost("localhost");
        jetty.addConnector(c);
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.setResourceBase(dir.toString());
        ServletHolder h = ctx.addServlet(DispatcherServlet.class, "/dispatcher");
        h.setInitParameter("config_file", cfg.getPath());
        // Loading the servlet at startup runs its init before any test. That sets
        // DispatcherServlet.server, which the status and map tests read directly.
        h.setInitOrder(0);
        jetty.setHandler(ctx);
        jetty.start();
        base = "http://localhost:" + c.getLocalPort() + "/dispatcher";
    }

    /**
     * Each reply declares UTF-8 XML and its exact byte length, and close ends the exchange.
     */
    static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] b = body.getBytes("UTF-8");
        ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
        remote.stop(0);
    }

    static String post(String xml, String extra) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base).openConnection();
        c.setDoOutput(true);
        // Setting doOutput turns the HTTP call into a POST. The XML is form-encoded as
        // xml_request, and extra is appended raw, so it must carry its own "&".
        c.getOutputStream().write(("xml_request=" + URLEncoder.encode(xml, "UTF-8") + extra).getBytes("UTF-8"));
        // Reading the input stream sends the request and waits for the dispatcher's reply.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * Both ends are pre-geocoded in US, so the route passes the router's country check until the
     * refusal test swaps the country.
     */
    static final String ROUTE_REQ =
        "<route_request id=\"1\" route_preference=\"fastest\" road_preference=\"highway\">"
        + "<start_location><pre_geocoded_location id=\"1\" country=\"US\"><edge_id>10</edge_id><percent>0.5</percent>"
        + "<side>L</side></pre_geocoded_location></start_location>"
        + "<end_location><pre_geocoded_location id=\"2\" country=\"US\"><edge_id>20</edge_id><percent>0.0</percent>"
        + "<side>R</side></pre_geocoded_location></end_location></route_request>";

    @Test
    void geocodeRequestGoesToTheLiveGeocoder() throws Exception {
        String out = post("<geocode_request><address_list><input_location id=\"1\"><input_address>"
                          + "<us_form2 street=\"1 main st\" builtup_area=\"boston\" order1_area=\"ma\" country=\"US\"/>"
                          + "</input_address></input_location></address_list></geocode_request>", "");
        assertTrue(out.contains("match_count=\"1\"") && out.contains("settlement=\"BOSTON\""), out);
    }

    @Test
    void routeGeometryIsCachedAndReplacedByItsId() throws Exception {
        String out = post(ROUTE_REQ, "");
        // The expected id joins route_preference, road_preference and then each end's edge_id,
        // percent and side with "|". The mbr is the min x, min y, max x and max y of 1,2 3,4,
        // which is 1.0,2.0,3.0,4.0. The space after "geometry_id=" is matched literally.
        assertTrue(out.contains("geometry_id= \"fastest|highway|10|0.5|L|20|0.0|R\"") && out.contains("<mbr>1.0,2.0,3.0,4.0</mbr>"), out);
        assertFalse(out.contains("<coordinates>"), out);
        assertTrue(routed.get(routed.size() - 1).contains("<route_request id=\"1\""));
        // The route cache singleton must hold the full geometry under that same id after the reply
        // stripped it.
        assertEquals("1,2 3,4", oracle.spatial.elocation.cache.RouteCacheServer.getInstance()
                                    .getRouteGeometry("fastest|highway|10|0.5|L|20|0.0|R").getCoordinatesAsString());
        // The JSON format with a callback is expected to wrap the whole answer as cb(...).
        String json = post(ROUTE_REQ, "&format=JSON&callback=cb");
        assertTrue(json.startsWith("cb({") && json.endsWith("})"), json);
    }

    @Test
    void unsupportedCountriesAndUnknownRequestsAreRefused() throws Exception {
        // Both locations become FR, which the only router does not support, so error code 10
        // naming FR is expected.
        String out = post(ROUTE_REQ.replace("\"US\"", "\"FR\""), "");
        assertTrue(out.contains("<error code=\"10\"") && out.contains("country FR"), out);
        // A root element the dispatcher does not know gets the fixed unknown-request error.
        out = post("<weather_request/>", "");
        assertTrue(out.contains("<error code=\"10\" message=\"unknown xml request type.\""), out);
    }

    @Test
    void statusListsEveryServerWithItsLiveness() throws Exception {
        String status = DispatcherServlet.server.getDispatcher().getComponentsStatus();
        assertTrue(status.contains("component_type=\"Geocoder\"") && status.contains("/nowhere\" alive=\"false\""), status);
        assertTrue(status.contains("/router\" alive=\"true\""), status);
    }

    /** What the client gets for a figure (fig) or theme id request with these parameters, the mapper at mapperUrl. */
    static String mapCall(String mapperUrl, boolean fig, Map<String, String> params) throws Exception {
        // The request proxy answers getParameter and getParameterNames from params and returns
        // null for everything else. The response proxy gives a writer into out and reports not
        // committed. Any other call to a method returning a primitive cannot be answered, since
        // the handler returns null.
        StringWriter out = new StringWriter();
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(DispatcherTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (o, m, a) -> m.getName().equals("getParameter") ? params.get(a[0])
                : m.getName().equals("getParameterNames") ? Collections.enumeration(params.keySet()) : null);
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(DispatcherTest.class.getClassLoader(),
            new Class<?>[] {HttpServletResponse.class}, (o, m, a) -> m.getName().equals("getWriter") ? new PrintWriter(out)
                : m.getName().equals("isCommitted") ? false : null);
        // The shared mapper agent's URL is swapped for this call only and restored in finally, so
        // other tests keep the configured mapper.
        MapperAgent mapper = Dispatcher.getMapper();
        String old = mapper.url;
        mapper.url = mapperUrl;
        try {
            if (fig)
                DispatcherServlet.server.getDispatcher().processFIGRequest(req, res);
            else
                DispatcherServlet.server.getDispatcher().processThemeIdRequest(req, res);
        } finally {
            mapper.url = old;
        }
        return out.toString();
    }

    @Test
    void figureOfAPlainStyleIsSentAsGiven() throws Exception {
        String r = "http://localhost:" + remote.getAddress().getPort();
        // Through the echo context, out holds the query the dispatcher sent to the mapper, with
        // both figure parameters appended unchanged.
        String out = mapCall(r + "/echo", true, Map.of("figstyle", "M.STAR", "figord", "2001,8307,(1,2,null)"));
        assertTrue(out.contains("&figstyle=M.STAR") && out.contains("&figord=2001,8307,(1,2,null)"), out);
    }

    @Test
    void unreachableOrUntypedMapperGivesAnAnswer() throws Exception {
        String r = "http://localhost:" + remote.getAddress().getPort();
        // A string that is not a URL is expected to give the fixed message rather than an
        // exception.
        assertEquals("Could not reach the mapper!", mapCall("no such url", false, Map.of()));
        // A reply with no Content-Type is expected to be passed back unchanged.
        assertEquals("<a/>", mapCall(r + "/untyped", false, Map.of()));
    }

    @Test
    void agentRepliesAreDecodedInTheirDeclaredCharsetOrWithoutOne() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        s.createContext("/latin", ex -> {
            // In ISO-8859-1 the ü is a single byte that is not valid UTF-8, so the text only comes
            // back whole if the declared charset is used.
            byte[] b = "<a>Z\u00fcrich</a>".getBytes("ISO-8859-1");
            ex.getResponseHeaders().add("Content-Type", "text/xml; charset=ISO-8859-1");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.createContext("/bare", ex -> {
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("<a/>".getBytes("UTF-8"));
            ex.close();
        });
        s.start();
        try {
            String r = "http://localhost:" + s.getAddress().getPort();
            assertEquals("<a>Z\u00fcrich</a>", Agent.sendRequest(r + "/latin", "<q/>"));
            // With no Content-Type the plain ASCII body must still be read as is.
            assertEquals("<a/>", Agent.sendRequest(r + "/bare", "<q/>"));
        } finally {
            s.stop(0);
        }
    }
}
