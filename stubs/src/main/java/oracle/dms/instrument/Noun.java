/* Stand-in for the monitoring service's oracle.dms.instrument.Noun, written from its callers: a named, typed node
   in a tree of monitored things. */
package oracle.dms.instrument;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: node of the monitoring tree. */
public class Noun {
    private static final Map<String, Noun> NOUNS = new ConcurrentHashMap<>();

    private final String path;
    private final String type;

    private Noun(String path, String type) {
        this.path = path;
        this.type = type;
    }

    /** The noun at the absolute path ("/a/b"), made on first use. */
    public static Noun create(String path) {
        return NOUNS.computeIfAbsent(path, p -> new Noun(p, null));
    }

    /** The child noun of the given name and type under the parent, made on first use. */
    public static Noun create(Noun parent, String name, String type) {
        String p = (parent == null ? "" : parent.path) + "/" + name;
        return NOUNS.computeIfAbsent(p, x -> new Noun(x, type));
    }

    /** The path of the noun. */
    public String getName() {
        return path;
    }

    /** The type of the noun. */
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return path;
    }
}
