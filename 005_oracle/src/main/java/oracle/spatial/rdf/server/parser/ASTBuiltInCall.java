/*
 * Syntax tree node ASTBuiltInCall of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The BuiltInCall node of the SPARQL syntax tree. */
public class ASTBuiltInCall extends SimpleNode {
  public ASTBuiltInCall(sparqlParse p, int id) {
    super(p, id);
  }

  /** The operator, keyword or function name as written. */
  public String name;
}
