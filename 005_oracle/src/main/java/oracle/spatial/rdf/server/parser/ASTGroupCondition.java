/*
 * Syntax tree node ASTGroupCondition of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The GroupCondition node of the SPARQL syntax tree. */
public class ASTGroupCondition extends SimpleNode {
  public ASTGroupCondition(sparqlParse p, int id) {
    super(p, id);
  }
}
