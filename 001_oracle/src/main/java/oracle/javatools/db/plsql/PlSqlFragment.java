/*
 * A part of PL/SQL source found by PlSqlInterrogator: the unit (PROCEDURE, FUNCTION, TRIGGER,
 * PACKAGE, TYPE, their BODY forms) from its kind keyword to the end, its parameter list and the
 * PL/SQL block of a trigger; the whole source is the SOURCE fragment. An object type's unit holds
 * its TYPE_SPEC (the parenthesised list) with a DECLARATION per attribute or pragma and a
 * PROCEDURE_FD / FUNCTION_FD per method (with its PARAMETER_LIST, one fragment per parameter);
 * an ALTER TYPE statement is a TYPE_ALTER_STATEMENT fragment whose clauses (ADD ATTRIBUTE ...) are children
 * carrying their AlterSubType, starting after the clause's words.
 */
package oracle.javatools.db.plsql;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment of PL/SQL source.
 */
public class PlSqlFragment {
  /**
   * Kinds of fragments.
   */
  public enum Type {
    SOURCE, PROCEDURE, FUNCTION, TRIGGER, PACKAGE, PACKAGE_BODY, TYPE, TYPE_BODY, PARAMETER_LIST, PLSQL_BLOCK,
    TYPE_SPEC, DECLARATION, PROCEDURE_FD, FUNCTION_FD, PARAMETER, TYPE_ALTER_STATEMENT
  }

  /**
   * Kinds of ALTER TYPE clauses.
   */
  public enum AlterSubType {
    ADD_ATTRIBUTE, MODIFY_ATTRIBUTE, DROP_ATTRIBUTE, ADD_METHOD, DROP_METHOD
  }

  private final Type m_type;
  private final String m_source;
  private final PlSqlToken m_first;
  private final PlSqlToken m_last;
  private final List<PlSqlFragment> m_children = new ArrayList<PlSqlFragment>();
  private AlterSubType m_alterSubType;

  PlSqlFragment(Type type, String source, PlSqlToken first, PlSqlToken last) {
    m_type = type;
    m_source = source;
    m_first = first;
    m_last = last;
  }

  void addChild(PlSqlFragment child) {
    m_children.add(child);
  }

  public Type getType() {
    return m_type;
  }

  public PlSqlToken getFirstToken() {
    return m_first;
  }

  public PlSqlToken getLastToken() {
    return m_last;
  }

  /** The kind of the fragment (as getType). */
  public Type getFramentType() {
    return m_type;
  }

  /** The kind of ALTER TYPE clause, or null. */
  public AlterSubType getAlterSubType() {
    return m_alterSubType;
  }

  void setAlterSubType(AlterSubType alterSubType) {
    m_alterSubType = alterSubType;
  }

  public PlSqlFragment[] getChildren() {
    return m_children.toArray(new PlSqlFragment[0]);
  }

  /** The source text of the fragment. */
  public String getSource() {
    return m_source.substring(m_first.getStart(), Math.max(m_first.getStart(), m_last.getEnd() + 1));
  }

  /** The first child of the type, searching grandchildren too when deep. */
  public PlSqlFragment findChild(Type type, boolean deep) {
    for (PlSqlFragment c : m_children) {
      if (c.m_type == type) {
        return c;
      }
    }
    if (deep) {
      for (PlSqlFragment c : m_children) {
        PlSqlFragment f = c.findChild(type, true);
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }
}
