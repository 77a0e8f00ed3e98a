/* The migration framework's variable naming hook, written from its callers in 002_oracle: turns a
   source variable name into a target identifier. */
package oracle.dbtools.migration.parser.plugin;

/** Names source variables in the target. */
public interface IVariableNameTranslator {
    /** The target identifier for a source variable name. */
    String translateVariableName(String sourceName);
}
