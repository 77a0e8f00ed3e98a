/*
 * Tests the shared map classes: bucket series classification and XML, collection buckets, the
 * area style XML, feature group bounds, the theme descriptor dump and the map source adapter's
 * tile fetch over HTTP (a loopback server stands in for the remote map service).
 */
package oracle.mapviewer.share;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import oracle.lbs.mapclient.ThemeDescriptor;
import oracle.mapviewer.share.mapcache.MapSourceAdapter;
import oracle.mapviewer.share.mapcache.TileDefinition;
import oracle.mapviewer.share.style.AreaStyleModel;
import oracle.mapviewer.share.stylex.BucketSeries;
import oracle.mapviewer.share.stylex.CollectionBucket;
import oracle.mapviewer.share.stylex.RangedBucket;
import oracle.spatial.geometry.JGeometry;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its objects from scratch, so no state carries between tests, and the tile
 * test's server listens on a port the system picks.
 */
class SharedMapClassesTest
{
    @Test
    void equalRangedBucketsClassifyValuesAndWriteXml()
    {
        BucketSeries bs = new BucketSeries();
        bs.setScheme(BucketSeries.SCHEME_EQUAL_INTERVAL);
        // Three equal buckets over 0 to 30 are 10 wide each, so 5.0 falls in index 0 and 10.0, a
        // lower bound, starts index 1.
        bs.setupEqualRangedBuckets(0.0, 30.0, 3);
        assertEquals(3, bs.size());
        assertEquals(0, bs.getBucketIndex(new Field(5.0)));
        assertEquals(1, bs.getBucketIndex(new Field(10.0)));
        // The last bucket holds its upper bound.
        assertEquals(2, bs.getBucketIndex(new Field(30.0)));
        // A value above the range matches no bucket and gives -1 rather than the last index.
        assertEquals(-1, bs.getBucketIndex(new Field(31.0)));
        ((RangedBucket) bs.getBucket(0)).setRenderStyleName("C.RED");
        // The angle brackets let the assertion below check that the XML writer escapes them in the
        // default_style attribute.
        bs.setDefaultRenderStyleName("C.<GRAY>");
        String xml = bs.toXMLString();
        assertTrue(xml.contains("nbuckets=\"3\""), xml);
        assertTrue(xml.contains("default_style=\"C.&lt;GRAY&gt;\""), xml);
    }

    @Test
    void collectionBucketsMatchMembersAndFallBackToDefault()
    {
        BucketSeries bs = new BucketSeries();
        CollectionBucket a = new CollectionBucket("a");
        a.setType("integer");
        a.setDelimiter(";");
        // The members arrive as one string split on the delimiter and typed as integers, so the
        // field set with setInt(2) matches member 2.
        a.setMembers("1;2;3");
        // A bucket whose only member is the #DEFAULT# field takes any value no other bucket
        // claims, as 9 shows.
        CollectionBucket other = new CollectionBucket("other", Arrays.asList(new Field("#DEFAULT#")));
        bs.add(a);
        bs.add(other);
        assertSame(a, bs.getBucket((new Field()).setInt(2)));
        assertSame(other, bs.getBucket((new Field()).setInt(9)));
        assertEquals("1;2;3", a.getMembersAsString());
        // The id lookup finds bucket "a" when asked for "A", so case is ignored.
        assertSame(a, bs.getBucketById("A"));
        assertTrue(bs.toXMLString().contains("<CollectionBucket seq=\"0\""));
    }

    @Test
    void areaStyleXmlCarriesBorderAndFill()
    {
        AreaStyleModel m = new AreaStyleModel();
        // An alpha of 128 is written as fill-opacity:128 as given, not scaled to a fraction.
        m.setFillColor(new Color(255, 0, 0, 128));
        m.setBorderColor(Color.BLUE);
        String xml = m.toXMLString();
        assertTrue(xml.contains("style=\"stroke:#0000ff;fill:#ff0000;fill-opacity:128\""), xml);
        m.setBorderStyleName("L.DASH");
        assertArrayEquals(new String[] {"L.DASH"}, m.getStyleDependency());
        assertEquals("AREA", m.getTypeName());
    }

    @Test
    void longEqualRangedBucketsReachTheMaximum()
    {
        BucketSeries bs = new BucketSeries();
        // Four buckets over long bounds 0 to 10 are 2.5 wide, so 9.0 lies in the last one, 7.5 to
        // 10, and gives index 3.
        bs.setupEqualRangedBuckets(0L, 10L, 4);
        assertEquals(3, bs.getBucketIndex(new Field(9.0)));
    }

    @Test
    void shortAndCharFieldsKeepTheirLowByte()
    {
        // 200 and é (U+00E9) both lie above 127, the largest signed byte, so each round trip
        // checks that the value returns without sign extension.
        assertEquals(200, new Field().setShort(200).getShort());
        assertEquals('\u00e9', new Field().setChar('\u00e9').getChar());
    }

