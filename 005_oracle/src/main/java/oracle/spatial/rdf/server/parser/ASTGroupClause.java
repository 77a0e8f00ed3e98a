/*
 * Syntax tree node ASTGroupClause of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The GroupClause node of the SPARQL syntax tree. */
public class ASTGroupClause extends SimpleNode {
  public ASTGroupClause(sparqlParse p, int id) {
    super(p, id);
  }
}
