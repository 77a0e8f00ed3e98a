/*
 * Tests of the location agents that call a JSON geocoding service (ALKGeocoderAgent on the joined
 * Agent): a loopback HTTP server stands in for the remote service.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ALKGeocoderAgentTest {
    private HttpServer server;
    private String url;
    private final List<String> queries = new ArrayList<>();

    /**
     * SF holds one full match. NO_COUNTY has the same shape but lacks the County key.
     */
    private static final String SF =
        "[{\"Address\":{\"StreetAddress\":\"1 Market St\",\"City\":\"San Francisco\",\"County\":\"San Francisco\","
        + "\"State\":\"CA\",\"Zip\":\"94105\",\"Country\":\"US\"},\"Coords\":{\"Lon\":\"-122.39\",\"Lat\":\"37.79\"},"
        + "\"PlaceName\":\"\"}]";
    private static final String NO_COUNTY =
        "[{\"Address\":{\"StreetAddress\":\"2 Main St\",\"City\":\"Springfield\",\"State\":\"IL\",\"Zip\":\"62701\","
        + "\"Country\":\"US\"},\"Coords\":{\"Lon\":\"-89.65\",\"Lat\":\"39.8\"},\"PlaceName\":\"\"}]";

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/geocode", ex -> {
            // The raw query is URL-decoded before matching, so plain text such as "street=1 market
            // st" can be searched for.
            String q = URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
            queries.add(q);
            // The reply is picked by street. Any other address gets an entry whose Address is
            // null.
            byte[] body = (q.contains("street=1 market st") ? SF : q.contains("street=2 main st") ? NO_COUNTY
                           : "[{\"Address\":null}]").getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/geocode";
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    /**
     * Each line becomes an unformatted US address, with ids numbered from 1 in argument order.
     */
    private static String request(String... lines) {
        StringBuilder sb = new StringBuilder("<geocode_request><address_list>");
        for (int i = 0; i < lines.length; i++)
            sb.append("<input_location id=\"").append(i + 1).append("\"><input_address><unformatted country=\"US\">")
              .append("<address_line value=\"").append(lines[i]).append("\"/></unformatted></input_address></input_location>");
        return sb.append("</address_list></geocode_request>").toString();
    }

    @Test
    void geocodesAnXmlRequestThroughTheJsonService() throws Exception {
        // The fourth constructor argument is expected to reach the service as the AUTHTOKEN query
        // parameter; null properties give an XML answer.
        ALKGeocoderAgent agent = new ALKGeocoderAgent(url, null, null, "T0K", null);
        String xml = agent.process(request("1 market st, san francisco, ca 94105"), null);
        assertTrue(xml.contains("<geocode id=\"1\" match_count=\"1\""), xml);
        assertTrue(xml.contains("longitude=\"-122.39\"") && xml.contains("settlement=\"SAN FRANCISCO\""), xml);
        String q = queries.get(0);
        // The one-line address is expected to be split into street, city, state and postcode,
        // still lower case as written.
        assertTrue(q.contains("street=1 market st") && q.contains("city=san francisco") && q.contains("state=ca")
                   && q.contains("postcode=94105") && q.contains("AUTHTOKEN=T0K"), q);
    }

    @Test
    void matchWithoutCountyIsStillAnswered() throws Exception {
        String xml = new ALKGeocoderAgent(url, null, null, null, null).process(request("2 main st, springfield, il 62701"), null);
        assertTrue(xml.contains("match_count=\"1\"") && xml.contains("settlement=\"SPRINGFIELD\""), xml);
    }

    @Test
    void jsonFormatWrapsSeveralAddressesAndSkipsUnmatched() throws Exception {
        ALKGeocoderAgent agent = new ALKGeocoderAgent(url, null, null, null, null);
        java.util.Properties json = new java.util.Properties();
        json.setProperty("format", "JSON");
        String out = agent.process(request("1 market st, san francisco, ca", "9 nowhere rd, nocity, zz"), json);
        // One array is expected per input address. The matched one starts with x -122.39 and y
        // 37.79, and the unmatched one becomes an empty [].
        assertTrue(out.startsWith("[[{x:-122.39,y:37.79") && out.endsWith("],[]]"), out);
    }

    @Test
    void addressWithoutStreetCityStateIsAnsweredWithoutCallingTheService() throws Exception {
        ALKGeocoderAgent agent = new ALKGeocoderAgent(url, null, null, null, null);
        // A bare postcode has no street, city or state, so the agent must answer with zero matches
        // without sending any query.
        String xml = agent.process(request("94105"), null);
        assertTrue(xml.contains("match_count=\"0\""), xml);
        assertTrue(queries.isEmpty());
    }

    @Test
    void aliveOnlyWhenTheTestAddressComesBack() throws Exception {
        assertTrue(new ALKGeocoderAgent(url, null, null, null, null).isAlive());
        assertFalse(new ALKGeocoderAgent(url.replace("/geocode", "/none"), null, null, null, null).isAlive());
    }
}
