/*
 * Starts the grid-home server in an embedded Jetty (the web application's listener) and runs
 * server operations through its operation MBean over JMX, as the command line does; also the
 * software home's folder copy on the server's node, made without a progress listener.
 */
package oracle.gridhome;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.cluster.gridhome.GridHomeContainer;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.ops.mgmt.cluster.Version;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The static fields hold one server started once for all tests; the tests share its repository,
 * which is why each uses role and image names of its own.
 */
class GridHomeServerTest
{
    static Server s_jetty;
    static JMXConnector s_jmx;
    static MBeanServerConnection s_mbsc;
    static ObjectName s_op;
    static String s_user;
    /**
     * Raised by every run call, giving each operation a fresh GHOP_UID.
     */
    static int s_uid;
    static File s_dir;

    static java.util.Properties s_saved;

    @BeforeAll
    static void start() throws Exception
    {
        // The clone is taken before any setProperty below, so stop() can restore the JVM's
        // properties as they were.
        s_saved = (java.util.Properties) System.getProperties().clone();
        File dir = Files.createTempDirectory("ghs").toFile();
        s_dir = dir;
        // Registry, CRS home, base and repository file all point into the temporary directory; the
        // cluster name has to match the -CLUSTERNAME that run sends and the "@ghscluster" checked
        // in configImage.
        System.setProperty("srvm.registry", new File(dir, "registry.properties").getPath());
        System.setProperty("crs.home", dir.getPath());
        System.setProperty("oracle.base", dir.getPath());
        System.setProperty("cluster.name", "ghscluster");
        System.setProperty("gh.repository.file", new File(dir, "repository.ser").getPath());
        int port;
        // The socket only finds a free port and is closed before Jetty binds it; the same port
        // serves the JMX RMI URL below.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        // The images directory is the server's storage, which the import test walks.
        s_jetty = GridHomeContainer.start("server", port, new File(dir, "images").getPath());
        s_jmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi"));
        s_mbsc = s_jmx.getMBeanServerConnection();
        // The version is quoted so its text is taken as a literal key value whatever characters it
        // holds.
        s_op = new ObjectName("oracle.gridhome:type=GHOperation,version=" + ObjectName.quote(new Version().toString()));
        // The CRS user runs every operation and is the creator named in an image's access entry.
        s_user = new oracle.ops.mgmt.has.Util().getCRSUser();
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Properties are restored first, then the JMX connection is closed before Jetty stops.
        System.setProperties(s_saved);
        s_jmx.close();
        s_jetty.stop();
    }

    /** Runs an operation as the administrator, after the authentication step. */
    static GridHomeActionResult run(String op, String args) throws Exception
    {
        // Each call sends a new GHOP_UID; CLIENT_NODE is this machine's node name.
        String params = "{-USERNAME=" + s_user + ", -CLUSTERNAME=ghscluster, -VERSION=" + new Version() + ", -PLSNRHOST=localhost, -PLSNRPORT=0, -GHOP_UID=" + (++s_uid)
            + ", -CLIENT_NODE=" + oracle.ops.util.Utils.getLocalNodeName() + "}";
        // authStart returns a key that is added as -AUTHKEY; String.replace changes every "}", and
        // params holds only its closing one.
        String key = (String) s_mbsc.invoke(s_op, "authStart", new Object[] {params, "{}"}, new String[] {"java.lang.String", "java.lang.String"});
        params = params.replace("}", ", -AUTHKEY=" + key + "}");
        String out = (String) s_mbsc.invoke(s_op, op, new Object[] {params, args}, new String[] {"java.lang.String", "java.lang.String"});
        return new GridHomeActionResult(out);
    }

    @Test
    void addRoleRunsOnTheServer() throws Exception
    {
        assertTrue(run("addRole", "{-role=builders}").isSuccess());
        // the role now stands in the repository: adding it again is refused
        GridHomeActionResult again = run("addRole", "{-role=builders}");
        assertFalse(again.isSuccess(), again.toString());
    }

    @Test
    void customRoleIsDeletedAndABuiltInOneIsNot() throws Exception
    {
        assertTrue(run("addRole", "{-role=testers}").isSuccess());
        GridHomeActionResult deleted = run("deleteRole", "{-role=testers}");
        assertTrue(deleted.isSuccess(), deleted.toString());
        // GH_CA is refused here while the custom role above was deleted.
        assertFalse(run("deleteRole", "{-role=GH_CA}").isSuccess());
    }

