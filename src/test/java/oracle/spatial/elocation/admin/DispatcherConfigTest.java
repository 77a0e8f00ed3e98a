/*
 * Test of the dispatcher configuration editor (admin.DispatcherConfig) on a configuration file
 * whose servers do not answer.
 */
package oracle.spatial.elocation.admin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DispatcherConfigTest {

    /**
     * Nothing listens on port 1, so every status query against the configured router is expected
     * to fail.
     */
    @Test
    void addedRouterIsWrittenWithItsCountriesAndDeadServersAreReported(@TempDir Path dir) throws Exception {
        Path cfg = dir.resolve("dispatchercfg.xml");
        Files.writeString(cfg, "<DispatcherConfig poll_interval=\"30\"><mapper_cluster/><geocoder_cluster/>"
                               + "<router_cluster><router url=\"http://localhost:1/router\"/></router_cluster></DispatcherConfig>");
        DispatcherConfig dc = new DispatcherConfig("http://localhost:1/dispatcher", cfg.toString());
        assertEquals("Not responding", dc.getComponentStatus("http://localhost:1/router"));
        assertEquals(30, dc.getPollInterval());

        // The same URL is added twice with different countries. After the reload a single entry is
        // expected, still carrying the first list "US,CA".
        dc.addComponent(DispatcherConfig.ROUTER, "http://localhost:2/router", "Alive", "US,CA");
        dc.addComponent(DispatcherConfig.ROUTER, "http://localhost:2/router", "Alive", "FR");
        // The new router is persisted to cfg, and the second instance reads it back from there.
        dc.writeConfig();

        DispatcherConfig again = new DispatcherConfig("http://localhost:1/dispatcher", cfg.toString());
        assertEquals(List.of("http://localhost:1/router", "http://localhost:2/router"), again.getRouterList());
        assertEquals("US,CA", again.getSupportedCountries("http://localhost:2/router"));
    }

    @Test
    void emptyMapLayerElementTakesTheNewText(@TempDir Path dir) throws Exception {
        Path cfg = dir.resolve("dispatchercfg.xml");
        Files.writeString(cfg, "<DispatcherConfig poll_interval=\"30\"><mapper_cluster/><geocoder_cluster/><router_cluster/>"
                               + "<map_layer></map_layer></DispatcherConfig>");
        DispatcherConfig dc = new DispatcherConfig("http://localhost:1/dispatcher", cfg.toString());
        // The map layer element exists but has no text, and the new text "roads" must still be set
        // in it.
        dc.replaceComponent(DispatcherConfig.MAPLAYER, null, "roads", null, null);
        assertEquals("roads", dc.getBaseMapLayer());
    }
}
