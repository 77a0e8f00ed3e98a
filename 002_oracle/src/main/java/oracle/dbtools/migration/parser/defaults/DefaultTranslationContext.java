/* The migration framework's default translation context, written from its callers in 002_oracle:
   keeps preferences and the emulation package name; types pass through under their upper-case name. Dialects
   extend it with their own type tables. */
package oracle.dbtools.migration.parser.defaults;

import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;

/** Context used when no dialect supplies one. */
public class DefaultTranslationContext implements ITranslationContext {
    private TranslationPreferences preferences = new TranslationPreferences();
    private String emulationPackageName;

    public TranslationPreferences getTranslationPreferences(Object context) {
        return preferences;
    }

    public void setPreferences(TranslationPreferences preferences) {
        this.preferences = preferences == null ? new TranslationPreferences() : preferences;
    }

    /** A copy of the source type under its upper-case name. */
    public TranslationDataType getTargetDataType(TranslationDataType dataType, Object context) {
        TranslationDataType t = new TranslationDataType(removeQuoteCharacters(dataType.getDataType().trim()).toUpperCase());
        t.setPrecision(dataType.getPrecision());
        t.setScale(dataType.getScale());
        return t;
    }

    public String getEmulationPackageName() {
        return emulationPackageName;
    }

    public void setEmulationPackageName(String name) {
        emulationPackageName = name;
    }

    /** The name without the brackets or double quotes that delimit it. */
    protected String removeQuoteCharacters(String name) {
        if (name.length() >= 2 && ((name.startsWith("[") && name.endsWith("]"))
                || (name.startsWith("\"") && name.endsWith("\"")))) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
