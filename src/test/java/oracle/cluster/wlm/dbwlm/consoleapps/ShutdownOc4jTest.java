/*
 * The workload-management server in its host: the host's start runs the server's listener, which
 * starts the container (controller, factory MBean, persistence); a JMX client reaches the factory
 * over the host's connector; the console command stops the host with the admin secret from the
 * cluster wallet, which shuts the container down.
 */
package oracle.cluster.wlm.dbwlm.consoleapps;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.cluster.wlm.container.framework.Version;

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
        int jmxPort;
        try (ServerSocket free = new ServerSocket(0)) {
            jmxPort = free.getLocalPort();
        }
        Server server = WlmContainer.start(0, jmxPort);
        assertTrue(server.isStarted());
        // a JMX client reaches the factory MBean the application registered
        try (JMXConnector c = JMXConnectorFactory.connect(new JMXServiceURL(WlmContainer.jmxUrl(jmxPort)))) {
            MBeanServerConnection m = c.getMBeanServerConnection();
            ObjectName f = new ObjectName("*:type=WLMFactory,*");
            f = m.queryNames(f, null).iterator().next();
            assertEquals(new Version().toString(), m.invoke(f, "getWLMVersion", new Object[0], new String[0]));
            assertArrayEquals(new String[0], (String[]) m.invoke(f, "fetchWLMManagedSystems", new Object[0], new String[0]));
        }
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
