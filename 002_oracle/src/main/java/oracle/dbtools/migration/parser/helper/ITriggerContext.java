/* The migration framework's trigger context, written from its callers in 002_oracle: how a dialect's
   trigger pseudo tables are reached in the target. */
package oracle.dbtools.migration.parser.helper;

/** Maps a dialect's trigger pseudo tables to target row references. */
public interface ITriggerContext {
    /** The target row reference for a pseudo table name, or null when the name is no pseudo table. */
    String getRowReference(String tableName);
}
