/*
 * Syntax tree node ASTBooleanSpecialNode of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The BooleanSpecialNode node of the SPARQL syntax tree. */
public class ASTBooleanSpecialNode extends SimpleNode {
  public ASTBooleanSpecialNode(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
