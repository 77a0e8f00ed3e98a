/*
 * Tests the dispatcher's geocoder agent against the loopback location server stand-in: a JSON
 * geocode request comes back as the server's JSON match, not as the fixed not-geocoded reply; a
 * reply with a match code the agent does not list is kept when the request has no postal code.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import oracle.spatial.elocation.host.LoopbackLocationServers;

import org.junit.jupiter.api.Test;

/**
 * Both tests send a request to GeocoderAgent over real HTTP on the loopback interface. One starts
 * LoopbackLocationServers on a free port and calls processJSON. The other starts a one-context
 * HttpServer that answers every request with the same XML reply, and calls process. Each agent is
 * built from the service URL alone, with the other four constructor arguments null.
 */
class GeocoderAgentTest {
    @Test
    void jsonRequestGetsTheGeocodedMatch() throws Exception {
        int port;
        // Port 0 lets the system pick a free loopback port. The socket is closed at once so the
        // location servers started next can bind that port.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // The chosen port is passed as the only command-line argument.
        LoopbackLocationServers.main(new String[] {String.valueOf(port)});
        GeocoderAgent agent = new GeocoderAgent("http://localhost:" + port + "/geocoder", null, null, null, null);
        // The request is XML with both a coordinate pair and a street address, but the checks
        // below read the result as JSON text.
        String out = agent.processJSON("<geocode_request><address_list><input_location id=\"1\" country=\"US\" "
            + "longitude=\"-71.05\" latitude=\"42.36\"><input_address><us_form1 street=\"1 Main St\" lastline=\"Boston, MA\"/>"
            + "</input_address></input_location></address_list></geocode_request>");
        // The request says "1 Main St" and the check wants "1 MAIN ST", so the street must come
        // from the server's match rather than from the input.
        assertTrue(out.contains("\"matchCode\":1") && out.contains("\"street\":\"1 MAIN ST\""), out);
        // The x value equals the longitude sent in the request.
        assertTrue(out.contains("\"x\":-71.05"), out);
    }

    @Test
    void replyWithAnUnlistedMatchCodeIsKeptWithoutAPostalCode() throws Exception {
        // The reply is the same whatever the request. Its match code 12 and the match vector are
        // returned as they stand.
        byte[] reply = ("<geocode_response><geocode id=\"1\" match_count=\"1\"><match sequence=\"0\" match_code=\"12\" "
            + "match_vector=\"??010101010??000?\"><output_address street=\"1 MAIN ST\"/></match></geocode></geocode_response>")
            .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/geocoder", ex -> {
            // The request body is read in full before the headers are sent.
            ex.getRequestBody().readAllBytes();
            // Giving the exact reply length makes this a fixed-length response.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        try {
            // The server was bound to port 0, so its real port is read back from its address.
            GeocoderAgent agent = new GeocoderAgent("http://localhost:" + server.getAddress().getPort() + "/geocoder", null, null, null, null);
            // This request has no postal code and no coordinates. A postal code is the condition
            // under which an unlisted match code might not be kept.
            String out = agent.process("<geocode_request><address_list><input_location id=\"1\" country=\"US\">"
                + "<input_address><us_form1 street=\"1 Main St\" lastline=\"Boston, MA\"/></input_address></input_location>"
                + "</address_list></geocode_request>");
            assertNotNull(out);
            assertTrue(out.contains("match_code=\"12\"") && out.contains("1 MAIN ST"), out);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