    @Test
    void bboxWithAnEmptyItemParses()
    {
        // The blanks, the empty item between 2 and 3 and the trailing comma are all skipped,
        // leaving exactly four numbers.
        assertArrayEquals(new double[] {1, 2, 3, 4}, oracle.mapviewer.share.util.SharedUtils.parseBBox2D(" 1, 2,,3,4, "), 1e-12);
    }

    @Test
    void featureGroupTracksBoundsAndSrid()
    {
        FeatureGroup g = new FeatureGroup("roads");
        // The boxes 1,2 to 5,6 and 0,3 to 4,9 merge into 0,2 to 5,9: the minimums of the lower
        // corners and the maximums of the upper corners.
        g.addFeature(feature(new JGeometry(1, 2, 5, 6, 8307)));
        g.addFeature(feature(new JGeometry(0, 3, 4, 9, 8307)));
        assertArrayEquals(new double[] {0, 2, 5, 9}, g.getMbr());
        assertEquals(8307, g.getSrid());
        assertEquals(2, g.getFeatures().size());
    }

    /**
     * The features carry only a geometry; both share the id "f" and have no attributes.
     */
    private static SimpleFeatureI feature(final JGeometry geom)
    {
        return new SimpleFeatureI()
        {
            public String getId() { return "f"; }
            public JGeometry getGeometry() { return geom; }
            public Field[] getAttributes() { return new Field[0]; }
        };
    }

    @Test
    void themeDescriptorPrintsItsKind()
    {
        ThemeDescriptor t = new ThemeDescriptor();
        t.name = "roads";
        t.type = ThemeDescriptor.THEME_JDBC;
        t.renderStyleName = "L.ROAD";
        String s = t.toString();
        assertTrue(s.contains("name=roads"), s);
        assertTrue(s.contains("renderStyleName=L.ROAD"), s);
    }

    @Test
    void mapSourceAdapterFetchesTilesByGetAndPost() throws Exception
    {
        // Port 0 lets the system choose a free port, which is read back when the service URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tiles", ex -> {
            String q = ex.getRequestURI().getQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The handler echoes the method and the tile parameters, taken from the query string
            // for GET or the body for POST, so each assertion shows where the adapter put the
            // request.
            byte[] out = (ex.getRequestMethod() + ":" + (q != null ? q : body)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        try
        {
            MapSourceAdapter a = new MapSourceAdapter()
            {
                // Zoom 3, x 4 and y 5 become z=3&x=4&y=5.
                public String getMapTileRequest(TileDefinition t) { return "z=" + t.zoomLevel + "&x=" + t.mx + "&y=" + t.my; }
            };
            a.setMapServiceURL("http://127.0.0.1:" + server.getAddress().getPort() + "/tiles");
            a.setProxyHost("NONE");
            TileDefinition t = new TileDefinition(3, 4, 5, null, 256, 256);
            a.setHTTPMethod("GET");
            assertEquals("GET:z=3&x=4&y=5", new String(a.getTileImageBytes(t), StandardCharsets.UTF_8));
            a.setHTTPMethod("POST");
            assertEquals("POST:z=3&x=4&y=5", new String(a.getTileImageBytes(t), StandardCharsets.UTF_8));
        }
        finally
        {
            server.stop(0);
        }
    }

    @Test
    void sharedUtilitiesRulesAndLoggers()
    {
        // Spaces around 3.5 and a trailing comma are tolerated, while only three numbers raise
        // IllegalArgumentException.
        assertArrayEquals(new double[] {1, 2, 3.5, 4}, oracle.mapviewer.share.util.SharedUtils.parseBBox2D(" 1, 2,3.5 ,4,"), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> oracle.mapviewer.share.util.SharedUtils.parseBBox2D("1,2,3"));
        // Only :1 and :name count; the :x inside quotes is literal text, so the count is 2 and the
        // names come back without colons.
        String sql = "select * from t where a = :1 and b = ':x' and c = :name";
        assertEquals(2, oracle.mapviewer.share.util.SharedUtils.countBindingVariables(sql));
        assertArrayEquals(new String[] {"1", "name"}, oracle.mapviewer.share.util.SharedUtils.getBindingVariablesNames(sql));

        RenderingRule r = new RenderingRule();
        // The range is given larger scale first; 20000 lies between 10000 and 50000 and passes,
        // while 60000 and 5000 fall outside on either side.
        r.setScaleRange(50000, 10000);
        assertTrue(r.isWithinScaleLimits(20000));
        assertFalse(r.isWithinScaleLimits(60000));
        assertFalse(r.isWithinScaleLimits(5000));

        assertEquals("oracle.mapviewer.ws",
                     oracle.mapviewer.share.util.LogFactory.getLogger(oracle.mapviewer.share.util.LogFactory.LoggerEnum.SHARE).getName());
        assertNotNull(oracle.mapviewer.share.util.SensorCreator.createEvent(
            oracle.mapviewer.share.util.SensorCreator.NounsEnum.TILE, "tiles", "fetch", "tile fetched"));
    }
}
