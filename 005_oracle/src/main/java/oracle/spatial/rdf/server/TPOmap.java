/*
 * The R2RML triples maps of an RDF view model that hold a given predicate, as the value type of
 * RelationalBGP's predicate map. It carries no fields.
 */
package oracle.spatial.rdf.server;

/** Value type of the predicate map. */
public class TPOmap {
}
