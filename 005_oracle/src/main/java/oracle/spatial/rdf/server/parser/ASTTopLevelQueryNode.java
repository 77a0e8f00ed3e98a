/*
 * Syntax tree node ASTTopLevelQueryNode of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The TopLevelQueryNode node of the SPARQL syntax tree. */
public class ASTTopLevelQueryNode extends ASTQueryBase {
  public ASTTopLevelQueryNode(sparqlParse p, int id) {
    super(p, id);
  }
}
