/*
 * Flattens group nodes (id 49) that sit, through an id-50 wrapper, directly inside another group,
 * splicing the inner group's children into the outer one. optimizeQuery repeats passes of
 * collapseSingleGGP over the whole tree until a pass changes nothing, and collapseGGP performs
 * each splice. The one-element array quit is the flag shared across the recursion; true means the
 * tree changed.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/**
 * Optimizes away GGP containment in GGP parentheses. For example, a GGP such as the
 * following can be simplified:  { { ?x ?y ?z } }. This GGP can be collapsed into the
 * outer GGP at no cost, resulting in: { ?x ?y ?z }.  
 *
 */
public class GGPCollapseOptimizer implements SparqlQueryOptimizer {
	
	/**
	 * This method turns
	 * 		{s1 s2 {ggp}} into
	 * 		{s1 s2 .... }
	 * 
	 * index is the index of the {ggp} in 'group' where group is a GroupGraphPattern node.
	 * 
	 * It doesn't guarantee that the resulting GroupGraphPattern is a legal SPARQL AST at this point.
	 * It must be fixed by other peephole rules.
	 * 
	 * @param group
	 * @param ggp
	 * @param index
	 */
	public static void collapseGGP(Node group, Node ggp, int index)
	{
		List<Node> list = new ArrayList<Node>();
		
		// shuffle out all children
		for (int i=0; i < group.jjtGetNumChildren(); i++) {
			list.add(group.jjtGetChild(i));
		}
				
		((SimpleNode)group).children = null;
		// The wrapper's slot is replaced by the inner group's children, hence the minus one; for
		// example, 3 children plus an inner group of 2 gives a capacity of 4.
		group.jjtSetInitCapacity(list.size() + ggp.jjtGetNumChildren() -1);
		
		int ptr = 0;
		Node oldChild;
		
		for (int i=0; i < list.size(); i++)
		{	
			// At index the wrapper itself is dropped and only the inner group's children are
			// inserted, each reparented to group.
			if (i == index) { // insert the contents of ggp into place
				for (int j=0; j < ggp.jjtGetNumChildren(); j++) {
					oldChild = ggp.jjtGetChild(j);
					group.jjtAddChild(oldChild, ptr++);
					oldChild.jjtSetParent(group);
				}
			} else // add the list item
			{
				group.jjtAddChild(list.get(i), ptr++);
			}

		}	
	}
	
	public Node optimizeQuery(Node root) throws RDFException, ParseException {
		boolean[] quit = new boolean[1];
		
		quit[0] = true;
		int iter = 0;
		
		// A pass that changes something forces another pass from the root; 10000 passes without
		// settling end in a ParseException.
		while (quit[0] && iter < 10000) {
			quit[0] = false;
			collapseSingleGGP(root, quit);
			iter++;
		}
		
		if (iter >= 10000) {
			throw new ParseException("GGPCollapseOptimizer: entered infinite loop when optimizing query tree");
		}
		
		return root;
	}
	
	public void collapseSingleGGP(Node parent, boolean[] quit){

		Node gptNode;
		Node ggpNode;
		
		// Once a change has been made, the remaining recursion returns at once and leaves further
		// work to the next pass.
		if (quit[0]) {
			return;
		}
		
		
		// ggp's never occur anywhere but directly under a GroupGraphPattern
		if (((SimpleNode)parent).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN)
		{
		
			for (int i=0; i < parent.jjtGetNumChildren(); i++)
			{
				gptNode = parent.jjtGetChild(i);
				if (((SimpleNode)gptNode).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES) {
					ggpNode = gptNode.jjtGetChild(0);
					if (((SimpleNode)ggpNode).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN)
					{
						quit[0] = true;
						collapseGGP(parent, ggpNode, i);
					}
				}
				if (!quit[0]) // only recurse deeper if we didn't already fix something
					collapseSingleGGP(gptNode, quit);
			}
		} else // just recurse
		{
			for (int i=0; i < parent.jjtGetNumChildren(); i++) {
				collapseSingleGGP(parent.jjtGetChild(i), quit);
			}
		}
		
	}
}
