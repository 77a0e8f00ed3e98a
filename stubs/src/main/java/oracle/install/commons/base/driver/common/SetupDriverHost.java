/*
 * Stand-in example of the installer host's part (oracle.install.commons.base.driver): the
 * installer makes the product's setup driver and runs its lifecycle. No class of the project
 * extends the abstract oracle.install.driver.oui.OUIInstallDriver, so this host makes a minimal
 * concrete subclass of it, hands it the arguments and a progress display printing to standard
 * output, and runs it: load, the derived properties, prepare configuration, configuration tools.
 *
 * Usage (system properties oracle.installer.scratchPath, oracle.installer.startup_location and
 * oracle.installer.invPtrLoc as the installer sets them):
 *   SetupDriverHost [-silent] [-noconfig] [-responseFile file] NAME=value...
 */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.commons.util.progress.Status;
import oracle.install.driver.oui.OUIInstallDriver;

/** Runs the setup driver the way the installer does. */
public final class SetupDriverHost {
    private SetupDriverHost() {
    }

    /** Runs the driver on the arguments; returns the state of the configuration. */
    public static Status run(String[] args) throws Exception {
        Application.getInstance().setArguments(args);
        OUIInstallDriver<Object> driver = new OUIInstallDriver<Object>() {
        };
        driver.setProgressUI(new ProgressUI() {
            public void update(Job job) {
                System.out.println(job.getName() + ": " + job.getStatus());
            }
        });
        return driver.run();
    }

    /** Runs the driver and prints the outcome; exits 1 when the setup failed to run. */
    public static void main(String[] args) throws Exception {
        try {
            Status status = run(args);
            System.out.println("configuration: " + status);
            System.out.println("summary: " + Summary.getInstance().getJobStatuses());
            System.out.println("exit statuses: " + Application.getExitStatuses());
        } catch (SetupDriverException e) {
            System.err.println("setup failed: " + e.getMessage());
            System.exit(1);
        }
    }
}
