/*
 * The workload-management server in its host: the host's start runs the server's listener, which
 * starts the container (controller, factory MBean, persistence); the console command stops the host
 * with the admin secret from the cluster wallet, which shuts the container down.
 */
package oracle.cluster.wlm.dbwlm.consoleapps;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

import stubs.wlm.WlmContainer;

class ShutdownOc4jTest
{
    @Test
    void hostStartsServerAndConsoleShutsItDown() throws Exception
    {
        File dir = Files.createTempDirectory("wlmhost").toFile();
        String oldWallet = System.setProperty("clsw.wallet", new File(dir, "wallet.properties").getPath());
        String oldStore = System.setProperty("oracle.wlm.persistence.file", new File(dir, "store.properties").getPath());
        try {
        Server server = WlmContainer.start(0);
        assertTrue(server.isStarted());
        // a wrong URL: the command fails
        assertThrows(Exception.class, () -> ShutdownOc4j.main(new String[] {"ormi://localhost:1"}));
        ShutdownOc4j.main(new String[] {WlmContainer.adminUrl(server)});
        server.join();
        for (int i = 0; i < 300 && !server.isStopped(); i++) {
            Thread.sleep(100);
        }
        assertTrue(server.isStopped());
        } finally {
            restore("clsw.wallet", oldWallet);
            restore("oracle.wlm.persistence.file", oldStore);
        }
    }

    private static void restore(String key, String value)
    {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