    @Test
    void cancelFlagOutlivesALaterOperationContext() throws Exception
    {
        // The UID is entered in the cancel table, then its flag set to true; the second context
        // built below must not reset it.
        oracle.gridhome.impl.operation.CancelOperation first = new oracle.gridhome.impl.operation.CancelOperation(null);
        first.insertIntoCancelTable(4711);
        first.updateCancelValueOfUID(4711, true);
        // another operation context starts; the cancelled operation is still seen as cancelled
        new oracle.gridhome.impl.operation.CancelOperation(null);
        assertTrue(first.isUIDSet(4711));
    }

    @Test
    void importImageCopiesAFolderIntoTheServersStorage() throws Exception
    {
        File src = new File(s_dir, "src");
        new File(src, "bin").mkdirs();
        Files.write(new File(src, "bin/tool").toPath(), "echo tool".getBytes());
        GridHomeActionResult r = run("importIntoImage", "{-image=img1, -path=" + src + ", -imagetype=SOFTWARE}");
        assertTrue(r.isSuccess(), r.toString());
        // the image's home on the server's storage holds the folder's files
        try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(new File(s_dir, "images").toPath()))
        {
            // The walk searches any depth, since the image's home sits somewhere under the storage
            // directory.
            assertTrue(s.anyMatch(p -> p.endsWith("swhome/bin/tool")));
        }
        // an image of that name exists now
        assertFalse(run("importIntoImage", "{-image=img1, -path=" + src + ", -imagetype=SOFTWARE}").isSuccess());
    }

    @Test
    void softwareHomeWithoutAListenerCopiesAFolder() throws Exception
    {
        // Folders of its own, apart from those the other tests import.
        File src = new File(s_dir, "src5");
        new File(src, "bin").mkdirs();
        Files.write(new File(src, "bin/tool").toPath(), "echo tool".getBytes());
        File dest = new File(s_dir, "dest5");
        // dest is passed as first and third argument, the source second, the local node name
        // sixth, and null for the other four.
        new oracle.gridhome.impl.swhome.SoftwareHomeImpl().scrapeHome(dest.getPath(), src.getPath(), dest.getPath(), null, null,
            oracle.ops.util.Utils.getLocalNodeName(), null, null);
        assertTrue(new File(dest, "bin/tool").isFile());
    }

    @Test
    void configImageListsTheAccessEntriesWithoutPrivileges() throws Exception
    {
        File src = new File(s_dir, "src3");
        src.mkdirs();
        // An empty folder is enough for an import.
        assertTrue(run("importIntoImage", "{-image=img3, -path=" + src + ", -imagetype=SOFTWARE}").isSuccess());
        GridHomeActionResult r = run("configImage", "{-image=img3}");
        assertTrue(r.isSuccess(), r.toString());
        // the creator's entry as type and name, its privileges cut off
        assertTrue(r.toString().contains("USER:" + s_user + "@ghscluster"), r.toString());
        assertFalse(r.toString().contains("READ,EXECUTE"), r.toString());
    }

    @Test
    void repositoryFileKeepsAnImportedImage() throws Exception
    {
        File src = new File(s_dir, "src4");
        src.mkdirs();
        GridHomeActionResult r = run("importIntoImage", "{-image=img4, -path=" + src + ", -imagetype=SOFTWARE}");
        assertTrue(r.isSuccess(), r.toString());
        // repository.ser is the gh.repository.file set in start(); its object is a map from kind,
        // here "Image", to a map keyed by name.
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(new File(s_dir, "repository.ser"))))
        {
            assertTrue(((java.util.Map<?, ? extends java.util.Map<?, ?>>) in.readObject()).get("Image").containsKey("img4"));
        }
        // later writes go on
        assertTrue(run("addRole", "{-role=keepers}").isSuccess());
    }

    @Test
    void addWorkingCopyProvisionsAnImageOnALocalPath() throws Exception
    {
        File src = new File(s_dir, "src2");
        new File(src, "lib").mkdirs();
        Files.write(new File(src, "lib/a.txt").toPath(), "a".getBytes());
        assertTrue(run("importIntoImage", "{-image=img2, -path=" + src + ", -imagetype=SOFTWARE}").isSuccess());
        // root may not own a working copy
        String owner = s_user.equals("root") ? "nobody" : s_user;
        File wc = new File(s_dir, "wc1");
        // The root request is refused and uses the same name and path as the real one, which still
        // succeeds afterwards.
        assertFalse(run("addWorkingCopy", "{-workingcopy=wc1, -image=img2, -path=" + wc + ", -storagetype=LOCAL, -user=root}").isSuccess());
        GridHomeActionResult r = run("addWorkingCopy", "{-workingcopy=wc1, -image=img2, -path=" + wc + ", -storagetype=LOCAL, -user=" + owner + "}");
        assertTrue(r.isSuccess(), r.toString());
        // With LOCAL storage the image's files are copied straight to the given path.
        assertTrue(new File(wc, "lib/a.txt").isFile());
    }
}
