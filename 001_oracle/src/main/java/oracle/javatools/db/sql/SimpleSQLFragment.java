/*
 * SQL text kept as written, not parsed into the query model: conditions and expressions read
 * back from documents before they are reparsed against a provider.
 */
package oracle.javatools.db.sql;

/**
 * An unparsed SQL fragment.
 */
public class SimpleSQLFragment extends SQLFragment {
  public SimpleSQLFragment() {
  }

  public SimpleSQLFragment(String text) {
    super(text);
  }
}
