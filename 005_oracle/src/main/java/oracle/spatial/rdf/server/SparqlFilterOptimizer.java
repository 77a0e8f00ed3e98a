/*
 * An optimizer that rewrites a FILTER expression subtree.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.Node;

/** An optimizer that rewrites a FILTER expression subtree. */
public interface SparqlFilterOptimizer {
  /** Rewrites a filter expression subtree and returns its (possibly new) root. */
  Node optimizeFilter(Node subTree) throws RDFException, FilterException;
}
