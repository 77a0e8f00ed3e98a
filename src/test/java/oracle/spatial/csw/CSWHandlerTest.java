/*
 * Runs the catalog service's handler as the spatial web services host calls it, on the database stand-in
 * with the shipped application settings and sample catalog: GetCapabilities from the cached capabilities
 * template with the published record types, DescribeRecord, GetRecordById and
 * GetRecords on such a type, the requests the handler takes, and the null answer of what it cannot serve; then
 * GetRecords constraints (filter and CQL text), GetDomain, Transaction and Harvest on that type's records;
 * the cache's reload of one record type and its sync thread without an interval setting.
 */
package oracle.spatial.csw;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;

import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.host.WebAppHost;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpServer;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CSWHandlerTest
{
    /**
     * The web application's settings folder, relative to the working directory; its settings are
     * read and the data sources below it bound once before all tests.
     */
    private static final String APP = "001_oracle/src/main/webapp/spatialws";

    @BeforeAll
    static void settings() throws Exception
    {
        WSProperties.initProperties(APP);
        WebAppHost.bindDataSources(new File(APP, "WEB-INF/datasources.properties"));
    }

    @AfterAll
    static void clear()
    {
        // Removes the JNDI initial context factory property so it does not linger for other test
        // classes in the same JVM.
        System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
    }

    /**
     * Parses the request text and returns its root element, the form makeSpatialRequest takes.
     */
    private static Element request(String xml) throws Exception
    {
        DOMParser p = new DOMParser();
        p.parse(new StringReader(xml));
        return p.getDocument().getDocumentElement();
    }

    private static String answer(Element request) throws Exception
    {
        // These properties supply the service addresses; the capabilities test checks the GET and
        // POST patterns appear as ows:Get and ows:Post links.
        Hashtable<String, String> props = new Hashtable<String, String>();
        props.put("SERVICE_URI_PREFIX", "http://localhost/csw");
        props.put("CSW_GET_URI_PATTERN", "http://localhost/csw?get");
        props.put("SERVICE_URI_PATTERN", "http://localhost/csw?post");
        Element e = new CSWHandler().makeSpatialRequest(request, null, null, props);
        // A null element from the handler is passed on as null, which the tests use to spot
        // requests it cannot serve.
        if (e == null)
            return null;
        StringWriter w = new StringWriter();
        ((XMLElement) e).print(w);
        return w.toString();
    }

    /** The capabilities once the cache lists the sample record type csw:Record (records r-7 and r-8). */
    private static String publishRecordType() throws Exception
    {
        Element gc = request("<csw:GetCapabilities service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\"/>");
        String answer = answer(gc);
        // The cache learns of the type on its own thread, so GetCapabilities is asked again every
        // 100 ms, up to 300 times or about 30 seconds; the last answer is returned either way for
        // the caller to assert.
        for (int i = 0; i < 300 && !answer.contains(":Record</ows:Value>"); i++)
        {
            Thread.sleep(100);
            answer = answer(gc);
        }
        return answer;
    }

    private static final String DC = "http://purl.org/dc/elements/1.1/";
    /**
     * Namespace declarations spliced into each root element so the csw, dc, ows and ogc prefixes
     * resolve.
     */
    private static final String NS = " xmlns:csw=\"http://www.opengis.net/cat/csw\" xmlns:dc=\"" + DC
        + "\" xmlns:ows=\"http://www.opengis.net/ows\" xmlns:ogc=\"http://www.opengis.net/ogc\"";

    private static String record(String id, String title, String lower, String upper)
    {
        // Builds one csw:Record with identifier, title and a bounding box whose corners are "x y"
        // strings such as "0 0".
        return "<csw:Record" + NS + "><dc:identifier>" + id + "</dc:identifier><dc:title>" + title + "</dc:title>"
            + "<ows:BoundingBox><ows:LowerCorner>" + lower + "</ows:LowerCorner><ows:UpperCorner>" + upper
            + "</ows:UpperCorner></ows:BoundingBox></csw:Record>";
    }

    @Test
    @Order(1)
    void capabilitiesListPublishedRecordTypes() throws Exception
    {
        Element gc = request("<csw:GetCapabilities service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\"/>");
        // canHandle accepts the catalog namespace and rejects a GetCapabilities in the WFS
        // namespace.
        assertTrue(new CSWHandler().canHandle(gc));
        assertFalse(new CSWHandler().canHandle(request("<GetCapabilities xmlns=\"http://www.opengis.net/wfs\"/>")));
        // Even before the type is listed, the capabilities carry the GET and POST addresses given
        // in answer's properties.
        String caps = answer(gc);
        assertTrue(caps.contains("<ows:Get xlink:href=\"http://localhost/csw?get\"/>"), caps);
        assertTrue(caps.contains("<ows:Post xlink:href=\"http://localhost/csw?post\"/>"), caps);

        caps = publishRecordType();
        assertTrue(caps.contains(":Record</ows:Value>"), caps);

        String described = answer(request("<csw:DescribeRecord service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:TypeName>csw:Record</csw:TypeName></csw:DescribeRecord>"));
        assertTrue(described.contains("<csw:SchemaComponent schemaLanguage=\"XMLSCHEMA\" targetNamespace=\"http://www.opengis.net/cat/csw\">")
                   && described.contains("<xsd:element name=\"Record\"/>"), described);
        // An unknown type name gets no answer rather than an empty description.
        assertNull(answer(request("<csw:DescribeRecord service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:TypeName>csw:Unknown</csw:TypeName></csw:DescribeRecord>")));
        String byId = answer(request("<csw:GetRecordById service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Id>r-7</csw:Id><csw:Id>r-8</csw:Id></csw:GetRecordById>"));
        assertTrue(byId.contains(">r-7</dc:identifier>") && byId.startsWith("<csw:GetRecordByIdResponse"), byId);

        String records = answer(request("<csw:GetRecords service=\"CSW\" resultType=\"results\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Query typeNames=\"csw:Record\"><csw:ElementSetName>full</csw:ElementSetName></csw:Query></csw:GetRecords>"));
        // The sample type holds two records, r-7 and r-8, so without a constraint both counts are
        // 2.
        assertTrue(records.contains("numberOfRecordsMatched=\"2\"") && records.contains("numberOfRecordsReturned=\"2\"")
                   && records.contains(">r-7</dc:identifier>"), records);
        // An empty Constraint element is refused and yields null.
        assertNull(answer(request("<csw:GetRecords service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Query typeNames=\"csw:Record\"><csw:Constraint version=\"1.1.0\"/></csw:Query></csw:GetRecords>")));
    }

    @Test
    @Order(2)
    void constraintsSelectRecords() throws Exception
    {
        // Each later test calls publishRecordType first, so it waits for the cache itself even
        // when run alone.
        publishRecordType();
        // With * as the wildcard, Road* matches only the title of r-7.
        String like = answer(request("<csw:GetRecords service=\"CSW\" resultType=\"results\"" + NS + "><csw:Query typeNames=\"csw:Record\">"
            + "<csw:Constraint version=\"1.1.0\"><ogc:Filter><ogc:PropertyIsLike wildCard=\"*\" singleChar=\"?\" escapeChar=\"\\\">"
            + "<ogc:PropertyName>dc:title</ogc:PropertyName><ogc:Literal>Road*</ogc:Literal></ogc:PropertyIsLike></ogc:Filter>"
            + "</csw:Constraint></csw:Query></csw:GetRecords>"));
        assertTrue(like.contains("numberOfRecordsMatched=\"1\"") && like.contains(">r-7</dc:identifier>"), like);
        // The box from −95,25 to −80,40 together with the negated title pattern leaves only r-8.
        String cql = answer(request("<csw:GetRecords service=\"CSW\"" + NS + "><csw:Query typeNames=\"csw:Record\"><csw:Constraint>"
            + "<csw:CqlText>BBOX(ows:BoundingBox, -95, 25, -80, 40) AND NOT dc:title LIKE 'Roads%'</csw:CqlText></csw:Constraint>"
            + "</csw:Query></csw:GetRecords>"));
        assertTrue(cql.contains("numberOfRecordsMatched=\"1\"") && cql.contains(">r-8</dc:identifier>"), cql);
        // The handler does not accept ~ in CQL text, so the request gets no answer.
        assertNull(answer(request("<csw:GetRecords service=\"CSW\"" + NS + "><csw:Query typeNames=\"csw:Record\"><csw:Constraint>"
            + "<csw:CqlText>dc:title ~ 'x'</csw:CqlText></csw:Constraint></csw:Query></csw:GetRecords>")));
    }

    @Test
    @Order(3)
    void domainOfParameterAndProperty() throws Exception
    {
        publishRecordType();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:wfs");
             Statement s = c.createStatement())
        {
            // The second insert marks domain information as updated, and the poll below waits
            // until the cache returns application/xml for the new row.
            s.execute("insert into MDSYS.CSW_DOMAININFO$ values (1, null, 'DescribeRecord.outputFormat', ARRAY['application/xml'])");
            s.execute("insert into MDSYS.CSW_RECORDDOMAINUPDATED$ values (1, current_timestamp)");
        }
        Element gd = request("<csw:GetDomain service=\"CSW\"" + NS + "><csw:ParameterName>GetRecords.resultType</csw:ParameterName>"
            + "<csw:ParameterName>DescribeRecord.outputFormat</csw:ParameterName>"
            + "<csw:PropertyName>dc:title</csw:PropertyName></csw:GetDomain>");
        String domain = answer(gd);
        for (int i = 0; i < 300 && !domain.contains("<csw:Value>application/xml</csw:Value>"); i++)
        {
            Thread.sleep(100);
            domain = answer(gd);
        }
        // resultType answers with hits and results, and dc:title with the two titles of the sample
        // records.
        assertTrue(domain.contains("<csw:Value>hits</csw:Value><csw:Value>results</csw:Value>"), domain);
        assertTrue(domain.contains("<csw:Value>Lake survey</csw:Value><csw:Value>Roads of Maine</csw:Value>"), domain);
    }

    @Test
    @Order(4)
    void transactionInsertsUpdatesDeletes() throws Exception
    {
        publishRecordType();
        // Insert and Update run in one request, and the update's constraint finds the r-10 just
        // inserted, so both totals are 1 and the response names the new id.
        String tx = answer(request("<csw:Transaction service=\"CSW\"" + NS + "><csw:Insert>" + record("r-10", "Rivers", "0 0", "1 1")
            + "</csw:Insert><csw:Update><csw:RecordProperty><csw:Name>dc:title</csw:Name><csw:Value>Rivers of Maine</csw:Value>"
            + "</csw:RecordProperty><csw:Constraint><csw:CqlText>dc:identifier = 'r-10'</csw:CqlText></csw:Constraint></csw:Update>"
            + "</csw:Transaction>"));
        assertTrue(tx.contains("<csw:totalInserted>1</csw:totalInserted><csw:totalUpdated>1</csw:totalUpdated>")
                   && tx.contains(">r-10</dc:identifier>"), tx);
        // Reading r-10 back shows the updated title was stored.
        String byId = answer(request("<csw:GetRecordById service=\"CSW\"" + NS + "><csw:Id>r-10</csw:Id></csw:GetRecordById>"));
        assertTrue(byId.contains(">Rivers of Maine</dc:title>"), byId);
        // an action on an unknown type undoes the whole request
        assertNull(answer(request("<csw:Transaction service=\"CSW\"" + NS + "><csw:Delete typeName=\"csw:Record\"><csw:Constraint>"
            + "<csw:CqlText>dc:identifier = 'r-10'</csw:CqlText></csw:Constraint></csw:Delete><csw:Insert><dc:Unknown/></csw:Insert>"
            + "</csw:Transaction>")));
        // This delete still finds r-10, which shows the refused request above left it in place.
        String deleted = answer(request("<csw:Transaction service=\"CSW\"" + NS + "><csw:Delete typeName=\"csw:Record\"><csw:Constraint>"
            + "<csw:CqlText>dc:identifier = 'r-10'</csw:CqlText></csw:Constraint></csw:Delete></csw:Transaction>"));
        assertTrue(deleted.contains("<csw:totalDeleted>1</csw:totalDeleted>"), deleted);
    }

    @Test
    @Order(5)
    void harvestStoresSourceRecords() throws Exception
    {
        publishRecordType();
        // The file only serves the file: address that must be refused at the end.
        File source = File.createTempFile("harvest", ".xml");
        source.deleteOnExit();
        byte[] doc = record("r-11", "Harvested", "5 5", "6 6").getBytes("UTF-8");
        java.nio.file.Files.write(source.toPath(), doc);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the record's bytes at /r.xml and closes the exchange after writing.
        http.createContext("/r.xml", x -> { x.sendResponseHeaders(200, doc.length); x.getResponseBody().write(doc); x.close(); });
        http.start();
        try
        {
            String harvest = "<csw:Harvest service=\"CSW\"" + NS + "><csw:Source>http://127.0.0.1:" + http.getAddress().getPort()
                + "/r.xml</csw:Source><csw:ResourceType>http://www.opengis.net/cat/csw</csw:ResourceType></csw:Harvest>";
            String first = answer(request(harvest));
            assertTrue(first.startsWith("<csw:HarvestResponse") && first.contains("<csw:totalInserted>1</csw:totalInserted>")
                       && first.contains(">r-11</dc:identifier>"), first);
            // Harvesting the same source again finds r-11 and updates it instead of adding a copy.
            String again = answer(request(harvest));
            assertTrue(again.contains("<csw:totalInserted>0</csw:totalInserted><csw:totalUpdated>1</csw:totalUpdated>"), again);
        }
        finally
        {
            // Stopped in finally so the port is released even if an assertion fails.
            http.stop(0);
        }
        // a source that is not an http or https address is not read
        assertNull(answer(request("<csw:Harvest service=\"CSW\"" + NS + "><csw:Source>" + source.toURI() + "</csw:Source></csw:Harvest>")));
    }

    @Test
    @Order(6)
    void singleTypeReloadKeepsTimeAndSpatialPaths() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:cswtypes");
             Statement s = c.createStatement())
        {
            // TSPATHS pairs the path t:T/t:when with its time type gYear; SPATIALPATHS holds one
            // path.
            s.execute("insert into MDSYS.CSW_RECORD_TYPES$ (RECORDTYPEID, TYPENAME, TYPENAMENS, SPATIALPATHS, TSPATHS)"
                      + " values (1, 'T', 'urn:t', ARRAY['t:T/t:where'], ARRAY['t:T/t:when', 'gYear'])");
            CSWCacheManager m = new CSWCacheManager();
            m.loadCSWTypeInfo(c, "urn:t", "T", true);
            // Cache entries are keyed by namespace, the NS_SEP separator and type name.
            String key = "urn:t" + CacheConstants.NS_SEP + "T";
            // The gYear list holds the path without its type marker, and the original spatial path
            // list keeps t:T/t:where as stored.
            assertEquals(Arrays.asList("t:T/t:when"), m.getRecordTypeGYearInfo(key));
            assertEquals(Arrays.asList("t:T/t:where"), m.getRecordTypeOrigSpatialColList(key));
        }
    }

    @Test
    @Order(7)
    void syncThreadBuildsWithoutIntervalSetting() throws Exception
    {
        // A folder that does not exist leaves no sync interval setting, so the thread must fall
        // back to 10000; the APP settings are restored in finally.
        WSProperties.initProperties("no-such-folder");
        try
        {
            // The thread is built with null arguments only to read its interval and is never
            // started.
            assertEquals(10000, new CSWCacheSyncThread(null, null).DEFAULT_CACHE_SYNC_INTERVAL);
        }
        finally
        {
            WSProperties.initProperties(APP);
        }
    }
}
