/*
 * Serves the shipped spatial web services application (its web.xml and sun-jaxws.xml) in the
 * embedded servlet container, so the coverage service's SOAP endpoint runs on the JAX-WS runtime,
 * and sends it a
 * SOAP 1.2 GetCapabilities and a request that fails, which comes back as a SOAP fault with the
 * OGC exception report as detail.
 */
package oracle.spatial.wcs.ws;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


import oracle.spatial.ws.WSProperties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WCSWSImplTest
{
    /**
     * Both fields are set once in start and read by every request. The URL can only be built after
     * the server has started and its port is known.
     */
    private static Server server;
    private static String url;

    @BeforeAll
    static void start() throws Exception
    {
        WSProperties.initProperties("001_oracle/src/main/webapp/spatialws");
        server = new Server();
        ServerConnector c = new ServerConnector(server);
        c.setHost("127.0.0.1");
        // Port 0 lets the operating system choose a free port. The actual port is read back with
        // getLocalPort once start has returned.
        c.setPort(0);
        server.addConnector(c);
        WebAppContext app = new WebAppContext("001_oracle/src/main/webapp/spatialws", "/");
        // With parent loader priority, the web app loads classes from the test's class path first.
        // So the WSProperties initialised above is the same class the deployed endpoint sees.
        app.setParentLoaderPriority(true);
        server.setHandler(app);
        server.start();
        url = "http://127.0.0.1:" + c.getLocalPort() + "/WCSWS";
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
    }

    private static String soap(String body) throws Exception
    {
        // The body is spliced in as raw text, so it must be well-formed XML. The envelope
        // namespace is the SOAP 1.2 one, matching the application/soap+xml content type set below.
        String env = "<env:Envelope xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\"><env:Body>" + body
            + "</env:Body></env:Envelope>";
        HttpURLConnection h = (HttpURLConnection) new URL(url).openConnection();
        h.setDoOutput(true);
        h.setRequestMethod("POST");
        h.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        h.getOutputStream().write(env.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws from getInputStream for statuses of 400 and above. A SOAP fault
        // answered with such a status is therefore read from the error stream.
        InputStream in = h.getResponseCode() < 400 ? h.getInputStream() : h.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void soapGetCapabilitiesAndFault() throws Exception
    {
        String caps = soap("<wcs:GetCapabilities xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\"/>");
        assertTrue(caps.contains("IMAGE1"), caps);
        assertTrue(caps.contains("Capabilities"), caps);
        // NOPE names no published coverage, so the reply must be a fault whose detail carries the
        // NoSuchCoverage code.
        String fault = soap("<wcs:GetCoverage xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\" version=\"2.0.0\">"
            + "<CoverageId>NOPE</CoverageId><format>application/gml+xml</format></wcs:GetCoverage>");
        assertTrue(fault.contains("Fault"), fault);
        assertTrue(fault.contains("NoSuchCoverage"), fault);
    }

    @Test
    void untransformableRequestGetsAFault() throws Exception
    {
        // The handler is called directly, without HTTP. The GetCapabilities element is never
        // closed, so parsing fails, yet a Source must still come back.
        javax.xml.transform.Source answer = oracle.spatial.wcs.WCSHandler.handle(new javax.xml.transform.stream.StreamSource(
            new java.io.StringReader("<wcs:GetCapabilities xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\">")));
        assertNotNull(answer);
        // The answer is taken to be a DOMSource whose node's first child is the fault element.
        org.w3c.dom.Node fault = ((javax.xml.transform.dom.DOMSource) answer).getNode().getFirstChild();
        assertEquals("Fault", fault.getLocalName());
    }
}
