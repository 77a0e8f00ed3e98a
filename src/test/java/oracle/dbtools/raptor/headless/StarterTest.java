/*
 * The headless starter brings the IDE core up without UI and runs the runner class it is given;
 * the usage line names the runner class; the host's runner named in the README runs.
 */
package oracle.dbtools.raptor.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.IdeCore;
import oracle.ide.IdeRunner;

import org.junit.jupiter.api.Test;

class StarterTest {
    /** Counts its arguments. */
    public static class CountRunner implements IdeRunner {
        /**
         * The count returned becomes the core's exit status, as the test checks.
         */
        public int run(String[] args) {
            return args.length;
        }
    }

    @Test
    void startsCoreWithoutUIAndRunsTheRunner() {
        IdeArgs args = new IdeArgs();
        // The runner is named by class name in the arguments, and the starter creates it from that
        // name.
        args.setRunnerClass(CountRunner.class.getName());
        IdeCore core = new IdeCore(args);
        // Ide.setArguments receives the same values that are passed to startIde, so the runner
        // sees three.
        Ide.setArguments(new String[] { "a", "b", "c" });
        new Starter().startIde("ide", new String[] { "a", "b", "c" }, core);
        // Starting headless leaves createUI off in the core's arguments.
        assertFalse(core.getIdeArgs().getCreateUI());
        assertEquals(3, core.getExitStatus());
        // The usage line is the fixed command text, followed by the runner's class name and the
        // suffix given.
        assertEquals("Usage: headless -J-Dide.runner.class=" + CountRunner.class.getName() + " <file>",
                     Starter.getUsageCommandline(CountRunner.class, " <file>"));
    }

    @Test
    void hostRunnerOfTheReadmeRuns() {
        IdeArgs args = new IdeArgs();
        // This runner class is given by name only; it prints a line with the argument count and
        // then each argument.
        args.setRunnerClass("oracle.ide.ArgumentsRunner");
        IdeCore core = new IdeCore(args);
        Ide.setArguments(new String[] { "one", "two" });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // System.out is swapped for a buffer so the runner's printout can be compared, and it is
        // restored in finally even if startIde throws.
        System.setOut(new PrintStream(out, true));
        try {
            new Starter().startIde("ide", new String[] { "one", "two" }, core);
        } finally {
            System.setOut(old);
        }
        assertEquals(0, core.getExitStatus());
        // Carriage returns are removed so Windows line endings still match the expected text.
        assertEquals("oracle.ide core ran with 2 argument(s)\none\ntwo\n", out.toString().replace("\r", ""));
    }
}
