/*
 * Tests new objects made from templates: the copy is pending on its template, without the
 * template's name and schema, and a procedure made from a template procedure takes the template's
 * body with its own name and parameters; a table made from a template table takes the new name in
 * its column names.
 */
package oracle.javatools.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.jdbc.JdbcDatabaseFactory;

import org.junit.jupiter.api.Test;

class TemplateExpanderTest {
  @Test
  void procedureTakesTheTemplateBodyWithItsOwnNameAndParameters() {
    Schema scott = new Schema("SCOTT");
    Procedure template = new Procedure("AUDIT_TEMPLATE", scott);
    TemporaryObjectID.setID(template, false);
    template.setSource("CREATE OR REPLACE PROCEDURE AUDIT_TEMPLATE(p_id IN NUMBER) IS\nBEGIN\n  log_it(p_id);\nEND;");

    Procedure proc = TemplateExpander.initialiseObject(template);
    assertTrue(TemplateExpander.isPendingObject(proc));
    assertNull(proc.getName());
    assertNull(proc.getSchema());
    assertFalse(TemplateExpander.isPendingObject(template));

    proc.setName("AUDIT_ORDERS");
    proc.setSource("CREATE PROCEDURE AUDIT_ORDERS(p_order IN NUMBER, p_user IN VARCHAR2) IS BEGIN NULL; END;");
    TemplateExpander.applySourceFromTemplate(template, proc);
    assertEquals("CREATE OR REPLACE PROCEDURE AUDIT_ORDERS(p_order IN NUMBER, p_user IN VARCHAR2) IS\n" +
                 "BEGIN\n  log_it(p_id);\nEND;", proc.getSource());
  }

  @Test
  void tableFromTemplateRenamesOnlyTheTemplateNameInColumns() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:templates")) {
      Database db = new JdbcDatabaseFactory().createDatabase("test", "templates", c);
      Table template = new Table("T", db.getDefaultSchema());
      TemporaryObjectID.setID(template, false);
      template.addColumn(new Column("T_0"));
      Table emp = TemplateExpander.initialiseObject(template);
      emp.setName("EMP");
      Difference diff = new Difference(null, null, null);
      diff.addChild(new Difference("tables", null, emp));
      new TemplateExpander(db).expand(diff);
      assertEquals("EMP_0", emp.getColumns()[0].getName());
    }
  }
}
