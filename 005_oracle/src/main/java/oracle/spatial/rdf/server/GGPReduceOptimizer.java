/*
 * Merges runs of consecutive triples blocks (id 48) inside every group node (id 49) of the tree.
 * optimizeTBPositions visits the tree top-down and calls groupTBs on each group before descending
 * into it. groupTBs builds the new child list, and appendTriplesBlock chains each merged block
 * onto the first block of its run through child index 3.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTTriplesBlock;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/**
 * 
 * Combines consecutive Triples Blocks in a Group Graph Pattern into single blocks, e.g.:
 * 
 * {?x ?y ; ?a ?b . ?x ?y ?c } ==> { ?x ?y ; ?a ?b . ?x ?y ?c}
 *
 */
public class GGPReduceOptimizer implements SparqlQueryOptimizer {

	@Override
	public Node optimizeQuery(Node root) throws RDFException, ParseException {
		optimizeTBPositions(root);
		return root;
	}
	
	
	private void optimizeTBPositions(Node root) throws ParseException {
		// The group is regrouped before its children are visited, so the walk follows the new,
		// shorter child list.
		if (((SimpleNode)root).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN)
		{
			groupTBs((ASTGroupGraphPattern)root);
		}
		// recurse to all children
		for (int i=0; i<((SimpleNode)root).jjtGetNumChildren(); i++)
		{
			optimizeTBPositions(((SimpleNode)root).jjtGetChild(i));
		}
	}
	
	private void groupTBs(ASTGroupGraphPattern root) throws ParseException {
		Node childNode;
		int count = 0;
		int curId;
		ArrayList<Node> tmpList = new ArrayList<Node>();
		ASTTriplesBlock currTB = null;

		// Example: the children TB1, FILTER wrapper, TB2, non-filter wrapper, TB3 become TB1 (with
		// TB2 chained onto it), the FILTER wrapper, the other wrapper, TB3, because only a
		// non-filter child ends a run.
		for (int i = 0; i < root.jjtGetNumChildren(); i++) {
			childNode = root.jjtGetChild(i);
			curId = ((SimpleNode) childNode).id;

			switch (curId) {
			case sparqlParseTreeConstants.JJTTRIPLES_BLOCK:
				if (currTB != null) {
					// we just found another TB in a row, add this one's contents to current TB
					appendTriplesBlock(currTB, (ASTTriplesBlock) childNode);
				} else {
					currTB = (ASTTriplesBlock) childNode;
					tmpList.add(childNode);
					count++;
				}
				break;

			// unprocessed subqueries need to be copied too
			case sparqlParseTreeConstants.JJTSELECT_QUERY:
			case sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES:
				tmpList.add(childNode);
				count++;
				
				// if this is not a FILTER, must start a new TB
				if (isGPNTnonFilter((SimpleNode)childNode)) {
					currTB = null;
				}
				break;

			// Any other node type under a group is rejected, and the message names the type
			// through jjtNodeName.
			default:
				throw new ParseException(
						"GGPReduceOptimizer: unexpected node type under GroupGraphPattern: "
								+ sparqlParseTreeConstants.jjtNodeName[curId]);
			}
		}
		
		// now need to reconcile all children { Node, Node, ... } with tmpList
		root.jjtSetInitCapacity(count);
		int i = 0;
		childNode = null;
		
		// The kept children are written back at indexes 0 to count-1; merged blocks are no longer
		// direct children of the group.
		for (i = 0; i < tmpList.size(); i++) {
			childNode = tmpList.get(i);
			root.jjtAddChild(childNode, i);
		}
	}
	
	/**
	 * Returns true if the given node is not a GPNT wrapping a single FILTER.
	 * @param root
	 * @return
	 */
	private boolean isGPNTnonFilter(SimpleNode root) {
		boolean ret = false;
		
		// Gives true unless the node has exactly one child and that child has id 57; select
		// queries also pass through this check.
		if (root.jjtGetNumChildren() != 1) {
			//filters within a GPNT FILTER must have
			//one child, the filter cond itself
			ret = true;
		} else
		{	
			SimpleNode child = (SimpleNode)root.jjtGetChild(0);
			if (child.id != sparqlParseTreeConstants.JJTFILTER) {
				ret = true;
			}
		}
		
		return ret;
	}

	/**
	 * Appends appended as a triplesBlock directly after block
	 * @param block
	 * @param appended
	 */
	private void appendTriplesBlock(ASTTriplesBlock block, ASTTriplesBlock appended) {
		ASTTriplesBlock tmpTB = block;
		
		// A block with more than three children already has a follower at index 3, so the walk
		// reaches the last block of the chain before attaching.
		while (tmpTB.jjtGetNumChildren() > 3){
			tmpTB = (ASTTriplesBlock)tmpTB.jjtGetChild(3);
		}
		
		tmpTB.jjtAddChild(appended,  3);
		appended.jjtSetParent(tmpTB);
		return;
	}
}
