/*
 * Starts the IDE core with UI creation turned off, so a runner class can work without windows, and
 * builds the usage line for such runners.
 */
package oracle.dbtools.raptor.headless;

import java.text.MessageFormat;

import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.IdeCore;
import oracle.ide.IdeRunner;
import oracle.ide.IdeStarter;

public class Starter extends IdeStarter {
	public Starter() {
		super();
	}
	@Override
	public void startIde(String command, String[] arguments, IdeCore core) {
	  	IdeArgs args = core.getIdeArgs();
	  	args.setCreateUI(false);
		Ide.startup(core);
	}
	public static String getUsageCommandline(Class<? extends IdeRunner> runner, String xargs) {
		// The runner's class name goes straight into the pattern, and xargs fills {0} directly
		// after it with no separator added.
		return MessageFormat.format("Usage: headless -J-Dide.runner.class=" + runner.getName() + "{0}", xargs);
	}
}
