/*
 * Tests the object type declarator on type sources read through a provider (an SQLite model, for
 * its data types): an object type's attributes, methods with parameters and modifiers, a
 * self-referencing method and NOT FINAL; ALTER TYPE statements that follow (an evolved type) add
 * and drop attributes and methods; a collection type's limit and element type; and a clause it
 * cannot read becomes a declarator error.
 */
package oracle.javatools.db.plsql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import oracle.javatools.db.Database;
import oracle.javatools.db.PlSqlAttribute;
import oracle.javatools.db.PlSqlMethod;
import oracle.javatools.db.PlSqlParameter;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.sqlite.SQLiteDatabaseFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The types are declared against a SQLite model on a temporary file, but their sources are Oracle
 * PL/SQL text that the declarator parses; nothing is executed.
 */
class ObjectTypeDeclaratorTest {
  /**
   * Starts from a type named X; the declarator gives it the name found in the source, as the
   * SHAPE_T assertion shows. Problems are collected on the type instead of thrown, so callers read
   * getDeclaratorErrors.
   */
  private static ComplexType declare(Database db, String source) throws Exception {
    ComplexType type = new ComplexType("X", db.getDefaultSchema());
    type.setSource(source);
    new ObjectTypeDeclarator(db).loadDeclarativeInfo(type);
    return type;
  }

  @Test
  void readsObjectAndCollectionTypes(@TempDir Path dir) throws Exception {
    // The jdbc:sqlite URL names a new file under the JUnit temporary directory, which JUnit
    // removes after the test.
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve("t.db"))) {
      Database db = new SQLiteDatabaseFactory().createDatabase("test", "types", c);

      // The statements after the slash are applied in order to the declared type: two attributes
      // added, SIDES dropped, then the MAKE function dropped.
      ComplexType shape = declare(db,
        "CREATE OR REPLACE TYPE SHAPE_T AS OBJECT (\n" +
        "  NAME VARCHAR2(30),\n" +
        "  SIDES NUMBER(2),\n" +
        "  MEMBER FUNCTION AREA(SCALE IN NUMBER, LABEL OUT VARCHAR2) RETURN NUMBER,\n" +
        "  NOT FINAL MEMBER PROCEDURE GROW(BY_PCT IN OUT NOCOPY NUMBER DEFAULT 10),\n" +
        "  STATIC FUNCTION MAKE RETURN SHAPE_T\n" +
        ") NOT FINAL;\n" +
        "/\n" +
        "ALTER TYPE SHAPE_T ADD ATTRIBUTE (COLOUR VARCHAR2(10), MADE DATE) CASCADE;\n" +
        "ALTER TYPE SHAPE_T DROP ATTRIBUTE SIDES;\n" +
        "ALTER TYPE SHAPE_T DROP STATIC FUNCTION MAKE RETURN SHAPE_T;\n");
      // The joined errors are the failure message, so any text the declarator could not read is
      // printed.
      assertEquals(0, shape.getDeclaratorErrors().length, String.join("; ", shape.getDeclaratorErrors()));
      assertEquals("SHAPE_T", shape.getName());
      assertEquals("OBJECT", shape.getTypeCode());
      // The NOT FINAL after the closing parenthesis applies to the type; the one before GROW
      // applies to that method alone.
      assertFalse(shape.isFinal());
      assertTrue(shape.isInstantiable());
      StringBuilder attrs = new StringBuilder();
      for (PlSqlAttribute a : shape.getAttributes()) {
        attrs.append(a.getName()).append(' ').append(a.getDataTypeUsage().getTypeString()).append("; ");
      }
      // Trace of the order: NAME, SIDES from the CREATE, then COLOUR and MADE appended by ADD,
      // then SIDES removed, leaving NAME, COLOUR, MADE.
      assertEquals("NAME VARCHAR2(30); COLOUR VARCHAR2(10); MADE DATE; ", attrs.toString());

      PlSqlMethod[] methods = shape.getMethods();
      // Three methods are declared and MAKE is dropped, so AREA and GROW remain in their declared
      // order.
      assertEquals(2, methods.length, "MAKE was dropped again");
      // The signature holds the method kind, name, parameter types and return type, but no
      // parameter names or modes.
      assertEquals("MEMBER AREA(NUMBER,VARCHAR2) RETURN NUMBER", methods[0].getSignature());
      PlSqlParameter label = methods[0].getParameters()[1];
      assertEquals(PlSqlParameter.Mode.OUT, label.getMode());
      PlSqlParameter byPct = methods[1].getParameters()[0];
      // IN OUT is read as the single mode INOUT, and NOCOPY is kept as a separate flag.
      assertEquals(PlSqlParameter.Mode.INOUT, byPct.getMode());
      assertTrue(byPct.isNoCopy());
      assertEquals("10", byPct.getDefaultValue());
      // GROW is a procedure, so it has no return type ID.
      assertNull(methods[1].getReturnTypeID());

      // A VARRAY source has no attribute list; its limit 20 and element type VARCHAR2(40) are read
      // instead.
      ComplexType list = declare(db, "CREATE TYPE NAME_LIST AS VARRAY(20) OF VARCHAR2(40);");
      assertEquals("COLLECTION", list.getTypeCode());
      assertEquals("VARRAY", list.getCollectionType());
      assertEquals(Integer.valueOf(20), list.getLimit());
      assertEquals("VARCHAR2(40)", list.getOfTypeUsage().getTypeString());

      // An attribute with a name but no data type cannot be read, giving exactly one error.
      ComplexType broken = declare(db, "CREATE TYPE ODD_T AS OBJECT (NAME);");
      assertEquals(1, broken.getDeclaratorErrors().length);
      // The error text names the method where reading failed, processAttributeFragment.
      assertTrue(broken.getDeclaratorErrors()[0].contains("processAttributeFragment"), broken.getDeclaratorErrors()[0]);
    }
  }

  @Test
  void modifyingAnAttributeTheTypeLacksLeavesTheRestLoaded(@TempDir Path dir) throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve("t.db"))) {
      Database db = new SQLiteDatabaseFactory().createDatabase("test", "types", c);
      // MODIFY names BODY, an attribute the type never declared; the ADD that follows must still
      // be applied.
      ComplexType note = declare(db,
        "CREATE TYPE NOTE_T AS OBJECT (TITLE VARCHAR2(30));\n" +
        "/\n" +
        "ALTER TYPE NOTE_T MODIFY ATTRIBUTE (BODY VARCHAR2(200));\n" +
        "ALTER TYPE NOTE_T ADD ATTRIBUTE (WRITTEN DATE);\n");
      StringBuilder attrs = new StringBuilder();
      for (PlSqlAttribute a : note.getAttributes()) {
        attrs.append(a.getName()).append(' ').append(a.getDataTypeUsage().getTypeString()).append("; ");
      }
      // BODY does not appear, and WRITTEN is appended after TITLE.
      assertEquals("TITLE VARCHAR2(30); WRITTEN DATE; ", attrs.toString());
    }
  }
}
