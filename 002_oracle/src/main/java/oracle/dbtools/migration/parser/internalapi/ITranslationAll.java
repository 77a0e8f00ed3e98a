/* The migration framework's translator contract, written from its callers in 002_oracle: what a
   translator of one dialect offers (translation, variable naming). */
package oracle.dbtools.migration.parser.internalapi;

import oracle.dbtools.migration.parser.helper.TranslationHelper;
import oracle.dbtools.migration.parser.plugin.IVariableNameTranslator;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;

/** A dialect translator. */
public interface ITranslationAll {
    /** Translates a source script with the given helper. */
    TranslationResult translate(String source, TranslationHelper helper) throws TranslationException;

    IVariableNameTranslator getVariableNameTranslator();
}
