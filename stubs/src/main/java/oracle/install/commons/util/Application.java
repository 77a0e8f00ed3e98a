/* Stand-in for the installer framework's application singleton (oracle.install.commons.util). */
package oracle.install.commons.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Program-wide resources, attributes and arguments. */
public final class Application {
    private static final Application INSTANCE = new Application();
    private static final Map<Class<?>, Object> APPS = new HashMap<>();
    private final Map<String, Resource> resources = new ConcurrentHashMap<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private String[] arguments = new String[0];

    private Application() {
    }

    /** The single application. */
    public static Application getInstance() {
        return INSTANCE;
    }

    /** The program's application object of a class (a flow application), made on first call. */
    public static synchronized <T> T getInstance(Class<T> type) {
        Object app = APPS.get(type);
        if (app == null) {
            try {
                app = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
            APPS.put(type, app);
        }
        return type.cast(app);
    }

    /** The resource of the named bundle, read once. */
    public Resource getResource(String bundleName) {
        return resources.computeIfAbsent(bundleName, Resource::new);
    }

    /** A program-wide string setting (a system property), or the default. */
    public String getString(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    /** Sets a program-wide attribute. */
    public synchronized void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /** A program-wide attribute or null. */
    public synchronized Object getAttribute(String name) {
        return attributes.get(name);
    }

    /** The program's command-line arguments. */
    public List<String> getArguments() {
        return Arrays.asList(arguments.clone());
    }

    private static final java.util.Set<Object> EXIT_STATUSES = new java.util.LinkedHashSet<>();

    /** Adds an exit status to those the setup ends with. */
    public static synchronized void addExitStatus(Object status) {
        EXIT_STATUSES.add(status);
    }

    /** The exit statuses added so far. */
    public static synchronized java.util.Set<Object> getExitStatuses() {
        return new java.util.LinkedHashSet<>(EXIT_STATUSES);
    }

    /** Shows a status message to the user: the hosts here have no status line, so nothing is shown. */
    public static void showStatus(String message) {
    }

    /** Clears the status message (nothing is shown here). */
    public static void hideStatus() {
    }

    private final HelpManager helpManager = new HelpManager();

    /** The help topics of the pages. */
    public HelpManager getHelpManager() {
        return helpManager;
    }

    /** Records the program's command-line arguments. */
    public void setArguments(String[] args) {
        this.arguments = args == null ? new String[0] : args.clone();
    }
}
