/*
 * Reads the column references of an SQL expression: each identifier (or dotted name) that is not
 * a keyword, a function being called or a literal, given as its name parts from the column back
 * (COL, then TABLE, then SCHEMA).
 */
package oracle.javatools.db.sql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.db.plsql.PlSqlToken;
import oracle.javatools.db.plsql.PlSqlTokenizer;

/**
 * SQL expression helpers.
 */
public final class ParserUtils {
  /**
   * Kinds of expressions.
   */
  public enum ExpressionType {
    BOOLEAN, VALUE
  }

  private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
    "AND", "OR", "NOT", "NULL", "IS", "IN", "LIKE", "BETWEEN", "TRUE", "FALSE", "CASE", "WHEN", "THEN", "ELSE",
    "END", "EXISTS", "ANY", "ALL", "SOME", "ESCAPE", "SYSDATE", "SYSTIMESTAMP", "USER", "DATE", "TIMESTAMP",
    "INTERVAL", "CURRENT_DATE", "CURRENT_TIMESTAMP", "DISTINCT", "AS"));

  private ParserUtils() {
  }

  /** The column references of the expression, each as its name parts from the column back. */
  public static List<String[]> getColumnNames(String expression, ExpressionType type) throws SQLQueryException {
    List<String[]> names = new ArrayList<String[]>();
    if (expression == null) {
      return names;
    }
    List<PlSqlToken> code = new ArrayList<PlSqlToken>();
    int depth = 0;
    for (PlSqlToken t = PlSqlTokenizer.tokenize(expression); t.getType() != PlSqlToken.Type.END_MARKER; t = t.getNextToken()) {
      if (!t.isCode()) {
        continue;
      }
      if (t.getType() == PlSqlToken.Type.SINGLE_QUOTED_STRING && (t.getText().length() < 2 || !t.getText().endsWith("'"))) {
        throw new SQLQueryException("Unterminated string in " + expression);
      }
      if (t.matches("(")) depth++;
      if (t.matches(")") && --depth < 0) {
        throw new SQLQueryException("Unbalanced parentheses in " + expression);
      }
      code.add(t);
    }
    if (depth != 0) {
      throw new SQLQueryException("Unbalanced parentheses in " + expression);
    }
    for (int i = 0; i < code.size(); i++) {
      PlSqlToken t = code.get(i);
      if (!isName(t) || (i > 0 && code.get(i - 1).matches("."))) {
        continue;
      }
      List<String> parts = new ArrayList<String>();
      parts.add(t.getText());
      int j = i;
      while (j + 2 < code.size() && code.get(j + 1).matches(".") && isName(code.get(j + 2))) {
        parts.add(code.get(j + 2).getText());
        j += 2;
      }
      boolean call = j + 1 < code.size() && code.get(j + 1).matches("(");
      boolean keyword = parts.size() == 1 && t.getType() == PlSqlToken.Type.WORD &&
                        KEYWORDS.contains(t.getText().toUpperCase());
      if (!call && !keyword) {
        java.util.Collections.reverse(parts);
        names.add(parts.toArray(new String[0]));
      }
      i = j;
    }
    return names;
  }

  private static boolean isName(PlSqlToken t) {
    return t.getType() == PlSqlToken.Type.WORD || t.getType() == PlSqlToken.Type.DOUBLE_QUOTED_STRING;
  }
}
