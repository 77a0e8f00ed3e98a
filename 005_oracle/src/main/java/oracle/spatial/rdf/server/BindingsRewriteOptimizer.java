/*
 * Removes trailing VALUES clauses (node id 22) by turning their rows into UNION patterns inside
 * the query they modify. optimizeQuery first calls nestValuesClause when the tree holds an id-11
 * node together with an id-22 or id-12 node, which pushes the top-level query into a nested
 * select. It then repeats removeSingleBindings until a pass finds nothing to rewrite. Each pass
 * does one rewrite through extractSelectQ and removeBindings.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTTopLevelQueryNode;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.SparqlSolnModDesc;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/* Rewrites trailing VALUES clauses of top-level and select query nodes.
 *
 * If the select query the VALUES clause applies to contains aggregates,
 * the query is nested in a wrapper select query together with a UNION of
 * the VALUES rows. Otherwise the group graph pattern of the select query
 * is replaced by a copy of itself joined with a UNION of the VALUES rows.
 *
 * Generated UNION patterns have transformedBindings set to true.
 */

public class BindingsRewriteOptimizer implements SparqlQueryOptimizer {

	/**
	 * Limit on removeSingleBindings passes; each pass removes at most one VALUES clause.
	 */
	private static final int MAX_ITERS = 10000;

	public BindingsRewriteOptimizer() {
	}

    @Override
    public Node optimizeQuery(Node queryTree_in) throws RDFException, ParseException {
	    // Top level variables for loop
	    Node root_node = queryTree_in;
	    // reset changed flag
	    boolean changed = true;
	    // The && in the loop test short-circuits: two rewrites followed by an empty pass leave
	    // iters at 3, and the check after the loop fires once 10000 passes have run.
	    int iters = 0;

	    // Nesting happens once, before the loop, and only when an id-11 node and either an id-22
	    // or an id-12 node appear anywhere in the tree.
	    if (OptimizerUtils.containsNodeType(root_node, sparqlParseTreeConstants.JJTASK_QUERY) &&
			    (OptimizerUtils.containsNodeType(root_node, sparqlParseTreeConstants.JJTVALUES_CLAUSE) ||
			    OptimizerUtils.containsNodeType(root_node, sparqlParseTreeConstants.JJTSOLUTION_MODIFIER)))
	    {
		    nestValuesClause(root_node);
	    }

	    // Main loop to process and remove trailing values clauses
	    while (changed && iters++ < MAX_ITERS)
	    {
		    // Main optimization loop
		    changed = removeSingleBindings(root_node);
	    }

	    if (iters >= MAX_ITERS) {
		    throw new ParseException("BindingsRewriteOptimizer: entered infinite " +
				    "loop when optimizing query tree");
	    }

	    return root_node;
    }


	/* Moves the children of the top-level query node and the trailing
	 * siblings of that node into a nested select query placed under a new
	 * group graph pattern. The solution modifier of the top-level query is
	 * moved to the nested select query.
	 *
	 * @param queryTree_in
	 */
	private void nestValuesClause(Node queryTree_in) throws RDFException, ParseException {
		// Expects the root's first child to hold the top-level query node as its own first child;
		// that node's siblings at index 1 and up are the trailing clauses to move.
		SimpleNode parent = (SimpleNode)queryTree_in.jjtGetChild(0);
		SimpleNode child = (SimpleNode)parent.jjtGetChild(0);

		// child must be an ASTTopLevelQueryNode
		ASTTopLevelQueryNode tqn;
		// A failed cast is turned into an RDFException instead of a ClassCastException.
		try {
			tqn = (ASTTopLevelQueryNode)child;
		} catch (Exception e) {
			throw new RDFException("Unexpected node type found under FullSparqlQuery");
		}

		// Collects every current child of the top-level node, then the parent's trailing children,
		// in that order; together they become the body of the nested select.
		List<Node> cl_toks = new ArrayList<Node>(parent.jjtGetNumChildren()+tqn.jjtGetNumChildren());

		// Move all tqn children to cl_toks
		for (int i=0; i < tqn.jjtGetNumChildren(); i++)
			cl_toks.add(tqn.jjtGetChild(i));

		if (parent.jjtGetNumChildren() > 1) {
			// Trailing siblings of the top-level node start at 1
			for (int i=1; i < parent.jjtGetNumChildren(); i++)
				cl_toks.add(parent.jjtGetChild(i));
		}

		// Both capacities are reset to one, and a single child is then added at index 0 of each
		// node: the top-level node under the parent, and the new group graph pattern under the
		// top-level node.
		tqn.jjtSetInitCapacity(1);
		parent.jjtSetInitCapacity(1);
		parent.jjtAddChild(tqn, 0);

		ASTGroupGraphPattern ggp = new ASTGroupGraphPattern(sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);
		ggp.jjtSetParent(tqn);
		tqn.jjtAddChild(ggp,0);

		// No projection list is passed; the group-by variables are read before the modifier moves
		// so the nested select keeps the grouping, and gb stays null without GROUP BY.
		List ph = Collections.emptyList();
		Set<String> gb = null;
		if (tqn.getsolnMod().hasGroupBy())
			gb = tqn.getsolnMod().getGroupByVars();

		// Generate the nested select query over the collected nodes
		ASTSelectQuery select_nested = OptimizerUtils.genSelectQuery(cl_toks,
				ph, false, gb);
		select_nested.jjtSetParent(ggp);
		ggp.jjtAddChild(select_nested,0);

		// Move the solution modifier from the top level
		select_nested.setsolnMod(tqn.getsolnMod());

		// clear solution modifiers from top level
		tqn.setsolnMod(new SparqlSolnModDesc());
	}


