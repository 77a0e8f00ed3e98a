/*
 * Syntax tree node ASTOrderClause of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The OrderClause node of the SPARQL syntax tree. */
public class ASTOrderClause extends SimpleNode {
  public ASTOrderClause(sparqlParse p, int id) {
    super(p, id);
  }
}
