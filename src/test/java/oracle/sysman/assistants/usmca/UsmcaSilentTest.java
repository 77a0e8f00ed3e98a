/*
 * Runs the storage assistant's command-line operations the way its main does in silent mode
 * (parser, model, performOperation) on the ASM instance stand-in; disks are temporary files.
 */
package oracle.sysman.assistants.usmca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.exception.InvalidCmdLineArgException;
import oracle.sysman.assistants.usmca.model.UsmcaModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks silent-mode disk group, volume and disk-label operations on the non-cluster model, along
 * with the parser's refusals and a disk-size validation. The run helper turns arguments into an
 * operation code, performs it on a UsmcaModel over the temp folder, and returns the model so tests
 * can read its status. Results are then read back over JDBC from the ASM views. Some tests build
 * the model from a parser and change its disk group options before performOperation, to reach
 * cases the command line alone does not give.
 */
class UsmcaSilentTest {
    @TempDir
    Path dir;

    /**
     * Sets the file's length to mb megabytes, so 3 gives 3145728 bytes, and returns its path for
     * -disk or -diskList.
     */
    private String disk(String name, int mb) throws Exception {
        Path p = dir.resolve(name);
        try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "rw")) {
            f.setLength(mb * 1024L * 1024L);
        }
        return p.toString();
    }

    /**
     * Runs the same sequence of calls each time: process, build the model with the parser, set the
     * operation, then perform it.
     */
    private UsmcaModel run(String... args) throws Exception {
        UsmcaCmdLineParser p = new UsmcaCmdLineParser(args);
        short op = p.process();
        UsmcaModel m = new UsmcaModel(dir.toString(), p, false);
        m.setOperationType(op);
        m.performOperation();
        return m;
    }

    /**
     * Returns STATE, TOTAL_MB and TYPE joined by spaces for the group, such as MOUNTED 5 EXTERN,
     * or null when no row matches. Callers pass the upper-cased name.
     */
    private static String state(String group) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "");
             ResultSet rs = c.createStatement().executeQuery(
                 "select STATE||' '||TOTAL_MB||' '||TYPE from \"V$ASM_DISKGROUP\" where NAME='" + group + "'")) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void createDiskGroupMakesTheGroupFromTheDisks() throws Exception {
        // Two disks of 3 and 2 MB make a group of 5 MB.
        UsmcaModel m = run("-silent", "-createDiskGroup", "-diskGroupName", "dg1", "-diskList",
            disk("a", 3) + "," + disk("b", 2), "-redundancy", "external");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // external redundancy shows as type EXTERN.
        assertEquals("MOUNTED 5 EXTERN", state("DG1"));
    }

    @Test
    void lifecycleAndRefusals() throws Exception {
        String d = disk("c", 1);
        // -disk names a single disk, and no redundancy is given; success is checked here as status
        // type 0.
        assertEquals(0, run("-silent", "-createDiskGroup", "-diskGroupName", "dg2", "-disk", d).getStatusType());
        // Creating the same group again on the same disk ends in an error whose message says the
        // group already exists.
        UsmcaModel again = run("-silent", "-createDiskGroup", "-diskGroupName", "dg2", "-disk", d);
        assertEquals(UsmcaModel.STATUS_ERROR, again.getStatusType());
        assertTrue(again.getStatus().contains("already exists"), again.getStatus());
        assertEquals(0, run("-silent", "-dismountDiskGroup", "-diskGroupName", "dg2").getStatusType());
        // A dismounted group still has a row, with state DISMOUNTED.
        assertTrue(state("DG2").startsWith("DISMOUNTED"));
        assertEquals(0, run("-silent", "-mountDiskGroup", "-diskGroupName", "dg2").getStatusType());
        assertEquals(0, run("-silent", "-dropDiskGroup", "-diskGroupName", "dg2").getStatusType());
        // After the drop the group has no row, so state returns null.
        assertEquals(null, state("DG2"));
        // A disk path with no file behind it makes creation fail.
        UsmcaModel missing = run("-silent", "-createDiskGroup", "-diskGroupName", "dg3", "-disk", dir.resolve("none").toString());
        assertEquals(UsmcaModel.STATUS_ERROR, missing.getStatusType());
    }

    @Test
    void createVolumeAddsTheVolumeToItsDiskGroup() throws Exception {
        run("-silent", "-createDiskGroup", "-diskGroupName", "dgv", "-disk", disk("v", 2));
        // The volume name comes back upper-cased as VOL1 in the status message.
        UsmcaModel m = run("-silent", "-createVolume", "-volumeName", "vol1", "-volumeDiskGroup", "dgv", "-volumeSizeGB", "1");
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        assertEquals("Volume VOL1 created successfully.", m.getStatus());
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "");
             ResultSet rs = c.createStatement().executeQuery("select v.SIZE_MB from \"V$ASM_VOLUME\" v, \"V$ASM_DISKGROUP\" g"
                 + " where v.GROUP_NUMBER=g.GROUP_NUMBER and v.VOLUME_NAME='VOL1' and g.NAME='DGV'")) {
            assertTrue(rs.next());
            assertEquals(1024, rs.getInt(1));
        }
        // Naming a disk group that does not exist makes volume creation fail.
        assertEquals(UsmcaModel.STATUS_ERROR, run("-silent", "-createVolume", "-volumeName", "vol2",
            "-volumeDiskGroup", "nodg", "-volumeSizeGB", "1").getStatusType());
    }

    @Test
    void aGroupFailingTheSizeCheckKeepsTheMessagesOfTheGroupsBefore() throws Exception {
        // The parser yields one group, DGS1, on a 1 MB disk; a second group is then added to the
        // model by hand.
        UsmcaCmdLineParser p = new UsmcaCmdLineParser(new String[] {"-silent", "-createDiskGroup", "-diskGroupName", "dgs1",
            "-diskList", disk("s1", 1), "-redundancy", "external"});
        short op = p.process();
        UsmcaModel m = new UsmcaModel(dir.toString(), p, false);
        oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions second = new oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions();
        second.setDiskGroupName("DGS2");
        second.setRedundancy("NORMAL");
        // Disks of 8 and 16 MB have different sizes, which makes this NORMAL group fail the size
        // check.
        for (int mb : new int[] {8, 16}) {
            oracle.sysman.assistants.usmca.model.UsmcaDiskModel dm = new oracle.sysman.assistants.usmca.model.UsmcaDiskModel();
            dm.setDiskPath(disk("s" + mb, mb));
            // The model's size is set to the same number of megabytes as the file.
            dm.setSize(mb);
            second.getDiskList().add(dm);
        }
        // Added after DGS1, so DGS1 is created and reported before DGS2 is refused.
        m.getUsmcaDiskGroupModel().getDiskGroups().add(second);
        m.setOperationType(op);
        m.performOperation();
        assertEquals(UsmcaModel.STATUS_ERROR, m.getStatusType(), m.getStatus());
        // The overall status is an error, but the message still starts with DGS1's success text.
        assertTrue(m.getStatus().startsWith("Disk Group DGS1 created successfully."), m.getStatus());
        assertEquals(null, state("DGS2"));
    }

    @Test
    void externRedundancyMakesAnExternalGroup() throws Exception {
        UsmcaCmdLineParser p = new UsmcaCmdLineParser(new String[] {"-silent", "-createDiskGroup", "-diskGroupName", "dgx",
            "-diskList", disk("x", 2), "-redundancy", "external"});
        short op = p.process();
        // The only parsed group's redundancy is overwritten with EXTERN before the run, so the
        // backend receives that spelling instead of the parser's value.
        UsmcaModel m = new UsmcaModel(dir.toString(), p, false);
        ((oracle.sysman.assistants.usmca.model.UsmcaDiskGroupOptions) m.getUsmcaDiskGroupModel().getDiskGroups().get(0))
            .setRedundancy("EXTERN");
        m.setOperationType(op);
        m.performOperation();
        assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        // EXTERN produces the same external group type that external does.
        assertEquals("MOUNTED 2 EXTERN", state("DGX"));
    }

    @Test
    void disksAreListedOnAnInstanceOlderThanRelease10gR2() throws Exception {
        String d = disk("old", 2);
        run("-silent", "-createDiskGroup", "-diskGroupName", "dgo", "-disk", d);
        // Sets the instance version to 10.1.0.5.0, below 10g Release 2, before disks are fetched.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "")) {
            c.createStatement().executeUpdate("update \"V$INSTANCE\" set VERSION='10.1.0.5.0'");
        }
        try {
            // With a fresh model, fetchDisks must return a list that contains the disk created
            // above, matched by path.
            java.util.ArrayList disks = oracle.sysman.assistants.usmca.service.UsmcaService.getInstance()
                .fetchDisks(new UsmcaModel(dir.toString(), null, false), 0, null);
            assertTrue(disks != null && disks.stream().anyMatch(
                x -> d.equals(((oracle.sysman.assistants.usmca.model.UsmcaDiskModel) x).getDiskPath())), String.valueOf(disks));
        } finally {
            // The version is set back to 12.1.0.2.0 even when the check fails, so later tests on
            // the same instance do not see the older version.
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "")) {
                c.createStatement().executeUpdate("update \"V$INSTANCE\" set VERSION='12.1.0.2.0'");
            }
        }
    }

    /** Disk models of the sizes given in megabytes. */
    private java.util.ArrayList<oracle.sysman.assistants.usmca.model.UsmcaDiskModel> diskModels(int... mbs) {
        // The paths are m0, m1 and so on, taken from the list's size as it grows; no files are
        // created, only paths and sizes are set.
        java.util.ArrayList<oracle.sysman.assistants.usmca.model.UsmcaDiskModel> list = new java.util.ArrayList<>();
        for (int mb : mbs) {
            oracle.sysman.assistants.usmca.model.UsmcaDiskModel dm = new oracle.sysman.assistants.usmca.model.UsmcaDiskModel();
            dm.setDiskPath(dir.resolve("m" + list.size()).toString());
            dm.setSize(mb);
            list.add(dm);
        }
        return list;
    }

    @Test
    void newDisksOfAGroupWithoutMembersAreComparedInAllocationUnits() throws Exception {
        UsmcaModel m = new UsmcaModel(dir.toString(), null, false);
        // no group DGN exists, so no member sets the size; the AU size is 1 MB, given in bytes
        assertTrue(oracle.sysman.assistants.usmca.util.UsmcaValidations
            .isSizeOfDiskEqualAndEqualToDiskMembers(m, "DGN", null, diskModels(8, 8), 1048576));
        // The same call with disks of 8 and 16 MB fails because the sizes differ.
        assertFalse(oracle.sysman.assistants.usmca.util.UsmcaValidations
            .isSizeOfDiskEqualAndEqualToDiskMembers(m, "DGN", null, diskModels(8, 16), 1048576));
    }

    @Test
    void commandLineRules() {
        // process refuses each of these: no -silent, a create with no disk, a mount with no group
        // name, an unknown redundancy, and an unknown option.
        assertThrows(InvalidCmdLineArgException.class,
            () -> new UsmcaCmdLineParser(new String[] {"-createDiskGroup", "-diskGroupName", "x", "-disk", "/d"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new UsmcaCmdLineParser(new String[] {"-silent", "-createDiskGroup", "-diskGroupName", "x"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new UsmcaCmdLineParser(new String[] {"-silent", "-mountDiskGroup"}).process());
        assertThrows(InvalidCmdLineArgException.class, () -> new UsmcaCmdLineParser(
            new String[] {"-silent", "-createDiskGroup", "-diskGroupName", "x", "-disk", "/d", "-redundancy", "triple"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new UsmcaCmdLineParser(new String[] {"-bogus"}).process());
    }

    @Test
    void labelDisksNeedsTheFilterDriverAndLabelsWithThePrefix() throws Exception {
        String d = disk("e", 1);
        // Without the filter-driver property, no disk ends up under the path AFD:NOLBL1.
        run("-silent", "-labelDisks", "-diskGroupName", "dg4", "-disk", d, "-labelPrefix", "nolbl");
        assertEquals(null, header("AFD:NOLBL1"));
        // Setting usmca.afd.loaded to true lets labelling go ahead; the property is cleared in
        // finally.
        System.setProperty("usmca.afd.loaded", "true");
        try {
            UsmcaModel m = run("-silent", "-labelDisks", "-diskGroupName", "dg4", "-disk", d, "-labelPrefix", "lbl");
            assertEquals(UsmcaModel.STATUS_SUCCESS, m.getStatusType(), m.getStatus());
        } finally {
            System.clearProperty("usmca.afd.loaded");
        }
        // The label is AFD: plus the upper-cased prefix plus a number starting at 1, and the
        // labelled disk's header reads PROVISIONED.
        assertEquals("PROVISIONED", header("AFD:LBL1"));
    }

    /**
     * Returns HEADER_STATUS for the disk path, or null when no disk has that path.
     */
    private static String header(String path) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "");
             ResultSet rs = c.createStatement().executeQuery(
                 "select HEADER_STATUS from \"V$ASM_DISK\" where PATH='" + path + "'")) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
