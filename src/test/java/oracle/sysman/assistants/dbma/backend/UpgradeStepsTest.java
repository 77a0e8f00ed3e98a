/*
 * Runs the upgrade assistant's steps, as its engine starts them, on the database stand-in: the
 * pre-upgrade step writes the new home's init.ora and bounces the database, the upgrade step runs
 * the new home's upgrade and post-upgrade scripts; a failing script fails the step; the restore step
 * puts the database's oratab entry back on the old home.
 */
package oracle.sysman.assistants.dbma.backend;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Exercises the upgrade assistant's pre-upgrade, upgrade and restore steps through a small
 * CompManager subclass that lists only the step ids a test names and runs them in order. Each test
 * first lays out a temporary old and new home with the scripts the upgrade step reads. It then
 * builds the engine from command-line arguments naming the SID and the old home, calls
 * startOperation, and checks files, query results or the recorded failure messages. Each test uses
 * a different SID.
 */
class UpgradeStepsTest {
    @TempDir
    Path dir;

    /** An engine that runs the registered steps of the ids given, stopping at the first failure. */
    private static final class Engine extends CompManager {
        /**
         * Holds the message of the step exception that stopped the run. It stays empty when every
         * step succeeds, and it never holds more than one entry because performOperation returns
         * after the first failure.
         */
        final List<String> failures = new ArrayList<>();
        /**
         * Step ids in run order; getSteps builds new Step objects from them on every call.
         */
        private final String[] ids;

        /**
         * Wraps the raw arguments in CmdLineArgs for the superclass; ids may be empty, as in the
         * database-selection test, and then no step runs.
         */
        Engine(String newHome, String[] args, String... ids) {
            super(newHome, new CmdLineArgs(args));
            this.ids = ids;
        }

        /**
         * Returns a new handler on every call that drops both messages and progress, so steps can
         * report without a user interface.
         */
        @Override
        public MessageHandler getMessageHandler() {
            return new MessageHandler() {
                public void showMessage(String message) {
                }

                public void showProgress(int percent, String stepName) {
                }
            };
        }

        @Override
        public Step[] getSteps() {
            // Asks StepFactory for the basic step registered under each id, so each array index
            // matches that id's position in the list.
            Step[] steps = new Step[ids.length];
            for (int i = 0; i < ids.length; i++) {
                steps[i] = StepFactory.getBasicStep(ids[i]);
            }
            return steps;
        }

        @Override
        protected void performOperation() {
            // Runs the steps in order with this engine as their context; on a
            // StepExecutionException or InterruptedException it records the message and skips the
            // remaining steps.
            for (Step s : getSteps()) {
                try {
                    s.execute(this);
                } catch (StepExecutionException | InterruptedException e) {
                    failures.add(e.getMessage());
                    return;
                }
            }
        }

        @Override
        protected String getInitfileName() {
            return "";
        }
    }

    /**
     * Creates new/rdbms/admin, new/sqlplus/admin/help and old/dbs under the temp folder. It writes
     * the given text as catupgrd.sql, a post-upgrade catuppst.sql that sets every registry row to
     * VALID, and an hlpbld.sql that inserts its first argument. It returns the new home; tests
     * that never run the upgrade step pass an empty script.
     */
    private Path homes(String upgradeScript) throws Exception {
        Path newHome = dir.resolve("new");
        Files.createDirectories(newHome.resolve("rdbms/admin"));
        Files.createDirectories(newHome.resolve("sqlplus/admin/help"));
        Files.createDirectories(dir.resolve("old/dbs"));
        Files.writeString(newHome.resolve("rdbms/admin/catupgrd.sql"), upgradeScript);
        Files.writeString(newHome.resolve("rdbms/admin/catuppst.sql"), "update upgrade_registry set status = 'VALID';\n");
        Files.writeString(newHome.resolve("sqlplus/admin/help/hlpbld.sql"),
            "create table help_source (name varchar2(30));\ninsert into help_source values ('&1');\n");
        return newHome;
    }

    /**
     * Points the engine at the SID, the old home as source and a parallelism of 1, and sets the
     * SYS password and the temp folder as Oracle base before any step runs.
     */
    private Engine engine(Path newHome, String sid, String... ids) {
        Engine e = new Engine(newHome.toString(), new String[] {"-sid", sid, "-sourceOracleHome",
            dir.resolve("old").toString(), "-parallelism", "1"}, ids);
        e.getCommonAttributes().setPassword("SYS", "pw");
        e.getCommonAttributes().setOracleBase(dir.toString());
        return e;
    }

