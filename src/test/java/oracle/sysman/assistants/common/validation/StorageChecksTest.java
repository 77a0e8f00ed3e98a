/* Runs the storage checks (shared storage, space, upgrade space) on temporary folders and the database and ASM stand-ins. */
package oracle.sysman.assistants.common.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.backend.preupgrade.ArchiveLogsDO;
import oracle.sysman.assistants.dbma.backend.preupgrade.TablespaceDO;
import oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageCheck;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the space, shared-storage and upgrade-storage checks. StorageSpaceCheck and
 * SharedStorageCheck take their input from a StorageDataParser stored in the context as custom
 * data. UpgradeStorageCheck instead logs in as SYS to read DBA_DATA_FILES, and in the last test
 * V$PARAMETER. It takes tablespace and archive log needs from the context parameters. The status
 * moves from SUCCESS to FAILED_WARNING to FAILED_FATAL as the requested sizes grow.
 */
class StorageChecksTest {
    @TempDir
    Path dir;

    /**
     * Only the custom data is set; these checks need no SID or login.
     */
    private static ConfigContext ctx(StorageDataParser p) {
        ConfigContext c = new ConfigContext();
        c.setCustomData(p);
        return c;
    }

    private static String first(ValidationResultSet rs) {
        return rs.getValidationMessages().get(0).getMessage();
    }

    @Test
    void spaceCheckComparesFreeSpaceWithMandatoryAndOptionalSizes() {
        StorageDataParser p = new StorageDataParser();
        // Both files sit in one folder, 1 each, and the message reports 2 MB needed. So the
        // mandatory and optional sizes of a location are added, in MB.
        p.getMandatorySpaceMap().put(dir.resolve("a.dbf").toString(), 1L);
        p.getOptionalSpaceMap().put(dir.resolve("b.dbf").toString(), 1L);
        ValidationResultSet ok = new StorageSpaceCheck().validate(ctx(p));
        assertEquals("SUCCESS", ok.getStatus());
        // free space moves while other jobs write to the disk, so only its form is compared
        assertTrue(first(ok).matches("The location .* needs 2 MB free and has \\d+ MB\\."), first(ok));

        // Long.MAX_VALUE / 4 is far beyond any disk, while two such values still sum within a
        // long. A short optional size gives a warning, and a short mandatory size is fatal.
        p.getOptionalSpaceMap().put(dir.resolve("b.dbf").toString(), Long.MAX_VALUE / 4);
        assertEquals("FAILED_WARNING", new StorageSpaceCheck().validate(ctx(p)).getStatus());
        p.getMandatorySpaceMap().put(dir.resolve("a.dbf").toString(), Long.MAX_VALUE / 4);
        assertEquals("FAILED_FATAL", new StorageSpaceCheck().validate(ctx(p)).getStatus());
    }

    @Test
    void sharedStorageCheckOnThisNodeAndOnAMissingDiskGroup() {
        StorageDataParser p = new StorageDataParser();
        // The temporary folder is local to this node, while +NOSUCHDG names an ASM disk group that
        // doesn't exist.
        p.setVolumesList(new ArrayList<>(Arrays.asList(dir.toString(), "+NOSUCHDG")));
        ValidationResultSet rs = new SharedStorageCheck().validate(ctx(p));
        assertEquals("FAILED_FATAL", rs.getStatus());
        // One message per location in list order, with a separator appended to the folder path;
        // the one unshared location makes the whole result fatal.
        assertEquals("The location " + dir + File.separator + " is shared by the nodes.", first(rs));
        assertEquals("The location +NOSUCHDG is not shared by the nodes.", rs.getValidationMessages().get(1).getMessage());
    }

