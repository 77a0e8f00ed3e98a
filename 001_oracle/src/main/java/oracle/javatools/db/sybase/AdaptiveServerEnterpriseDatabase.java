/*
 * The model of a Sybase Adaptive Server Enterprise database.
 */
package oracle.javatools.db.sybase;

/**
 * The model of a Sybase Adaptive Server Enterprise database.
 */
public interface AdaptiveServerEnterpriseDatabase extends AdaptiveServerDatabase {
}
