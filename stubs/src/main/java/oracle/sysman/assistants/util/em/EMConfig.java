/*
 * Stand-in for the assistants' management console set-up (oracle.sysman.assistants.util.em): runs
 * the console configuration tool of the source home (<SRC_OH>/bin/emca) with the parameters set in
 * ParamsManager; where the tool is absent (as here) the set-up fails.
 */
package oracle.sysman.assistants.util.em;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A console set-up run. */
public class EMConfig {
    /** Runs the set-up. */
    public void perform() throws EMConfigException {
        String home = ParamsManager.PARAMS.get("SRC_OH");
        File emca = new File(home == null ? "" : home, "bin" + File.separator + "emca");
        if (!emca.canExecute()) {
            throw new EMConfigException("The console configuration tool " + emca + " is not available.");
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(emca.getPath());
        cmd.add("-silent");
        for (Map.Entry<String, String> e : ParamsManager.PARAMS.entrySet()) {
            cmd.add("-" + e.getKey());
            cmd.add(e.getValue());
        }
        try {
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new EMConfigException(emca + " failed with exit code " + p.exitValue());
            }
        } catch (java.io.IOException e) {
            throw new EMConfigException(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new EMConfigException("interrupted");
        }
    }
}
