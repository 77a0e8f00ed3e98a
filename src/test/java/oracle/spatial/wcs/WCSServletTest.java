/*
 * Runs the coverage service servlet in an embedded servlet container with the shipped web
 * application settings (sample coverage in an in-memory database) and checks GetCapabilities,
 * DescribeCoverage and GetCoverage over key-value GET requests, plus the exception reports for
 * bad requests.
 */
package oracle.spatial.wcs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.spatial.wcs.servlet.WCSServlet;
import oracle.spatial.ws.WSProperties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WCSServletTest
{
    /**
     * One server is started before all tests and stopped after them.
     */
    private static Server server;
    /**
     * Request prefix with the service and version already set. It ends in '&' so callers append
     * only their own parameters.
     */
    private static String base;

    @BeforeAll
    static void start() throws Exception
    {
        // Loads the web application's settings before the server starts. The coverage tests later
        // read the admin connection URL from these same properties.
        WSProperties.initProperties("001_oracle/src/main/webapp/spatialws");
        server = new Server();
        ServerConnector c = new ServerConnector(server);
        c.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port. The real port is read with getLocalPort once
        // the server has started.
        c.setPort(0);
        server.addConnector(c);
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.setContextPath("/");
        ctx.addServlet(WCSServlet.class, "/wcs");
        server.setHandler(ctx);
        server.start();
        base = "http://127.0.0.1:" + c.getLocalPort() + "/wcs?service=WCS&version=2.0.0&";
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
    }

    /**
     * Returns the status code as text, then the body. Statuses of 400 and above are read from the
     * error stream, and a missing stream gives an empty body.
     */
    private static String[] get(String query) throws Exception
    {
        HttpURLConnection h = (HttpURLConnection) new URL(base + query).openConnection();
        int status = h.getResponseCode();
        InputStream in = status < 400 ? h.getInputStream() : h.getErrorStream();
        return new String[] {String.valueOf(status), in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
    }

    @Test
    void capabilitiesListTheCoverage() throws Exception
    {
        String[] r = get("request=GetCapabilities");
        assertEquals("200", r[0]);
        assertTrue(r[1].contains("IMAGE1"), r[1]);
        assertTrue(r[1].contains("RectifiedGridCoverage"), r[1]);
        assertTrue(r[1].contains("application/gml+xml"), r[1]);
        // The OWS sections carry their namespace, and the configured provider reaches the answer.
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document d = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(r[1])));
        String ows = "http://www.opengis.net/ows/2.0";
        assertEquals("Sample provider", d.getElementsByTagNameNS(ows, "ProviderName").item(0).getTextContent(), r[1]);
        assertEquals(1, d.getElementsByTagNameNS(ows, "Title").getLength(), r[1]);
        // Exactly one coverage id must be listed. This only holds if the extra coverages added by
        // other tests have been deleted again.
        assertEquals(1, d.getElementsByTagNameNS("http://www.opengis.net/wcs/2.0", "CoverageId").getLength(), r[1]);
    }

    @Test
    void describeCoverageGivesEnvelopeAndRange() throws Exception
    {
        String[] r = get("request=DescribeCoverage&coverageId=IMAGE1");
        assertEquals("200", r[0], r[1]);
        assertTrue(r[1].contains("CoverageDescription"), r[1]);
        assertTrue(r[1].contains("gray"), r[1]);
        String[] missing = get("request=DescribeCoverage&coverageId=NOPE");
        // An unknown coverage id yields a NoSuchCoverage exception in the body.
        assertTrue(missing[1].contains("NoSuchCoverage"), missing[1]);
    }

    @Test
    void getCoverageReturnsTheCells() throws Exception
    {
        // %2B keeps the '+' in the media type, which would otherwise be decoded as a space.
        String[] r = get("request=GetCoverage&coverageId=IMAGE1&format=application/gml%2Bxml");
        assertEquals("200", r[0], r[1]);
        assertTrue(r[1].contains("tupleList"), r[1]);
        // IMAGE1 is four rows of three cells listed row by row. Each row's values climb by 10, so
        // row 1 reads 10 11 12.
        assertTrue(r[1].contains("<gml:tupleList>0 1 2 10 11 12 20 21 22 30 31 32</gml:tupleList>"), r[1]);
    }

    @Test
    void multiBandCellsComeAsOneTuplePerCell() throws Exception
    {
        // a 1 x 2 raster of two bands (band 1: 1 2, band 2: 11 12) as coverage IMAGE2, removed afterwards
        String meta = "<georasterMetadata xmlns=\"http://xmlns.oracle.com/spatial/georaster\"><objectInfo><rasterType>20001</rasterType></objectInfo>"
            + "<rasterInfo><cellDepth>8BIT_U</cellDepth><dimensionSize type=\"ROW\"><size>1</size></dimensionSize>"
            + "<dimensionSize type=\"COLUMN\"><size>2</size></dimensionSize><dimensionSize type=\"BAND\"><size>2</size></dimensionSize>"
            + "<ULTCoordinate><row>0</row><column>0</column><band>0</band></ULTCoordinate><blocking><rowBlockSize>1</rowBlockSize>"
            + "<columnBlockSize>2</columnBlockSize><bandBlockSize>2</bandBlockSize></blocking><interleaving>BSQ</interleaving></rasterInfo>"
            + "<spatialReferenceInfo><isReferenced>false</isReferenced></spatialReferenceInfo></georasterMetadata>";
        // Connects with the admin URL from the loaded properties to add IMAGE2 directly to the
        // tables behind the service.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection(WSProperties.getProperty("WCS_ADMIN_CONN_URL"));
             java.sql.Statement s = c.createStatement())
        {
            try
            {
                s.execute("insert into MDSYS.WCS_COVERAGE$ values (2, 'IMAGE2', 'RDT_1', 2, 'http://www.opengis.net/def/crs/EPSG/0/4326', 'Row', 'm', 'Col', 'm', 'image/tiff')");
                s.execute("insert into MDSYS.WCS_LAYER$ values (2, 1, 'red', 'Red', 'http://example.org/def/red', 'W.m-2.sr-1'), (2, 2, 'green', 'Green', 'http://example.org/def/green', 'W.m-2.sr-1')");
                s.execute("insert into GEORASTER$ values ('IMAGES', 'RASTER', 'RDT_1', 2, 20001, '" + meta + "', 4326, 5, 24.5, 5.5, 25)");
                // The block bytes are 1, 2, 11, 12. With band-sequential layout, band 1's two
                // cells come first, then band 2's, and the answer pairs them cell by cell.
                s.execute("insert into RDT_1 values (2, 0, 0, 0, 0, X'01020B0C')");
                String[] r = get("request=GetCoverage&coverageId=IMAGE2&format=application/gml%2Bxml");
                assertTrue(r[1].contains("<gml:tupleList>1,11 2,12</gml:tupleList>"), r[1]);
            }
            finally
            {
                // The cleanup runs even when the assertion fails, so later tests still see IMAGE1
                // as the only coverage.
                s.execute("delete from RDT_1 where RASTERID = 2");
                s.execute("delete from GEORASTER$ where RASTER_ID = 2");
                s.execute("delete from MDSYS.WCS_LAYER$ where COVERAGE_ID = 2");
                s.execute("delete from MDSYS.WCS_COVERAGE$ where ID = 2");
            }
        }
    }

    @Test
    void cellsAreWrittenAsValuesOfTheirCellDepth() throws Exception
    {
        // a 1 x 2 single-band raster as coverage IMAGE3, once per cell depth, removed afterwards
        String[][] cases = {{"8BIT_U", "C8FF", "200 255"}, {"16BIT_U", "012C9C40", "300 40000"}, {"32BIT_S", "FFFFFFFE00010000", "-2 65536"}};
        try (java.sql.Connection c = java.sql.DriverManager.getConnection(WSProperties.getProperty("WCS_ADMIN_CONN_URL"));
             java.sql.Statement s = c.createStatement())
        {
            for (String[] depth : cases)
            {
                String meta = "<georasterMetadata xmlns=\"http://xmlns.oracle.com/spatial/georaster\"><objectInfo><rasterType>20001</rasterType></objectInfo>"
                    + "<rasterInfo><cellDepth>" + depth[0] + "</cellDepth><dimensionSize type=\"ROW\"><size>1</size></dimensionSize>"
                    + "<dimensionSize type=\"COLUMN\"><size>2</size></dimensionSize><dimensionSize type=\"BAND\"><size>1</size></dimensionSize>"
                    + "<ULTCoordinate><row>0</row><column>0</column><band>0</band></ULTCoordinate><blocking><rowBlockSize>1</rowBlockSize>"
                    + "<columnBlockSize>2</columnBlockSize><bandBlockSize>1</bandBlockSize></blocking><interleaving>BSQ</interleaving></rasterInfo>"
                    + "<spatialReferenceInfo><isReferenced>false</isReferenced></spatialReferenceInfo></georasterMetadata>";
                try
                {
                    s.execute("insert into MDSYS.WCS_COVERAGE$ values (3, 'IMAGE3', 'RDT_1', 3, 'http://www.opengis.net/def/crs/EPSG/0/4326', 'Row', 'm', 'Col', 'm', 'image/tiff')");
                    s.execute("insert into MDSYS.WCS_LAYER$ values (3, 1, 'gray', 'Gray', 'http://example.org/def/gray', 'W.m-2.sr-1')");
                    // The metadata is bound as a parameter here rather than spliced into the SQL
                    // text.
                    try (java.sql.PreparedStatement p = c.prepareStatement("insert into GEORASTER$ values ('IMAGES', 'RASTER', 'RDT_1', 3, 20001, ?, 4326, 5, 24.5, 5.5, 25)"))
                    {
                        p.setString(1, meta);
                        p.execute();
                    }
                    try (java.sql.PreparedStatement p = c.prepareStatement("insert into RDT_1 values (3, 0, 0, 0, 0, ?)"))
                    {
                        // Turns the case's hex text into the raw bytes of the raster block.
                        p.setBytes(1, java.util.HexFormat.of().parseHex(depth[1]));
                        p.execute();
                    }
                    String[] r = get("request=GetCoverage&coverageId=IMAGE3&format=application/gml%2Bxml");
                    assertTrue(r[1].contains("<gml:tupleList>" + depth[2] + "</gml:tupleList>"), depth[0] + ": " + r[1]);
                }
                finally
                {
                    // Each depth's rows are removed before the next case reinserts id 3, and also
                    // after a failed assertion.
                    s.execute("delete from RDT_1 where RASTERID = 3");
                    s.execute("delete from GEORASTER$ where RASTER_ID = 3");
                    s.execute("delete from MDSYS.WCS_LAYER$ where COVERAGE_ID = 3");
                    s.execute("delete from MDSYS.WCS_COVERAGE$ where ID = 3");
                }
            }
        }
    }

    @Test
    void unsupportedFormatIsAServerError() throws Exception
    {
        String[] r = get("request=GetCoverage&coverageId=IMAGE1&format=image/tiff");
        // A format the service does not encode is answered with status 500 and NoApplicableCode.
        assertEquals("500", r[0], r[1]);
        assertTrue(r[1].contains("NoApplicableCode"), r[1]);
    }

    @Test
    void subsetsSliceAndTrimTheCoverage() throws Exception
    {
        String gml = "request=GetCoverage&coverageId=IMAGE1&format=application/gml%2Bxml&";
        // Slicing at Col 24 keeps the second cell of every row and drops the Col axis, leaving
        // only Row.
        String[] slice = get(gml + "subset=Col(24)");
        assertTrue(slice[1].contains("<gml:axisLabels>Row</gml:axisLabels>"), slice[1]);
        assertTrue(slice[1].contains("<gml:tupleList>1 11 21 31</gml:tupleList>"), slice[1]);
        String[] trim = get(gml + "subset=Col(24,25)");
        assertTrue(trim[1].contains("<gml:high>3 1</gml:high>"), trim[1]);
        // Row values lie along x: 6.5 to 7 reaches the last rows, never rows past the grid.
        String[] rows = get(gml + "subset=Row(6.5,7)");
        assertTrue(rows[1].contains("<gml:low>2 0</gml:low><gml:high>3 2</gml:high>"), rows[1]);
        assertTrue(rows[1].contains("<gml:tupleList>20 21 22 30 31 32</gml:tupleList>"), rows[1]);
        // Limits inside a cell's first half (rows run 5.5 to 6 for row 1) pick that cell.
        assertTrue(get(gml + "subset=Row(5.6,5.9)")[1].contains("<gml:tupleList>10 11 12</gml:tupleList>"));
        assertTrue(get(gml + "subset=Row(5.6)")[1].contains("<gml:tupleList>10 11 12</gml:tupleList>"));
        // A range beyond the grid is answered with 404 and InvalidSubsetting.
        String[] outside = get(gml + "subset=Row(9,10)");
        assertEquals("404", outside[0]);
        assertTrue(outside[1].contains("InvalidSubsetting"), outside[1]);
        // Subsetting the same axis twice yields an exception report.
        String[] twice = get(gml + "subset=Col(24)&subset=Col(25)");
        assertTrue(twice[1].contains("ExceptionReport"), twice[1]);
    }

    @Test
    void badRequestsGetExceptionReports() throws Exception
    {
        // An unknown request name is reported as InvalidParameterValue.
        String[] r = get("request=Frobnicate");
        assertTrue(r[1].contains("ExceptionReport"), r[1]);
        assertTrue(r[1].contains("InvalidParameterValue"), r[1]);
        // No offered version matches 9.x, so negotiation fails.
        String[] v = get("request=GetCapabilities&acceptVersions=9.x");
        assertTrue(v[1].contains("VersionNegotiationFailed"), v[1]);
    }

    private static String[] post(String body) throws Exception
    {
        // Posts XML to the servlet path with the query string cut off at '?'. The request itself
        // travels in the body.
        HttpURLConnection h = (HttpURLConnection) new URL(base.substring(0, base.indexOf('?'))).openConnection();
        h.setDoOutput(true);
        h.setRequestMethod("POST");
        h.setRequestProperty("Content-Type", "text/xml");
        h.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        int status = h.getResponseCode();
        InputStream in = status < 400 ? h.getInputStream() : h.getErrorStream();
        return new String[] {String.valueOf(status), in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
    }

    @Test
    void xmlPostRequestsAreAnswered() throws Exception
    {
        String[] caps = post("<wcs:GetCapabilities xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" xmlns:ows=\"http://www.opengis.net/ows/2.0\""
            + " service=\"WCS\"><ows:AcceptVersions><ows:Version>2.0.0</ows:Version></ows:AcceptVersions>"
            + "<ows:Sections><ows:Section>Contents</ows:Section></ows:Sections></wcs:GetCapabilities>");
        assertTrue(caps[1].contains("IMAGE1"), caps[1]);
        // Asking only for the Contents section leaves OperationsMetadata out of the answer.
        assertFalse(caps[1].contains("OperationsMetadata"), caps[1]);
        String[] desc = post("<wcs:DescribeCoverage xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" xmlns:gml=\"http://www.opengis.net/gml/3.1.1\""
            + " service=\"WCS\" version=\"2.0.0\"><CoverageId gml:id=\"IMAGE1\"/></wcs:DescribeCoverage>");
        assertTrue(desc[1].contains("CoverageDescription"), desc[1]);
        String[] cov = post("<wcs:GetCoverage xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\" version=\"2.0.0\">"
            + "<CoverageId>IMAGE1</CoverageId><format>application/gml+xml</format></wcs:GetCoverage>");
        assertTrue(cov[1].contains("<gml:tupleList>0 1 2 10 11 12 20 21 22 30 31 32</gml:tupleList>"), cov[1]);
        // An XML comment before the root element must not stop the request from being read.
        String[] commented = post("<!-- coverage request --><wcs:GetCoverage xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\" version=\"2.0.0\">"
            + "<CoverageId>IMAGE1</CoverageId><format>application/gml+xml</format></wcs:GetCoverage>");
        assertTrue(commented[1].contains("<gml:tupleList>0 1 2 10 11 12 20 21 22 30 31 32</gml:tupleList>"), commented[1]);
        // A GetCoverage with no coverage id yields an exception report.
        String[] bad = post("<wcs:GetCoverage xmlns:wcs=\"http://www.opengis.net/wcs/2.0\" service=\"WCS\" version=\"2.0.0\"/>");
        assertTrue(bad[1].contains("ExceptionReport"), bad[1]);
    }
}
