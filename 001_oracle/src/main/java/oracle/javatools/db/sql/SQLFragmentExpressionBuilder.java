/*
 * Builds the SQL fragment of an expression written as text (a check condition, a column
 * expression) in the context of a relation: the text is checked (quotes, parentheses) and the
 * column references it makes are read; the fragment keeps the text, which is what the model holds
 * of expressions. Text that does not check out is kept unparsed.
 */
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;

/**
 * Builds expression fragments from SQL text.
 */
public final class SQLFragmentExpressionBuilder {
  /**
   * Kinds of expressions.
   */
  public enum ExpressionType {
    /** A condition (true or false), as in a check constraint. */
    CONDITION,
    /** A value, as in a column default or an index expression. */
    VALUE
  }

  private SQLFragmentExpressionBuilder() {
  }

  /**
   * The fragment of the expression text for the context object (a relation); an unparsed fragment
   * when the text does not check out.
   */
  public static SQLFragment getExpression(DBObjectProvider pro, DBObject context, ExpressionType type, String text) {
    if (text == null) {
      return null;
    }
    try {
      ParserUtils.getColumnNames(text, type == ExpressionType.CONDITION ? ParserUtils.ExpressionType.BOOLEAN
                                                                        : ParserUtils.ExpressionType.VALUE);
    } catch (SQLQueryException e) {
      return new SimpleSQLFragment(text);
    }
    return new SQLFragment(text.trim());
  }
}
