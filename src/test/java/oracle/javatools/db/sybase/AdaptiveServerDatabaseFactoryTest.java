/*
 * Tests the Sybase Adaptive Server models' rules without a server: the factory's descriptors per
 * product and version, the expansion of the shortened DOUBLE PRECISION name the driver reports,
 * and a refused delete with the dependent-objects code becoming a CascadeRequiredException.
 */
package oracle.javatools.db.sybase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.InvalidNameException;

import org.junit.jupiter.api.Test;

/**
 * Neither test needs a server: the descriptors come from the factory, and the database is built
 * with a null connection.
 */
class AdaptiveServerDatabaseFactoryTest {
  @Test
  void descriptorsFollowProductAndVersion() throws Exception {
    AdaptiveServerDatabaseFactory f = new AdaptiveServerDatabaseFactory();
    DatabaseDescriptor ase = f.getDatabaseDescriptor(AdaptiveServerEnterpriseDatabaseImpl.class);
    DatabaseDescriptor ase15 = f.getDatabaseDescriptor(AdaptiveServerEnterprise15DatabaseImpl.class);
    assertTrue(ase15 instanceof AdaptiveServerEnterprise15Descriptor);
    assertEquals(12, ase.getDatabaseVersion());
    // Asking again for the same class returns the same descriptor instance, not a new one.
    assertSame(ase, f.getDatabaseDescriptor(AdaptiveServerEnterpriseDatabaseImpl.class));
    // This name is 40 characters long; the version 15 descriptor accepts it, while the version 12
    // one refuses it.
    String name40 = "a234567890123456789012345678901234567890";
    ase15.validateName("TABLE", name40);
    assertThrows(InvalidNameException.class, () -> ase.validateName("TABLE", name40));
    assertTrue(f.getDatabaseDescriptor(AdaptiveServerAnywhereDatabaseImpl.class) instanceof AdaptiveServerAnywhereDescriptor);
  }

  @Test
  void driverNamesAndDeleteErrorsAreInterpreted() throws Exception {
    // Built with a null connection, since only name normalising and error mapping are used.
    AdaptiveServerEnterpriseDatabaseImpl db = new AdaptiveServerEnterpriseDatabaseImpl("store", "ase", null);
    // The surrounding spaces are trimmed, the tab counts as a separator and the shortened precis
    // is written out in full, in upper case.
    assertEquals("DOUBLE PRECISION", db.normaliseDataTypeName(" double\tprecis "));
    // Other names only have the tab turned into a space; their case is kept.
    assertEquals("char varying", db.normaliseDataTypeName("char\tvarying"));

    // A delete refused with vendor code 3712 is turned into a CascadeRequiredException.
    DBSQLException dependents = new DBSQLException(new SQLException("Cannot drop the table", "S1000", 3712), "drop");
    assertThrows(CascadeRequiredException.class, () -> db.processDeleteException(dependents, null));
    DBSQLException other = new DBSQLException(new SQLException("Permission denied", "S1000", 262), "drop");
    // Any other code is rethrown as the very same exception object, which assertSame checks.
    assertSame(other, assertThrows(DBSQLException.class, () -> db.processDeleteException(other, null)));
  }
}
