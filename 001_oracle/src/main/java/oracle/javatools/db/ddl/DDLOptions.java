/*
 * Options of DDL generation: CREATE OR REPLACE instead of plain CREATE, cascading drops, and
 * whether prompt lines are kept in scripts.
 */
package oracle.javatools.db.ddl;

/**
 * DDL generation options.
 */
public class DDLOptions {
  private boolean m_replace;
  private boolean m_cascade;
  private boolean m_includePrompts;

  public DDLOptions() {
  }

  public DDLOptions(boolean replace, boolean cascade, boolean includePrompts) {
    m_replace = replace;
    m_cascade = cascade;
    m_includePrompts = includePrompts;
  }

  public boolean isReplace() {
    return m_replace;
  }

  public boolean isCascade() {
    return m_cascade;
  }

  public boolean isIncludePrompts() {
    return m_includePrompts;
  }
}
