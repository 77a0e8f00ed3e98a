/*
 * Query definition files: the variant whose version range holds the connection's database
 * version is chosen, a variant without a range fits any, unknown types and missing files give
 * null, and shared queries are found again by key.
 */
package oracle.dbtools.raptor.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.dbtools.raptor.query.db.QueryDB;
import oracle.dbtools.raptor.query.db.QueryItem;

import org.junit.jupiter.api.Test;

class QueryXMLSupportTest {

    @Test
    void choosesTheQueryForTheDatabaseVersion() throws Exception {
        Class.forName("org.h2.Driver");
        QueryXMLSupport xml = QueryXMLSupport.getQueryXMLSupport("/oracle/dbtools/raptor/query/versioned.xml");
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:queries")) {
            int major = c.getMetaData().getDatabaseMajorVersion();
            assertEquals(major >= 12 ? "select 'new' from dual" : "select 'old' from dual",
                         xml.getQuery("banner", c).getSql());
            assertEquals("select 1 from dual", xml.getQuery("any", c).getSql());
            assertNull(xml.getQuery("nosuch", c));
        }
        // without a connection only a variant without a range fits
        assertNull(xml.getQuery("banner", (Connection) null));
        assertEquals("select 1 from dual", xml.getQuery("any", (Connection) null).getSql());
        assertNull(QueryXMLSupport.getQueryXMLSupport("/oracle/dbtools/raptor/query/missing.xml"));
    }

    @Test
    void sharedQueriesByKey() {
        QueryDB.getDatabase().putSharedQuery(new QueryItem("Q1", "select sysdate from dual"));
        assertEquals("select sysdate from dual", QueryCache.getQuery("Q1").getSql());
        assertNull(QueryCache.getQuery("Q2"));
    }
}
