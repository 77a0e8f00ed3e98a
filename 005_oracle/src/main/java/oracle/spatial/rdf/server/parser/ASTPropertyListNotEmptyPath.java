/*
 * Syntax tree node ASTPropertyListNotEmptyPath of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The PropertyListNotEmptyPath node of the SPARQL syntax tree. */
public class ASTPropertyListNotEmptyPath extends SimpleNode {
  public ASTPropertyListNotEmptyPath(sparqlParse p, int id) {
    super(p, id);
  }
}
