/*
 * Rewrites BIND clauses inside group graph patterns into nested sub-SELECTs whose projections
 * carry the bound expressions. optimizeQuery calls removeBind repeatedly. Each call walks the tree
 * from the root, rewrites only the first run of consecutive BIND children it meets and returns
 * true, and the next walk starts again on the changed tree. The loop ends when a pass finds no
 * BIND, or fails with a ParseException after MAX_ITERS passes, so a rewrite that keeps producing
 * BINDs cannot loop forever.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

//This optimizer rewrites BIND blocks using Group graph patterns
//Example:
//
// {
//		?OBJECT1 rdf:type ns1:Course .
//      ?OBJECT0 ns1:hasTeacher ?OBJECT1 .
//      FILTER(?C > 0) 
//      BIND(2 as ?C) 
//      BIND(3 as ?D) 
//      BIND(4 as ?E) 
//      ?OBJECT1 ns1:level "low" .
//  }
//
//  tranfomed to:
//
//  {
//      {SELECT ?OBJECT1 ?OBJECT0 2 as ?C 3 as ?D 4 as ?E
//          {
//              ?OBJECT1 rdf:type ns1:Course .
//              ?OBJECT0 ns1:hasTeacher ?OBJECT1 . 
//          }	
//      }
//      FILTER(?C > 0) 
//      ?OBJECT1 ns1:level "low" .
//  }
//  
public class BindRewriteOptimizer implements SparqlQueryOptimizer 
{
    /**
     * Upper bound on rewrite passes; each pass replaces one run of BINDs.
     */
    private static final int MAX_ITERS = 10000;
    
 //-- BEGIN implements SparqlQueryOptimizer --------------------------------------------

    @Override
    public Node optimizeQuery(Node queryNode) 
        throws RDFException, 
               ParseException 
    {
        int numIters = 0;
        boolean doRemainingIter = true;
        while ( doRemainingIter && numIters < MAX_ITERS )
        {
            doRemainingIter = removeBind(queryNode);
            numIters++;
        }
        if (numIters >= MAX_ITERS)
            throw new ParseException("BindRewriteOptimizer: entered infinite loop when optimizing query tree");
        
        return queryNode;
    }
    