    @Test
    void upgradeRunsTheNewHomesScripts() throws Exception {
        // Connects as SYSDBA to seed the instance named by the SID; the same connection is read
        // again after the steps.
        SQLEngine db = new SQLEngine("upgsteps1");
        db.connect("SYS", "pw", "SYSDBA");
        // A non-default compatible parameter gives the pre-upgrade step a value to carry into the
        // new home's init file, where it must be the only line.
        db.executeSql("insert into \"V$PARAMETER\" (NAME, VALUE, ISDEFAULT) values ('compatible', '11.2.0', 'FALSE')");
        // The upgrade script records its first substitution argument in the opt column, so the row
        // shows what the step passed to it.
        Path newHome = homes("create table upgrade_registry (comp_id varchar2(30), status varchar2(11), opt varchar2(20));\n"
            + "insert into upgrade_registry values ('CATALOG', 'UPGRADED', '&1');\n");

        Engine e = engine(newHome, "upgsteps1", DBMAStepID.PRE_MIG, DBMAStepID.RDBMS_UPG);
        e.startOperation();

        assertEquals(List.of(), e.failures);
        // The init file is init plus the SID plus .ora, in the new home's dbs folder.
        assertEquals(List.of("compatible=11.2.0"), Files.readAllLines(newHome.resolve("dbs/initupgsteps1.ora")));
        // The row reads CATALOG, then VALID because the post-upgrade script overwrote UPGRADED,
        // then PARALLEL=NO, the argument the step passed to catupgrd.sql.
        assertArrayEquals(new String[] {"CATALOG|VALID|PARALLEL=NO"}, db.executeQuery("select * from upgrade_registry"));
        // hlpbld.sql received helpus.sql as its argument.
        assertArrayEquals(new String[] {"helpus.sql"}, db.executeQuery("select name from help_source"));
        // The post-upgrade script's text appears in the step's log file inside the logging folder.
        assertTrue(Files.readString(Path.of(e.getLoggingFolder(), RDBMSUpgradeStep.LOG_FILENAME))
            .contains("update upgrade_registry set status = 'VALID'"));
        db.done();
    }

    @Test
    void failingUpgradeScriptFailsTheStepWithTheLogFolder() throws Exception {
        // The insert names a table that no script creates, so the upgrade script fails.
        Path newHome = homes("insert into no_such_table values (1);\n");
        Engine e = engine(newHome, "upgsteps2", DBMAStepID.RDBMS_UPG);
        e.startOperation();
        // Exactly one failure is recorded, and its message names the logging folder.
        assertEquals(List.of("The upgrade failed. See the logs in " + e.getLoggingFolder() + "."), e.failures);
    }

    @Test
    void restorePutsTheOratabEntryBackOnTheOldHome() throws Exception {
        Path newHome = homes("");
        Path oratab = dir.resolve("oratab");
        // The entry starts out on the new home, in the form SID:home:flag.
        Files.writeString(oratab, "upgsteps3:" + newHome + ":N\n");
        // The oratab location comes from this system property. It is cleared in finally even when
        // the run throws, so it does not carry over into other tests.
        System.setProperty("oracle.oratab", oratab.toString());
        try {
            engine(newHome, "upgsteps3", DBMAStepID.RESTORE_DATABASE_STEP).startOperation();
        } finally {
            System.clearProperty("oracle.oratab");
        }
        // Only the home field changes; the SID and the N flag stay as they were.
        assertEquals(List.of("upgsteps3:" + dir.resolve("old") + ":N"), Files.readAllLines(oratab));
    }

    @Test
    void selectingAnotherDatabaseTakesItsName() throws Exception {
        // No step ids are given, so startOperation runs no step.
        Engine e = engine(homes(""), "upgsteps4");
        e.startOperation();
        // Selecting another SID on the old home returns true and replaces the global database
        // name, as checked next.
        assertTrue(e.setSelectedDatabase(dir.resolve("old").toString(), "upgsteps5"));
        assertEquals("upgsteps5", e.getCommonAttributes().getGDBName());
    }
}
