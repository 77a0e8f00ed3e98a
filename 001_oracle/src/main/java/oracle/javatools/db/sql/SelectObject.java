/*
 * One item of the select list of a query: an expression and its alias.
 */
package oracle.javatools.db.sql;

import oracle.javatools.db.AbstractChildDBObject;

/**
 * A select list item.
 */
public class SelectObject extends AbstractChildDBObject {
  public static final String TYPE = "SELECT OBJECT";

  public SelectObject() {
    super();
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

  /** The alias, which is the item's name. */
  public String getAlias() {
    return getName();
  }
}
