/*
 * One entry of an index: a column expression (usually just a column name) and its sort order.
 */
package oracle.javatools.db.sql;

import oracle.javatools.db.AbstractChildDBObject;

/**
 * An index column expression.
 */
public class IndexObject extends AbstractChildDBObject {
  public static final String TYPE = "INDEX OBJECT";
  public static final String ASC = "ASC";
  public static final String DESC = "DESC";

  public IndexObject() {
    super();
  }

  public IndexObject(SQLFragment expression, String order) {
    super(null);
    setExpression(expression);
    setOrder(order);
  }

  public String getType() {
    return TYPE;
  }

  public SQLFragment getExpression() {
    return (SQLFragment) getProperty("expression");
  }

  public void setExpression(SQLFragment expression) {
    setProperty("expression", expression);
  }

  /** ASC or DESC; ASC when unset. */
  public String getOrder() {
    String o = (String) getProperty("order");
    return o == null ? ASC : o;
  }

  public void setOrder(String order) {
    setProperty("order", order);
  }

  @Override
  public String toString() {
    SQLFragment e = getExpression();
    return (e == null ? "" : e.getSQLText()) + (DESC.equals(getOrder()) ? " DESC" : "");
  }
}
