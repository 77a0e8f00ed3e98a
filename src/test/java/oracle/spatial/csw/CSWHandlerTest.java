/*
 * Runs the catalog service's handler as the spatial web services host calls it, on the database stand-in
 * with the shipped application settings: GetCapabilities from the cached capabilities template with the
 * record types the cache thread picks up from the catalog tables, DescribeRecord, GetRecordById and
 * GetRecords on such a type, the requests the handler takes, and the null answer of what it cannot serve.
 */
package oracle.spatial.csw;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;

import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.host.WebAppHost;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class CSWHandlerTest
{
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
        System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
    }

    private static Element request(String xml) throws Exception
    {
        DOMParser p = new DOMParser();
        p.parse(new StringReader(xml));
        return p.getDocument().getDocumentElement();
    }

    private static String answer(Element request) throws Exception
    {
        Hashtable<String, String> props = new Hashtable<String, String>();
        props.put("SERVICE_URI_PREFIX", "http://localhost/csw");
        props.put("CSW_GET_URI_PATTERN", "http://localhost/csw?get");
        props.put("SERVICE_URI_PATTERN", "http://localhost/csw?post");
        Element e = new CSWHandler().makeSpatialRequest(request, null, null, props);
        if (e == null)
            return null;
        StringWriter w = new StringWriter();
        ((XMLElement) e).print(w);
        return w.toString();
    }

    @Test
    void capabilitiesListPublishedRecordTypes() throws Exception
    {
        Element gc = request("<csw:GetCapabilities service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\"/>");
        assertTrue(new CSWHandler().canHandle(gc));
        assertFalse(new CSWHandler().canHandle(request("<GetCapabilities xmlns=\"http://www.opengis.net/wfs\"/>")));
        String caps = answer(gc);
        assertTrue(caps.contains("<ows:Get xlink:href=\"http://localhost/csw?get\"/>"), caps);
        assertTrue(caps.contains("<ows:Post xlink:href=\"http://localhost/csw?post\"/>"), caps);

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:scott/tiger@localhost:1521:wfs");
             Statement s = c.createStatement())
        {
            s.execute("create table SCOTT.CSW_RT_1$ (DATACOL CLOB, TYPE VARCHAR2(30), RECORDID VARCHAR2(100))");
            s.execute("insert into SCOTT.CSW_RT_1$ values ('<csw:Record xmlns:csw=\"http://www.opengis.net/cat/csw\">"
                      + "<dc:identifier xmlns:dc=\"http://purl.org/dc/elements/1.1/\">r-7</dc:identifier></csw:Record>', 'full', 'r-7')");
            s.execute("insert into MDSYS.CSW_RECORD_TYPES$ (RECORDTYPEID, TYPENAME, TYPENAMENS, DESCRIBERECORD, DATAPOINTER) "
                      + "values (1, 'Record', 'http://www.opengis.net/cat/csw', '<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                      + " targetNamespace=\"http://www.opengis.net/cat/csw\"><xsd:element name=\"Record\"/></xsd:schema>', 'SCOTT.CSW_RT_1$')");
            s.execute("insert into MDSYS.CSW_RECORDTABLEMDUPDATED$ values ('http://www.opengis.net/cat/csw', 'Record', current_timestamp)");
        }
        for (int i = 0; i < 100 && !caps.contains(":Record</ows:Value>"); i++)
        {
            Thread.sleep(100);
            caps = answer(gc);
        }
        assertTrue(caps.contains(":Record</ows:Value>"), caps);

        String described = answer(request("<csw:DescribeRecord service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:TypeName>csw:Record</csw:TypeName></csw:DescribeRecord>"));
        assertTrue(described.contains("<csw:SchemaComponent schemaLanguage=\"XMLSCHEMA\" targetNamespace=\"http://www.opengis.net/cat/csw\">")
                   && described.contains("<xsd:element name=\"Record\"/>"), described);
        assertNull(answer(request("<csw:DescribeRecord service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:TypeName>csw:Unknown</csw:TypeName></csw:DescribeRecord>")));
        String byId = answer(request("<csw:GetRecordById service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Id>r-7</csw:Id><csw:Id>r-8</csw:Id></csw:GetRecordById>"));
        assertTrue(byId.contains(">r-7</dc:identifier>") && byId.startsWith("<csw:GetRecordByIdResponse"), byId);

        String records = answer(request("<csw:GetRecords service=\"CSW\" resultType=\"results\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Query typeNames=\"csw:Record\"><csw:ElementSetName>full</csw:ElementSetName></csw:Query></csw:GetRecords>"));
        assertTrue(records.contains("numberOfRecordsMatched=\"1\"") && records.contains("numberOfRecordsReturned=\"1\"")
                   && records.contains(">r-7</dc:identifier>"), records);
        assertNull(answer(request("<csw:GetRecords service=\"CSW\" xmlns:csw=\"http://www.opengis.net/cat/csw\">"
            + "<csw:Query typeNames=\"csw:Record\"><csw:Constraint version=\"1.1.0\"/></csw:Query></csw:GetRecords>")));
    }
}
