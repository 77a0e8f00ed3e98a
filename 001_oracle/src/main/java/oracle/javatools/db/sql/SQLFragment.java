/*
 * A piece of SQL text held by a model object (a check condition, an index expression, a default),
 * kept as written.
 */
package oracle.javatools.db.sql;

import oracle.javatools.util.Copyable;

/**
 * SQL text of a model object.
 */
public class SQLFragment implements Copyable, Comparable<SQLFragment> {
  private String m_text;

  public SQLFragment() {
  }

  public SQLFragment(String text) {
    m_text = text;
  }

  public String getSQLText() {
    return m_text;
  }

  public void setSQLText(String text) {
    m_text = text;
  }

  public Object copyTo(Object target) {
    SQLFragment copy = target == null ? new SQLFragment() : (SQLFragment) target;
    copy.m_text = m_text;
    return copy;
  }

  public int compareTo(SQLFragment o) {
    return String.valueOf(m_text).compareTo(String.valueOf(o.m_text));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SQLFragment && String.valueOf(m_text).equals(String.valueOf(((SQLFragment) o).m_text));
  }

  @Override
  public int hashCode() {
    return String.valueOf(m_text).hashCode();
  }

  @Override
  public String toString() {
    return m_text;
  }
}
