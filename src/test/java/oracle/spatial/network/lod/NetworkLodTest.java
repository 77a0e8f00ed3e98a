/*
 * Tests the network analysis classes over a small network read from an in-memory database:
 * shortest paths (Dijkstra, depth first, pairwise), constraints combined by ConstraintOperator,
 * the feature metadata reader and the router's trucking and turn restriction BLOB readers.
 */
package oracle.spatial.network.lod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.spatial.router.ndm.TruckHeightConstraint;
import oracle.spatial.router.ndm.TruckingUserDataIO;
import oracle.spatial.router.ndm.TurnRestrictionConstraint;
import oracle.spatial.router.ndm.TurnRestrictionUserData;
import oracle.spatial.router.ndm.TurnRestrictionUserDataIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test builds a new H2 in-memory database with NET_NODE$ and NET_LINK$ tables, runs a
 * NetworkAnalyst over a NetworkExplorer reading network NET, and checks link ids, node ids and
 * costs. Constraints are either anonymous ones that refuse a single link or the router's truck
 * height and turn restriction constraints. The router constraints get their data from BLOBs the
 * tests write with DataOutputStream in the layout the readers parse: a char count, that many chars
 * of version, a partition id, a link entry count and then per-link records. Some tests only read
 * metadata or evaluate a cost function without searching.
 */
class NetworkLodTest
{
    /**
     * Opened for each test in createNetwork and closed in close.
     */
    private Connection conn;

    /** Nodes 1..5; links 12 (1->2, 1), 23 (2->3, 1), 13 (1->3, 5), 34 (3->4, 1), 45 (4->5, 1), 25 (2->5, 10). */
    @BeforeEach
    void createNetwork() throws Exception
    {
        // The nanoTime suffix gives every test its own in-memory database, so tables one test
        // creates never exist in the next.
        conn = DriverManager.getConnection("jdbc:h2:mem:lod" + System.nanoTime());
        try (Statement st = conn.createStatement())
        {
            st.execute("CREATE TABLE NET_NODE$ (NODE_ID NUMBER, COST NUMBER, PARTITION_ID NUMBER)");
            st.execute("CREATE TABLE NET_LINK$ (LINK_ID NUMBER, START_NODE_ID NUMBER, END_NODE_ID NUMBER, COST NUMBER, LINK_LEVEL NUMBER)");
            for (int i = 1; i <= 5; i++)
                st.execute("INSERT INTO NET_NODE$ VALUES (" + i + ", 0, 0)");
            // Each row is {link id, start node, end node, cost}, and every link gets level 1. The
            // cheapest way from 1 to 5 is 12, 23, 34, 45 at cost 4, against 13, 34, 45 at 7 and
            // 12, 25 at 11.
            int[][] links = {{12, 1, 2, 1}, {23, 2, 3, 1}, {13, 1, 3, 5}, {34, 3, 4, 1}, {45, 4, 5, 1}, {25, 2, 5, 10}};
            for (int[] l : links)
                st.execute("INSERT INTO NET_LINK$ VALUES (" + l[0] + "," + l[1] + "," + l[2] + "," + l[3] + ", 1)");
        }
    }

    @AfterEach
    void close() throws Exception
    {
        conn.close();
    }

    /**
     * Rejects any step whose next link has the given id and accepts every other step. It keeps no
     * state, so reset and setNetworkAnalyst do nothing, and it asks for no user data categories.
     */
    private static LODNetworkConstraint refusing(final long linkId)
    {
        return new LODNetworkConstraint()
        {
            public boolean isSatisfied(LODAnalysisInfo info) { return info.getNextLink().getId() != linkId; }
            public int getNumberOfUserObjects() { return 0; }
            public boolean isCurrentNodePartiallyExpanded(LODAnalysisInfo info) { return false; }
            public int[] getUserDataCategories() { return null; }
            public void reset() { }
            public void setNetworkAnalyst(NetworkAnalyst a) { }
        };
    }

