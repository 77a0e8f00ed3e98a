/*
 * Syntax tree node ASTSolutionModifier of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The SolutionModifier node of the SPARQL syntax tree. */
public class ASTSolutionModifier extends SimpleNode {
  public ASTSolutionModifier(sparqlParse p, int id) {
    super(p, id);
  }
}
