/*
 * Syntax tree node ASTObjectList of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The ObjectList node of the SPARQL syntax tree. */
public class ASTObjectList extends SimpleNode {
  public ASTObjectList(sparqlParse p, int id) {
    super(p, id);
  }
}
