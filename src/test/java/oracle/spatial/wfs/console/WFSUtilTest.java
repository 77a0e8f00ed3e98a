/*
 * Tests the feature service console's feature list reading: each feature element of a feature
 * list document becomes a Feature bean with its table, column, type and column names.
 */
package oracle.spatial.wfs.console;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.ArrayList;

import oracle.spatial.wfs.beans.Feature;
import oracle.xml.parser.v2.DOMParser;

import org.junit.jupiter.api.Test;

/**
 * Parses a two-feature list from a string and checks that WFSUtil.getFeatureList turns each
 * feature element into a Feature, in document order. It reads the published attribute, the srid
 * and the spatial column. toString gives the table ROADS for the first feature and the name
 * Parcels for the second, whose table element is empty.
 */
class WFSUtilTest
{
    @Test
    void featureListElementsBecomeFeatures() throws Exception
    {
        DOMParser p = new DOMParser();
        // The second feature uses empty or self-closed elements and an empty column list, so blank
        // values must still yield a Feature.
        p.parse(new StringReader("<available_features>"
            + "<feature published=\"true\"><objectType>TABLE</objectType><owner>SCOTT</owner><table>ROADS</table>"
            + "<srid>8307</srid><column>GEOM</column><id>1</id><name>Roads</name><version>1.1.0</version>"
            + "<url>http://example.org/roads</url><alias>r</alias><columnNames>[ID, NAME,GEOM]</columnNames></feature>"
            + "<feature published=\"false\"><objectType>VIEW</objectType><owner></owner><table></table><srid/><column/>"
            + "<id>2</id><name>Parcels</name><version/><url/><alias/><columnNames>[]</columnNames></feature>"
            + "</available_features>"));
        // The method is handed the available_features root element, not the document.
        ArrayList<Feature> list = WFSUtil.getFeatureList(p.getDocument().getDocumentElement());
        assertEquals(2, list.size());
        Feature roads = list.get(0);
        assertTrue(roads.isPublished());
        assertEquals("8307", roads.getSrid());
        assertEquals("GEOM", roads.getSpatialColumnName());
        assertEquals("ROADS", roads.toString());
        assertFalse(list.get(1).isPublished());
        assertEquals("Parcels", list.get(1).toString());
    }
}
