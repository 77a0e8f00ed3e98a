/*
 * Syntax tree node ASTConstructQuery of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The ConstructQuery node of the SPARQL syntax tree. */
public class ASTConstructQuery extends ASTQueryBase {
  public ASTConstructQuery(sparqlParse p, int id) {
    super(p, id);
  }
}
