/*
 * Runs a grid-home client against a grid-home server: the server runs in a process of its own
 * (each cluster has its own resource registry); the server adds the client cluster (its client data
 * imported here), the client container runs here and forwards the operations given to its
 * operation MBean to the server over JMX, and the server calls the client's MBean back.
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
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.mgmt.cluster.Version;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GridHomeClientTest
{
    static Process s_server;
    static Server s_client;
    static JMXConnector s_jmx, s_sjmx;
    static MBeanServerConnection s_mbsc;
    static ObjectName s_op;
    static int s_sport, s_uid;
    static File s_dir;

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
        s_dir = dir;
        File sdir = new File(dir, "server"), cdir = new File(dir, "client");
        sdir.mkdirs();
        cdir.mkdirs();
        int sport = freePort(), cport = freePort();
        s_sport = sport;
        // the server cluster's highly available VIP and naming server
        System.setProperty("srvm.registry", sdir + "/registry.properties");
        ResourceRegistry.add("ora.ghvip.havip", "ora.havip.type");
        ResourceRegistry.set("ora.ghvip.havip", "NAME", "ghvip");
        ResourceRegistry.set("ora.ghvip.havip", "Address", "localhost");
        ResourceRegistry.add("ora.gns", "ora.gns.type");
        ResourceRegistry.set("ora.gns", "Subdomain", "ghs.example");
        ResourceRegistry.add("ora.gns.vip", "ora.gns_vip.type");
        ResourceRegistry.set("ora.gns.vip", "IPAddress", "127.0.0.1");
        s_server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Dsrvm.registry=" + sdir + "/registry.properties",
            "-Dcrs.home=" + sdir, "-Dcluster.name=ghs", "-Dgh.credentials=" + sdir + "/credentials.properties",
            "-Dclsw.wallet=" + sdir + "/wallet.properties",
            "oracle.cluster.gridhome.GridHomeContainer", "server", Integer.toString(sport), sdir + "/storage")
            .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(s_server.getInputStream()));
        for (String l = out.readLine(); l != null && !l.startsWith("grid-home server running"); l = out.readLine())
            ;
        s_op = new ObjectName("oracle.gridhome:type=GHOperation,version=" + ObjectName.quote(new Version().toString()));
        s_sjmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + sport + "/jmxrmi"));
        // the server adds the client cluster ghc1 and hands back its client data
        GridHomeActionResult added = run(s_sjmx.getMBeanServerConnection(), "addClient", "{-client=ghc1}");
        assertTrue(added.isSuccess(), added.toString());
        File data = new File(dir, "clientdata.properties");
        Files.write(data.toPath(), String.join("\n", added.getOutput()).getBytes());
        // the client cluster's settings: its registry, the server's address and its client data
        System.setProperty("srvm.registry", cdir + "/registry.properties");
        System.setProperty("crs.home", cdir.getPath());
        System.setProperty("cluster.name", "ghc1");
        System.setProperty("gh.credentials", cdir + "/credentials.properties");
        System.setProperty("GRIDHOME_GHS_HOSTNAME", "localhost");
        System.setProperty("GRIDHOME_GHS_PORT", Integer.toString(sport));
        CredentialsFactory.getInstance().importClientData("ghc1", data.getPath());
        s_client = GridHomeContainer.start("client", cport, "ghs");
        s_jmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + cport + "/jmxrmi"));
        s_mbsc = s_jmx.getMBeanServerConnection();
    }

    @AfterAll
    static void stop() throws Exception
    {
        System.setProperties(s_saved);
        try
        {
            if (s_jmx != null)
                s_jmx.close();
            if (s_sjmx != null)
                s_sjmx.close();
            if (s_client != null)
                s_client.stop();
        }
        finally
        {
            s_server.destroy();
            s_server.waitFor();
        }
    }

    static GridHomeActionResult run(String op, String args) throws Exception
    {
        return run(s_mbsc, op, args);
    }

    static GridHomeActionResult run(MBeanServerConnection mbsc, String op, String args) throws Exception
    {
        String params = "{-USERNAME=" + new oracle.ops.mgmt.has.Util().getCRSUser() + ", -CLUSTERNAME=ghs, -VERSION="
            + new Version() + ", -PLSNRHOST=localhost, -PLSNRPORT=0, -GHOP_UID=" + (++s_uid) + ", -CLIENT_NODE=localhost}";
        String[] sig = {"java.lang.String", "java.lang.String"};
        String key = (String) mbsc.invoke(s_op, "authStart", new Object[] {params, "{}"}, sig);
        String out = (String) mbsc.invoke(s_op, op, new Object[] {params.replace("}", ", -AUTHKEY=" + key + "}"), args}, sig);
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

    @Test
    void serverProvisionsAWorkingCopyOnTheClient() throws Exception
    {
        File src = new File(s_dir, "src");
        new File(src, "bin").mkdirs();
        Files.write(new File(src, "bin/tool").toPath(), "echo tool".getBytes());
        MBeanServerConnection server = s_sjmx.getMBeanServerConnection();
        assertTrue(run(server, "importIntoImage", "{-image=img1, -path=" + src + ", -imagetype=SOFTWARE}").isSuccess());
        // the server snapshots the image and exports it; the client mounts the export (a name of
        // this run's own: the mount point is a machine-wide path) and copies it to the path
        String wc = "wc" + ProcessHandle.current().pid();
        File path = new File(s_dir, "clienthome");
        String crsUser = new oracle.ops.mgmt.has.Util().getCRSUser();
        String owner = crsUser.equals("root") ? "nobody" : crsUser; // root may not own a working copy
        GridHomeActionResult r = run(server, "addWorkingCopy",
            "{-workingcopy=" + wc + ", -image=img1, -client=ghc1, -path=" + path + ", -user=" + owner + "}");
        assertTrue(r.isSuccess(), r.toString());
        assertEquals("echo tool", new String(Files.readAllBytes(new File(path, "bin/tool").toPath())));
        // the client's temporary mount is gone again
        assertTrue(ResourceRegistry.names("ora.nfs.type").isEmpty());
        // a client holding a working copy cannot be deleted: delete the copy (the client asked)
        r = run(server, "deleteWorkingCopy", "{-workingcopy=" + wc + "}");
        assertTrue(r.isSuccess(), r.toString());
    }

    @Test
    @Order(Integer.MAX_VALUE) // deletes the client, so it runs last
    void serverAsksTheClientBeforeDeletingIt() throws Exception
    {
        // the server asks the client's own MBean whether it still runs: it does, so it stays
        GridHomeActionResult r = run(s_sjmx.getMBeanServerConnection(), "deleteClient", "{-client=ghc1}");
        assertFalse(r.isSuccess());
        assertTrue(r.toString().contains("1276"), r.toString());
        ResourceRegistry.set(GridHomeFactory.CLIENT_RESOURCE, "STATE", "OFFLINE");
        r = run(s_sjmx.getMBeanServerConnection(), "deleteClient", "{-client=ghc1}");
        assertTrue(r.isSuccess(), r.toString());
    }
}
