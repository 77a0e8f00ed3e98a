/* Stand-in for the installer framework's context-help registry (oracle.install.commons.activehelp). */
package oracle.install.commons.activehelp;

import java.awt.Component;

/** Takes the help keys of the pages' components; no context help shows here, so nothing is kept. */
public final class ActiveHelpManager {
    private static final ActiveHelpManager INSTANCE = new ActiveHelpManager();

    private ActiveHelpManager() {
    }

    /** The shared manager. */
    public static ActiveHelpManager getInstance() {
        return INSTANCE;
    }

    /** Sets where help texts come from (not kept: no context help shows here). */
    public synchronized void setHelpRegistry(DefaultActiveHelpRegistry registry) {
    }

    /** Registers a component under a help key (not kept: no context help shows here). */
    public static synchronized void registerComponent(Component component, String helpKey) {
    }
}
