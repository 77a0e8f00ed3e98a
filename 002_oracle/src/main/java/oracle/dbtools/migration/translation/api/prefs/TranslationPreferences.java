/* The migration framework's translation preferences, written from its callers: named settings a
   translation reads (kept as text, read as flags). */
package oracle.dbtools.migration.translation.api.prefs;

import java.util.Properties;

/** Named translation settings. */
public class TranslationPreferences {
    /** Whether warnings of the limitation analysis are written into the target text as comments (default true). */
    public static final String WARNING_COMMENTS = "warningComments";

    private final Properties values = new Properties();

    /** The flag of that name, or the given default when it is not set. */
    public boolean getBoolean(String name, boolean dflt) {
        String v = values.getProperty(name);
        return v == null ? dflt : Boolean.parseBoolean(v);
    }
}
