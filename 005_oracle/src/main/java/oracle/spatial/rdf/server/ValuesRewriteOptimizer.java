/*
 * Rewrites a parsed SPARQL tree by replacing each inline-data (VALUES) node with a union group
 * graph pattern built by OptimizerUtils. Each pass runs a breadth-first search from the root,
 * stops at the first inline-data node and swaps it for the union in the same child slot of its
 * parent. optimizeQuery repeats passes until one finds nothing. A pass limit ends the loop with a
 * ParseException.
 */
package oracle.spatial.rdf.server;

import java.util.LinkedList;
import java.util.Queue;

import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class ValuesRewriteOptimizer implements SparqlQueryOptimizer {

	// The maximum number of iterations over the tree.
	private static final int MAX_ITERS = 10000;

	@Override
	public Node optimizeQuery(Node queryTree)
			throws RDFException, ParseException {
		boolean foundValuesToRemove = true;
		int numIterations = 0;
		Node modifiedTree = queryTree;
		while ((foundValuesToRemove) && (numIterations < MAX_ITERS)) {
			// Each pass removes at most one node, so a tree with three VALUES nodes takes four
			// passes, the last finding none.
			foundValuesToRemove = removeSingleValues(modifiedTree, 0);
			numIterations++;
		}
		//If the numIterations equals MAX_ITERS, we assume there is an infinite loop 
		// in the algorithm, and throw an error.        
		if (numIterations >= MAX_ITERS)

			throw new ParseException("ValuesRewriteOptimizer: entered infinite loop when optimizing query tree");

		return modifiedTree;
	}

	/*
	 * Traverse the tree breadth-first to find a Values clause, as there may be several levels with values
	 * underneath the original node
	 * 
	 */
	private boolean removeSingleValues(Node n, Integer index)
			throws ParseException {
		Queue<Node> nodesToEvaluate = new LinkedList<Node>();
		nodesToEvaluate.offer(n);

		// Queued alongside nodesToEvaluate so that each dequeued node has its index within its
		// parent, which is needed to put the replacement in the same slot.
		Queue<Integer> positionNumbers = new LinkedList<Integer>();
		positionNumbers.offer(index);

		boolean found = false;

		while (!nodesToEvaluate.isEmpty() && (!found)) {
			SimpleNode node = (SimpleNode) nodesToEvaluate.remove();
			Integer pos = positionNumbers.remove();

			// 23: inline data node, 24: data block value node
			if (node.id == sparqlParseTreeConstants.JJTINLINE_DATA) {
				found = true;
				SimpleNode il_vars = (SimpleNode) node.jjtGetChild(0);
				// removeValues receives the block-value child, not the inline-data node itself.
				if (il_vars.id == sparqlParseTreeConstants.JJTINLINE_DATA_VARS)
					removeValues(node.jjtGetParent(), pos, il_vars);
				else
					throw new ParseException("ValuesRewriteOptimizer: unexpected node type found under JJTInlineData");
			}

			if (!found) {
				for (int i = 0; i < node.jjtGetNumChildren(); i++) {
					nodesToEvaluate.offer(node.jjtGetChild(i));
					positionNumbers.offer(i);
				}
			}

		}

		return found;
	}

	/*
	 * Replaces the child of the parent at the given position with a union group graph pattern
	 * built from the inline data.
	 */
	private void removeValues(Node parent, int position, Node inlineData)
			throws ParseException {

		ASTGraphPatternNotTriples child = OptimizerUtils.buildUnionGGP(inlineData);

		// In JJTree, jjtAddChild at an existing index overwrites that slot, so the inline-data
		// node is replaced rather than kept beside the union.
		parent.jjtAddChild(child, position);
		child.jjtSetParent(parent);
	}

}
