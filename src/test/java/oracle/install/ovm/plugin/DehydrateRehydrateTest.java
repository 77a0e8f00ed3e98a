/*
 * Runs the single-instance database dehydrator and rehydrator on the local assembly-host
 * stand-in; the rehydrator's deploy scripts are stand-in scripts that echo their arguments.
 * Also the cluster rehydrator on a node host name that does not resolve.
 */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import oracle.as.assemblybuilder.LocalAssemblyHost;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.install.ovm.plugin.common.util.PluginException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the single-instance database plug-in, loaded by its activator class name on a local
 * assembly host, through dehydration and rehydration, and also runs the cluster plug-in's
 * rehydrator. Rehydration executes five shell scripts written into a temp content folder, and each
 * script only echoes its own name and its arguments. The host records every command it runs, so
 * the tests can check the argument order the rehydrator builds from the appliance's properties.
 * Failures are checked by the message code at the start of the plug-in exception and, for
 * rehydration, by an empty command list.
 */
class DehydrateRehydrateTest {
    @TempDir
    Path dir;

    /**
     * All host output goes into this buffer, which keeps runs quiet; the cluster host in the last
     * test writes here too.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final LocalAssemblyHost host = new LocalAssemblyHost(new PrintStream(out, true));

    @BeforeEach
    void start() throws Exception {
        // Loads the plug-in into this test's host before each test.
        host.start("oracle.install.ovm.plugin.sidb.spif.DBIntrospectorServiceActivator");
    }

    @Test
    void dehydrateRefusesWhenTheDatabaseMayNotBeShutDown() throws Exception {
        Properties p = new Properties();
        p.setProperty("dbHome", dir.toString());
        p.setProperty("oracleSid", "orcl");
        p.setProperty("sysDBAUserName", "sys");
        // When shutting down the database is not allowed, dehydration is refused with code
        // OAB-100148.
        p.setProperty("shutdownDBOK", "false");
        PluginException e = assertThrows(PluginException.class, () -> host.dehydrate(p, dir.toFile()));
        assertTrue(e.getMessage().startsWith("OAB-100148: "), e.getMessage());
    }

    /**
     * Holds the appliance properties; only the global database name changes between tests.
     */
    private Properties appliance(String globalName) {
        Properties p = new Properties();
        p.setProperty("sys.DB_OWNER", "oracle");
        p.setProperty("sys.DB_HOME", "/u01/db_1");
        p.setProperty("sys.DB_BASE", "/u01");
        p.setProperty("sys.ORACLE_SID", "orcl");
        p.setProperty("sys.ORIGINAL_GLOBAL_DB_NAME", "orcl.example.com");
        p.setProperty("sys.DB_VERSION", "11.2.0.4");
        p.setProperty("sys.DB_HOME_NAME", "home1");
        p.setProperty("sys.DB_LISTENER_NAME", "LISTENER");
        p.setProperty("sys.NO_DBCA", "false");
        p.setProperty("sys.DB_GROUP", "oinstall");
        p.setProperty("sys.DB_ORACLE_GROUPS", "dba oper asmadmin ");
        p.setProperty("sys.DATA_STORAGE_TYPE", "FS");
        p.setProperty("sys.RECOVERY_STORAGE_TYPE", "FS");
        p.setProperty("sys.DB_USING_ASM", "false");
        p.setProperty("user.global-db-name", globalName);
        p.setProperty("input.listener-1.port", "1522");
        return p;
    }

    private File scripts() throws Exception {
        File content = dir.resolve("content").toFile();
        content.mkdirs();
        for (String s : new String[] {"db-os-fixup.sh", "db-memory-fixup.sh", "sidb-deploy.sh",
                "db-startup.sh", "db-verify.sh"}) {
            // Each script prints its own name followed by all its arguments, so a recorded command
            // shows exactly what the rehydrator passed.
            Files.writeString(new File(content, s).toPath(), "echo \"" + s + " $*\"\n");
        }
        return content;
    }

