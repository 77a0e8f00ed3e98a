/*
 * A triple as value IDs: subject, predicate, canonical object and exact object (positions 0-3),
 * as an axiom rule's consequent gives it.
 */
package oracle.spatial.rdf.server;

/** A triple of value IDs. */
public class IDTriple {
  /** Subject, predicate, canonical object, exact object IDs (as text). */
  private final String[] ids = new String[4];

  /** Sets position pos (0 subject, 1 predicate, 2 canonical object, 3 exact object). */
  public void set(int pos, String id) {
    ids[pos] = id;
  }

  public String toString() {
    return "(" + ids[0] + ", " + ids[1] + ", " + ids[2] + ", " + ids[3] + ")";
  }
}
