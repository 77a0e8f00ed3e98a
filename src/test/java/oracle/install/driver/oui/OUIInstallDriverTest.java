/* Runs the setup driver through the installer host stand-in on a temporary inventory and home. */
package oracle.install.driver.oui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.driver.common.SetupDriverHost;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Status;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OUIInstallDriverTest {
    @TempDir
    Path dir;

    /**
     * System properties and the application's arguments are process-wide. They are cleared after
     * each test so that one test's scratch path or inventory pointer cannot reach the next test;
     * direct logging is switched off for the same reason.
     */
    @AfterEach
    void clear() {
        OUILogHandler.setDirectLoggingEnabled(false);
        Application.getInstance().setArguments(null);
        for (String p : new String[] {"scratchPath", "startup_location", "invPtrLoc", "prereqLogLoc"}) {
            System.clearProperty("oracle.installer." + p);
        }
    }

    @Test
    void loadsPreparesAndRunsTheConfigurationTools() throws Exception {
        Path home = Files.createDirectories(dir.resolve("home/install/config"));
        // There are two tool lines. The listener's command writes its substituted LISTENER_PORT
        // into listener.txt in the home. The repository's command exits with status 3. So one tool
        // succeeds and one fails.
        Files.writeString(home.resolve("main.tools"),
                "listener|Listener|true|echo port $LISTENER_PORT > listener.txt\n"
                + "repository|Repository|false|exit 3\n");
        Files.createDirectories(dir.resolve("inv"));
        // The inventory pointer file names the inventory directory, and the run's
        // installActions.log is expected under that directory's logs folder.
        Files.writeString(dir.resolve("oraInst.loc"), "inventory_loc=" + dir.resolve("inv") + "\ninst_group=dba\n");
        System.setProperty("oracle.installer.scratchPath", Files.createDirectories(dir.resolve("scratch")).toString());
        System.setProperty("oracle.installer.startup_location", dir.resolve("bin").toString());
        System.setProperty("oracle.installer.invPtrLoc", dir.resolve("oraInst.loc").toString());

        // The "listener:" prefix gives LISTENER_PORT=1521 to that tool, and listener.txt shows the
        // value came through as "port 1521".
        Status status = SetupDriverHost.run(new String[] {"-silent", "ORACLE_HOME=" + dir.resolve("home"),
                "TOPLEVEL_COMPONENT=main,1.0", "listener:LISTENER_PORT=1521"});

        // The failing repository tool makes the whole run FAILED. The prepare job still ends
        // SUCCEEDED, and SUCCESS_MINUS_RECTOOL is among the exit statuses. The session file
        // records the failed state and the home name OraHome1.
        assertEquals(Status.FAILED, status);
        assertEquals("port 1521", Files.readString(dir.resolve("home/listener.txt")).trim());
        assertTrue(Files.readString(dir.resolve("home/cfgtoollogs/configToolFailedCommands")).contains("RERUN=failed"));
        String session = Files.readString(home.resolve("main.session"));
        assertTrue(session.contains("state.repository=failed") && session.contains("ORACLE_HOME_NAME=OraHome1"));
        assertTrue(Application.getExitStatuses().contains(OUIExitStatus.SUCCESS_MINUS_RECTOOL));
        assertTrue(Files.exists(dir.resolve("inv/logs/installActions.log")));
        assertEquals(Status.SUCCEEDED, Summary.getInstance().getJobStatuses().get("Prepare configuration"));
    }

    @Test
    void argumentBeforeTheResponseFileWins() throws Exception {
        Files.createDirectories(dir.resolve("inv"));
        Files.writeString(dir.resolve("oraInst.loc"), "inventory_loc=" + dir.resolve("inv") + "\ninst_group=dba\n");
        System.setProperty("oracle.installer.scratchPath", Files.createDirectories(dir.resolve("scratch")).toString());
        System.setProperty("oracle.installer.invPtrLoc", dir.resolve("oraInst.loc").toString());
        Path rsp = Files.writeString(dir.resolve("db.rsp"), "ORACLE_HOME=/from/file\nORACLE_BASE=/base\n");
        // ORACLE_HOME on the command line comes before -responseFile and overrides the file's
        // /from/file. ORACLE_BASE appears only in the file and is still read from it.
        Application.getInstance().setArguments(new String[] {"ORACLE_HOME=" + dir, "-responseFile", rsp.toString()});
        OUIInstallDriver<Object> driver = new OUIInstallDriver<Object>() {
        };
        driver.load();
        assertEquals(dir.toString(), driver.getProperty("ORACLE_HOME"));
        assertEquals("/base", driver.getProperty("ORACLE_BASE"));
    }

    @Test
    void refusesToLoadWithoutScratchPath() {
        // No scratchPath property is set in this test, so the run fails with a message that names
        // the scratch path.
        SetupDriverException e = assertThrows(SetupDriverException.class,
                () -> SetupDriverHost.run(new String[] {"ORACLE_HOME=" + dir}));
        assertTrue(e.getMessage().contains("scratch path"));
    }
}
