/*
 * The R2RML triples maps of an RDF view model that hold a given predicate: for each triples map,
 * the mapping rows (predicate-object maps) of that predicate.
 */
package oracle.spatial.rdf.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** Triples maps and mapping rows of one predicate. */
public class TPOmap {
  public HashMap<String, Set<String>> rowsByTmap = new HashMap<String, Set<String>>();

  public void add(String tmap, String rowId) {
    Set<String> s = rowsByTmap.get(tmap);
    if (s == null) rowsByTmap.put(tmap, s = new HashSet<String>());
    s.add(rowId);
  }
}
