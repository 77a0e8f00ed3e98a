/*
 * Syntax tree node ASTBooleanLiteral of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The BooleanLiteral node of the SPARQL syntax tree. */
public class ASTBooleanLiteral extends SimpleNode {
  public ASTBooleanLiteral(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
