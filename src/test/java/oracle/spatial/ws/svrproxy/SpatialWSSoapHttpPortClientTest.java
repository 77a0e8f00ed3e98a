/*
 * Runs the SOAP client of the spatial web services (the generated port stub on the client runtime
 * stand-in) against the shipped spatial web services application in the embedded servlet container:
 * a catalog GetCapabilities sent through the host's SOAP port comes back as the catalog's capabilities
 * element, and a request no handler serves comes back as a SOAP fault.
 */
package oracle.spatial.ws.svrproxy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringReader;

import javax.xml.rpc.soap.SOAPFaultException;

import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.host.WebAppHost;
import oracle.xml.parser.v2.DOMParser;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Starts an embedded Jetty server with the spatial web services application on a free loopback
 * port. It then sends XML requests through SpatialWSSoapHttpPortClient and checks the returned
 * element or the SOAP fault. call parses the request text, converts its root element for SOAP and
 * logs in with a fixed user. One test instead goes through TestWfsCsBase with a request file whose
 * first node is a comment, and hands it the endpoint in a system property.
 */
class SpatialWSSoapHttpPortClientTest
{
    private static final String APP = "001_oracle/src/main/webapp/spatialws";
    private static Server server;
    private static String endpoint;

    @BeforeAll
    static void start() throws Exception
    {
        // Properties and data sources are set up from the application folder before the server
        // starts, so they are in place once requests arrive.
        WSProperties.initProperties(APP);
        WebAppHost.bindDataSources(new File(APP, "WEB-INF/datasources.properties"));
        server = new Server();
        ServerConnector c = new ServerConnector(server);
        c.setHost("127.0.0.1");
        // Port 0 lets the operating system choose a free port. The real port is read with
        // getLocalPort only after start, once the connector is bound.
        c.setPort(0);
        server.addConnector(c);
        WebAppContext app = new WebAppContext(APP, "/");
        // Parent-first loading makes the web app share the test's classes, so the statics set up
        // above are the ones the app sees.
        app.setParentLoaderPriority(true);
        server.setHandler(app);
        server.start();
        endpoint = "http://127.0.0.1:" + c.getLocalPort() + "/SpatialWS-SpatialWS-context-root/SpatialWSSoapHttpPort";
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
        // Clearing the initial context factory property keeps the naming setup for this server
        // from leaking into later tests in the same JVM.
        System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
    }

    /**
     * A new client is built for every call, and makeSpatialRequest returns the root element of the
     * answer.
     */
    private static Element call(String xml) throws Exception
    {
        SpatialWSSoapHttpPortClient client = new SpatialWSSoapHttpPortClient();
        client.setEndpoint(endpoint);
        client.setUsername("SpatialWsUser0");
        client.setPassword("PASSWORD");
        DOMParser p = new DOMParser();
        p.parse(new StringReader(xml));
        return client.makeSpatialRequest(TestTools.nodeToSoapElement(p.getDocument().getDocumentElement()));
    }

    @Test
    void catalogCapabilitiesOverSoap() throws Exception
    {
        Element caps = call("<csw:GetCapabilities service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\"/>");
        assertEquals("Capabilities", caps.getLocalName());
        assertEquals("http://www.opengis.net/cat/csw", caps.getNamespaceURI());
        assertTrue(caps.getElementsByTagNameNS("http://www.opengis.net/ows", "ServiceIdentification").getLength() == 1);
    }

    @Test
    void requestFileStartingWithACommentIsSent(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception
    {
        java.nio.file.Path req = dir.resolve("req.xml"), out = dir.resolve("out.xml");
        // Because of the leading comment, the document's first node is not the request element.
        java.nio.file.Files.writeString(req, "<!-- catalog capabilities -->\n"
            + "<csw:GetCapabilities service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\"/>");
        // The endpoint goes through a system property because TestWfsCsBase.test takes no endpoint
        // argument. The finally clears it even when the call throws.
        System.setProperty("spatialws.endpoint", endpoint);
        try {
            TestWfsCsBase.test(req.toUri().toURL(), out.toString(), "SpatialWsUser0", "PASSWORD");
        } finally {
            System.clearProperty("spatialws.endpoint");
        }
        assertTrue(java.nio.file.Files.exists(out), "no answer written");
        assertTrue(java.nio.file.Files.readString(out).contains("Capabilities"));
    }

    @Test
    void unservedRequestIsSoapFault()
    {
        // The default namespace abc plays no part. The root is xls:XLS, which no handler serves,
        // and the fault string must name it.
        SOAPFaultException e = assertThrows(SOAPFaultException.class, () -> call(
            "<xls:XLS xmlns=\"abc\" xmlns:xls=\"http://www.opengis.net/xls\" version=\"1.0\">"
            + "<xls:Request methodName=\"GeocodeRequest\"><xls:GeocodeRequest/></xls:Request></xls:XLS>"));
        assertTrue(e.getFaultString().contains("no handler for xls:XLS"), e.getFaultString());
    }
}
