/*
 * Runs the storage assistant's cluster managers the way its main does on a cluster (the cluster
 * nodes setting names this machine, so the cluster model is used) on the ASM instance and
 * cluster resource stand-ins; disks are temporary files.
 */
package oracle.sysman.assistants.usmca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.sysman.assistants.usmca.backend.USMInstanceRac;
import oracle.sysman.assistants.usmca.backend.USMVolumeManagerRac;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaModelRac;
import oracle.sysman.assistants.usmca.model.UsmcaVolumeOptions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the storage assistant's cluster-mode operations: disk group create, dismount, mount and
 * drop, mounting on named nodes, volume creation and enabling, and Flex ASM conversion. Results
 * are read from the cluster resource registry and the ASM views. Before each test, system
 * properties point the registry at a new file in the temp folder and set the node list to this
 * machine. The run helper parses arguments, builds a UsmcaModelRac, sets the parsed operation and
 * performs it. Some tests drive the Rac instance and its managers directly and close the instance
 * in finally.
 */
class UsmcaClusterTest {
    @TempDir
    Path dir;

    @BeforeEach
    void cluster() throws Exception {
        // Each test gets its own registry file inside its own temp folder.
        System.setProperty("srvm.registry", dir.resolve("registry.properties").toString());
        // The node name comes from ClusterInfo, so the list matches whichever host runs the test.
        System.setProperty("assistants.cluster.nodes", new ClusterInfo().getLocalNodeName());
    }

    @AfterEach
    void noCluster() {
        // Both properties are cleared so that tests running later in the same JVM do not see a
        // cluster.
        System.clearProperty("assistants.cluster.nodes");
        System.clearProperty("srvm.registry");
    }

