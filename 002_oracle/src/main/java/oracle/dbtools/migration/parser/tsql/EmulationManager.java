/* The migration framework's emulation manager, written from its callers in 002_oracle: names and
   writes the package that holds the T-SQL globals translated code reads (IDENTITY, the database type). */
package oracle.dbtools.migration.parser.tsql;

import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;

import java.util.regex.Matcher;

/** Makes the T-SQL emulation package. */
public class EmulationManager {
    private static final EmulationManager INSTANCE = new EmulationManager();

    public static EmulationManager getEmulationManager() {
        return INSTANCE;
    }

    public String getEmulationPackageName() {
        return "TSQL_EMULATION";
    }

    /** The package specification holding the given declarations and the emulated globals. */
    public String getEmulationPackage(String declarations) {
        String name = getEmulationPackageName();
        return "CREATE OR REPLACE PACKAGE " + name + " AS\n  " + declarations + "\n  IDENTITY NUMBER;\nEND " + name + ";\n/\n";
    }

    /**
     * The package for a connection or (inSchema) for the schema of the source object, followed by the given
     * trigger definitions. The connection is not read: the package text does not depend on it.
     */
    public TranslationResult getEmulationPackage(TranslationDBObjectReference source, Object sqlConn, ITranslationContext context,
                                                 boolean inSchema, String declarations, String triggerDefs) {
        String pkg = getEmulationPackage(declarations);
        if (inSchema && source != null && source.getSchema() != null) {
            pkg = pkg.replaceFirst("PACKAGE " + getEmulationPackageName(), Matcher.quoteReplacement("PACKAGE " + source.getSchema() + "." + getEmulationPackageName()));
        }
        return new TranslationResult(pkg + (triggerDefs == null ? "" : triggerDefs));
    }
}
