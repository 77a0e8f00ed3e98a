/*
 * Publishes a document-based feature type from a featureTypeMd descriptor through WFSAdmin on the
 * database stand-in: the descriptor, its schema and description are read, the publishing blocks run
 * (catalog row, feature table, sequence, geometry metadata, role, processing logic); the feature
 * service's engine then serves a stored document as the type's feature; the drop removes the type.
 */
package oracle.spatial.wfs;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xdb.XMLType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PublishFeatureTypeTest
{
    @TempDir
    Path dir;

    /**
     * The schema and description are written into the temporary directory, and their file paths go
     * into schemaUrl and featureDescUrl, so publishing reads them from disk. The geom spatial path
     * and the Name mandatory path reappear in spatialCols and mandatoryCols below. SRID 8307, with
     * X from -180 to 180 and Y from -90 to 90 at tolerance 0.05, becomes the geometry metadata
     * checked later.
     */
    private String descriptor() throws Exception
    {
        Path xsd = Files.writeString(dir.resolve("sample.xsd"), "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"http://www.myserver.com/myns1\"><xsd:element name=\"SampleFeature\" type=\"xsd:string\"/></xsd:schema>");
        Path desc = Files.writeString(dir.resolve("ftdesc.xml"), "<FeatureType xmlns=\"http://www.opengis.net/wfs\">"
            + "<Name>SampleFeature</Name></FeatureType>");
        return "<sdows:featureTypeMd xmlns:sdows=\"http://sdo.oracle.com/sdows\" xmlns:myns1=\"http://www.myserver.com/myns1\">"
            + "<sdows:ftNSUrl>http://www.myserver.com/myns1</sdows:ftNSUrl><sdows:ftName>SampleFeature</sdows:ftName>"
            + "<sdows:schemaUrl>" + xsd + "</sdows:schemaUrl><sdows:featureDescUrl>" + desc + "</sdows:featureDescUrl>"
            + "<sdows:genSpatialIndex>true</sdows:genSpatialIndex>"
            + "<sdows:spatialPaths><sdows:pathInfo><sdows:paths><sdows:path>myns1:SampleFeature/myns1:geom</sdows:path>"
            + "</sdows:paths></sdows:pathInfo></sdows:spatialPaths>"
            + "<sdows:mandatoryPaths><sdows:pathInfo><sdows:paths>"
            + "<sdows:path>myns1:SampleFeature/myns1:Name</sdows:path></sdows:paths></sdows:pathInfo></sdows:mandatoryPaths>"
            + "<sdows:sdoMetaInfo><sdows:metaInfo><sdows:srId>8307</sdows:srId>"
            + "<sdows:dimElem><sdows:dimName>X</sdows:dimName><sdows:lowerBound>-180</sdows:lowerBound>"
            + "<sdows:upperBound>180</sdows:upperBound><sdows:tolerance>0.05</sdows:tolerance></sdows:dimElem>"
            + "<sdows:dimElem><sdows:dimName>Y</sdows:dimName><sdows:lowerBound>-90</sdows:lowerBound>"
            + "<sdows:upperBound>90</sdows:upperBound><sdows:tolerance>0.05</sdows:tolerance></sdows:dimElem>"
            + "</sdows:metaInfo></sdows:sdoMetaInfo></sdows:featureTypeMd>";
    }

    @Test
    void descriptorPublishesTheTypeAndDropRemovesIt() throws Exception
    {
        // The admin user's name, upper-cased as WFS_ADMIN_USR, becomes the owner prefix of the
        // generated feature table.
        try (OracleConnection conn = (OracleConnection) DriverManager.getConnection(
                 "jdbc:oracle:thin:wfs_admin_usr/wfs_admin_usr@localhost:1521:pft");
             Statement s = conn.createStatement())
        {
            // The version list 1, 1, 0 is stored as the WFS_VERSION string 1.1.0 in the catalog
            // row.
            PublishFeatureType.publishFeatureType(conn, XMLType.createXML(conn, descriptor()),
                new ArrayList<Integer>(List.of(1, 1, 0)));
            String table;
            try (ResultSet r = s.executeQuery("select dataPointer, mandatoryCols[1], spatialCols[1], WFS_VERSION "
                     + "from mdsys.WFS_FeatureType$ where featureTypeName = 'SampleFeature'"))
            {
                assertTrue(r.next());
                table = r.getString(1);
                // dataPointer is owner-qualified with a generated number, for example
                // WFS_ADMIN_USR.WFS_FT_1$. The dollar sign is escaped because it is a regex
                // anchor.
                assertTrue(table.matches("WFS_ADMIN_USR\\.WFS_FT_\\d+\\$"), table);
                assertTrue(r.getString(2).contains("Name"), r.getString(2));
                assertTrue(r.getString(3).contains("geom"), r.getString(3));
                assertEquals("1.1.0", r.getString(4));
            }
            try (ResultSet r = s.executeQuery("select sdo_srid from mdsys.SDO_GEOM_METADATA_TABLE "
                     + "where sdo_table_name = '" + table.substring(table.indexOf('.') + 1) + "'"))
            {
                assertTrue(r.next());
                assertEquals(8307, r.getInt(1));
            }
            // A row is inserted straight into the published table. The expected count of 1 in
            // WFS_featureTableUpdated$ checks that the processing logic set up by publishing
            // records the change.
            s.execute("insert into " + table + " (PKCOL, DATACOL) values ('1', '<myns1:SampleFeature xmlns:myns1="
                + "\"http://www.myserver.com/myns1\"><myns1:Name>one</myns1:Name></myns1:SampleFeature>')");
            try (ResultSet r = s.executeQuery("select count(*) from mdsys.WFS_featureTableUpdated$"))
            {
                r.next();
                assertEquals(1, r.getInt(1));
            }
            // The service properties are loaded before the cache manager is built and filled.
            oracle.spatial.ws.WSProperties.initProperties("001_oracle/src/main/webapp/spatialws");
            CacheManager cm = new CacheManager();
            // Feature-type metadata is loaded first so the type is known when loadTable then reads
            // its rows by namespace and name.
            cm.loadWFSMetaData(conn, false);
            cm.loadTable("http://www.myserver.com/myns1", "SampleFeature", conn);
            // The NAMESPACE value binds the myns1 prefix, which lets TYPENAME myns1:SampleFeature
            // resolve to the published type. The parsed request is bound to cm, so it sees the
            // cache filled above.
            WFSResult res = WFSProcessor.processWFSRequest(WFSProcessor.parseKVP(Map.of("SERVICE", "WFS", "VERSION",
                "1.1.0", "REQUEST", "GetFeature", "TYPENAME", "myns1:SampleFeature", "NAMESPACE",
                "xmlns(myns1=http://www.myserver.com/myns1)"), cm), conn);
            String xml = WFSUtil.convertXMLToString(((GetFeatureResponse) res.getResult()).getXMLDocument());
            assertTrue(xml.contains("numberOfFeatures=\"1\""), xml);
            assertTrue(xml.contains("<myns1:Name>one</myns1:Name>"), xml);
            // After the drop, the catalog must hold no feature type at all. This relies on the
            // test having published only this one.
            WFSAdmin.dropFeatureType(conn, "http://www.myserver.com/myns1", "SampleFeature");
            try (ResultSet r = s.executeQuery("select count(*) from mdsys.WFS_FeatureType$"))
            {
                r.next();
                assertEquals(0, r.getInt(1));
            }
        }
    }
}
