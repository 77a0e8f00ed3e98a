/*
 * Runs a grid-home client against a grid-home server: the server runs in a process of its own
 * (each cluster has its own resource registry); the client container runs here and forwards the
 * operations given to its operation MBean to the server over JMX.
 */
package oracle.gridhome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.cluster.gridhome.GridHomeContainer;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.ops.mgmt.cluster.Version;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GridHomeClientTest
{
    static Process s_server;
    static Server s_client;
    static JMXConnector s_jmx;
    static MBeanServerConnection s_mbsc;
    static ObjectName s_op;
    static int s_sport;

    static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    static java.util.Properties s_saved;

    @BeforeAll
    static void start() throws Exception
    {
        s_saved = (java.util.Properties) System.getProperties().clone();
        File dir = Files.createTempDirectory("ghc").toFile();
        File sdir = new File(dir, "server"), cdir = new File(dir, "client");
        sdir.mkdirs();
        cdir.mkdirs();
        int sport = freePort(), cport = freePort();
        s_sport = sport;
        s_server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Dsrvm.registry=" + sdir + "/registry.properties",
            "-Dcrs.home=" + sdir, "-Dcluster.name=ghs", "-Dgh.credentials=" + sdir + "/credentials.properties",
            "oracle.cluster.gridhome.GridHomeContainer", "server", Integer.toString(sport), sdir + "/storage")
            .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(s_server.getInputStream()));
        for (String l = out.readLine(); l != null && !l.startsWith("grid-home server running"); l = out.readLine())
            ;
        // the client cluster's settings: its registry, the server's address and its client data
        System.setProperty("srvm.registry", cdir + "/registry.properties");
        System.setProperty("crs.home", cdir.getPath());
        System.setProperty("cluster.name", "ghs");
        System.setProperty("gh.credentials", cdir + "/credentials.properties");
        System.setProperty("GRIDHOME_GHS_HOSTNAME", "localhost");
        System.setProperty("GRIDHOME_GHS_PORT", Integer.toString(sport));
        File data = new File(dir, "clientdata.properties");
        Files.write(data.toPath(), "ghs.user=ghc_ghs\nghs.ghs=secret\nghs.ghc=secret\n".getBytes());
        CredentialsFactory.getInstance().importClientData("ghs", data.getPath());
        s_client = GridHomeContainer.start("client", cport, "ghs");
        s_jmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + cport + "/jmxrmi"));
        s_mbsc = s_jmx.getMBeanServerConnection();
        s_op = new ObjectName("oracle.gridhome:type=GHOperation,version=" + ObjectName.quote(new Version().toString()));
    }

    @AfterAll
    static void stop() throws Exception
    {
        System.setProperties(s_saved);
        s_jmx.close();
        s_client.stop();
        s_server.destroy();
        s_server.waitFor();
    }

    static GridHomeActionResult run(String op, String args) throws Exception
    {
        String params = "{-USERNAME=" + new oracle.ops.mgmt.has.Util().getCRSUser() + ", -CLUSTERNAME=ghs, -VERSION="
            + new Version() + ", -PLSNRHOST=localhost, -PLSNRPORT=0}";
        String[] sig = {"java.lang.String", "java.lang.String"};
        String key = (String) s_mbsc.invoke(s_op, "authStart", new Object[] {params, "{}"}, sig);
        String out = (String) s_mbsc.invoke(s_op, op, new Object[] {params.replace("}", ", -AUTHKEY=" + key + "}"), args}, sig);
        return new GridHomeActionResult(out);
    }

    @Test
    void clientForwardsARoleToTheServer() throws Exception
    {
        GridHomeActionResult r = run("addRole", "{-role=testers}");
        assertTrue(r.isSuccess(), r.toString());
        // the server now holds the role
        assertFalse(run("addRole", "{-role=testers}").isSuccess());
    }

    @Test
    void clientForwardsACancelToTheServer() throws Exception
    {
        String[] sig = {"java.lang.Integer"};
        try (JMXConnector jmx = JMXConnectorFactory.connect(
                 new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + s_sport + "/jmxrmi")))
        {
            MBeanServerConnection server = jmx.getMBeanServerConnection();
            ObjectName sop = oracle.gridhome.impl.util.MBeanHelper.createServerMBeanName(new Version().toString(),
                oracle.gridhome.impl.util.MBeanHelper.MBeanConstants.GHDOMAIN.value());
            Object[] uid = {4242};
            assertEquals("FALSE", new GridHomeActionResult((String) server.invoke(sop, "isUIDSetGHS", uid, sig))
                .getReturnValues().get("cancelOpState"));
            // the client's cancel of operation 4242 sets its flag in the server's cancel table
            String out = (String) s_mbsc.invoke(s_op, "cancelOperation", new Object[] {"{-GHOP_UID=4242}", "{}"},
                new String[] {"java.lang.String", "java.lang.String"});
            assertTrue(new GridHomeActionResult(out).isSuccess(), out);
            assertEquals("TRUE", new GridHomeActionResult((String) server.invoke(sop, "isUIDSetGHS", uid, sig))
                .getReturnValues().get("cancelOpState"));
        }
    }
}