    @Test
    void rehydrateRunsTheDeployScriptsWithTheRenamedDatabase() throws Exception {
        // The new global name sales.example.com must reach the deploy script as the short name
        // sales and also in full, while the SID stays orcl.
        Appliance a = LocalAssemblyHost.applianceFrom("SIDB", appliance("sales.example.com"), scripts());
        host.rehydrate(a);
        List<String> cmds = host.getCommands();
        assertEquals(5, cmds.size(), cmds.toString());
        // Only commands 0, 2 and 4 are checked. The fixup script gets owner, base, home and
        // groups. The deploy script ends with the full version, its two-part form 11.2 and port
        // 1522 from the listener input. The verify command runs as the oracle owner.
        assertTrue(cmds.get(0).contains("db-os-fixup.sh") && cmds.get(0).endsWith("oracle /u01 /u01/db_1 dba oper asmadmin"), cmds.get(0));
        assertTrue(cmds.get(2).contains("sidb-deploy.sh") && cmds.get(2).contains("/u01/db_1 sales /u01 home1 oracle sales.example.com LISTENER false orcl")
            && cmds.get(2).endsWith("11.2.0.4 11.2 1522"), cmds.get(2));
        assertTrue(cmds.get(4).startsWith("[oracle] ") && cmds.get(4).contains("db-verify.sh"), cmds.get(4));
    }

    @Test
    void rehydrateRefusesANewDatabaseNameWithPunctuation() throws Exception {
        // A hyphen in the new name is refused with OAB-100153, and no script runs, as the empty
        // command list shows.
        Appliance a = LocalAssemblyHost.applianceFrom("SIDB", appliance("sa-les.example.com"), scripts());
        PluginException e = assertThrows(PluginException.class, () -> host.rehydrate(a));
        assertTrue(e.getMessage().startsWith("OAB-100153: "), e.getMessage());
        assertTrue(host.getCommands().isEmpty());
    }

    @Test
    void crsRehydrateStopsWhenANodeHostDoesNotResolve() throws Exception {
        Properties p = new Properties();
        // Each entry is split at = into a sys. key and its value; the group list contains spaces
        // but no =, so it splits into two parts.
        for (String kv : new String[] {"DB_USING_ASM=false", "CRS_VERSION=11.2.0.4", "CRS_OWNER=grid", "CRS_HOME=/u01/crs",
                "CRS_HOME_NAME=crs1", "CRS_GROUP=oinstall", "CRS_ORACLE_GROUPS=dba oper asmadmin", "CRS_STORAGE_TYPE=ASM"}) {
            p.setProperty("sys." + kv.split("=")[0], kv.split("=")[1]);
        }
        p.setProperty("input.scan-name.port", "1521");
        Appliance a = LocalAssemblyHost.applianceFrom("CRS", p, null);
        // The scan-name input, created from its port property, receives the scan name as a user
        // property.
        a.getInputs().get("scan-name").setUserProperty("scan-name", false, "scan.example.com");
        // A private interface and a public one carrying a virtual interface give the appliance its
        // node networking.
        a.createPhysicalInterface("eth1_private", "private", true);
        a.createPhysicalInterface("eth0_public", "public", true).createVirtualInterface("eth0_virtual", "vip", true);
        // A second host is started with the cluster activator and writes to the same buffer.
        LocalAssemblyHost crs = new LocalAssemblyHost(new PrintStream(out, true));
        crs.start("oracle.install.ovm.plugin.crs.spif.CRSIntrospectorServiceActivator");
        // Names under .invalid never resolve, so the lookup of node1.invalid throws
        // UnknownHostException, and the rehydrator passes that exception on.
        assertThrows(UnknownHostException.class,
            () -> crs.plugin().createRehydrator().rehydrate(crs.rehydrateContext(a, "node1.invalid")));
    }
}
