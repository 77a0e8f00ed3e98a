/*
 * Syntax tree node ASTAdditiveOperator of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The AdditiveOperator node of the SPARQL syntax tree. */
public class ASTAdditiveOperator extends SimpleNode {
  public ASTAdditiveOperator(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
