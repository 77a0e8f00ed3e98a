/*
 * Tests of the cluster topology naming: server pool, database and instance ids and the names and
 * display names read back from them.
 */
package oracle.wlm.dbwlm.servicemgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/**
 * Naming checks on one cluster: ids are built under the cluster id, and names and display names
 * are read back from those ids.
 */
class CRSClusterTest
{
    private final CRSCluster m_cluster = new CRSCluster("cluster1", "test cluster");

    @Test
    void poolIdsRoundTripToNames()
    {
        String id = m_cluster.getSpId("sales");
        assertEquals(m_cluster.getId() + "/Pool/sales", id);
        assertEquals("sales", m_cluster.getSpName(id));
        assertEquals("sales", m_cluster.getSpDisplayName(id));
        // A bare name that is not a pool id gives an empty name, not the input back.
        assertEquals("", m_cluster.getSpName("sales"));
    }

    @Test
    void genericPoolsShowUnderOneName()
    {
        // A pool named Generic_ora.orcl is shown as Generic, while Free keeps its own name.
        assertEquals("Generic", m_cluster.getSpDisplayName(m_cluster.getSpId("Generic_ora.orcl")));
        assertEquals("Free", m_cluster.getSpDisplayName(m_cluster.getSpId("Free")));
    }

    @Test
    void databaseAndInstanceIdsAreUnderTheCluster()
    {
        assertEquals(m_cluster.getId() + "/Db/orcl", m_cluster.getDatabaseId("orcl"));
        String inst = m_cluster.getInstId("orcl", "orcl_1");
        assertEquals(m_cluster.getId() + "/orcl/orcl_1", inst);
        // For an instance id, the display name equals the plain name.
        assertEquals(m_cluster.getInstName(inst), m_cluster.getInstDisplayName(inst));
        assertNotEquals(m_cluster.getInstId("orcl", "orcl_1"), m_cluster.getInstId("orcl", "orcl_2"));
    }

    @Test
    void timeStampedCopyKeepsTheNaming()
    {
        // The copy carries time 7 and still builds the same pool ids as the original.
        CRSCluster copy = (CRSCluster) m_cluster.getTimeStampedCopy(7);
        assertEquals(7, copy.getTime());
        assertEquals(m_cluster.getSpId("x"), copy.getSpId("x"));
    }
}
