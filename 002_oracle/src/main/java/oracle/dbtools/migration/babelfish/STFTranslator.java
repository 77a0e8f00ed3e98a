/* The migration framework's base of the database's SQL translation hooks, written from its callers in
   002_oracle: reads the source statement from a CLOB, runs the dialect translator with a fresh helper and hands
   the target text back in a new CLOB. */
package oracle.dbtools.migration.babelfish;

import java.sql.SQLException;

import oracle.dbtools.migration.parser.helper.TranslationHelper;
import oracle.dbtools.migration.parser.internalapi.ITranslationAll;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.sql.CLOB;

/** Base of the CLOB-in, CLOB-out translators. */
public abstract class STFTranslator {
    protected STFTranslator() throws SQLException {
    }

    /** The dialect translator. */
    protected abstract ITranslationAll getSQLTranslator();

    /** The name shown with the translator's messages. */
    protected abstract String getTranslatorName();

    /**
     * Translates the CLOB's text into translated[0]. False when there is no translator or no source text;
     * a source that does not translate throws.
     */
    public boolean translateSQL_(CLOB clob, CLOB[] translated) throws SQLException, TranslationException {
        ITranslationAll translator = getSQLTranslator();
        if (translator == null || clob == null || clob.length() == 0) {
            return false;
        }
        String source = clob.getSubString(1, (int) clob.length());
        TranslationResult result = translator.translate(source, new TranslationHelper());
        translated[0] = new CLOB(clob.getJavaSqlConnection(), result.getTarget());
        return true;
    }

    /** Prints an exception of the translator to standard error. */
    protected static void print(Exception e) {
        System.err.println(e);
    }
}
