/*
 * Runs the single-instance, cluster and RAC database dehydrators from their activators on the
 * local assembly-host stand-in, against a temp folder laid out as a database home and a cluster
 * home whose bin/ tools (sqlplus, dbca, orabase, crsctl, srvctl) are stand-in scripts; oratab,
 * ocr.loc and the release file are temp files named by settings. Checks the appliance metadata.
 */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Properties;

import oracle.as.assemblybuilder.LocalAssemblyHost;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.ProcessUtils;
import oracle.install.ovm.plugin.sidb.dehydrator.DBDehydrator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Builds, in a temp folder, a database home and a cluster home whose bin tools are shell scripts
 * that print fixed answers, plus oratab, ocr.loc, a release file, a temp folder and a user home.
 * System properties point the plug-ins at these files; the old values are saved before each test
 * and restored after it. Each test starts a new local assembly host with one activator and
 * dehydrates with name and value parameters. It then checks the system properties, inputs, content
 * and package definitions of the resulting appliance. The last test runs the command helper
 * directly.
 */
class DehydrateTest {
    /**
     * These are the JVM-wide properties the tests overwrite; without restoring them, later tests
     * in the same JVM would still see the temp files and the temp folder as user.home.
     */
    private static final String[] SETTINGS = {"oracle.install.oratab", "oracle.install.ocrLoc",
        "oracle.install.releaseFile", "ab.tmpdir", "user.home"};

    @TempDir
    Path dir;

    /**
     * Holds only the settings that had a value before the test, so restore can tell a set property
     * from an unset one.
     */
    private final Properties saved = new Properties();
    private Path dbHome;
    private Path gridHome;

