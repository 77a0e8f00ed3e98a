/* The migration framework's translation context, written from its callers in 002_oracle: what a
   translation of one source dialect needs from its surroundings (preferences, target data types, the name of the
   emulation package). */
package oracle.dbtools.migration.translation.api;

import oracle.dbtools.migration.translation.api.components.TranslationDataType;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;

/** Settings and type mapping of one translation. */
public interface ITranslationContext {
    /** The preferences that apply to the given object (null: the defaults). */
    TranslationPreferences getTranslationPreferences(Object context);

    void setPreferences(TranslationPreferences preferences);

    /** The target type for a source type. */
    TranslationDataType getTargetDataType(TranslationDataType dataType, Object context);

    String getEmulationPackageName();

    void setEmulationPackageName(String name);
}
