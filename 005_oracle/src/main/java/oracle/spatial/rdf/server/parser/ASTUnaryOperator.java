/*
 * Syntax tree node ASTUnaryOperator of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The UnaryOperator node of the SPARQL syntax tree. */
public class ASTUnaryOperator extends SimpleNode {
  public ASTUnaryOperator(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