    @Test
    void dijkstraFindsCheapestPathOverNetworkFromDatabase() throws Exception
    {
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        // A PointOnNet built from one number is a node, and a null constraint allows every link.
        LogicalSubPath p = analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), null);
        assertArrayEquals(new long[] {1, 2, 3, 4, 5}, p.getNodeIds());
        assertArrayEquals(new long[] {12, 23, 34, 45}, p.getLinkIds());
        // getCosts()[0] is the path total: 1 + 1 + 1 + 1 = 4.
        assertEquals(4.0, p.getCosts()[0], 1e-9);
    }

    @Test
    void pointsOnLinksAndUnreachableEnds() throws Exception
    {
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        // Half of link 12, then 23, 34, and a quarter of 45.
        LogicalSubPath p = analyst.shortestPathDijkstra(new PointOnNet(12, 0.5), new PointOnNet(45, 0.25), null);
        // Partial links are charged by fraction: 0.5·1 + 1 + 1 + 0.25·1 = 2.75, and the partial
        // links still appear in the link id list.
        assertEquals(2.75, p.getCosts()[0], 1e-9);
        assertArrayEquals(new long[] {12, 23, 34, 45}, p.getLinkIds());
        // Links run one way and none leaves node 5, so there is no path from 5 to 1, and the
        // result is null rather than an exception.
        assertNull(analyst.shortestPathDijkstra(new PointOnNet(5), new PointOnNet(1), null));
        // Node 99 is not in NET_NODE$ at all; unlike an unreachable node, an unknown one raises an
        // error.
        assertThrows(LODNetworkException.class, () -> analyst.shortestPathDijkstra(new PointOnNet(99), new PointOnNet(1), null));
    }

    @Test
    void constraintsCombinedByOperatorSteerTheSearch() throws Exception
    {
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        LODNetworkConstraint noLink34 = refusing(34);
        LogicalSubPath p = analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), noLink34);
        // Without link 34 the route 13 is useless too, since it only leads into 34, so the search
        // takes 12 then 25 at 1 + 10 = 11.
        assertArrayEquals(new long[] {12, 25}, p.getLinkIds());
        assertEquals(11.0, p.getCosts()[0], 1e-9);
        // AND of both refusals leaves no way; OR of them refuses nothing a single one allows.
        LODNetworkConstraint both = ConstraintOperator.and(new LODNetworkConstraint[] {noLink34, refusing(25)});
        assertNull(analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), both));
        LODNetworkConstraint either = ConstraintOperator.or(new LODNetworkConstraint[] {noLink34, refusing(25)});
        // OR is satisfied when either member is, and no link is refused by both members, so every
        // link passes and the free cost of 4 comes back.
        assertEquals(4.0, analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), either).getCosts()[0], 1e-9);
        // NOT of "refuse 12" allows only link 12.
        LODNetworkConstraint only12 = ConstraintOperator.not(refusing(12));
        // Going from 1 to 3 needs link 23 or link 13, and the negation refuses both.
        assertNull(analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(3), only12));
    }

    @Test
    void cheaperOfTwoEndsLeavingOneNodeIsWeighed() throws Exception
    {
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        // Both ends leave node 2: half of 23 costs 0.5, half of 25 costs 5.
        Matrix<double[]> costs = analyst.pairwiseCosts(new PointOnNet[][] {{new PointOnNet(1)}},
            new PointOnNet[][] {{new PointOnNet(23, 0.5), new PointOnNet(25, 0.5)}}, null);
        // Reaching node 2 costs 1 and the cheaper end adds 0.5, giving 1.5; the cell keeps the
        // minimum over the points in one target group.
        assertEquals(1.5, costs.get(0, 0)[0], 1e-9);
    }

    @Test
    void depthFirstAndPairwiseCosts() throws Exception
    {
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        // Depth first returns some path but not necessarily the cheapest, so only its first and
        // last nodes are checked.
        LogicalSubPath any = analyst.pathDepthFirst(new PointOnNet(1), new PointOnNet(5), null);
        assertEquals(1, any.getNodeIds()[0]);
        assertEquals(5, any.getNodeIds()[any.getNodeIds().length - 1]);
        // Each inner array is one group of points, and the matrix is indexed [source group][target
        // group]. Source 1 to target 4 costs 3 and source 2 to target 4 costs 2.
        Matrix<double[]> costs = analyst.pairwiseCosts(
            new PointOnNet[][] {{new PointOnNet(1)}, {new PointOnNet(2)}},
            new PointOnNet[][] {{new PointOnNet(4)}, {new PointOnNet(1)}}, null);
        assertEquals(3.0, costs.get(0, 0)[0], 1e-9);
        assertEquals(2.0, costs.get(1, 0)[0], 1e-9);
        // No link leads into node 1, so that unreachable pair holds null instead of a cost array.
        assertNull(costs.get(1, 1));
    }

    @Test
    void geodeticHeuristicIsGreatCircleDistance()
    {
        GeodeticCostFunction f = new GeodeticCostFunction(0, 1, 0, 1);
        LogicalNetNode a = new LogicalNetNode(1, 0), b = new LogicalNetNode(2, 0);
        // Coordinates are attached as categorized user data, where the single UserData holds x at
        // index 0 and y at index 1. The expected value works out to about 111198.4 metres.
        a.setCategorizedUserData(new CategorizedUserDataImpl(new UserData[] {coords(0, 0)}));
        b.setCategorizedUserData(new CategorizedUserDataImpl(new UserData[] {coords(0, 1)}));
        // One degree of latitude on a 6371.2 km sphere.
        assertEquals(6371200 * Math.PI / 180, f.getHeuristicCost(a, b), 1e-3);
    }

    /**
     * Returns x for index 0 and y for any other index, and ignores set.
     */
    private static UserData coords(final double x, final double y)
    {
        return new UserData()
        {
            public Object get(int i) { return i == 0 ? x : y; }
            public void set(int i, Object v) { }
            public int getNumberOfUserObjects() { return 2; }
        };
    }

    @Test
    void featureMetadataReadsLayersOrderedByName() throws Exception
    {
        try (Statement st = conn.createStatement())
        {
            // The rows go in with SHOPS first, so ROADS coming first in the result shows the
            // reader sorts the layers by name rather than keeping insertion order.
            st.execute("CREATE TABLE ALL_SDO_NETWORK_FEATURE (OWNER VARCHAR(30), NETWORK VARCHAR(30), FEATURE_LAYER_NAME VARCHAR(30),"
                + " FEATURE_LAYER_ID NUMBER, FEATURE_LAYER_TYPE NUMBER, FEATURE_TABLE_NAME VARCHAR(30), RELATION_TABLE_NAME VARCHAR(30), HIERARCHY_TABLE_NAME VARCHAR(30))");
            st.execute("INSERT INTO ALL_SDO_NETWORK_FEATURE VALUES ('U', 'NET', 'SHOPS', 7, 1, 'SHOP_T', 'SHOP_R', NULL)");
            st.execute("INSERT INTO ALL_SDO_NETWORK_FEATURE VALUES ('U', 'NET', 'ROADS', 3, 3, 'ROAD_T', 'ROAD_R', NULL)");
        }
        FeatureMetadata fm = new FeatureMetadata(conn, "U", "NET");
        assertArrayEquals(new String[] {"ROADS", "SHOPS"}, fm.getFeatureLayerNames());
        assertArrayEquals(new int[] {3, 7}, fm.getFeatureLayerIds());
        // Layers can be fetched by id or by name; layer type 3 maps to LINE.
        assertEquals(FeatureLayerMetadata.FeatureLayerType.LINE, fm.getFeatureLayerMetadata(3).getFeatureLayerType());
        assertEquals("SHOP_T", fm.getFeatureLayerMetadata("SHOPS").getFeatureTableName());
    }

    /**
     * SDO_ROUTER_DATA_VERSION holds V1, the same text written as the version at the head of each
     * BLOB below. TAB lists ROUTER_TRUCKING_DATA. IF NOT EXISTS guards only the table creation,
     * not the inserts.
     */
    private void versionTables() throws Exception
    {
        try (Statement st = conn.createStatement())
        {
            st.execute("CREATE TABLE IF NOT EXISTS SDO_ROUTER_DATA_VERSION (DATA_VERSION VARCHAR(20))");
            st.execute("INSERT INTO SDO_ROUTER_DATA_VERSION VALUES ('V1')");
            st.execute("CREATE TABLE IF NOT EXISTS TAB (TNAME VARCHAR(128))");
            st.execute("INSERT INTO TAB VALUES ('ROUTER_TRUCKING_DATA')");
        }
    }

    /**
     * Creates a table with a PARTITION_ID column and one BLOB column, and stores a single row for
     * partition 0, the partition every test node is inserted with.
     */
    private void storeBlob(String table, String column, byte[] blob) throws Exception
    {
        try (Statement st = conn.createStatement())
        {
            st.execute("CREATE TABLE " + table + " (PARTITION_ID NUMBER, " + column + " BLOB)");
        }
        try (PreparedStatement ps = conn.prepareStatement("INSERT INTO " + table + " VALUES (0, ?)"))
        {
            ps.setBytes(1, blob);
            ps.execute();
        }
    }

    @Test
    void truckingBlobLimitsTruckHeight() throws Exception
    {
        versionTables();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Version header: the int 2 is the char count, followed by two UTF-16 chars from
        // writeChars.
        out.writeInt(2);
        out.writeChars("V1");
        out.writeInt(0);          // partition id
        out.writeInt(1);          // one link entry
        out.writeLong(34);
        out.writeInt(2);          // two records: height 3.5 and 3.0 (the smaller wins)
        out.writeInt(10); out.writeInt(0); out.writeFloat(3.5f);
        out.writeInt(10); out.writeInt(0); out.writeFloat(3.0f);
        storeBlob("ROUTER_TRUCKING_DATA", "TRUCKING_DATA", bytes.toByteArray());

        NetworkExplorer ne = new NetworkExplorer(conn, "NET");
        // The trucking reader is registered under user data category 1, the same category it is
        // constructed with.
        ne.setUserDataIO(1, new TruckingUserDataIO(conn, 1));
        NetworkAnalyst analyst = new NetworkAnalyst(ne);
        // A 4.0 truck exceeds link 34's 3.0 limit, so it avoids 34 and takes 12 then 25 at cost
        // 11. A 2.5 truck fits under the limit and keeps the cost-4 route.
        LogicalSubPath tall = analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), new TruckHeightConstraint(4.0f));
        assertArrayEquals(new long[] {12, 25}, tall.getLinkIds());
        LogicalSubPath low = analyst.shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), new TruckHeightConstraint(2.5f));
        assertArrayEquals(new long[] {12, 23, 34, 45}, low.getLinkIds());
    }

    /**
     * Nodes 10..16 beside the others: 10->11 (5), 10->12 (3), 12->11 (3), 11->13 (3), 10->13 (10),
     * 13->16 (6); trucks may not turn from 1011 into 1113, so the way into 11 over 12 is taken.
     * Nodes 50..56: 502 (50->51, 2), 503 (51->52, 2), 504 (52->53, 2), 505 (51->54, 3), 506 (54->53, 3),
     * 507 (53->55, 2), 508 (52->55, 7), 509 (55->56, 3), 501 (50->52, 5); trucks may not take 509 after
     * 504 then 507: the way into 55 over 507 is kept for the cheaper way in over 504 only, so 508 is taken.
     */
    @Test
    void refusedTurnKeepsTheOtherWayIntoTheNode() throws Exception
    {
        versionTables();
        int[][] links = {{1011, 10, 11, 5}, {1012, 10, 12, 3}, {1211, 12, 11, 3}, {1113, 11, 13, 3}, {1013, 10, 13, 10}, {1316, 13, 16, 6},
            {501, 50, 52, 5}, {502, 50, 51, 2}, {503, 51, 52, 2}, {504, 52, 53, 2}, {505, 51, 54, 3}, {506, 54, 53, 3},
            {507, 53, 55, 2}, {508, 52, 55, 7}, {509, 55, 56, 3}};
        try (Statement st = conn.createStatement())
        {
            // Counts 10 through 16, then the step of 34 jumps from 16 to 50, then counts 50
            // through 56, inserting exactly the nodes the added links use.
            for (int i = 10; i <= 56; i += i == 16 ? 34 : 1)
                st.execute("INSERT INTO NET_NODE$ VALUES (" + i + ", 0, 0)");
            for (int[] l : links)
                st.execute("INSERT INTO NET_LINK$ VALUES (" + l[0] + "," + l[1] + "," + l[2] + "," + l[3] + ", 1)");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeChars("V1");
        out.writeInt(0);
        // Two link entries follow. Each has a link id, a record count, a vehicle mask short, a
        // record id, the restriction kind, a sub path length and the sub path's link ids.
        out.writeInt(2);
        out.writeLong(1113);      // entering 1113 ...
        out.writeInt(1);
        out.writeShort(1 << 8);
        out.writeInt(41);
        out.writeShort(TurnRestrictionConstraint.HARD_RESTRICTION);
        out.writeInt(1);
        out.writeLong(1011);      // ... from 1011 is banned
        out.writeLong(509);       // entering 509 from 507 after 504 is banned
        out.writeInt(1);
        out.writeShort(1 << 8);
        out.writeInt(42);
        out.writeShort(TurnRestrictionConstraint.HARD_RESTRICTION);
        out.writeInt(2);
        out.writeLong(507);
        out.writeLong(504);
        storeBlob("ROUTER_TURN_RESTRICTION_DATA", "TURN_RESTRICTION_DATA", bytes.toByteArray());

        NetworkExplorer ne = new NetworkExplorer(conn, "NET");
        ne.setUserDataIO(2, new TurnRestrictionUserDataIO(conn, 2));
        NetworkAnalyst analyst = new NetworkAnalyst(ne);
        LogicalSubPath p = analyst.shortestPathDijkstra(new PointOnNet(10), new PointOnNet(16), new TurnRestrictionConstraint("truck"));
        // The result is 1012, 1211, 1113, 1316 at 3 + 3 + 3 + 6 = 15, even though node 11 is
        // reached more cheaply over 1011 (5) than over 12 (3 + 3 = 6). The direct 1013, 1316 would
        // cost 16.
        assertArrayEquals(new long[] {1012, 1211, 1113, 1316}, p.getLinkIds());
        assertEquals(15.0, p.getCosts()[0], 1e-9);
        // To node 13 the route 1012, 1211, 1113 costs 9, below the 10 of link 1013 alone.
        assertEquals(9.0, analyst.shortestPathDijkstra(new PointOnNet(10), new PointOnNet(13), new TurnRestrictionConstraint("truck")).getCosts()[0], 1e-9);
        p = analyst.shortestPathDijkstra(new PointOnNet(50), new PointOnNet(56), new TurnRestrictionConstraint("truck"));
        // The result is 502, 503, 508, 509 at 2 + 2 + 7 + 3 = 14, while the banned run 502, 503,
        // 504, 507, 509 would cost 11.
        assertArrayEquals(new long[] {502, 503, 508, 509}, p.getLinkIds());
        assertEquals(14.0, p.getCosts()[0], 1e-9);
    }

    /**
     * Links 12, 23, 34, 45 with 16 (1->6, 1), 62 (6->2, 1), 15 (1->5, 100); trucks may not take 34 after
     * 62 then 23, nor 45 after 12, 23, 34: node 3, closed after the way in over 12, is not expanded again.
     */
    @Test
    void restrictedRouteIsNotTakenThroughAClosedNode() throws Exception
    {
        versionTables();
        try (Statement st = conn.createStatement())
        {
            // With 13 and 25 gone, node 5 is reached only over 15 (cost 100) or through nodes 3
            // and 4. Node 6 with links 16 and 62 adds a second way into node 2.
            st.execute("DELETE FROM NET_LINK$ WHERE LINK_ID IN (13, 25)");
            st.execute("INSERT INTO NET_NODE$ VALUES (6, 0, 0)");
            st.execute("INSERT INTO NET_LINK$ VALUES (16, 1, 6, 1, 1), (62, 6, 2, 1, 1), (15, 1, 5, 100, 1)");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeChars("V1");
        out.writeInt(0);
        out.writeInt(2);
        // Each array is {target link, sub path...}, written as one hard truck record whose sub
        // path length is r.length - 1. For example, {34, 23, 62} gives link 34 the sub path 23,
        // 62.
        for (long[] r : new long[][] {{34, 23, 62}, {45, 34, 23, 12}})
        {
            out.writeLong(r[0]);
            out.writeInt(1);
            out.writeShort(1 << 8);
            out.writeInt(43);
            out.writeShort(TurnRestrictionConstraint.HARD_RESTRICTION);
            out.writeInt(r.length - 1);
            for (int i = 1; i < r.length; i++)
                out.writeLong(r[i]);
        }
        storeBlob("ROUTER_TURN_RESTRICTION_DATA", "TURN_RESTRICTION_DATA", bytes.toByteArray());
        NetworkExplorer ne = new NetworkExplorer(conn, "NET");
        ne.setUserDataIO(2, new TurnRestrictionUserDataIO(conn, 2));
        LogicalSubPath p = new NetworkAnalyst(ne).shortestPathDijkstra(new PointOnNet(1), new PointOnNet(5), new TurnRestrictionConstraint("truck"));
        // Both ways through 3 and 4 are banned, 12, 23, 34, 45 at 4 and 16, 62, 23, 34, 45 at 5,
        // which leaves link 15 at 100.
        assertArrayEquals(new long[] {15}, p.getLinkIds());
        assertEquals(100.0, p.getCosts()[0], 1e-9);
    }

    /** A 35x35 grid of two-way links (costs 1.0-1.4): constraints that refuse nothing find the unconstrained cost. */
    @Test
    void constrainedSearchCrossesALargerGrid() throws Exception
    {
        int n = 35, id = 1;
        try (Statement st = conn.createStatement();
             PreparedStatement node = conn.prepareStatement("INSERT INTO NET_NODE$ VALUES (?, 0, 0)");
             PreparedStatement link = conn.prepareStatement("INSERT INTO NET_LINK$ VALUES (?, ?, ?, ?, 1)"))
        {
            // The shared five-node network is cleared first, so link ids start at 1 and no old
            // link joins the grid.
            st.execute("DELETE FROM NET_LINK$");
            st.execute("DELETE FROM NET_NODE$");
            for (int v = 1; v <= n * n; v++)
            {
                node.setInt(1, v);
                node.execute();
                // Node v links to its right neighbour v + 1, except when v is a multiple of n (the
                // last column), and to the node below, v + n, unless that exceeds n·n. w = 0 marks
                // a missing neighbour, which skips the inner loop, and k = 0 and k = 1 add the two
                // directions.
                for (int w : new int[] {v % n == 0 ? 0 : v + 1, v + n > n * n ? 0 : v + n})
                    for (int k = 0; k < 2 && w > 0; k++)
                    {
                        link.setInt(1, id++);
                        link.setInt(2, k == 0 ? v : w);
                        link.setInt(3, k == 0 ? w : v);
                        // The cost is 1 + ((7v + 3w) mod 5)/10, always between 1.0 and 1.4. For v
                        // = 1 and w = 2: 13 mod 5 = 3, giving 1.3.
                        link.setDouble(4, 1 + (v * 7 + w * 3) % 5 / 10.0);
                        link.execute();
                    }
            }
        }
        NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, "NET"));
        PointOnNet from = new PointOnNet(1), to = new PointOnNet(n * n);
        // No user data reader is registered and no router tables exist here, so both constraints
        // must reproduce the unconstrained cost.
        double free = analyst.shortestPathDijkstra(from, to, null).getCosts()[0];
        assertEquals(free, analyst.shortestPathDijkstra(from, to, new TruckHeightConstraint(3.5f)).getCosts()[0], 1e-9);
        assertEquals(free, analyst.shortestPathDijkstra(from, to, new TurnRestrictionConstraint("truck")).getCosts()[0], 1e-9);
    }

    @Test
    void turnRestrictionBlobIsParsedOntoLinks() throws Exception
    {
        versionTables();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeChars("V1");
        out.writeInt(0);
        out.writeInt(1);
        out.writeLong(34);        // restrictions on entering link 34
        out.writeInt(1);
        out.writeShort(1 << 8);   // applies to trucks (vehicle type 8)
        out.writeInt(40);
        out.writeShort(TurnRestrictionConstraint.HARD_RESTRICTION);
        out.writeInt(2);
        out.writeLong(23);
        out.writeLong(34);
        storeBlob("ROUTER_TURN_RESTRICTION_DATA", "TURN_RESTRICTION_DATA", bytes.toByteArray());

        NetworkExplorer ne = new NetworkExplorer(conn, "NET");
        // readUserData runs directly on the single partition, without a search, and attaches the
        // parsed records to the explorer's link objects.
        new TurnRestrictionUserDataIO(conn, 2).readUserData(ne.getPartitions().iterator().next());
        // Category 2 holds the turn restrictions, and the first user object is the link's array of
        // records.
        UserData ud = ne.getLink(34).getCategorizedUserData().getUserData(2);
        TurnRestrictionUserData.TurnRestrictionData[] r = (TurnRestrictionUserData.TurnRestrictionData[]) ud.get(0);
        assertEquals(1, r.length);
        assertArrayEquals(new long[] {23, 34}, r[0].getSubPath());
        // The mask 1 << 8 sets bit 8, so the record applies to vehicle type 8 but not type 0.
        // HARD_RESTRICTION makes isSoftRestriction false.
        assertTrue(r[0].getAppliesTo((short) 8));
        assertFalse(r[0].getAppliesTo((short) 0));
        assertFalse(r[0].isSoftRestriction());
    }

    @Test
    void versionCheckOfPartitionZeroClosesItsStatement() throws Exception
    {
        versionTables();
        // This BLOB carries no link records, so the only statements the reader opens are those for
        // fetching and checking the partition data.
        storeBlob("ROUTER_TURN_RESTRICTION_DATA", "TURN_RESTRICTION_DATA", new byte[] {0, 0, 0, 2, 0, 'V', 0, '1', 0, 0, 0, 0, 0, 0, 0, 0});
        List<Statement> opened = new ArrayList<>();
        // The dynamic proxy forwards every Connection call to conn and records each Statement
        // returned, prepared ones included, so the test can later check that each one was closed.
        Connection spy = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (o, m, a) -> {
            Object r = m.invoke(conn, a);
            if (r instanceof Statement)
                opened.add((Statement) r);
            return r;
        });
        // The explorer reads the network through conn, not through the proxy, so only the reader's
        // own statements are counted.
        new TurnRestrictionUserDataIO(spy, 2).readUserData(new NetworkExplorer(conn, "NET").getPartitions().iterator().next());
        // The reader must open exactly two statements, and both must be closed by the time
        // readUserData returns.
        assertEquals(2, opened.size());
        for (Statement st : opened)
            assertTrue(st.isClosed());
    }

    @Test
    void turnRestrictionsReachALinkWithoutCategorizedUserData() throws Exception
    {
        versionTables();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeChars("V1");
        out.writeInt(0);
        out.writeInt(1);
        out.writeLong(34);
        out.writeInt(1);
        out.writeShort(1 << 8);
        out.writeInt(40);
        out.writeShort(TurnRestrictionConstraint.HARD_RESTRICTION);
        out.writeInt(1);
        out.writeLong(23);
        storeBlob("ROUTER_TURN_RESTRICTION_DATA", "TURN_RESTRICTION_DATA", bytes.toByteArray());

        NetworkExplorer ne = new NetworkExplorer(conn, "NET");
        // Clearing the link's categorized user data checks that the reader creates a container
        // when the link has none.
        ne.getLink(34).setCategorizedUserData(null);
        new TurnRestrictionUserDataIO(conn, 2).readUserData(ne.getPartitions().iterator().next());
        UserData ud = ne.getLink(34).getCategorizedUserData().getUserData(2);
        assertNotNull(ud);
        assertArrayEquals(new long[] {23}, ((TurnRestrictionUserData.TurnRestrictionData[]) ud.get(0))[0].getSubPath());
    }
}
