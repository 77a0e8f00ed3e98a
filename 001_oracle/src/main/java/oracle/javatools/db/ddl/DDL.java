/*
 * A DDL script: statements, each with its kind, kept in the order of their kinds (statements of
 * the same kind in the order added). As text, each statement is followed by its terminator.
 */
package oracle.javatools.db.ddl;

import java.util.ArrayList;
import java.util.List;

/**
 * DDL statements.
 */
public class DDL {
  /**
   * One statement.
   */
  public static final class Statement {
    private final DDLType m_type;
    private final String m_text;

    public Statement(DDLType type, String text) {
      m_type = type;
      m_text = text;
    }

    public DDLType getType() {
      return m_type;
    }

    public String getText() {
      return m_text;
    }

    @Override
    public String toString() {
      return m_text + (m_type == null ? ";\n" : m_type.getTerminator());
    }
  }

  private final List<Statement> m_statements = new ArrayList<Statement>();

  /** Adds a statement after the others of its kind and before later kinds. */
  @SuppressWarnings("unchecked")
  public void addStatement(DDLType type, String text) {
    int i = m_statements.size();
    if (type != null) {
      while (i > 0 && m_statements.get(i - 1).getType() != null &&
             m_statements.get(i - 1).getType().getClass() == type.getClass() &&
             ((Comparable) m_statements.get(i - 1).getType()).compareTo(type) > 0) {
        i--;
      }
    }
    m_statements.add(i, new Statement(type, text));
  }

  /** Adds the statements of another script. */
  public void append(DDL other) {
    if (other != null) {
      for (Statement s : other.m_statements) {
        addStatement(s.getType(), s.getText());
      }
    }
  }

  public List<Statement> getStatements() {
    return new ArrayList<Statement>(m_statements);
  }

  public boolean isEmpty() {
    return m_statements.isEmpty();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (Statement s : m_statements) {
      sb.append(s);
    }
    return sb.toString();
  }
}
