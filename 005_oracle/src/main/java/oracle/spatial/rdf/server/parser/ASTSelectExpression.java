/*
 * Syntax tree node ASTSelectExpression of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The SelectExpression node of the SPARQL syntax tree. */
public class ASTSelectExpression extends SimpleNode {
  public ASTSelectExpression(int id) {
    super(id);
  }

  public ASTSelectExpression(sparqlParse p, int id) {
    super(p, id);
  }
}
