/*
 * Tests the location client helpers: the service URL configuration (WebServiceURLs, through its
 * main), the map request to a map server (a loopback stand-in answering a map response), the
 * address lines and the Mercator transform.
 */
package oracle.spatial.elocation;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import oracle.spatial.elocation.ajax.GeocoderUtil;
import oracle.spatial.elocation.client.WebServiceURLs;
import oracle.spatial.elocation.util.MVCSTransformMercator;
import oracle.spatial.elocation.webpage.ElocationMap;
import oracle.spatial.elocation.webpage.ElocationMapper;
import oracle.spatial.geocoder.client.GeocoderAddress;
import oracle.spatial.geometry.JPoint2DD;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocationClientHelpersTest
{
    /**
     * JUnit fills this field with a fresh temporary directory for each test method, so the
     * configuration file written by one test is not seen by another.
     */
    @TempDir
    Path dir;

    @Test
    void serviceUrlsComeFromTheDispatcherConfiguration() throws Exception
    {
        Path cfg = dir.resolve("dispatchercfg.xml");
        Files.writeString(cfg, "<dispatcher><mapper url=\"http://localhost:8888/mapviewer/omserver\"/>"
            + "<router_cluster maxRoutesPerRequest=\"7\" serverPoolSize=\"x\"><router url=\"http://localhost:7777/rs\"/></router_cluster>"
            + "<map_layer>roads</map_layer></dispatcher>");
        // The assertions rely on main loading this file into the instance that getInstance
        // returns, so main must run first.
        WebServiceURLs.main(new String[] {cfg.toString()});
        WebServiceURLs urls = WebServiceURLs.getInstance();
        assertEquals("http://localhost:8888/mapviewer/", urls.getMapperURL());
        assertEquals("http://localhost:7777/routeserver/", urls.getRouterURL());
        assertEquals("../../geocoder/", urls.getGeocoderURL());
        assertEquals("roads", urls.getBaseMapLayer());
        // The router_cluster attribute maxRoutesPerRequest="7" is expected to come back as the
        // batch request size.
        assertEquals(7, urls.getBatchRequestSize());
        // An unparsable pool size falls back to the default.
        assertEquals(2, urls.getServerPoolSize());
    }

    @Test
    void mapRequestIsSentAndTheResponseBoxRead() throws Exception
    {
        // The handler runs on the server's own thread, so the captured request body is handed to
        // the test thread through this reference.
        AtomicReference<String> request = new AtomicReference<String>();
        // Port 0 lets the system pick a free port, which is read back from getAddress() when
        // building the mapper URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mapviewer/omserver", ex -> {
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The canned reply carries an image URL and a box from (-10, 20) to (30, 60), whose
            // midpoint is ((-10+30)/2, (20+60)/2) = (10, 40).
            byte[] out = ("<map_response><map_image><map_content url=\"http://127.0.0.1/img/1.png\"/>"
                + "<box srsName=\"default\"><coordinates>-10.0,20.0,30.0,60.0</coordinates></box></map_image></map_response>")
                .getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends the body with a fixed Content-Length rather than
            // chunked.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        try
        {
            ElocationMapper m = new ElocationMapper("http://127.0.0.1:" + server.getAddress().getPort() + "/mapviewer/omserver",
                                                    "mvdemo", "world_map", "PNG_URL", null, null, null, null);
            ElocationMap map = m.getMap(3, 400, 300, 10, 40, 10, 40);
            assertEquals("http://127.0.0.1/img/1.png", map.getMapImageURL());
            // The expected centre (10, 40) equals both the box midpoint and the centre arguments
            // passed to getMap.
            assertEquals(10.0, map.getCenterX(), 1e-9);
            assertEquals(40.0, map.getCenterY(), 1e-9);
            // The data source name given to the constructor must appear in the request body sent
            // to the server.
            assertTrue(request.get().contains("mvdemo"), request.get());
        }
        finally
        {
            // Stopping in finally frees the port even when an assertion fails; the delay of 0 does
            // not wait for open exchanges.
            server.stop(0);
        }
    }

    @Test
    void addressLinesAndMercator()
    {
        GeocoderAddress a = new GeocoderAddress();
        a.setHouseNumber("12");
        a.setStreet("Main St");
        a.setCountry("US");
        // With country US the house number comes before the street.
        assertEquals("12 Main St", GeocoderUtil.getStreetLine(a));
        a.setCountry("Germany");
        // With country Germany the same fields give the street first and the house number after
        // it.
        assertEquals("Main St 12", GeocoderUtil.getStreetLine(a));
        JPoint2DD p = MVCSTransformMercator.geodeticToMercator(10.0, 50.0);
        // Forward and inverse Mercator are applied in turn, and the result must land back on (10,
        // 50) within 1e-6 degrees.
        JPoint2DD back = MVCSTransformMercator.mercatorToGeodetic(p.getX(), p.getY());
        assertEquals(10.0, back.getX(), 1e-6);
        assertEquals(50.0, back.getY(), 1e-6);
        // The Java literal "it\\'s" is the text it\'s, so a backslash is expected before the
        // quote.
        assertEquals("it\\'s", GeocoderUtil.escapeSingleQuote("it's"));
    }

    @Test
    void mapTitleWithAmpersandAndAccentReachesTheServerWhole() throws Exception
    {
        AtomicReference<String> request = new AtomicReference<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mapviewer/omserver", ex -> {
            // ISO-8859-1 maps each byte to one char, so the percent-encoded body is kept byte for
            // byte for the URL decoding done later.
            request.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            // A length of -1 sends no body; the map returned by getMap is not checked here.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try
        {
            // The title is static, shared state, so it is reset in finally to keep it out of other
            // map requests in the same JVM.
            ElocationMapper.setMapTitle("Caf\u00e9 & Bar");
            new ElocationMapper("http://127.0.0.1:" + server.getAddress().getPort() + "/mapviewer/omserver",
                                "mvdemo", "world_map", "PNG_URL", null, null, null, null).getMap(3, 400, 300, 10, 40, 10, 40);
            // Only the first form field is kept. A raw "&" from the title would cut the XML here,
            // so the title must arrive percent-encoded inside xml_request.
            String field = request.get().split("&")[0];
            String xml = java.net.URLDecoder.decode(field.substring("xml_request=".length()), "UTF-8");
            // The check needs the ampersand escaped as &amp;, the é decoded whole from UTF-8, and
            // the XML not cut short.
            assertTrue(xml.contains("title=\"Caf\u00e9 &amp; Bar\"") && xml.endsWith("</map_request>"), xml);
        }
        finally
        {
            ElocationMapper.setMapTitle(null);
            server.stop(0);
        }
    }
}