    @Test
    void upgradeSpaceFailsWhenATablespaceCannotGrowEnough() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:stor1", "SYS", "pw")) {
            // One SYSTEM file of 104857600 bytes (100 MB) that may autoextend to 209715200 bytes
            // (200 MB).
            c.createStatement().execute("create table if not exists DBA_DATA_FILES (FILE_NAME VARCHAR2(513),"
                + " TABLESPACE_NAME VARCHAR2(30), BYTES NUMBER, MAXBYTES NUMBER, AUTOEXTENSIBLE VARCHAR2(3))");
            c.createStatement().execute("insert into DBA_DATA_FILES values ('" + dir.resolve("system01.dbf")
                + "', 'SYSTEM', 104857600, 209715200, 'YES')");
        }
        ConfigContext c = new ConfigContext();
        c.getSourceDbInfo().setDbSid("stor1");
        c.getSourceDbInfo().addUser("SYS", "pw", "SYSDBA");
        ArrayList<TablespaceDO> ts = new ArrayList<>();
        // TablespaceDO takes the needed size as a string; 50 fits, while 500 below does not.
        ts.add(new TablespaceDO("SYSTEM", "50"));
        c.getParameters().put(UpgradeStorageCheck.PARAM_TABLESPACE, ts);
        assertEquals("SUCCESS", new UpgradeStorageCheck().validate(c).getStatus());

        ts.set(0, new TablespaceDO("SYSTEM", "500"));
        ValidationResultSet big = new UpgradeStorageCheck().validate(c);
        assertEquals("FAILED_FATAL", big.getStatus());
        String summary = big.getValidationMessages().get(1).getMessage();
        // The 100 MB in the summary equals MAXBYTES minus BYTES: 209715200 − 104857600 = 104857600
        // bytes.
        assertTrue(summary.contains("Maximum space allowed on a data file:  100 MB"), summary);
        // The summary sits at index 1, and its actual value carries the sentence that explains the
        // fatal result.
        assertEquals("You do not have enough tablespace space or free disk space to perform the upgrade.",
            big.getValidationMessages().get(1).getActualValue());
    }

    @Test
    void aTablespaceShortageStaysFatalWhenTheRecoveryAreaIsOnlyShort() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:stor2", "SYS", "pw")) {
            c.createStatement().execute("create table if not exists DBA_DATA_FILES (FILE_NAME VARCHAR2(513),"
                + " TABLESPACE_NAME VARCHAR2(30), BYTES NUMBER, MAXBYTES NUMBER, AUTOEXTENSIBLE VARCHAR2(3))");
            c.createStatement().execute("insert into DBA_DATA_FILES values ('" + dir.resolve("system01.dbf")
                + "', 'SYSTEM', 104857600, 209715200, 'YES')");
            c.createStatement().execute("create table if not exists \"V$PARAMETER\" (NAME VARCHAR2(80), VALUE VARCHAR2(4000))");
            // The recovery area points at the temporary folder, whose free space cannot hold the
            // archive log need of Long.MAX_VALUE / 4.
            c.createStatement().execute("insert into \"V$PARAMETER\" (NAME, VALUE) values ('db_recovery_file_dest', '" + dir + "')");
        }
        ConfigContext c = new ConfigContext();
        c.getSourceDbInfo().setDbSid("stor2");
        c.getSourceDbInfo().addUser("SYS", "pw", "SYSDBA");
        ArrayList<TablespaceDO> ts = new ArrayList<>();
        ts.add(new TablespaceDO("SYSTEM", "500"));
        c.getParameters().put(UpgradeStorageCheck.PARAM_TABLESPACE, ts);
        ArrayList<ArchiveLogsDO> logs = new ArrayList<>();
        logs.add(new ArchiveLogsDO(String.valueOf(Long.MAX_VALUE / 4)));
        c.getParameters().put(UpgradeStorageCheck.ARCHIVELOGS, logs);
        // The 500 tablespace need alone is fatal, and the recovery area shortfall reported
        // alongside it leaves the status at FAILED_FATAL.
        assertEquals("FAILED_FATAL", new UpgradeStorageCheck().validate(c).getStatus());
    }
}
