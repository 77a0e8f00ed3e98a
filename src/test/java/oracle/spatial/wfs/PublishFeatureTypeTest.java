/*
 * Publishes a document-based feature type from a featureTypeMd descriptor through WFSAdmin on the
 * database stand-in: the descriptor, its schema and description are read and the publishing block is
 * built and sent; the stand-in does not run PL/SQL blocks, so the database's error comes back and the
 * partly published type is dropped.
 */
package oracle.spatial.wfs;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.xdb.XMLType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PublishFeatureTypeTest
{
    @TempDir
    Path dir;

    private String descriptor(String mandatoryPath) throws Exception
    {
        Path xsd = Files.writeString(dir.resolve("sample.xsd"), "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"http://www.myserver.com/myns1\"><xsd:element name=\"SampleFeature\" type=\"xsd:string\"/></xsd:schema>");
        Path desc = Files.writeString(dir.resolve("ftdesc.xml"), "<FeatureType xmlns=\"http://www.opengis.net/wfs\">"
            + "<Name>SampleFeature</Name></FeatureType>");
        return "<sdows:featureTypeMd xmlns:sdows=\"http://sdo.oracle.com/sdows\" xmlns:myns1=\"http://www.myserver.com/myns1\">"
            + "<sdows:ftNSUrl>http://www.myserver.com/myns1</sdows:ftNSUrl><sdows:ftName>SampleFeature</sdows:ftName>"
            + "<sdows:schemaUrl>" + xsd + "</sdows:schemaUrl><sdows:featureDescUrl>" + desc + "</sdows:featureDescUrl>"
            + "<sdows:genSpatialIndex>false</sdows:genSpatialIndex><sdows:mandatoryPaths><sdows:pathInfo><sdows:pathContent>"
            + "<sdows:path>" + mandatoryPath + "</sdows:path></sdows:pathContent></sdows:pathInfo></sdows:mandatoryPaths>"
            + "</sdows:featureTypeMd>";
    }

    @Test
    void descriptorIsReadAndTheRefusedBlockLeavesNoType() throws Exception
    {
        try (OracleConnection conn = (OracleConnection) DriverManager.getConnection(
                 "jdbc:oracle:thin:wfs_admin_usr/wfs_admin_usr@localhost:1521:pft"))
        {
            XMLType md = XMLType.createXML(conn, descriptor("myns1:SampleFeature/myns1:Name"));
            SQLException e = assertThrows(SQLException.class, () -> WFSAdmin.publishFeatureType(conn, md));
            assertTrue(e.getMessage().contains("mandatoryCols"), e.getMessage());
            try (ResultSet r = conn.createStatement().executeQuery(
                     "select count(*) from mdsys.WFS_FeatureType$ where featureTypeName = 'SampleFeature'"))
            {
                r.next();
                assertEquals(0, r.getInt(1));
            }
        }
    }
}
