/* The migration framework's translation result, written from its callers: the target text with the
   warnings and dependencies the translation found. */
package oracle.dbtools.migration.translation.api;

import java.util.ArrayList;
import java.util.List;

/** The target text of one translation, its warnings and the objects it depends on. */
public class TranslationResult {
    private final String target;
    private final List<String> warnings = new ArrayList<String>();
    private final List<String> dependencies = new ArrayList<String>();

    public TranslationResult(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public List<String> getDependencies() {
        return dependencies;
    }
}
