/*
 * Syntax tree node ASTMultiplicativeOperator of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The MultiplicativeOperator node of the SPARQL syntax tree. */
public class ASTMultiplicativeOperator extends SimpleNode {
  public ASTMultiplicativeOperator(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
