/*
 * Publishes a record type from a recordTypeMd descriptor through CSWAdmin on the database stand-in: the
 * publishing blocks make the catalog row, the record table with its geometry metadata, the role and the
 * processing logic, whose trigger queues the table's changes for the catalog's cache thread; the drop
 * removes the row and the table.
 */
package oracle.spatial.csw;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdbc.OracleConnection;
import oracle.xdb.XMLType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSWAdminTest
{
    @TempDir
    Path dir;

    @Test
    void descriptorPublishesTheRecordType() throws Exception
    {
        // The schema is written to the temporary folder and its path goes into schemaUrl, so the
        // descriptor names a file that exists.
        Path xsd = Files.writeString(dir.resolve("record.xsd"), "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"http://www.opengis.net/cat/csw\"><xsd:element name=\"Record\" type=\"xsd:anyType\"/></xsd:schema>");
        // The descriptor gives the type and namespace, one identifier path, one spatial path and
        // geometry metadata: SRID 8307, longitude −180 to 180 and latitude −90 to 90, each at
        // tolerance 0.05.
        String md = "<sdows:recordTypeMd xmlns:sdows=\"http://sdo.oracle.com/sdows\" xmlns:csw=\"http://www.opengis.net/cat/csw\""
            + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:ows=\"http://www.opengis.net/ows\">"
            + "<sdows:typeName>Record</sdows:typeName><sdows:typeNS>http://www.opengis.net/cat/csw</sdows:typeNS>"
            + "<sdows:schemaUrl>" + xsd + "</sdows:schemaUrl>"
            + "<sdows:idPaths><sdows:path>csw:Record/dc:identifier</sdows:path></sdows:idPaths>"
            + "<sdows:spatialPaths><sdows:pathInfo><sdows:paths><sdows:path>csw:Record/ows:BoundingBox</sdows:path>"
            + "</sdows:paths></sdows:pathInfo></sdows:spatialPaths>"
            + "<sdows:sdoMetaInfo><sdows:metaInfo><sdows:srId>8307</sdows:srId>"
            + "<sdows:dimElem><sdows:dimName>Long</sdows:dimName><sdows:lowerBound>-180</sdows:lowerBound>"
            + "<sdows:upperBound>180</sdows:upperBound><sdows:tolerance>0.05</sdows:tolerance></sdows:dimElem>"
            + "<sdows:dimElem><sdows:dimName>Lat</sdows:dimName><sdows:lowerBound>-90</sdows:lowerBound>"
            + "<sdows:upperBound>90</sdows:upperBound><sdows:tolerance>0.05</sdows:tolerance></sdows:dimElem>"
            + "</sdows:metaInfo></sdows:sdoMetaInfo></sdows:recordTypeMd>";
        try (OracleConnection conn = (OracleConnection) DriverManager.getConnection(
                 "jdbc:oracle:thin:csw_admin_usr/csw_admin_usr@localhost:1521:cswadmin");
             Statement s = conn.createStatement())
        {
            CSWAdmin.publishRecordType(conn, XMLType.createXML(conn, md));
            // The grant names the type by namespace and name, after it has been published.
            CSWAdmin.grantRecordTypeToUser(conn, "csw_user", "http://www.opengis.net/cat/csw", "Record");
            String table;
            // idPaths and spatialPaths are array columns indexed from 1, so [1] reads the single
            // path given in each list.
            try (ResultSet r = s.executeQuery("select dataPointer, idPaths[1], spatialPaths[1] from mdsys.CSW_Record_Types$ "
                     + "where typeName = 'Record'"))
            {
                assertTrue(r.next());
                table = r.getString(1);
                // The record table lives in the publishing user's upper-case schema and is named
                // CSW_RT_ plus digits and a dollar sign.
                assertTrue(table.matches("CSW_ADMIN_USR\\.CSW_RT_\\d+\\$"), table);
                assertTrue(r.getString(2).endsWith("identifier"), r.getString(2));
                assertTrue(r.getString(3).endsWith("BoundingBox"), r.getString(3));
            }
            // This test publishes a single type and expects its id to be 1.
            assertEquals(1, CSWAdmin.getRecordTypeId(conn, "http://www.opengis.net/cat/csw", "Record"));
            // Inserting a row must fire the processing trigger, which queues the type name in
            // CSW_RecordTableUpdated$.
            s.execute("insert into " + table + " (RecordId, DATACOL) values ('r-1', '<csw:Record xmlns:csw="
                + "\"http://www.opengis.net/cat/csw\"/>')");
            try (ResultSet r = s.executeQuery("select recordTypeName from mdsys.CSW_RecordTableUpdated$"))
            {
                assertTrue(r.next());
                assertEquals("Record", r.getString(1));
            }
            CSWAdmin.dropRecordType(conn, "http://www.opengis.net/cat/csw", "Record");
            // Summing the catalog rows and the tables left in the user's schema checks both
            // removals at once: 0 means the type row and the record table are gone.
            try (ResultSet r = s.executeQuery("select (select count(*) from mdsys.CSW_Record_Types$) + (select count(*) "
                     + "from information_schema.tables where table_schema = 'CSW_ADMIN_USR')"))
            {
                r.next();
                assertEquals(0, r.getInt(1));
            }
        }
    }

    @Test
    void descriptorWithoutSpatialPathsPublishesTheRecordType() throws Exception
    {
        Path xsd = Files.writeString(dir.resolve("plain.xsd"), "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " targetNamespace=\"http://example.com/plain\"><xsd:element name=\"Note\" type=\"xsd:anyType\"/></xsd:schema>");
        // This descriptor has an identifier path but neither spatialPaths nor sdoMetaInfo, so
        // publishing must succeed without the geometry parts.
        String md = "<sdows:recordTypeMd xmlns:sdows=\"http://sdo.oracle.com/sdows\" xmlns:p=\"http://example.com/plain\">"
            + "<sdows:typeName>Note</sdows:typeName><sdows:typeNS>http://example.com/plain</sdows:typeNS>"
            + "<sdows:schemaUrl>" + xsd + "</sdows:schemaUrl>"
            + "<sdows:idPaths><sdows:path>p:Note/p:id</sdows:path></sdows:idPaths></sdows:recordTypeMd>";
        try (OracleConnection conn = (OracleConnection) DriverManager.getConnection(
                 "jdbc:oracle:thin:csw_admin_usr/csw_admin_usr@localhost:1521:cswnospatial");
             Statement s = conn.createStatement())
        {
            CSWAdmin.publishRecordType(conn, XMLType.createXML(conn, md));
            String table;
            try (ResultSet r = s.executeQuery("select dataPointer from mdsys.CSW_Record_Types$ where typeName = 'Note'"))
            {
                assertTrue(r.next());
                table = r.getString(1);
            }
            // The insert fills a column named type besides RecordId and DATACOL; nothing is
            // asserted, so it only has to succeed.
            s.execute("insert into " + table + " (RecordId, DATACOL, type) values ('n-1', '<p:Note xmlns:p="
                + "\"http://example.com/plain\"/>', 'x')");
            CSWAdmin.dropRecordType(conn, "http://example.com/plain", "Note");
        }
    }
}
