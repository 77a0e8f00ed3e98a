/* Stand-in for the installer host's configuration commands (oracle.sysman.oii.oiix). */
package oracle.sysman.oii.oiix;

import java.io.File;

/** Builds the commands that run a home's configuration tools again. */
public final class OiixCFOps {
    private OiixCFOps() {
    }

    /** The command that reruns configuration of the home; after a failure, only the failed tools. */
    public static String getCommandForRunConfig(String home, boolean failedOnly) {
        String script = home + File.separator + "cfgtoollogs" + File.separator + "configToolAllCommands";
        return script + " ORACLE_HOME=" + home + (failedOnly ? " RERUN=failed" : "");
    }
}
