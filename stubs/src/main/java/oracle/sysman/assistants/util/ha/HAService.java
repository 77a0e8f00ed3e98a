/* Stand-in for the assistants' cluster service helpers (oracle.sysman.assistants.util.ha): a database service kept by the cluster software, as its settings line. */
package oracle.sysman.assistants.util.ha;

/** A cluster database service. */
public class HAService {
    private final String settings;

    /** A service of its settings line (name and options). */
    public HAService(String settings) {
        this.settings = settings;
    }

    /** The settings line. */
    public String getString() {
        return settings;
    }
}
