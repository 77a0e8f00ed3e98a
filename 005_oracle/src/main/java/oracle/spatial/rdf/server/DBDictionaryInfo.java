/*
 * Dictionary information of a relational table mapped by an RDF view model, as the value type of
 * RelationalBGP's relational predicate map. It carries no fields.
 */
package oracle.spatial.rdf.server;

/** Value type of the relational predicate map. */
public class DBDictionaryInfo {
}
