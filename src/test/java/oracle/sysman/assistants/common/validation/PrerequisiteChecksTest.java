/* Runs the upgrade and plug-in prerequisite checks on the database stand-in and temporary folders. */
package oracle.sysman.assistants.common.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.dbux.validation.DBUpgradableStatusCheck;
import oracle.sysman.assistants.dbma.dbux.validation.DatabaseOptionsCheck;
import oracle.sysman.assistants.dbma.dbux.validation.DiagDestCheck;
import oracle.sysman.assistants.dbma.dbux.validation.OracleHomeOwnerCheck;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test builds a ConfigContext for its own SID with a SYS login as SYSDBA, so tests change
 * views such as V$INSTANCE on separate databases without disturbing each other. A check is judged
 * by its status string and first message. Between runs the test edits the database, the temporary
 * folder or the context, then validates again with a fresh check. The plug-in tests switch the
 * dump type between MDXML, RMAN and TAR, and the last test points the check at a temporary oratab
 * through a system property.
 */
class PrerequisiteChecksTest {
    @TempDir
    Path dir;

    /**
     * Only the SID and the SYS login are set; tests that need homes, dump types or parameters add
     * them to the returned context.
     */
    private static ConfigContext ctx(String sid) {
        ConfigContext c = new ConfigContext();
        c.getSourceDbInfo().setDbSid(sid);
        c.getSourceDbInfo().addUser("SYS", "pw", "SYSDBA");
        return c;
    }

