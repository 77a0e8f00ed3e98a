/*
 * The result of comparing sets of objects: a difference whose children are the differences of
 * each object compared.
 */
package oracle.javatools.db.diff;

/**
 * A comparison result.
 */
public class ResultSet extends Difference {
  public ResultSet() {
    super(null, null, null);
  }
}
