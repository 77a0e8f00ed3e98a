/*
 * Syntax tree node ASTSimplePathMod of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The SimplePathMod node of the SPARQL syntax tree. */
public class ASTSimplePathMod extends SimpleNode {
  public ASTSimplePathMod(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
