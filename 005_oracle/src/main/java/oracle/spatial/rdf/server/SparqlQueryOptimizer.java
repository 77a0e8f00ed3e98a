/*
 * An optimizer that rewrites the SPARQL syntax tree before it is turned into a pattern tree.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;

/** An optimizer that rewrites the SPARQL syntax tree before it is turned into a pattern tree. */
public interface SparqlQueryOptimizer {
  /** Rewrites the syntax tree and returns its (possibly new) root. */
  Node optimizeQuery(Node queryTree) throws RDFException, ParseException;
}
