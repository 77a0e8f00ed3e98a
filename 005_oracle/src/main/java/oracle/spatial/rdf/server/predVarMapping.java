/*
 * A (mapping row, triples map) pair of an RDF view model: the R2RML row a predicate variable can
 * come from and the triples map that binds the subject variable there.
 */
package oracle.spatial.rdf.server;

/** A predicate variable's mapping row with its subject's triples map. */
public class predVarMapping {
  /** The triples map (table) name. */
  public String predName;
  /** The mapping row id. */
  public String subjVarName;

  public predVarMapping(String rowId, String tmap) {
    this.subjVarName = rowId;
    this.predName = tmap;
  }

  public boolean equals(Object o) {
    return o instanceof predVarMapping && ((predVarMapping) o).subjVarName.equals(subjVarName)
      && java.util.Objects.equals(((predVarMapping) o).predName, predName);
  }

  public int hashCode() {
    return subjVarName.hashCode() * 31 + (predName == null ? 0 : predName.hashCode());
  }
}
