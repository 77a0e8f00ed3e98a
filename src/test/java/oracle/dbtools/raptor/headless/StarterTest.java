/*
 * The headless starter brings the IDE core up without UI and runs the runner class it is given;
 * the usage line names the runner class.
 */
package oracle.dbtools.raptor.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.IdeCore;
import oracle.ide.IdeRunner;

import org.junit.jupiter.api.Test;

class StarterTest {
    /** Counts its arguments. */
    public static class CountRunner implements IdeRunner {
        public int run(String[] args) {
            return args.length;
        }
    }

    @Test
    void startsCoreWithoutUIAndRunsTheRunner() {
        IdeArgs args = new IdeArgs();
        args.setRunnerClass(CountRunner.class.getName());
        IdeCore core = new IdeCore(args);
        Ide.setArguments(new String[] { "a", "b", "c" });
        new Starter().startIde("ide", new String[] { "a", "b", "c" }, core);
        assertFalse(core.getIdeArgs().getCreateUI());
        assertEquals(3, core.getExitStatus());
        assertEquals("Usage: headless -J-Dide.runner.class=" + CountRunner.class.getName() + " <file>",
                     Starter.getUsageCommandline(CountRunner.class, " <file>"));
    }
}
