/*
 * Tests the TimesTen model's rules without a server: the version 7 descriptor refuses reserved
 * words and long names, and the data types its factory registers (VARCHAR2 with a BYTE/CHAR
 * unit, the 11g ROWID beside the version 7 types) write and check their usages.
 */
package oracle.javatools.db.timesten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;

import org.junit.jupiter.api.Test;

class TimesTen7DatabaseDescriptorTest {
  @Test
  void namesFollowTheVersion7Rules() throws Exception {
    // The descriptor is built directly, with no factory or connection.
    TimesTen7DatabaseDescriptor<TimesTenDatabase> d = new TimesTen7DatabaseDescriptor<TimesTenDatabase>();
    assertEquals(7, d.getDatabaseVersion());
    // Letters, digits, an underscore and # are accepted in a plain name.
    d.validateName("TABLE", "ORDERS_2024#");
    // ROWNUM is accepted only inside double quotes; the bare word is refused on the next line.
    d.validateName("TABLE", "\"ROWNUM\"");
    assertThrows(InvalidNameException.class, () -> d.validateName("TABLE", "ROWNUM"));
    // This name is 31 characters long, and it is refused.
    assertThrows(InvalidNameException.class, () -> d.validateName("TABLE", "A234567890123456789012345678901"));
  }

  @Test
  void registeredTypesWriteAndCheckTheirUsages() throws Exception {
    new TimesTenDatabaseFactory();
    DataTypeRegistry registry = DataTypeRegistry.getInstance();
    DataType varchar2 = registry.findDataType(TimesTen7DatabaseImpl.class, "VARCHAR2");
    Map<String, Object> attrs = new HashMap<String, Object>();
    attrs.put("size", 10L);
    attrs.put("unit", "CHAR");
    // The CHAR unit is written inside the parentheses after the size.
    assertEquals("VARCHAR2(10 CHAR)", varchar2.getTypeString(varchar2.createUsage(attrs)));
    attrs.put("unit", "WORD");
    // An unknown unit is allowed by createUsage and refused only by validateUsage.
    assertThrows(ValidationException.class, () -> varchar2.validateUsage(varchar2.createUsage(attrs), null));
    attrs.put("unit", "BYTE");
    // The map is reused, so the unit is set back to BYTE, which leaves the size of 4001 as the
    // only value under test.
    attrs.put("size", 4001L);
    assertThrows(ValidationException.class, () -> varchar2.validateUsage(varchar2.createUsage(attrs), null));

    assertNotNull(registry.findDataType(TimesTen11gDatabaseImpl.class, "ROWID"));
    assertNotNull(registry.findDataType(TimesTen11gDatabaseImpl.class, "TT_BIGINT"));
    // ROWID is found for the 11g database class but not for the version 7 one, while TT_BIGINT is
    // found for 11g.
    assertNull(registry.findDataType(TimesTen7DatabaseImpl.class, "ROWID"));
  }

  @Test
  void timestampPrecisionAndNationalVaryingSpellings() throws Exception {
    new TimesTenDatabaseFactory();
    DataTypeRegistry registry = DataTypeRegistry.getInstance();
    DataType timestamp = registry.findDataType(TimesTen7DatabaseImpl.class, "TIMESTAMP");
    Map<String, Object> attrs = new HashMap<String, Object>();
    attrs.put("scale", 3L);
    // The scale attribute is written as the precision in parentheses.
    assertEquals("TIMESTAMP(3)", timestamp.getTypeString(timestamp.createUsage(attrs)));
    // The spelling NCHAR VARYING finds the type registered as NVARCHAR2.
    assertEquals("NVARCHAR2", registry.findDataType(TimesTen7DatabaseImpl.class, "NCHAR VARYING").getName());
  }
}
