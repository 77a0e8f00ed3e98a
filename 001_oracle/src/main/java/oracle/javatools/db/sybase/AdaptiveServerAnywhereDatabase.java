/*
 * The model of a Sybase Adaptive Server Anywhere database.
 */
package oracle.javatools.db.sybase;

/**
 * The model of a Sybase Adaptive Server Anywhere database.
 */
public interface AdaptiveServerAnywhereDatabase extends AdaptiveServerDatabase {
}
