/*
 * A PL/SQL package of a schema: its specification and its body, each kept as source.
 */
package oracle.javatools.db;

/**
 * A PL/SQL package.
 */
public class Package extends SpecPlSql {
  public static final String TYPE = "PACKAGE";

  public Package() {
  }

  public String getType() {
    return TYPE;
  }
}