    /**
     * Each statement runs on its own connection, which is closed afterwards; with JDBC's default
     * autocommit the change is committed before the next validate.
     */
    private static void sql(String sid, String stmt) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:" + sid, "SYS", "pw")) {
            c.createStatement().execute(stmt);
        }
    }

    /**
     * Index 0 is the first message the check reports; a result with no messages would throw
     * IndexOutOfBoundsException here.
     */
    private static String first(ValidationResultSet rs) {
        return rs.getValidationMessages().get(0).getMessage();
    }

    @Test
    void upgradableStatusFollowsTheInstance() throws Exception {
        ValidationResultSet ok = new DBUpgradableStatusCheck().validate(ctx("chk1"));
        assertEquals("SUCCESS", ok.getStatus(), ok.toString());
        assertEquals("The source database can be upgraded.", first(ok));
        // OPEN MIGRATE makes the check fatal. The status is then set back to OPEN, so the next
        // step isolates the active backup.
        sql("chk1", "update \"V$INSTANCE\" set STATUS = 'OPEN MIGRATE'");
        assertEquals("FAILED_FATAL", new DBUpgradableStatusCheck().validate(ctx("chk1")).getStatus());
        sql("chk1", "update \"V$INSTANCE\" set STATUS = 'OPEN'");
        // An active V$BACKUP row gives FAILED_ERROR rather than a fatal result.
        sql("chk1", "insert into \"V$BACKUP\" values (1, 'ACTIVE')");
        assertEquals("FAILED_ERROR", new DBUpgradableStatusCheck().validate(ctx("chk1")).getStatus());
        sql("chk1", "update \"V$INSTANCE\" set VERSION = '11.2.0.1'");
        ValidationResultSet old = new DBUpgradableStatusCheck().validate(ctx("chk1"));
        assertEquals("FAILED_FATAL", old.getStatus());
        assertEquals("Upgrade from database version 11.2.0.1 is not supported.", first(old));
    }

    @Test
    void containerDatabaseMustBeOpenCdb() throws Exception {
        // chk2 starts as a non-container database, so the first run fails with an error.
        ValidationResultSet no = new ContainerDBValidityCheck().validate(ctx("chk2"));
        assertEquals("FAILED_ERROR", no.getStatus());
        assertEquals("The database is not a container database.", first(no));
        sql("chk2", "update \"V$DATABASE\" set CDB = 'YES'");
        assertEquals("SUCCESS", new ContainerDBValidityCheck().validate(ctx("chk2")).getStatus());
        // With CDB already set to YES, MOUNTED counts as not open, and that becomes the first
        // message.
        sql("chk2", "update \"V$INSTANCE\" set STATUS = 'MOUNTED'");
        assertEquals("The container database is not open.", first(new ContainerDBValidityCheck().validate(ctx("chk2"))));
    }

    @Test
    void diagnosticDestinationMustBeAnAbsoluteWritableFolder() {
        ConfigContext c = ctx("chk3");
        // No diagnostic destination has been set yet, so the check asks for one.
        assertEquals("Specify a folder.", first(new DiagDestCheck().validate(c)));
        c.getParameters().put(DiagDestCheck.PARAM_ADR, "rel/adr");
        ValidationResultSet rel = new DiagDestCheck().validate(c);
        assertEquals("FAILED_FATAL", rel.getStatus());
        assertTrue(first(rel).contains("is relative"), first(rel));
        // An absolute path under the temporary folder passes even though it doesn't exist yet; the
        // check creates the folder, as the next assertion shows.
        c.getParameters().put(DiagDestCheck.PARAM_ADR, dir.resolve("adr").toString());
        assertEquals("SUCCESS", new DiagDestCheck().validate(c).getStatus());
        assertTrue(dir.resolve("adr").toFile().isDirectory());
    }

    @Test
    void ownedHomesAndOptionsPass() {
        ConfigContext c = ctx("chk4");
        // Source and target home are the same temporary folder, which the user running the test
        // owns.
        c.setSourceHome(dir.toString());
        c.setTargetHome(dir.toString());
        assertEquals("SUCCESS", new OracleHomeOwnerCheck().validate(c).getStatus());
        assertEquals("SUCCESS", new DatabaseOptionsCheck().validate(c).getStatus());
    }

    @Test
    void plugCompatibilityReportsTheRecordedViolations() throws Exception {
        ConfigContext c = ctx("chk5");
        // The template's pdbname PDB1 matches the PDB name pdb1 set below except in case, and the
        // first run passes.
        Path xml = dir.resolve("pdb1.xml");
        java.nio.file.Files.writeString(xml, "<PDB><pdbname>PDB1</pdbname></PDB>");
        c.getDumpType().setDumptype("MDXML");
        c.getDumpType().setPDBTemplate(xml.toString());
        c.getPDBInfo().setPDBName("pdb1");
        ValidationResultSet ok = new PlugCompatibilityCheck().validate(c);
        assertEquals("SUCCESS", ok.getStatus(), ok.toString());
        // Only the PENDING row is reported. The RESOLVED error leaves neither a message nor an
        // error status, so the result is one warning message.
        sql("chk5", "insert into PDB_PLUG_IN_VIOLATIONS values ('PDB1', 'WARNING', 'Character set mismatch', 'PENDING')");
        sql("chk5", "insert into PDB_PLUG_IN_VIOLATIONS values ('PDB1', 'ERROR', 'Old one', 'RESOLVED')");
        ValidationResultSet warn = new PlugCompatibilityCheck().validate(c);
        assertEquals("FAILED_WARNING", warn.getStatus());
        assertEquals("Character set mismatch", first(warn));
        assertEquals(1, warn.getValidationMessages().size());
    }

    @Test
    void plugSourcesMustBeReadable() throws Exception {
        ConfigContext c = ctx("chk6");
        // With RMAN the backup file is checked first. missing.dfb is never created, and p.xml
        // isn't either.
        c.getDumpType().setDumptype("RMAN");
        c.getDumpType().setPDBTemplate(dir.resolve("p.xml").toString());
        c.getDumpType().setRmanBackup(dir.resolve("missing.dfb").toString());
        assertEquals("The pluggable database backup file cannot be found.", first(new PlugCompatibilityCheck().validate(c)));
        c.getDumpType().setDumptype("TAR");
        Path tar = dir.resolve("pdb.tar.gz");
        java.nio.file.Files.writeString(dir.resolve("pdb2.xml"), "<PDB/>");
        // The system tar writes a gzip archive with pdb2.xml at its top level; exit code 0 shows
        // it was built before the check reads it.
        Process p = new ProcessBuilder("tar", "czf", tar.toString(), "-C", dir.toString(), "pdb2.xml").start();
        assertEquals(0, p.waitFor());
        c.getDumpType().setArcLocation(tar.toString());
        c.getPDBInfo().setPDBName("pdb2");
        assertEquals("SUCCESS", new PlugCompatibilityCheck().validate(c).getStatus());
        // Overwriting the archive with plain text keeps the path but leaves nothing to unpack,
        // which gives FAILED_ERROR.
        java.nio.file.Files.writeString(tar, "not an archive");
        assertEquals("FAILED_ERROR", new PlugCompatibilityCheck().validate(c).getStatus());
    }

    @Test
    void sourceDatabaseListedInOratabForItsOwnHomePasses() throws Exception {
        Path oratab = dir.resolve("oratab");
        // An oratab line is SID:home:flag, here orcl with a home under the temporary folder. The
        // oracle.oratab property points the check at this file and is cleared in the finally.
        java.nio.file.Files.writeString(oratab, "orcl:" + dir.resolve("home") + ":N\n");
        System.setProperty("oracle.oratab", oratab.toString());
        try {
            ConfigContext c = ctx("orcl");
            c.getSourceDbInfo().setOracleHome(dir.resolve("home").toString());
            ValidationResultSet own = new DBIdentificationCheck().validate(c);
            assertEquals("SUCCESS", own.getStatus(), own.toString());
            // Another home for the same SID fails, so the check compares the oratab home with the
            // source database's home.
            c.getSourceDbInfo().setOracleHome(dir.resolve("other").toString());
            assertEquals("FAILED_ERROR", new DBIdentificationCheck().validate(c).getStatus());
        } finally {
            System.clearProperty("oracle.oratab");
        }
    }
}
