/*
 * Syntax tree node ASTGroupGraphPattern of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The GroupGraphPattern node of the SPARQL syntax tree. */
public class ASTGroupGraphPattern extends SimpleNode {
  public ASTGroupGraphPattern(int id) {
    super(id);
  }

  public ASTGroupGraphPattern(sparqlParse p, int id) {
    super(p, id);
  }

  /** The text of a hint comment written in front of the pattern, or the empty string. */
  public String comment = "";
}
