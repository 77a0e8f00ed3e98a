/*
 * Tests cascading a drop through the objects a provider built: dropping a table takes away the
 * foreign keys of other tables that refer to its key, dropping a column takes away the key on it, and an object that does not depend on the dropped one needs no cascade.
 */
package oracle.javatools.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.javatools.db.jdbc.JdbcDatabaseFactory;

import org.junit.jupiter.api.Test;

class ProviderCascadeManagerTest {
  @Test
  void droppingATableOrColumnCascadesToItsReferers() throws Exception {
    try (Connection c = DriverManager.getConnection("jdbc:h2:mem:cascade")) {
      try (Statement s = c.createStatement()) {
        s.execute("create table dept(deptno int primary key, code varchar(4))");
        s.execute("create table emp(empno int primary key, deptno int constraint emp_dept references dept(deptno))");
        s.execute("create table note(id int)");
      }
      Database db = new JdbcDatabaseFactory().createDatabase("test", "cascade", c);
      Schema pub = db.getSchema("PUBLIC");
      Table dept = (Table) db.getObject("TABLE", pub, "DEPT");
      Table emp = (Table) db.getObject("TABLE", pub, "EMP");
      Table note = (Table) db.getObject("TABLE", pub, "NOTE");
      dept.getColumns();
      emp.getColumns();
      ProviderCascadeManager cm = (ProviderCascadeManager) ((AbstractDBObjectProvider) db).getCascadeManager();
      assertEquals(emp.getID(), cm.listTopLevelReferers(dept, false).iterator().next());

      Table empAfter = (Table) cm.cascadeDelete(dept, emp);
      assertNull(empAfter.getConstraint("EMP_DEPT"));
      assertEquals(1, empAfter.getConstraints().length);
      assertEquals(2, emp.getConstraints().length);

      Table deptAfter = (Table) cm.cascadeDelete(dept.getColumn("DEPTNO"), dept);
      assertNull(deptAfter.getPrimaryKey());
      assertThrows(CascadeManager.NoCascadeRequiredException.class, () -> cm.cascadeDelete(dept, note));
    }
  }
}
