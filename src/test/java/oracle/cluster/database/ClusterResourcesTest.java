/*
 * Tests of the cluster resource factories (databases, export file systems, naming sub-domain) on
 * the one-machine resource registry.
 */
package oracle.cluster.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.Map;

import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.credentials.GNSPropertiesImpl;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Creates, finds, stops and removes a database, makes and starts an export file system, and builds
 * a naming sub-sub-domain, checking each step through ResourceRegistry. Every test points
 * srvm.registry at a file in its own temporary directory, so resources start from an empty
 * registry. Database names are matched without regard to case and stored in lower case in the
 * resource key, ora.orcl.db. The sub-sub-domain is the cluster name in lower case joined to the
 * SUBDOMAIN property.
 */
class ClusterResourcesTest
{
    @TempDir
    Path dir;

    @BeforeEach
    void setUp()
    {
        // Set before every test so the factories write into this test's file and not a shared one.
        System.setProperty("srvm.registry", dir.resolve("reg.properties").toString());
    }

    @AfterEach
    void tearDown()
    {
        System.clearProperty("srvm.registry");
    }

    @Test
    void databaseIsRegisteredFoundStoppedAndRemoved() throws Exception
    {
        DatabaseFactory f = DatabaseFactory.getInstance();
        // Created as ORCL but fetched as orcl; the registry key and the HOME attribute use the
        // lower-case name.
        f.createDatabase("ORCL", null, true, "/u01/db", new Version("12.1.0.2"));
        Database db = f.getDatabase("orcl");
        assertEquals("/u01/db", ResourceRegistry.get("ora.orcl.db", "HOME"));
        // A second create that differs only in case still counts as a duplicate.
        assertThrows(AlreadyExistsException.class,
                     () -> f.createDatabase("orcl", null, true, "/u01/db", new Version("12.1.0.2")));
        db.stop(true);
        // stop(true) leaves the STATE attribute of the resource as OFFLINE.
        assertEquals("OFFLINE", ResourceRegistry.get("ora.orcl.db", "STATE"));
        db.remove(true);
        // After remove the lookup throws NotExistsException instead of returning null.
        assertThrows(NotExistsException.class, () -> f.getDatabase("orcl"));
    }

    @Test
    void exportFileSystemKeepsItsSettingsAndState() throws Exception
    {
        HANFSFactory f = HANFSFactory.getInstance();
        f.createExportFS("havip1", "exp1", "/export/data", "*", "rw", new Version());
        ExportFS fs = f.getExportFS("exp1");
        assertEquals("/export/data", fs.getExportPath());
        assertEquals("havip1", fs.getHAVIPid());
        fs.start(null);
        // The export resource key is ora.<name>.export, here ora.exp1.export.
        assertEquals("ONLINE", ResourceRegistry.get("ora.exp1.export", "STATE"));
        // Only exp1 exists in this test's fresh registry, so the count is exactly one.
        assertEquals(1, f.getExportFSs().size());
        assertThrows(NotExistsException.class, () -> f.getExportFS("exp2"));
    }

    @Test
    void namingSubDomainJoinsClusterAndSubDomain() throws Exception
    {
        // Worked example: cluster CLU-1 and SUBDOMAIN sub.example.com give clu-1.sub.example.com.
        assertEquals("clu-1.sub.example.com", GNSFactory.getGNSSubSubDomain("CLU-1",
                     new GNSPropertiesImpl(Map.of("SUBDOMAIN", "sub.example.com"))));
        // With no SUBDOMAIN property the call throws GNSException instead of building a name.
        assertThrows(GNSException.class, () -> GNSFactory.getGNSSubSubDomain("c", new GNSPropertiesImpl(Map.of())));
    }
}
