/*
 * Syntax tree node ASTTriplesBlock of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The TriplesBlock node of the SPARQL syntax tree. */
public class ASTTriplesBlock extends SimpleNode {
  public ASTTriplesBlock(sparqlParse p, int id) {
    super(p, id);
  }
}
