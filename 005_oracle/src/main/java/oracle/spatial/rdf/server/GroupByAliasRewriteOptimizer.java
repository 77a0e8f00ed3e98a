/*
 * Moves aliased GROUP BY conditions (expr AS ?var) of a select query into a new inner select query
 * that computes them, leaving the outer query to group on the variables. optimizeQuery calls
 * removeAlias until a sweep changes nothing. Each sweep walks the tree with an explicit stack,
 * rewrites at most one select query, and then rebuilds that query's solution modifiers from its
 * updated children.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectExpression;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.SparqlSolnModDesc;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/**
 * Rewrite group by aliases (group by expr [AS ?var]) as:
 * 	{ SELECT ... { inner_query } }
 * 
 * where the inner query selects the aliased group by expressions:
 * 
 * SELECT expr AS var
 *
 */
public class GroupByAliasRewriteOptimizer implements SparqlQueryOptimizer {
	/**
	 * Caps the number of sweeps; reaching the cap raises a ParseException instead of looping
	 * forever.
	 */
	private static final int MAX_ITERS = 10000;
	
	@Override
	public Node optimizeQuery(Node root) throws RDFException, ParseException {
		int iterCount = 0;
		boolean changed = true;

		while (changed && iterCount < MAX_ITERS) {
			changed = this.removeAlias(root);

			iterCount++;
		}

		if (iterCount >= MAX_ITERS) {
			throw new ParseException(
					"GroupByAliasRewriteOptimizer: entered infinite loop when optimizing query tree");
		}

		return root;
	}
	
	/**
	 * Does one sweep of aliased group by nodes and possibly replaces one of
	 * them with an inner query.  Returns true if it changed anything.
	 * 
	 * @param root
	 * @return
	 * @throws ParseException 
	 */
	private boolean removeAlias(Node root) throws ParseException {
		// Depth-first walk; children are pushed in order, so the last child is visited first, and
		// the walk ends as soon as one query has been rewritten.
		Stack<Node> st = new Stack<Node>();
		st.push(root);
		boolean changed = false;
		
		while(!st.isEmpty() && !changed) {
			Node curr = st.pop();
			
			if(((SimpleNode)curr).id == sparqlParseTreeConstants.JJTSELECT_QUERY) {
				// select query: look at its solution modifiers and see if it has a groupby clause
				ASTSelectQuery subquery = (ASTSelectQuery) curr;
				SparqlSolnModDesc solnMod = subquery.getsolnMod();
				
				if(solnMod.hasGroupBy()) {
					List<SelectExpression> groupConds = solnMod.getGroupByConds();
					List<Node> selExprs = new ArrayList<Node>();
					
					// look for aliased group by conditions
					for(SelectExpression expr : groupConds) {
						// Each aliased condition becomes a new node of id 9, whose child 0 is a
						// clone of the expression and child 1 a clone of the variable; non-aliased
						// conditions are left to the outer query.
						if(expr.isAliased()) {
							// got one: work it, oh person!
							changed = true;
							ASTSelectExpression replCond = new ASTSelectExpression(sparqlParseTreeConstants.JJTSELECT_EXPRESSION);
							replCond.jjtSetInitCapacity(2);
							
							Node selExprTree = expr.getExprTree().cloneSubTree();
							Node selVarTree = expr.getVar().cloneNode();
							
							replCond.jjtAddChild(selExprTree, 0);
							selExprTree.jjtSetParent(replCond);
							
							replCond.jjtAddChild(selVarTree, 1);
							selVarTree.jjtSetParent(replCond);
							
							selExprs.add(replCond);
						}
					}
					
					if(changed) {
						// prep all the vars in this list!
						// they'll be copied towards the bottom
						List<Node> selectList = new ArrayList<Node>();
						int sourceIndex = 0;
						for(int i = 0; i < subquery.jjtGetNumChildren(); i++) {
							Node selId = subquery.jjtGetChild(i);
							
							// copy all of this list's children
							if(((SimpleNode)selId).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
								sourceIndex = i;
								for(int j = 0; j < selId.jjtGetNumChildren(); j++) {
									// stash em' in this here list!
									selectList.add(selId.jjtGetChild(j));
								}
							}
							
							// This cleanup of aliased expressions under the id-12 child happens
							// before populateSolnMod below reads the query.
							if(((SimpleNode)selId).id == sparqlParseTreeConstants.JJTSOLUTION_MODIFIER) {
								// clean up all subaliased has exprs in this list!
								for(int j = 0; j < selId.jjtGetNumChildren(); j++) {
									Node node = selId.jjtGetChild(j);
									
									if(((SimpleNode)node).id == sparqlParseTreeConstants.JJTGROUP_CLAUSE) {
										// cull it!
										OptimizerUtils.removeAliasedExpressions(node);
									}
								}
							}
						}
						
						// we can try to make a new select query!
						ASTSelectQuery inner = OptimizerUtils.genSelectQuery(selectList, selExprs);
						
						// ggp with gptnt child with selectquery
						ASTGroupGraphPattern ggp = new ASTGroupGraphPattern(sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);
						ASTGraphPatternNotTriples gptnt = new ASTGraphPatternNotTriples(sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
						
						// same position in the tree, baby!
						subquery.jjtAddChild(ggp, sourceIndex);
						ggp.jjtSetParent(subquery);
						ggp.jjtSetInitCapacity(1);
						ggp.jjtAddChild(gptnt, 0);
						gptnt.jjtSetParent(ggp);
						gptnt.jjtSetInitCapacity(1);
						gptnt.jjtAddChild(inner, 0);
						inner.jjtSetParent(gptnt);
						
						// redo its solnMod
						SparqlSolnModDesc newSolnMod = new SparqlSolnModDesc();
						newSolnMod.setSolnModExists(true);
						newSolnMod.populateSolnMod(subquery);
						
						subquery.setsolnMod(newSolnMod);
					}
				}
			}
			
			// Children of a rewritten query are not queued, since the sweep stops there.
			if(!changed) {
				for(int i = 0; i < curr.jjtGetNumChildren(); i++) {
					st.push(curr.jjtGetChild(i));
				}
			}
		}
		
		return changed;
	}
}
