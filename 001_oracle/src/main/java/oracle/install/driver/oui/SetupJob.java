/* The whole setup as a progress job, carrying its session's details. */
package oracle.install.driver.oui;

import oracle.install.commons.util.progress.Job;

/** A setup run. */
public class SetupJob extends Job {
    private final SessionDetails sessionDetails;

    /** The setup of a session. */
    public SetupJob(SessionDetails sessionDetails) {
        super("setup", "Setup");
        this.sessionDetails = sessionDetails;
    }

    /** The session's details. */
    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }
}
