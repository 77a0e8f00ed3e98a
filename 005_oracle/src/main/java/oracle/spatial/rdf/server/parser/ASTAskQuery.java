/*
 * Syntax tree node ASTAskQuery of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The AskQuery node of the SPARQL syntax tree. */
public class ASTAskQuery extends ASTQueryBase {
  public ASTAskQuery(sparqlParse p, int id) {
    super(p, id);
  }
}
