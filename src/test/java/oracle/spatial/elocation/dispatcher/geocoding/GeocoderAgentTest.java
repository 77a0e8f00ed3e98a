/*
 * Tests the dispatcher's geocoder agent against the loopback location server stand-in: a JSON
 * geocode request comes back as the server's JSON match, not as the fixed not-geocoded reply.
 */
package oracle.spatial.elocation.dispatcher.geocoding;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import oracle.spatial.elocation.host.LoopbackLocationServers;

import org.junit.jupiter.api.Test;

class GeocoderAgentTest {
    @Test
    void jsonRequestGetsTheGeocodedMatch() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        LoopbackLocationServers.main(new String[] {String.valueOf(port)});
        GeocoderAgent agent = new GeocoderAgent("http://localhost:" + port + "/geocoder", null, null, null, null);
        String out = agent.processJSON("<geocode_request><address_list><input_location id=\"1\" country=\"US\" "
            + "longitude=\"-71.05\" latitude=\"42.36\"><input_address><us_form1 street=\"1 Main St\" lastline=\"Boston, MA\"/>"
            + "</input_address></input_location></address_list></geocode_request>");
        assertTrue(out.contains("\"matchCode\":1") && out.contains("\"street\":\"1 MAIN ST\""), out);
        assertTrue(out.contains("\"x\":-71.05"), out);
    }
}
