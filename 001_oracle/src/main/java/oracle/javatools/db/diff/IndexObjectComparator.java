/*
 * Orders index column expressions by their SQL text (case ignored), then by sort order; equal
 * entries index the same thing.
 */
package oracle.javatools.db.diff;

import java.util.Comparator;

import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SQLFragment;

/**
 * Compares index expressions.
 */
public class IndexObjectComparator implements Comparator<IndexObject> {
  public int compare(IndexObject a, IndexObject b) {
    int c = text(a).compareToIgnoreCase(text(b));
    return c != 0 ? c : a.getOrder().compareTo(b.getOrder());
  }

  private static String text(IndexObject io) {
    SQLFragment e = io.getExpression();
    return e == null || e.getSQLText() == null ? "" : e.getSQLText();
  }
}
