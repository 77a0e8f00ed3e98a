/*
 * An optional database feature that DatabaseFeatureRegistry can test a connection for; a class
 * named in a feature descriptor implements it (the query-backed features share one built-in).
 */
package oracle.dbtools.raptor.utils;

import java.sql.Connection;

/**
 * A check whether a connection supports a feature.
 */
public interface DatabaseFeature {
    /** @return true when the feature id is available on conn */
    boolean isFeatureEnabled(Connection conn, String id);
}
