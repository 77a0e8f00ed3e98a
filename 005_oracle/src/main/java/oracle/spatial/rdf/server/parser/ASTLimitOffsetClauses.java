/*
 * Syntax tree node ASTLimitOffsetClauses of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The LimitOffsetClauses node of the SPARQL syntax tree. */
public class ASTLimitOffsetClauses extends SimpleNode {
  public ASTLimitOffsetClauses(sparqlParse p, int id) {
    super(p, id);
  }
}