    /**
     * Executable files get a #!/bin/sh line so they can run directly; other files are marked
     * non-executable.
     */
    private void write(Path file, String text, boolean exec) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, exec ? "#!/bin/sh\n" + text : text);
        file.toFile().setExecutable(exec);
    }

    @BeforeEach
    void layOutHomes() throws Exception {
        // The originals are saved before any property is changed below.
        for (String s : SETTINGS) {
            if (System.getProperty(s) != null) {
                saved.setProperty(s, System.getProperty(s));
            }
        }
        Path base = dir.resolve("base");
        // The home lies three levels under base, and its orabase script prints base, which the
        // first test expects as DB_BASE.
        dbHome = base.resolve("product/11.2.0/db_1");
        // config.c carries the dba, oper and asm group defines, which the tests expect back as the
        // group list dba oper asmadmin with a trailing space.
        String groups = "#define SS_DBA_GRP \"dba\"\n#define SS_OPER_GRP \"oper\"\n#define SS_ASM_GRP \"asmadmin\"\n";
        write(dbHome.resolve("rdbms/lib/config.c"), groups, false);
        write(dbHome.resolve("bin/oracle"), "", false);
        write(dbHome.resolve("dbs/initorcl.ora"), "", false);
        // other.dat is an extra file in dbs that the single-instance test expects among the
        // db_home excludes.
        write(dbHome.resolve("dbs/other.dat"), "", false);
        for (String d : new String[] {"ccr", "assistants/dbca/templates"}) {
            // The ccr folder is what OCM_CCR_DIRS later points to, and the templates folder is
            // where the dbca script writes its descriptor.
            Files.createDirectories(dbHome.resolve(d));
        }
        Files.createDirectories(base.resolve("diag"));
        write(dbHome.resolve("bin/orabase"), "echo " + base + "\n", true);
        // sqlplus reads the whole query from standard input and answers by substring match. The
        // version, unique name and domain together give orcl.example.com, the instance number is
        // 1, and there is one datafile path and a recovery path. Any other query prints nothing.
        write(dbHome.resolve("bin/sqlplus"), "in=$(cat)\ncase \"$in\" in\n"
            + "  *'v$instance'*) echo 11.2.0.4.0;;\n  *db_unique_name*) echo orcl;;\n"
            + "  *db_domain*) echo example.com;;\n  *instance_number*) echo 1;;\n"
            + "  *'v$datafile'*) echo /u01/oradata/orcl/system01.dbf;;\n"
            + "  *'v$recovery_file_dest'*) echo /u01/fast_recovery_area;;\nesac\n", true);
        // dbca takes the folder that follows -datafileJarLocation, writes the data and control
        // files there, and writes the template descriptor. The descriptor's 4 GB recovery size
        // becomes the 8192 asserted below.
        write(dbHome.resolve("bin/dbca"), "while [ $# -gt 0 ]; do [ \"$1\" = -datafileJarLocation ] && d=$2; shift; done\n"
            + "echo data > $d/dbTemplate.dfb; echo ctl > $d/dbTemplate.ctl\n"
            + "cat > " + dbHome.resolve("assistants/dbca/templates/dbTemplate.dbc") + " <<X\n"
            + "<DatabaseTemplate><InitParamAttributes><InitParams><initParam name=\"db_recovery_file_dest_size\" value=\"4\" unit=\"GB\"/>"
            + "</InitParams></InitParamAttributes><StorageAttributes><DataFiles><Name Size=\"700\">system01.dbf</Name></DataFiles>"
            + "<RedoLogGroupAttributes><fileSize unit=\"KB\">51200</fileSize></RedoLogGroupAttributes></StorageAttributes></DatabaseTemplate>\nX\n", true);
        // srvctl reports instance orcl1 running on its sixth argument; the RAC test expects the
        // SID orcl from it.
        write(dbHome.resolve("bin/srvctl"), "echo \"Instance orcl1 is running on node $6. inst_name={orcl1}\"\n", true);

        gridHome = dir.resolve("grid");
        write(gridHome.resolve("rdbms/lib/config.c"), groups, false);
        write(gridHome.resolve("crs/install/install.excl"), "log\ncfgtoollogs/crsconfig/rootcrs.log\n", false);
        // The log folder is named after this machine's host name.
        Files.createDirectories(gridHome.resolve("log").resolve(InetAddress.getLocalHost().getHostName()));
        write(gridHome.resolve("bin/orabase"), "echo " + dir.resolve("gridbase") + "\n", true);
        // crsctl answers two queries, the active version and three voting disks, and exits with 1
        // on any other.
        write(gridHome.resolve("bin/crsctl"), "case \"$*\" in\n"
            + "  'query crs activeversion') echo 'Oracle Clusterware active version on the cluster is [11.2.0.3.0]';;\n"
            + "  'query css votedisk') echo ' 1. ONLINE   a1b2 (/u02/vdsk1) []'; echo ' 2. ONLINE   c3d4 (/u02/vdsk2) []';"
            + " echo ' 3. ONLINE   e5f6 (/u02/vdsk3) []';;\n  *) exit 1;;\nesac\n", true);

        // Another SID comes first in oratab, so the orcl line for this home is not the first
        // entry.
        write(dir.resolve("etc/oratab"), "orcl2:/u01/other:N\norcl:" + dbHome + ":N\n", false);
        // Two OCR locations, the second given as the mirror; the cluster test expects both joined
        // by a comma.
        write(dir.resolve("etc/ocr.loc"), "ocrconfig_loc=/u02/ocr1\nocrmirrorconfig_loc=/u02/ocr2\nlocal_only=FALSE\n", false);
        // The major release number 6 becomes OS_RELEASE_NUMBER and decides which prerequisite
        // checks are read.
        write(dir.resolve("etc/release"), "Linux Server release 6.4 (test)\n", false);
        // an earlier permission change left its restore file, so no sudo is needed
        write(dir.resolve("user/.ovab_db_plugin_restore_file_permissions.sh"), "# restore\n", false);
        Files.createDirectories(dir.resolve("tmp"));
        // The properties are set only after every file they name exists.
        System.setProperty("oracle.install.oratab", dir.resolve("etc/oratab").toString());
        System.setProperty("oracle.install.ocrLoc", dir.resolve("etc/ocr.loc").toString());
        System.setProperty("oracle.install.releaseFile", dir.resolve("etc/release").toString());
        System.setProperty("ab.tmpdir", dir.resolve("tmp").toString());
        System.setProperty("user.home", dir.resolve("user").toString());
    }

    @AfterEach
    void restoreSettings() {
        // Saved values are put back and the rest are cleared, so no temp path is left in the JVM
        // after the test.
        for (String s : SETTINGS) {
            if (saved.containsKey(s)) {
                System.setProperty(s, saved.getProperty(s));
            } else {
                System.clearProperty(s);
            }
        }
    }

    /**
     * Kept in a field so a test can call validate on the same host after dehydrating.
     */
    private LocalAssemblyHost host;

    /**
     * params alternate names and values; an odd count would throw ArrayIndexOutOfBoundsException
     * at params[i + 1]. The output folder is always dir/out.
     */
    private Appliance dehydrate(String activator, String... params) throws Exception {
        host = new LocalAssemblyHost(new PrintStream(new ByteArrayOutputStream(), true));
        host.start(activator);
        Properties p = new Properties();
        for (int i = 0; i < params.length; i += 2) {
            p.setProperty(params[i], params[i + 1]);
        }
        return host.dehydrate(p, dir.resolve("out").toFile());
    }

    /**
     * If the appliance lacks the property, the lookup returns null and the call throws
     * NullPointerException, which fails the test at this point.
     */
    private static String sys(Appliance a, String name) {
        return a.getSystemProperties().get(name).getValueAsString();
    }

    @Test
    void singleInstanceHomeBecomesASidbAppliance() throws Exception {
        Appliance a = dehydrate("oracle.install.ovm.plugin.sidb.spif.DBIntrospectorServiceActivator",
            "dbHome", dbHome.toString(), "oracleSid", "orcl", "sysDBAUserName", "sys",
            "sysDBAPassword", "secret", "shutdownDBOK", "true");
        assertEquals("sidb", a.getType());
        assertEquals("orcl.example.com", sys(a, "ORIGINAL_GLOBAL_DB_NAME"));
        assertEquals("11.2.0.4.0", sys(a, "DB_VERSION"));
        assertEquals(dir.resolve("base").toString(), sys(a, "DB_BASE"));
        assertEquals("dba oper asmadmin ", sys(a, "DB_ORACLE_GROUPS"));
        assertEquals("FS", sys(a, "DATA_STORAGE_TYPE"));
        assertEquals("8192", sys(a, "RECOVERY_STORAGE_SIZE"));  // 4 GB in MB, doubled
        assertEquals("6", sys(a, "OS_RELEASE_NUMBER"));
        assertEquals(1521, a.getInputs().get("listener-1").getPort());
        // The data file written by dbca lands in the output folder, while the control file and the
        // deploy script are recorded as appliance content.
        assertTrue(new File(dir.toFile(), "out/dbTemplate.dfb").isFile());
        assertTrue(a.getAllContent().keySet().containsAll(java.util.List.of("dbTemplate.ctl", "sidb-deploy.sh")));
        String home = a.getPackageDefinition().getSystemDefinitions().get("db_home").getExcludes().toString();
        assertTrue(home.contains("dbs/other.dat") && home.contains("network/admin/*.ora"), home);
        assertEquals(dir.resolve("base/fast_recovery_area").toString(),
            a.getPackageDefinition().getSystemDefinitions().get("recovery").getRoot());
        // the deploy scripts ship with the plug-in's classes
        String classes = DBDehydrator.class.getProtectionDomain().getCodeSource().getLocation().toString();
        assertTrue(DBDehydrator.class.getResource("/scripts/plugin/db/db-startup.sh.db").toString().startsWith(classes));
        // the checks are read from the prerequisites file of what the dehydrator recorded (release 6)
        assertEquals("package glibc ", host.validate(a).get(0).split(":")[0]);
    }

    @Test
    void clusterHomeOnFileSystemKeepsItsOcrAndVotingDisks() throws Exception {
        // Only the cluster home is given: the voting disks come from crsctl and the OCR locations
        // from ocr.loc.
        Appliance a = dehydrate("oracle.install.ovm.plugin.crs.spif.CRSIntrospectorServiceActivator",
            "crsHome", gridHome.toString());
        assertEquals("11.2.0.3.0", sys(a, "CRS_VERSION"));
        assertEquals("FS", sys(a, "CRS_STORAGE_TYPE"));
        assertEquals("/u02/ocr1,/u02/ocr2", sys(a, "OCR_DISKS_LOCATIONS"));
        assertEquals("EXTERNAL", sys(a, "OCR_DISKS_REDUNDANCY"));
        assertEquals("/u02/vdsk1,/u02/vdsk2,/u02/vdsk3", sys(a, "VOTING_DISKS_LOCATIONS"));
        assertEquals("NORMAL", sys(a, "VOTING_DISKS_REDUNDANCY"));
        assertEquals(1521, a.getInputs().get("scan-name").getPort());
        // The restore file placed in the user home is carried along as content.
        assertTrue(a.getAllContent().containsKey(".ovab_db_plugin_restore_file_permissions.sh"));
        // Each OCR and voting location becomes its own numbered system definition; the names are
        // sorted so the comparison does not depend on map order.
        assertEquals("[ocr_disk_1, ocr_disk_2, voting_disk_1, voting_disk_2, voting_disk_3]",
            a.getPackageDefinition().getSystemDefinitions().keySet().stream()
                .filter(k -> k.contains("disk")).sorted().toList().toString());
        String home = a.getPackageDefinition().getSystemDefinitions().get("crs_home").getExcludes().toString();
        assertTrue(home.contains("log/*") && home.contains("cfgtoollogs/crsconfig/rootcrs.log"), home);
    }

    @Test
    void racDatabaseJoinsClusterAndDatabaseMetadata() throws Exception {
        // The RAC activator takes both homes and a global name instead of a SID.
        Appliance a = dehydrate("oracle.install.ovm.plugin.racdb.spif.RACDBIntrospectorServiceActivator",
            "crsHome", gridHome.toString(), "dbHome", dbHome.toString(), "globalDbName", "orcl.example.com",
            "sysDBAUserName", "sys", "sysDBAPassword", "secret", "shutdownDBOK", "true");
        assertEquals("crsfsracfs", a.getType());
        assertEquals("orcl", sys(a, "ORACLE_SID"));  // instance orcl1 less its number
        assertEquals("11.2.0.3.0", sys(a, "CRS_VERSION"));
        assertEquals("orcl.example.com",
            a.getInputs().get("scan-name").getUserProperties().get("global-db-name").getValueAsString());
        assertTrue(a.getPackageDefinition().getSystemDefinitions().keySet()
            .containsAll(java.util.List.of("crs_home", "voting_disk_3", "db_home", "oradata")));
        // The ccr folder created in the home is reported as a path ending in db_1/ccr.
        assertTrue(sys(a, "OCM_CCR_DIRS").endsWith("db_1/ccr"));
    }

    @Test
    void cloneTemplateWithoutItsDescriptorFailsDehydration() throws Exception {
        // Rewrites dbca without the step that writes the descriptor, so only the data and control
        // files appear and dehydration must throw.
        write(dbHome.resolve("bin/dbca"), "while [ $# -gt 0 ]; do [ \"$1\" = -datafileJarLocation ] && d=$2; shift; done\n"
            + "echo data > $d/dbTemplate.dfb; echo ctl > $d/dbTemplate.ctl\n", true);
        assertThrows(PluginException.class, () -> dehydrate("oracle.install.ovm.plugin.sidb.spif.DBIntrospectorServiceActivator",
            "dbHome", dbHome.toString(), "oracleSid", "orcl", "sysDBAUserName", "sys",
            "sysDBAPassword", "secret", "shutdownDBOK", "true"));
    }

    @Test
    void commandsReadTheirWholeInputInTheGivenFolder() throws Exception {
        // Fails the test after 20 seconds if exec has not returned.
        String out = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> ProcessUtils.exec(
            List.of("/bin/sh", "-c", "cat; pwd"), null, dir.toFile(), "secret\n".getBytes()));
        // All input bytes reach cat, and pwd prints the working folder; it is compared with dir's
        // real path because the shell reports the resolved folder.
        assertEquals("secret\n" + dir.toRealPath() + "\n", out);
    }
}
