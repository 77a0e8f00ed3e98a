/*
 * Syntax tree node ASTComparisonOperator of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The ComparisonOperator node of the SPARQL syntax tree. */
public class ASTComparisonOperator extends SimpleNode {
  public ASTComparisonOperator(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
