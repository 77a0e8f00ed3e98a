/*
 * Expands every CONSTRUCT query (node id 10) by building a select query for its solutions and
 * inserting it under the construct node. expandConstruct recurses from the root and passes each
 * construct node to rewriteConstruct without searching below it. rewriteConstruct first pulls a
 * trailing VALUES clause from the construct's parent down into the construct and validates the
 * template. It then builds the select from the WHERE pattern or a copy of the template. Finally it
 * moves the construct's solution modifier and VALUES clause into the select and inserts the select
 * at index 1.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTConstructQuery;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTSolutionModifier;
import oracle.spatial.rdf.server.parser.ASTTriplesBlock;
import oracle.spatial.rdf.server.parser.ASTValuesClause;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.SparqlSolnModDesc;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class ConstructExpandOptimizer implements SparqlQueryOptimizer {

    public ConstructExpandOptimizer() {
	}

	@Override
	public Node optimizeQuery(Node queryTree_in)
			throws RDFException, ParseException {

		// Expand all construct nodes that we encounter
		expandConstruct(queryTree_in);

		return queryTree_in;

	}

	private void expandConstruct(Node queryTree_in)
			throws RDFException {

		// Recursion stops at a construct node, so constructs nested below another construct are
		// not expanded.
		if (((SimpleNode)queryTree_in).id == sparqlParseTreeConstants.JJTCONSTRUCT_QUERY) {
			rewriteConstruct((ASTConstructQuery)queryTree_in);
		} else {
			for (int i =0; i < queryTree_in.jjtGetNumChildren(); i++) {
				expandConstruct(queryTree_in.jjtGetChild(i));
			}
		}
		return;
	}

	/* Builds a select query from the WHERE pattern (or a copy of the
	 * template when no pattern is present), moves the solution modifier and
	 * VALUES clause of the construct query into it, and inserts it as the
	 * second child of the construct query.
	 *
	 * @param constructQ ConstructQuery query block
	 */
	private void rewriteConstruct(ASTConstructQuery constructQ)
			throws RDFException {

		int trailing = 0;
		ASTTriplesBlock tpl = null;          // construct template
		List<Node> tok_list = new ArrayList<Node>();                         // token list for the selectquery
		Node parent_child = constructQ.jjtGetParent();
		// Only the parent's last child is examined for a VALUES clause belonging to this
		// construct.
		int node_idx = parent_child.jjtGetNumChildren()-1;

		if (((SimpleNode)parent_child.jjtGetChild(node_idx)).id ==
				sparqlParseTreeConstants.JJTVALUES_CLAUSE) {
			// Move the VALUES clause of the construct node to inner query
			ASTValuesClause vc_query = (ASTValuesClause)parent_child.jjtGetChild(node_idx);
			// Appended as the construct's last child so that the trailing checks below find it
			// after any WHERE pattern and modifier.
			constructQ.jjtAddChild(vc_query,constructQ.jjtGetNumChildren());
			vc_query.jjtSetParent(constructQ);
			parent_child.jjtRemoveChild(node_idx);
		}

		// The template (id 48) must be child 0; four children allow a template, a WHERE pattern, a
		// solution modifier and a VALUES clause, and more are rejected.
		if (constructQ.jjtGetNumChildren() < 1 ||
				((SimpleNode)constructQ.jjtGetChild(0)).id != sparqlParseTreeConstants.JJTTRIPLES_BLOCK) {
			throw new RDFException("An empty CONSTRUCT template is not allowed");
		}

		if (constructQ.jjtGetNumChildren() > 4)
			throw new RDFException("Unexpected number of children under ASTConstructQuery");

		// Always true after the check above, so tpl is non-null below.
		if (constructQ.jjtGetNumChildren() > 0
				&& ((SimpleNode)constructQ.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK) {
			tpl = (ASTTriplesBlock)constructQ.jjtGetChild(0);
		}

		if (constructQ.jjtGetNumChildren() > 1
				&& ((SimpleNode)constructQ.jjtGetChild(1)).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
			// The WHERE pattern's children, not the pattern node, become the select's tokens;
			// without a WHERE pattern the template is cloned, so the original stays as the
			// construct template.
			ASTGroupGraphPattern ggp = (ASTGroupGraphPattern)constructQ.jjtGetChild(1);
			for (int i=0; i < ggp.jjtGetNumChildren(); i++) {
				tok_list.add(ggp.jjtGetChild(i));
			}
			trailing++;
		} else {
			// no WHERE pattern; use a copy of the template
			tok_list.add((ASTTriplesBlock)tpl.cloneSubTree());
		}

		// Build the select query for the construct
		List ph = Collections.emptyList();
		ASTSelectQuery selQ = null;
		try {
			HashSet<String> gb = null;
			if (constructQ.getsolnMod().hasGroupBy()) {
				// Group-by variables are copied into a new set before genSelectQuery; any
				// ParseException is rethrown as an RDFException with the same message.
				gb = new HashSet<String>(constructQ.getsolnMod().getGroupByVars());
			}
			selQ = OptimizerUtils.genSelectQuery(tok_list, ph, true, gb);
		} catch (ParseException e) {
			throw new RDFException(e.getMessage());
		}
		// trailing now indexes the first child after the template and WHERE pattern: 2 with a
		// WHERE pattern, 1 without.
		trailing++; // move the internal counter trailing

		// move a trailing solution modifier of the construct node
		if (constructQ.jjtGetNumChildren() > trailing
				&& ((SimpleNode)constructQ.jjtGetChild(trailing)).id == sparqlParseTreeConstants.JJTSOLUTION_MODIFIER) {

			ASTSolutionModifier solnMod = (ASTSolutionModifier)constructQ.jjtGetChild(trailing);
			constructQ.jjtRemoveChild(trailing);

			// Transfer solution modifier from original query to inner select query
			selQ.setsolnMod(constructQ.getsolnMod());
			selQ.jjtAddChild(solnMod, selQ.jjtGetNumChildren());
			solnMod.jjtSetParent(selQ);
			// reset the solution modifier of the construct query
			constructQ.setsolnMod(new SparqlSolnModDesc());
		}

		// Add VALUES clause to the inner select query
		if (constructQ.jjtGetNumChildren() > trailing
				&& ((SimpleNode)constructQ.jjtGetChild(trailing)).id == sparqlParseTreeConstants.JJTVALUES_CLAUSE) {
			ASTValuesClause vc_query = (ASTValuesClause) constructQ.jjtGetChild(trailing);
			constructQ.jjtRemoveChild(trailing);
			selQ.jjtAddChild(vc_query, selQ.jjtGetNumChildren());
			vc_query.jjtSetParent(selQ);
		}


		// Place the generated select query after the template
		constructQ.jjtAddChild(selQ, 1);
		selQ.jjtSetParent(constructQ);

	}
}