//-- END implements SparqlQueryOptimizer ----------------------------------------------

    // Rewrites the first run of BIND blocks found; returns true if one was rewritten
    private boolean removeBind(Node queryNode)
        throws ParseException
    {
        // Stack used for walking tree
        Stack<Node> remainingNodes = new Stack<Node>();

        // Depth-first walk with an explicit stack. A group node's non-BIND children are pushed as
        // they are scanned, so children that are pushed but not yet visited when a rewrite happens
        // are only reached on a later pass.
        remainingNodes.push(queryNode);
        
        // Stop walking tree if a bind is rewritten
        boolean rewriteBind = false;

        // Rewrite Bind block if encountered - then stop walking the tree
        // - if rewriteBind is true, our bind has already been rewritten
        while ( !remainingNodes.isEmpty() && !rewriteBind )
        {
            Node parentNode = remainingNodes.pop();
            
            // If the parent is a Group Graph Pattern node (id 49), then we process this node
            // otherwise we push the children onto the remaining list
            if ( ((SimpleNode) parentNode).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN )
            {
                // lIndex and rIndex mark the first and last bind
                // of a consecutive run of bind children
                int lIndex = 0,rIndex = 0;
                List<Node> selExprList = new ArrayList<Node>();
                boolean findLimit = false;
                
                for (int i = 0; i < parentNode.jjtGetNumChildren() && !rewriteBind; i++)
                {
                    // If child represents a Binding, then it is rewritten as
                    // a select query and added as a group graph pattern node
                    if ( OptimizerUtils.isGPNTBind(parentNode.jjtGetChild(i)) )
                    {
                        // Only the BIND node's first child, its expression, goes into the select
                        // list.
                        selExprList.add(parentNode.jjtGetChild(i).jjtGetChild(0));
                        lIndex = rIndex = i;
                        i++;
                        findLimit = true;
                        
                        // Extends the run while the following children are also BINDs; rIndex ends
                        // on the last one, and i stops on the first non-BIND child or at the end.
                        while (findLimit && i < parentNode.jjtGetNumChildren())
                        {
                            if ( OptimizerUtils.isGPNTBind(parentNode.jjtGetChild(i)) )
                            {
                                selExprList.add(parentNode.jjtGetChild(i).jjtGetChild(0));
                                rIndex = i;
                                i++;
                            }
                            else 
                            {
                                findLimit = false;
                            }
                        }
                        //create lists of filters and graphpatternNotTriples
                        i = lIndex;
                        List<Node> preBind_siblings = new ArrayList<Node>();
                        List<Node> postBind_siblings = new ArrayList<Node>();
                        List<Node> filterList = new ArrayList<Node>();
                        // Siblings before the run are split: FILTERs stay in the parent and
                        // everything else moves into the new sub-SELECT's pattern. Siblings after
                        // the run are kept unchanged, FILTERs included.
                        for(int j = 0; j<i;j++)
                        {
                            Node sibling = parentNode.jjtGetChild(j);
                            if( OptimizerUtils.isGPNTFilter(sibling))
                            {
                                filterList.add(sibling);
                            }
                            else
                                preBind_siblings.add(sibling);    
                        }
                        i=rIndex + 1;
                        for(int j = i; j<parentNode.jjtGetNumChildren();j++)
                        {
                            postBind_siblings.add(parentNode.jjtGetChild(j));
                        }
                            
                        // For children [T1, T2, F, B1, B2, B3, T3], with B for BIND and F for
                        // FILTER: lIndex is 3 and rIndex is 5. The sub-SELECT gets T1 and T2 with
                        // the three bind expressions, and the group is left as [sub-SELECT, F,
                        // T3].
                        ASTSelectQuery newSelectQuery = OptimizerUtils.genSelectQuery(
                                preBind_siblings, 
                                selExprList
                            );
                        
                        // 50 is the GraphPatternNotTriples node id
                        ASTGraphPatternNotTriples gptNode = new ASTGraphPatternNotTriples(sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
                        
                        gptNode.jjtAddChild(newSelectQuery,0);
                        newSelectQuery.jjtSetParent(gptNode);
                        //change children of parent
                        int newChildren = 1+filterList.size()+postBind_siblings.size();
                      
                        // The parent's children are rebuilt in place: the wrapped sub-SELECT at
                        // slot 0, then the earlier FILTERs, then the later siblings, each given
                        // the parent as its new parent. Earlier FILTERs thus end up after the
                        // sub-SELECT that now supplies the bound variables.
                        parentNode.jjtSetInitCapacity(newChildren);
                        parentNode.jjtAddChild(gptNode,0);
                        gptNode.jjtSetParent(parentNode);                       
                        
                        i=1;
                        for(Node b:filterList){
                            parentNode.jjtAddChild(b,i);
                            b.jjtSetParent(parentNode);
                            i++;
                        }                  
                        for(Node b:postBind_siblings){
                            parentNode.jjtAddChild(b, i);
                            b.jjtSetParent(parentNode);
                            i++;
                        }
                        
                        // Ends both the child scan and the tree walk, since the child indexes used
                        // so far no longer match the rewritten node.
                        rewriteBind = true;
                    }
                    else
                    {
                        remainingNodes.push(parentNode.jjtGetChild(i));
                    }
                }
            }
            else // Push children of current node
            {
                // Nodes that are not group patterns are only passed through; their children are
                // visited later in the walk.
                for (int i = 0; i < parentNode.jjtGetNumChildren(); i++)
                {
                    remainingNodes.push(parentNode.jjtGetChild(i));
                }
            }
        }
        
        return rewriteBind;
    }
}