    /**
     * Sets the file's length to mb megabytes and returns its path; for example, 2 gives 2 * 1024 *
     * 1024 = 2097152 bytes. The long literals keep the product in long arithmetic.
     */
    private String disk(String name, int mb) throws Exception {
        Path p = dir.resolve(name);
        try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "rw")) {
            f.setLength(mb * 1024L * 1024L);
        }
        return p.toString();
    }

    /**
     * Parses the arguments into an operation code, builds a cluster model over the temp folder
     * with that parser, sets the operation and performs it. Tests read the outcome from the
     * model's status type and pass getStatus as the assertion message.
     */
    private UsmcaModel run(String... args) throws Exception {
        UsmcaCmdLineParser p = new UsmcaCmdLineParser(args);
        short op = p.process();
        UsmcaModel m = new UsmcaModelRac(dir.toString(), p, true);
        m.setOperationType(op);
        m.performOperation();
        return m;
    }

    @Test
    void diskGroupResourceFollowsCreateDismountAndMount() throws Exception {
        UsmcaModel m = run("-silent", "-createDiskGroup", "-diskGroupName", "cdg1", "-diskList",
            disk("a", 2), "-redundancy", "external");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // The resource name is ora., the upper-cased group name, then .dg, so cdg1 becomes
        // ora.CDG1.dg.
        assertEquals("ONLINE", ResourceRegistry.get("ora.CDG1.dg", "STATE"));

        m = run("-silent", "-dismountDiskGroup", "-diskGroupName", "cdg1");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // Dismount takes the resource OFFLINE, and the mount that follows brings it back ONLINE.
        assertEquals("OFFLINE", ResourceRegistry.get("ora.CDG1.dg", "STATE"));

        m = run("-silent", "-mountDiskGroup", "-diskGroupName", "cdg1");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        assertEquals("ONLINE", ResourceRegistry.get("ora.CDG1.dg", "STATE"));
    }

    @Test
    void dropWithNoFileSystemDropsTheGroupAndStopsItsResource() throws Exception {
        // The disk path is kept so the ASM disk view can be queried after the drop.
        String d = disk("c", 10);
        run("-silent", "-createDiskGroup", "-diskGroupName", "cdg3", "-diskList", d, "-redundancy", "external");
        UsmcaModel m = run("-silent", "-dropDiskGroup", "-diskGroupName", "cdg3");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // The dropped group's resource still answers, with STATE OFFLINE.
        assertEquals("OFFLINE", ResourceRegistry.get("ora.CDG3.dg", "STATE"));
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "");
             ResultSet rs = c.createStatement().executeQuery("select HEADER_STATUS from \"V$ASM_DISK\" where PATH='" + d + "'")) {
            assertTrue(rs.next());
            // After the drop, the disk's header status reads FORMER.
            assertEquals("FORMER", rs.getString(1));
        }
    }

    @Test
    void mountingOnNodesThatAllMountReportsSuccess() throws Exception {
        run("-silent", "-createDiskGroup", "-diskGroupName", "cdg4", "-diskList", disk("d", 2), "-redundancy", "external");
        // The group is dismounted first so that the direct mount below has something to do.
        run("-silent", "-dismountDiskGroup", "-diskGroupName", "cdg4");
        // A null parser gives a model tied to no command line, for driving the instance and
        // managers directly.
        UsmcaModelRac m = new UsmcaModelRac(dir.toString(), null, true);
        USMInstanceRac inst = new USMInstanceRac(m);
        // initialize runs before any manager is built from the instance, and close in finally
        // releases it even when an assertion fails.
        inst.initialize();
        try {
            oracle.sysman.assistants.usmca.backend.USMDiskGroupManagerRac dgm =
                new oracle.sysman.assistants.usmca.backend.USMDiskGroupManagerRac(inst);
            dgm.initialize();
            // The node list holds only the local node.
            assertTrue(dgm.mountDiskGroups(new String[] {new ClusterInfo().getLocalNodeName()}, "CDG4", true), m.getStatus());
            assertEquals("ONLINE", ResourceRegistry.get("ora.CDG4.dg", "STATE"));
        } finally {
            inst.close();
        }
    }

    @Test
    void clusterVolumeManagerCreatesAndEnablesAVolume() throws Exception {
        // An 8 MB disk backs the 2 MB volume created below.
        run("-silent", "-createDiskGroup", "-diskGroupName", "cdg2", "-diskList", disk("b", 8), "-redundancy", "external");
        UsmcaModelRac m = new UsmcaModelRac(dir.toString(), null, true);
        USMInstanceRac inst = new USMInstanceRac(m);
        inst.initialize();
        try {
            UsmcaVolumeOptions v = new UsmcaVolumeOptions();
            v.setVolumeName("cvol1");
            v.setDiskGroup("CDG2");
            v.setSize(2);
            v.setSizeUnit("M");
            ArrayList<UsmcaVolumeOptions> vols = new ArrayList<>();
            vols.add(v);
            // The volume manager takes the volumes to create from the model's volume model.
            m.getUsmcaVolumeModel().setVolumes(vols);
            // In cluster mode the instance hands out the Rac volume manager, which is why this
            // cast holds.
            USMVolumeManagerRac vm = (USMVolumeManagerRac) inst.getVolumeManager();
            vm.createVolumes();
            assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
            // After creation the volume list holds exactly one entry, and its name is compared
            // after upper-casing.
            ArrayList fetched = m.getUsmcaVolumeModel().getVolumes();
            assertEquals(1, fetched.size(), m.getStatus());
            UsmcaVolumeOptions got = (UsmcaVolumeOptions) fetched.get(0);
            assertEquals("CVOL1", got.getVolumeName().toUpperCase());
            vm.enableVolumesRac();
            // Enabling leaves exactly one volume resource in the registry.
            assertTrue(ResourceRegistry.names("volume").size() == 1, ResourceRegistry.names("volume").toString());
        } finally {
            inst.close();
        }
    }

    @Test
    void flexConversionCopiesThePasswordFileItNamesIntoTheDiskGroup() throws Exception {
        run("-silent", "-createDiskGroup", "-diskGroupName", "cdg5", "-diskList", disk("e", 2), "-redundancy", "external");
        // The asmcmd script is found under the project's stubs folder, relative to the working
        // directory.
        Path stub = Path.of(System.getProperty("user.dir"), "stubs", "src", "main", "sh", "bin", "asmcmd");
        Path asmcmd = Files.createDirectories(dir.resolve("bin")).resolve("asmcmd");
        // The wrapper sets ASMCMD_STATE_DIR to the temp asm folder and execs the script with all
        // arguments, so disk group contents land under dir/asm.
        Files.writeString(asmcmd, "#!/bin/sh\nASMCMD_STATE_DIR=" + dir.resolve("asm") + " exec " + stub + " \"$@\"\n");
        assertTrue(asmcmd.toFile().setExecutable(true));
        // The ASM password file is placed in the temp dbs folder so the conversion has a file to
        // copy.
        Files.writeString(Files.createDirectories(dir.resolve("dbs")).resolve("orapw+ASM"), "password file");
        // The network argument pairs the interface eth0 with the subnet 10.0.0.0.
        UsmcaModel m = run("-silent", "-convertToFlexASM", "-asmNetworks", "eth0/10.0.0.0", "-diskGroupName", "cdg5");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // The ASM resource's PWFILE points into the group as +CDG5/orapwASM, and the copy under
        // the state folder must hold the source text unchanged.
        assertEquals("+CDG5/orapwASM", ResourceRegistry.get(USMInstanceRac.ASM_RESOURCE, "PWFILE"));
        assertTrue(Files.exists(dir.resolve("asm/CDG5/orapwASM")), "no password file copied into the disk group");
        assertEquals("password file", Files.readString(dir.resolve("asm/CDG5/orapwASM")));
    }
}
