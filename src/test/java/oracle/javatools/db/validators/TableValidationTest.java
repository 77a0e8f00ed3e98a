/*
 * Tests the validation of table changes in the generic JDBC model: a valid change passes, while a
 * second primary key, two columns of one name, a key without columns and a name too long for the
 * database are refused with their reasons.
 */
package oracle.javatools.db.validators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.Database;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.jdbc.JdbcDatabaseFactory;

import org.junit.jupiter.api.Test;

/**
 * Uses an in-memory H2 database read through the generic JDBC model, and calls validateObject with
 * the table as read and a changed copy.
 */
class TableValidationTest {
  @Test
  void tableChangesAreCheckedByTheRules() throws Exception {
    // The mem:rules database lives only as long as this connection is open.
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:rules")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table item(id int primary key, label varchar(20))");
      }
      Database db = new JdbcDatabaseFactory().createDatabase("test", "rules", c);
      // H2 stores unquoted names in upper case, so the table is looked up as ITEM in schema
      // PUBLIC.
      Table item = (Table) db.getObject("TABLE", db.getSchema("PUBLIC"), "ITEM");

      // Each case works on its own copy, so item stays the unchanged first argument of
      // validateObject.
      Table ok = (Table) item.copyTo(null, true);
      ok.addColumn(new Column("PRICE", item.getColumn("ID").getDataTypeUsage()));
      // A valid change returns normally; no exception means it passed.
      db.validateObject(item, ok);

      Table twoKeys = (Table) item.copyTo(null, true);
      // A second primary key on LABEL is added while the key on ID remains.
      PKConstraint second = new PKConstraint("ITEM_PK2", twoKeys);
      second.addColumn(twoKeys.getColumn("LABEL"));
      twoKeys.addConstraint(second);
      ValidationException e = assertThrows(ValidationException.class, () -> db.validateObject(item, twoKeys));
      // The reason is compared with resource string 233, the message for a second primary key.
      assertEquals(DBArb.getString(233), e.getMessage());

      Table twins = (Table) item.copyTo(null, true);
      twins.addColumn(new Column("LABEL", item.getColumn("LABEL").getDataTypeUsage()));
      // A second column named LABEL is refused as an invalid name.
      assertThrows(InvalidNameException.class, () -> db.validateObject(item, twins));

      Table empty = (Table) item.copyTo(null, true);
      // The unique constraint is given no columns at all.
      empty.addConstraint(new UniqueConstraint("ITEM_UK", empty));
      e = assertThrows(ValidationException.class, () -> db.validateObject(item, empty));
      // A key without columns is refused with resource string 235.
      assertEquals(DBArb.getString(235), e.getMessage());

      Table longName = (Table) item.copyTo(null, true);
      // A 600-character column name is refused as an invalid name.
      longName.getColumn("LABEL").setName("X".repeat(600));
      assertThrows(InvalidNameException.class, () -> db.validateObject(item, longName));
    }
  }
}
