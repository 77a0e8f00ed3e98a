/*
 * Database features: the descriptors listed under the feature hook define features by a probe
 * query (enabled when it returns a row) or by a class; a connection knows its features only after
 * initializeFeatures and forgets them after cleanupFeatures.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.ide.extension.ElementName;

import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;

import org.junit.jupiter.api.Test;

class DatabaseFeatureRegistryTest {
    /** Enabled on H2 connections. */
    public static class H2Feature implements DatabaseFeature {
        public boolean isFeatureEnabled(Connection conn, String id) {
            try {
                return conn.getMetaData().getDatabaseProductName().startsWith("H2");
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Test
    void featuresFromDescriptors() throws Exception {
        HashStructureHook hook = new HashStructureHook();
        hook.addTextElement("feature-descriptor", "/oracle/dbtools/raptor/utils/features.xml");
        ExtensionRegistry.getExtensionRegistry().registerHook(
            new ElementName("http://xmlns.oracle.com/sqldeveloper/sqldev-feature", "sqldev-feature-hook"), hook);
        Class.forName("org.h2.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:features;MODE=Oracle")) {
            assertFalse(DatabaseFeatureRegistry.isFeatureEnabled(c, "HAS_DUAL"));
            DatabaseFeatureRegistry.initializeFeatures(c);
            assertTrue(DatabaseFeatureRegistry.isFeatureEnabled(c, "HAS_DUAL"));
            assertFalse(DatabaseFeatureRegistry.isFeatureEnabled(c, "HAS_NOTHING"));
            assertTrue(DatabaseFeatureRegistry.isFeatureEnabled(c, "BY_CLASS"));
            assertFalse(DatabaseFeatureRegistry.isFeatureEnabled(c, "UNKNOWN"));
            DatabaseFeatureRegistry.cleanupFeatures(c);
            assertFalse(DatabaseFeatureRegistry.isFeatureEnabled(c, "HAS_DUAL"));
        }
    }
}
