/* Stand-in for the installer framework's context-help registry (oracle.install.commons.activehelp). */
package oracle.install.commons.activehelp;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/** Remembers the help key of each registered component. */
public final class ActiveHelpManager {
    private static final ActiveHelpManager INSTANCE = new ActiveHelpManager();
    private static final Map<Component, String> KEYS = new WeakHashMap<>();

    private ActiveHelpManager() {
    }

    /** The shared manager. */
    public static ActiveHelpManager getInstance() {
        return INSTANCE;
    }

    private DefaultActiveHelpRegistry registry;

    /** Sets where help texts come from. */
    public synchronized void setHelpRegistry(DefaultActiveHelpRegistry registry) {
        this.registry = registry;
    }

    /** Where help texts come from, or null. */
    public synchronized DefaultActiveHelpRegistry getHelpRegistry() {
        return registry;
    }

    /** Registers a component under a help key. */
    public static synchronized void registerComponent(Component component, String helpKey) {
        KEYS.put(component, helpKey);
    }

    /** The help key of a component, or null. */
    public static synchronized String getHelpKey(Component component) {
        return KEYS.get(component);
    }
}
