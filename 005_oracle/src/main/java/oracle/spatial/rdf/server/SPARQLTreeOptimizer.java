/*
 * An optimizer that rewrites the tree of SPARQL pattern nodes.
 */
package oracle.spatial.rdf.server;


/** An optimizer that rewrites the tree of SPARQL pattern nodes. */
public interface SPARQLTreeOptimizer {
  /** Rewrites the pattern tree and returns its (possibly new) top node. */
  SPARQLTreeNode optimizeTree(SPARQLTreeNode topNode);
}
