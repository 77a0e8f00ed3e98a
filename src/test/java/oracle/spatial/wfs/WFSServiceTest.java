/*
 * Runs the spatial web services application (web.xml: feature service at /wfs, console at /wfsconsole)
 * in an embedded servlet container on the database stand-in with the shipped sample table, publishes the
 * table through the console, and checks GetCapabilities, DescribeFeatureType and GetFeature (filters,
 * errors), the cache thread picking up the publication and later row changes, version negotiation,
 * transactions, and that reading a table's metadata leaves no statement open.
 */
package oracle.spatial.wfs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.host.WebAppHost;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Every test shares one server and one database, and later tests change rows. Ordering by the
 * annotations fixes the sequence, and versionIsNegotiated, at Order 3, runs before the cache test
 * at Order 4. Expected counts depend on this order: 3 sample rows, then Ring Road added, then the
 * transaction's insert and delete.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WFSServiceTest
{
    /**
     * This path is relative to the working directory. It serves both as the properties location
     * and as the web app root.
     */
    private static final String APP = "001_oracle/src/main/webapp/spatialws";
    private static Server server;
    private static String base;

    @BeforeAll
    static void start() throws Exception
    {
        WSProperties.initProperties(APP);
        // The data sources are bound before the container starts so the application can look them
        // up by name. stop clears the initial-context factory property afterwards.
        WebAppHost.bindDataSources(new File(APP, "WEB-INF/datasources.properties"));
        server = new Server();
        ServerConnector c = new ServerConnector(server);
        c.setHost("127.0.0.1");
        c.setPort(0);
        server.addConnector(c);
        WebAppContext ctx = new WebAppContext(APP, "/");
        ctx.setParentLoaderPriority(true);
        server.setHandler(ctx);
        server.start();
        // base ends in a slash. The capabilities' xlink:href is expected to be exactly base plus
        // wfs?.
        base = "http://127.0.0.1:" + c.getLocalPort() + "/";
        // publish the sample table as rd:ROADS through the console
        String xml = "<request><feature action=\"PublishFeature\" srid=\"4326\"><owner>SCOTT</owner>"
            + "<namespaceURL>http://example.com/roads</namespaceURL><namespaceAlias>rd</namespaceAlias>"
            + "<featureName>ROADS</featureName><spatialColumnName>GEOM</spatialColumnName><tableName>ROADS</tableName>"
            + "<isFeatureConstructor>TRUE</isFeatureConstructor><objectType>TABLE</objectType><cmStr></cmStr>"
            + "<version>1.1.0</version></feature></request>";
        // Before publishing, GetCapabilities only has to answer. The sample type is not listed
        // yet.
        assertTrue(get("wfs?request=GetCapabilities")[1].contains("WFS_Capabilities"));
        String[] r = post("wfsconsole", "request=PublishFeature&xmlRequest=" + URLEncoder.encode(xml, "UTF-8"),
                          "application/x-www-form-urlencoded");
        // The console answers a successful publish with the bare text PUBLISH_SUCCESS.
        assertEquals("PUBLISH_SUCCESS", r[1]);
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
        // Clearing the JNDI factory property keeps it from leaking into other tests run in the
        // same JVM.
        System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
    }

    private static String[] get(String path) throws Exception
    {
        return answer((HttpURLConnection) new URL(base + path).openConnection());
    }

    private static String[] post(String path, String body, String type) throws Exception
    {
        HttpURLConnection h = (HttpURLConnection) new URL(base + path).openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", type);
        try (OutputStream o = h.getOutputStream())
        {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return answer(h);
    }

    /**
     * The result holds the status code as text at index 0 and the body at index 1. Statuses of 400
     * and above are read from the error stream, since getInputStream throws for them.
     */
    private static String[] answer(HttpURLConnection h) throws Exception
    {
        int status = h.getResponseCode();
        InputStream in = status < 400 ? h.getInputStream() : h.getErrorStream();
        return new String[] {String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
    }

    /** GetCapabilities once the cache thread has loaded the published type. */
    private static String capabilitiesWith(String name) throws Exception
    {
        String caps = "";
        // Publication reaches GetCapabilities only after the cache thread runs, so this polls up
        // to 300 times, 100 ms apart, which is about 30 seconds. If the name never appears, the
        // last answer is returned anyway, and callers assert on it.
        for (int i = 0; i < 300 && !caps.contains(name); i++)
        {
            caps = get("wfs?service=WFS&request=GetCapabilities")[1];
            Thread.sleep(100);
        }
        return caps;
    }

    @Test
    @Order(1)
    void publishedTypeIsListedDescribedAndServed() throws Exception
    {
        String caps = capabilitiesWith("rd:ROADS");
        assertTrue(caps.contains("<Name>rd:ROADS</Name>"), caps);
        assertTrue(caps.contains("xlink:href=\"" + base + "wfs?\""), caps);

        String[] d = get("wfs?service=WFS&version=1.1.0&request=DescribeFeatureType&typeName=rd:ROADS");
        assertEquals("200", d[0], d[1]);
        assertTrue(d[1].contains("name=\"ROADSType\""), d[1]);
        assertTrue(d[1].contains("name=\"GEOM\" type=\"gml:GeometryPropertyType\""), d[1]);

        String[] f = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS");
        assertEquals("200", f[0], f[1]);
        // The sample table holds three rows when this first test runs.
        assertTrue(f[1].contains("numberOfFeatures=\"3\""), f[1]);
        assertTrue(f[1].contains("<rd:ROADS gml:id=\"ROADS.2\">"), f[1]);
        // latitude first for EPSG:4326 when the axis order setting is 1
        assertTrue(f[1].contains("<gml:posList srsDimension=\"2\">40.0 20.0 41.0 21.0</gml:posList>"), f[1]);
        // The bounding envelope is also latitude first. The lower corner 30.0 10.0 and upper
        // corner 51.0 31.0 give the minimum and maximum over all three rows.
        assertTrue(f[1].contains("<gml:lowerCorner>30.0 10.0</gml:lowerCorner><gml:upperCorner>51.0 31.0</gml:upperCorner>"), f[1]);
        // The date column is served in xsd:dateTime form, with a zero time.
        assertTrue(f[1].contains("<rd:OPENED>1990-05-01T00:00:00</rd:OPENED>"), f[1]);

        // the console lists the published type and the table's columns
        String published = post("wfsconsole", "request=ListPublishedFeatures", "application/x-www-form-urlencoded")[1];
        assertTrue(published.contains("<name>ROADS</name>") && published.contains("<url>http://example.com/roads</url>"), published);
        String columns = post("wfsconsole", "request=GetMetaDataInformation", "application/x-www-form-urlencoded")[1];
        assertTrue(columns.contains("featureName=\"ROADS\"") && columns.contains("<name>LANES</name>"), columns);
    }

    @Test
    @Order(2)
    void filtersSelectFeatures() throws Exception
    {
        capabilitiesWith("rd:ROADS");
        // Asking for ROADS.2 with propertyName NAME returns only that one row. The geometry
        // property is left out.
        String byId = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&featureId=ROADS.2&propertyName=NAME")[1];
        assertTrue(byId.contains("numberOfFeatures=\"1\"") && byId.contains("Harbour Road"), byId);
        assertFalse(byId.contains("rd:GEOM"), byId);
        // Only one of the three rows lies in the box from 29,29 to 32,32.
        String inBox = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&bbox=29,29,32,32")[1];
        assertTrue(inBox.contains("numberOfFeatures=\"1\"") && inBox.contains("Market Square"), inBox);
        String xml = "<wfs:GetFeature service=\"WFS\" version=\"1.1.0\" xmlns:wfs=\"http://www.opengis.net/wfs\""
            + " xmlns:ogc=\"http://www.opengis.net/ogc\"><wfs:Query typeName=\"rd:ROADS\"><ogc:Filter><ogc:Or>"
            + "<ogc:PropertyIsGreaterThan><ogc:PropertyName>LANES</ogc:PropertyName><ogc:Literal>3</ogc:Literal></ogc:PropertyIsGreaterThan>"
            + "<ogc:PropertyIsLike wildCard=\"*\" singleChar=\"?\" escapeChar=\"!\"><ogc:PropertyName>NAME</ogc:PropertyName>"
            + "<ogc:Literal>Mark*</ogc:Literal></ogc:PropertyIsLike></ogc:Or></ogc:Filter></wfs:Query></wfs:GetFeature>";
        String either = post("wfs", xml, "text/xml")[1];
        // In the Or, LANES greater than 3 matches ROADS.2 and the pattern Mark* matches ROADS.3,
        // so there are 2 features.
        assertTrue(either.contains("numberOfFeatures=\"2\"") && either.contains("ROADS.2") && either.contains("ROADS.3"), either);
        // a box under Or or Not: the rows in it, or those outside it
        String box = "<ogc:BBOX><ogc:PropertyName>GEOM</ogc:PropertyName><gml:Envelope xmlns:gml=\"http://www.opengis.net/gml\">"
            + "<gml:lowerCorner>29 29</gml:lowerCorner><gml:upperCorner>32 32</gml:upperCorner></gml:Envelope></ogc:BBOX>";
        // The box is inserted as a third Or branch, and the pattern becomes Harb*. The box matches
        // ROADS.3 and the other branches match ROADS.2, so there are still 2 features.
        String boxOr = post("wfs", xml.replace("<ogc:PropertyIsLike", box + "<ogc:PropertyIsLike").replace("Mark*", "Harb*"), "text/xml")[1];
        assertTrue(boxOr.contains("numberOfFeatures=\"2\"") && boxOr.contains("ROADS.2") && boxOr.contains("ROADS.3"), boxOr);
        // The request is cut just before the Or, keeping everything up to the opening Filter tag,
        // and Not box is appended. The rows outside the box are ROADS.1 and ROADS.2.
        String notBox = post("wfs", xml.substring(0, xml.indexOf("<ogc:Or>")) + "<ogc:Not>" + box + "</ogc:Not></ogc:Filter></wfs:Query></wfs:GetFeature>",
                             "text/xml")[1];
        assertTrue(notBox.contains("numberOfFeatures=\"2\"") && notBox.contains("ROADS.1") && notBox.contains("ROADS.2"), notBox);

        // An unpublished type yields status 400 with exception code WFS-1021.
        String[] unknown = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:RIVERS");
        assertEquals("400", unknown[0]);
        assertTrue(unknown[1].contains("exceptionCode=\"WFS-1021\""), unknown[1]);
        // An unknown feature id is not an error. It gives an empty collection.
        String[] noSuchId = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&featureId=ROADS.9");
        assertTrue(noSuchId[1].contains("numberOfFeatures=\"0\""), noSuchId[1]);
    }

    @Test
    @Order(4)
    void cacheThreadPicksUpRowChanges() throws Exception
    {
        capabilitiesWith("rd:ROADS");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:wfs");
             Statement s = c.createStatement())
        {
            // The row is inserted directly as the table owner, outside the service, so only the
            // cache thread can bring it into the cache.
            s.executeUpdate("insert into ROADS (ID, NAME, LANES) values (4, 'Ring Road', 6)");
        }
        // The cache key joins the namespace URL and the table name with a less-than sign. The loop
        // waits up to about 30 seconds for cached rows, then expects the 3 sample rows plus Ring
        // Road.
        String key = "http://example.com/roads<ROADS";
        for (int i = 0; i < 300 && CacheLoader.getCache("wfs").getCachedRows(key) == null; i++)
            Thread.sleep(100);
        assertEquals(4, CacheLoader.getCache("wfs").getCachedRows(key).size());
        // maxFeatures of 10 is above the 4 rows, so none are cut off.
        String all = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&maxFeatures=10")[1];
        assertTrue(all.contains("Ring Road"), all);
        assertTrue(get("wfs?service=WFS&request=SyncCache")[1].contains("Thread refreshed cache"));
    }

    @Test
    @Order(3)
    void versionIsNegotiated() throws Exception
    {
        // From the accepted list 2.0.0,1.1.0, the server answers with 1.1.0, the only one it
        // supports. With just 2.0.0 there is no match, and the reply is status 400 with
        // VersionNegotiationFailed.
        assertTrue(get("wfs?service=WFS&request=GetCapabilities&acceptVersions=2.0.0,1.1.0")[1].contains("version=\"1.1.0\""));
        String[] none = get("wfs?service=WFS&request=GetCapabilities&acceptVersions=2.0.0");
        assertEquals("400", none[0]);
        assertTrue(none[1].contains("VersionNegotiationFailed"), none[1]);
        ArrayList server = new ArrayList(Arrays.asList("1.0.0", "1.1.0"));
        // The server offers 1.0.0 and 1.1.0. With an empty client list the answer is the highest,
        // 1.1.0. With the second flag set, 1.0.5 resolves to 1.0.0, and 0.9.0 also resolves to
        // 1.0.0.
        assertEquals("1.1.0", VersionNegotiation.negotiateVersion(false, false, new ArrayList(), server));
        assertEquals("1.0.0", VersionNegotiation.negotiateVersion(false, true, new ArrayList(Arrays.asList("1.0.5")), server));
        assertEquals("1.0.0", VersionNegotiation.negotiateVersion(false, true, new ArrayList(Arrays.asList("0.9.0")), server));
        // With the first flag set, 1.01.0 is rejected by an OWSException whose text names it an
        // invalid version number.
        OWSException bad = assertThrows(OWSException.class,
            () -> VersionNegotiation.negotiateVersion(true, false, new ArrayList(Arrays.asList("1.01.0")), server));
        assertTrue(bad.getText().contains("is not a valid version number"));
    }

    @Test
    @Order(5)
    void transactionsChangeRowsAsAWhole() throws Exception
    {
        capabilitiesWith("rd:ROADS");
        String head = "<wfs:Transaction service=\"WFS\" version=\"1.1.0\" xmlns:wfs=\"http://www.opengis.net/wfs\""
            + " xmlns:ogc=\"http://www.opengis.net/ogc\" xmlns:rd=\"http://example.com/roads\" xmlns:gml=\"http://www.opengis.net/gml\">";
        // One transaction inserts ID 7 at pos 5 6 in EPSG:4326, sets LANES to 5 on ROADS.1, and
        // deletes the row named Harbour Road, which is ROADS.2. That makes one insert, one update
        // and one delete, and the new feature gets the fid ROADS.7.
        String tx = head + "<wfs:Insert><rd:ROADS><rd:ID>7</rd:ID><rd:NAME>Bridge</rd:NAME><rd:GEOM><gml:Point srsName=\"EPSG:4326\">"
            + "<gml:pos>5 6</gml:pos></gml:Point></rd:GEOM></rd:ROADS></wfs:Insert>"
            + "<wfs:Update typeName=\"rd:ROADS\"><wfs:Property><wfs:Name>rd:LANES</wfs:Name><wfs:Value>5</wfs:Value></wfs:Property>"
            + "<ogc:Filter><ogc:FeatureId fid=\"ROADS.1\"/></ogc:Filter></wfs:Update>"
            + "<wfs:Delete typeName=\"rd:ROADS\"><ogc:Filter><ogc:PropertyIsEqualTo><ogc:PropertyName>NAME</ogc:PropertyName>"
            + "<ogc:Literal>Harbour Road</ogc:Literal></ogc:PropertyIsEqualTo></ogc:Filter></wfs:Delete></wfs:Transaction>";
        String r = post("wfs", tx, "text/xml")[1];
        assertTrue(r.contains("<wfs:totalInserted>1</wfs:totalInserted><wfs:totalUpdated>1</wfs:totalUpdated>"
                              + "<wfs:totalDeleted>1</wfs:totalDeleted>") && r.contains("fid=\"ROADS.7\""), r);
        String f = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&featureId=ROADS.7,ROADS.1,ROADS.2")[1];
        // The inserted point comes back as 6.0 5.0, with its axes swapped under the latitude-first
        // setting used for the GetFeature output above.
        assertTrue(f.contains("<gml:pos>6.0 5.0</gml:pos>") && f.contains("<rd:LANES>5</rd:LANES>"), f);
        assertFalse(f.contains("Harbour Road"), f);

        // A Delete with no filter makes the whole transaction fail with status 400 and WFS-1022.
        // The check that follows shows the earlier insert of ID 8 did not remain either.
        String[] bad = post("wfs", head + "<wfs:Insert><rd:ROADS><rd:ID>8</rd:ID><rd:NAME>Lost</rd:NAME></rd:ROADS></wfs:Insert>"
            + "<wfs:Delete typeName=\"rd:ROADS\"/></wfs:Transaction>", "text/xml");
        assertEquals("400", bad[0]);
        assertTrue(bad[1].contains("WFS-1022"), bad[1]);
        assertTrue(get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=rd:ROADS&featureId=ROADS.8")[1]
                   .contains("numberOfFeatures=\"0\""));
    }

    @Test
    @Order(6)
    void wholeNumbersAreServedInTheirDigits() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:wfs");
             Statement s = c.createStatement())
        {
            s.execute("create table RIVERS (ID NUMBER PRIMARY KEY, LENGTH_KM NUMBER, GEOM MDSYS.SDO_GEOMETRY)");
            s.execute("insert into RIVERS values (10, 140, ROW(2002, 4326, NULL, ARRAY[1,2,1], ARRAY[10,50, 11,51]))");
            // The geometry metadata row registers the GEOM column with SRID 4326, so the console
            // can publish the new table.
            s.execute("insert into MDSYS.SDO_GEOM_METADATA_TABLE values ('SCOTT', 'RIVERS', 'GEOM', 4326)");
        }
        String xml = "<request><feature action=\"PublishFeature\" srid=\"4326\"><owner>SCOTT</owner>"
            + "<namespaceURL>http://example.com/hydro</namespaceURL><namespaceAlias>hy</namespaceAlias>"
            + "<featureName>RIVERS</featureName><spatialColumnName>GEOM</spatialColumnName><tableName>RIVERS</tableName>"
            + "<isFeatureConstructor>TRUE</isFeatureConstructor><objectType>TABLE</objectType><cmStr></cmStr>"
            + "<version>1.1.0</version></feature></request>";
        assertEquals("PUBLISH_SUCCESS", post("wfsconsole", "request=PublishFeature&xmlRequest=" + URLEncoder.encode(xml, "UTF-8"),
                                             "application/x-www-form-urlencoded")[1]);
        capabilitiesWith("hy:RIVERS");
        String f = get("wfs?service=WFS&version=1.1.0&request=GetFeature&typeName=hy:RIVERS")[1];
        // The whole number 140 must be served as 140, with no decimal part.
        assertTrue(f.contains("<hy:RIVERS gml:id=\"RIVERS.10\">") && f.contains("<hy:LENGTH_KM>140</hy:LENGTH_KM>"), f);
    }

    @Test
    @Order(7)
    void tableMetaDataLeavesNoStatementOpen() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:wfs"))
        {
            List<Statement> opened = new ArrayList<Statement>();
            // The proxy passes every call to the real connection and records each Statement it
            // returns. After getMetaData, every recorded statement must be closed.
            OracleConnection conn = (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OracleConnection.class}, (p, m, a) -> {
                    Object r = m.invoke(c, a);
                    if (r instanceof Statement)
                        opened.add((Statement) r);
                    return r;
                });
            // Result-set metadata columns count from 1, so column 3 of ROADS is LANES.
            assertEquals("LANES", DBUtil.getMetaData(conn, "ROADS").getColumnName(3));
            for (Statement s : opened)
                assertTrue(s.isClosed());
        }
    }
}
