/*
 * Syntax tree node ASTFunctionArgs of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The FunctionArgs node of the SPARQL syntax tree. */
public class ASTFunctionArgs extends SimpleNode {
  public ASTFunctionArgs(sparqlParse p, int id) {
    super(p, id);
  }

  private boolean distinct;

  /** Marks the argument list as DISTINCT (an aggregate-style extension call). */
  public void setDistinct(boolean d) { distinct = d; }

  public boolean getDistinct() { return distinct; }
}