	/**
	 * Breadth-first walk that stops at the first id-5 or id-7 node whose last child is a VALUES
	 * clause. It checks that the clause holds an id-24 node, locates the select query the clause
	 * applies to and rewrites it. Returning true makes the caller restart from the root over the
	 * changed tree.
	 */
	private boolean removeSingleBindings(Node queryTree) throws ParseException {

		boolean rewrite = false;
		// Use a queue to process the tree in a breadth-first search fashion
		Queue<Node> queue = new LinkedList<Node>();
		queue.offer(queryTree);

		while (!queue.isEmpty() && !rewrite)
		{
			SimpleNode node = (SimpleNode)queue.remove();

			if (node.id == sparqlParseTreeConstants.JJTTOP_LEVEL_QUERY_NODE || node.id == sparqlParseTreeConstants.JJTSELECT_QUERY)
			{
				// We need to eliminate the values clause of the last child
				SimpleNode last_child = (SimpleNode)node.jjtGetChild(node.jjtGetNumChildren()-1);
				if (last_child.id == sparqlParseTreeConstants.JJTVALUES_CLAUSE)
				{
					SimpleNode bindings = (SimpleNode)last_child.jjtGetChild(0);
					if (bindings.id != sparqlParseTreeConstants.JJTINLINE_DATA_VARS) {
						throw new ParseException("BindingsRewriteOptimizer: unexpected node type " +
								"found under JJTValuesClause");
					}

					rewrite = true;

					// One-element array used as an out parameter for the select child's index; it
					// stays 0 when the node is itself a select query.
					int idx_childSQ[] = new int[1];
					ASTSelectQuery sqb = extractSelectQ(node,idx_childSQ);
					removeBindings(node, sqb, idx_childSQ[0], bindings);
				}
			}

			// Add children of node to the queue for processing
			if (!rewrite)
			{
				for (int i=0; i < node.jjtGetNumChildren(); i++)
					queue.offer(node.jjtGetChild(i));
			}
		}

		/* A values clause was rewritten; the caller re-runs the loop */
		return rewrite;

	}


	/* Returns the node itself if it is a select query, otherwise its first
	 * select query child (storing its index in idx_childSQ), or null.
	 *
	 * @param   queryTree Node under which we search select queries
	 */
	private ASTSelectQuery extractSelectQ(SimpleNode queryTree, int[] idx_childSQ) {

		// A select node is returned as is, without touching idx_childSQ; otherwise the first id-7
		// child wins, e.g. children [A, select, B] store index 1.
		if (queryTree.id == sparqlParseTreeConstants.JJTSELECT_QUERY)
		{
			return (ASTSelectQuery)queryTree;
		}
		else
		{
			ASTSelectQuery selQ = null;
			for (int i=0; i < queryTree.jjtGetNumChildren(); i++)
			{
				SimpleNode child = (SimpleNode)queryTree.jjtGetChild(i);
				if (child.id == sparqlParseTreeConstants.JJTSELECT_QUERY) {
					idx_childSQ[0] = i;
					selQ = (ASTSelectQuery)child;
					return selQ;
				}
			}
		}

		return null;

	}

