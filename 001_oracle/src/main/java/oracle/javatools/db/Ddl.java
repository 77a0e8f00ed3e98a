/*
 * DDL in the form of the older generator interface: statement texts in order, some of them
 * PROMPT lines (script comments shown while running). It converts to the DDL of the newer
 * generators.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.ddl.DDL;
import oracle.javatools.db.ddl.DDLType;

/**
 * Statements of the older DDL interface.
 */
public class Ddl {
  private final List<String> m_statements = new ArrayList<String>();

  public Ddl() {
  }

  public Ddl(String... statements) {
    for (String s : statements) {
      addStatement(s);
    }
  }

  public void addStatement(String statement) {
    m_statements.add(statement);
  }

  public List<String> getStatements() {
    return new ArrayList<String>(m_statements);
  }

  /** A copy without the PROMPT lines. */
  public Ddl stripPrompts() {
    Ddl copy = new Ddl();
    for (String s : m_statements) {
      if (!s.trim().toUpperCase().startsWith("PROMPT")) {
        copy.addStatement(s);
      }
    }
    return copy;
  }

  /** The statements as newer DDL, all of the given kind (null for none). */
  public DDL convertToNew(DDLType type) {
    DDL ddl = new DDL();
    for (String s : m_statements) {
      ddl.addStatement(type, s);
    }
    return ddl;
  }

  @Override
  public String toString() {
    return String.join(";\n", m_statements) + (m_statements.isEmpty() ? "" : ";\n");
  }
}