	/* Rewrites the values clause of the given node into a UNION pattern and
	 * removes the trailing values clause.
	 *
	 * If the select query contains aggregates, a wrapper select query over
	 * the original query and the UNION pattern is placed at idx_sqb.
	 * Otherwise the first group graph pattern of the select query is
	 * replaced by a copy of itself followed by the UNION pattern.
	 */
	private void removeBindings(Node prev_last_child, ASTSelectQuery sqb, int idx_sqb, Node bindings)
			throws ParseException {

		// The select descriptor decides the shape: with aggregates the whole query is wrapped,
		// otherwise only its first group graph pattern is changed.
		if (sqb.getselDesc().containsAggregate()) {

			SimpleNode parent = (SimpleNode)prev_last_child;

			// When the VALUES clause belonged to a select query itself, the wrapper goes into that
			// query's parent at idx_sqb, which is then 0 because extractSelectQ did not set it.
			if (((SimpleNode)prev_last_child).id == sparqlParseTreeConstants.JJTSELECT_QUERY) {
				parent = (SimpleNode)prev_last_child.jjtGetParent();
			}

			ASTGraphPatternNotTriples union_ggp = OptimizerUtils.buildUnionGGP(bindings);

			// set to true so we don't re-process new Union again
			union_ggp.transformedBindings = true;

			List<Node> clause_toks = new ArrayList<Node>();

			// The UNION pattern is the only clause token handed to genWrapperSelect together with
			// the original query.
			clause_toks.add(union_ggp);

			// Generate new selectquerywrapper
			ASTSelectQuery       selQ2 = OptimizerUtils.genWrapperSelect(sqb, clause_toks);

			// Place selQ2 into place of old selectquery
			parent.jjtAddChild(selQ2, idx_sqb);
			selQ2.jjtSetParent(parent);
		} else {

			boolean inserted = false;
			// The inserted flag ends the loop after the first id-49 child, so at most one group
			// graph pattern is rewritten.
			for (int i=0; i < sqb.jjtGetNumChildren() && !inserted; i++) {
				SimpleNode child = (SimpleNode)sqb.jjtGetChild(i);
				if (child.id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {

					ASTGroupGraphPattern ggp = (ASTGroupGraphPattern)child;
					// The pattern node keeps its place and parent. A cloned copy wrapped in a new
					// id-50 node goes to index 0 and the UNION of the VALUES rows to index 1,
					// which joins the old pattern with those rows.
					ASTGroupGraphPattern ggp_cd = (ASTGroupGraphPattern)ggp.cloneSubTree();
					ASTGraphPatternNotTriples noop_ggp = new ASTGraphPatternNotTriples(sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
					noop_ggp.jjtAddChild(ggp_cd, 0);
					ggp_cd.jjtSetParent(noop_ggp);

					ASTGraphPatternNotTriples union_ggp = OptimizerUtils.buildUnionGGP(bindings);
					union_ggp.transformedBindings = true;

					ggp.jjtSetInitCapacity(2);
					ggp.jjtAddChild(noop_ggp,0);
					noop_ggp.jjtSetParent(ggp);
					ggp.jjtAddChild(union_ggp,1);
					union_ggp.jjtSetParent(ggp);
					inserted = true;
				}
			}
		}

		// Re-checked after the rewrite: the clause must still be the last child of the node that
		// owned it, or a ParseException is raised before anything is removed.
		if (((SimpleNode)prev_last_child.jjtGetChild(prev_last_child.jjtGetNumChildren()-1)).id
				!= sparqlParseTreeConstants.JJTVALUES_CLAUSE)
			throw new ParseException("BindingsRewriteOptimizer: Trailing " +
					"JJTBindingsClause not found under parent");

		// remove the trailing values clause
		prev_last_child.jjtRemoveChild(prev_last_child.jjtGetNumChildren()-1);

		return;

	} // method

} // class
