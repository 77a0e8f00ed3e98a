/*
 * Rewrites a query parse tree in place so that nested id 56 nodes (unions) are lifted to the
 * enclosing pattern. optimizeQuery runs two fixed-point phases, each capped at 10000 passes. In
 * the first, transformSingleUnion finds one union reached with its nesting flag false, and
 * pushUnion rebuilds the enclosing group once per union arm. In the second, collapseSingleUnion
 * flattens an arm that only wraps another union, using collapseUnion. Traversals keep the node
 * path and child index list in step, and the same root is returned.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/** Transformation of pattern query tree to eliminate UNIONS that are not at
 *  the top level or one level below the 'root' pattern.
 */

public class UnionRewriteOptimizer implements SparqlQueryOptimizer {

  public UnionRewriteOptimizer(){
  }

  @Override
  public Node optimizeQuery(Node queryTree)
                    throws RDFException, ParseException{
    boolean bUnionFound;  // initial nesting flag for the traversal
    List<Node> path = new ArrayList<Node>();
    List<Integer> pathIndices = new ArrayList<Integer>();
    path.add(queryTree);
    pathIndices.add(new Integer(0));
    // The flag starts true, so a union at the root is searched but not transformed.
    bUnionFound = true;
    int numIterations = 0;
    boolean[] loopvar = new boolean[1];
    loopvar[0] = true;
    new GGPCollapseOptimizer();
    // First, do single top-level UNION elimination
    while(loopvar[0] == true && (numIterations++ < 10000)){
      loopvar[0] = false;
      transformSingleUnion(queryTree, path, pathIndices, 
                           bUnionFound, loopvar);
    }
    if(numIterations >= 10000)
      throw new ParseException("UnionRewriteOptimizer: entered infinite loop when optimizing query tree");
    // Then, eliminate redundant unions from the tree, if any
    numIterations = 0;
    boolean[] myLoopvar = new boolean[1];
    myLoopvar[0] = true;
    while(myLoopvar[0] == true && (numIterations++ < 10000)){
      myLoopvar[0] = false;
      collapseSingleUnion(queryTree, myLoopvar);
    }
    if(numIterations >= 10000)
      throw new ParseException("UnionRewriteOptimizer: entered infinite loop when optimizing query tree");
    return queryTree;
  }

  /** Transform a single nested union found below curNode, if any, by
   * pushing it up to the enclosing pattern.
   *
   * @param curNode The current node being processed to determine if a
   *          union should be transformed.
   * @param path A list of nodes corresponding to the path in the parse tree
   *             from the root node (in path[0]) to the current node.
   * @param pathIndices A list of indices the same length as path, computed
             from the parser tree that indicates the current individual branch
             node path -- the index of a node's child by number is given by
             the corresponding entry in pathIndices.
   * @param bNewTempFound If true, a union reached here is not transformed
                but its arms are searched.
   * @param changed indicates if a transformation of a union was made.
   */

  public void transformSingleUnion(Node curNode,
                                   List<Node> path,
                                   List<Integer> pathIndices,
                                   boolean bNewTempFound,
                                   boolean[] changed)
                               throws ParseException{

    Node ch;
    if(changed[0]) return;  // a transformation was found and done

    int nodeId = ((SimpleNode)curNode).id;

    if(nodeId == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN){
      if(bNewTempFound){
        // recurse on arms and make no transformation
        for(int i = 0; i < curNode.jjtGetNumChildren(); i++){
          Node armPfunc = curNode.jjtGetChild(i);
          path.add(armPfunc);
          pathIndices.add(new Integer(i));
          transformSingleUnion(armPfunc, path, pathIndices, bNewTempFound,
                              changed);
          path.remove(path.size()-1);
          pathIndices.remove(pathIndices.size()-1);
        }
        return;
      }
      else{  // nested UNION to deal with
        changed[0] = true;
        // Get remaining necessary members of path
        Node pfuncArm = path.get(path.size() - 2);
        Node pfuncAArm = path.get(path.size() - 3);
        Node parParArm = path.get(path.size() - 4);
        // The new group copies the grandparent's parser and id. The index at size-2 is the
        // parent's slot in the grandparent, and the index at size-3 is the grandparent's slot in
        // the great-grandparent.
        pushUnion(curNode, new ASTGroupGraphPattern(((SimpleNode) pfuncAArm).parser,
                                   ((SimpleNode) pfuncAArm).id),
                  pfuncArm, pfuncAArm, parParArm, 
                  // index of pfuncArm in its parent
                  pathIndices.get(pathIndices.size() - 2).intValue(),
                  // index of pfuncAArm in its parent
                  pathIndices.get(pathIndices.size() - 3).intValue());
      }
    }
    else{
      // recurse on all children
      if(nodeId == sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN)
        bNewTempFound = true;
      for(int i = 0; i < curNode.jjtGetNumChildren(); i++){
        ch = curNode.jjtGetChild(i);
        path.add(ch);
        pathIndices.add(new Integer(i));
        if((nodeId == 49 ||
            nodeId == 50 ||
            nodeId == 0 ||
            nodeId == 51) &&
           curNode.jjtGetNumChildren() == 1){
          // for these types with a single child, keep the nesting flag
          transformSingleUnion(ch, path, pathIndices, bNewTempFound,
                                      changed);
        }
        else{
          // Any other node, or one of these ids with several children, passes false, so a union
          // one level under it is transformed.
          transformSingleUnion(ch, path, pathIndices, false, changed);
        }
        path.remove(path.size()-1);
        pathIndices.remove(pathIndices.size()-1);
      }
    }
  }

  /** Push a nested union up: ggpAroundOuterUnion replaces the child of
   *  pfuncAllUnions and gets a copy of pfuncArm holding a new union, each
   *  arm of which is ggpBetweenUnionAndArm with one arm of outerUnion
   *  in place of the union.
   */
  public void pushUnion(Node outerUnion,
                        Node ggpAroundOuterUnion,
                        Node pfuncArm,
                        Node ggpBetweenUnionAndArm,
                        Node pfuncAllUnions,
                        int indexOfPfuncArmInARM,
                        int indexOfPfuncAllUnionsInAAU) {
	// The new group takes the grandparent's slot. For example, {A, P(U(x,y)), B} becomes
	// G{P'(U'({A,x,B},{A,y,B}))}.
	pfuncAllUnions.jjtAddChild(ggpAroundOuterUnion, indexOfPfuncAllUnionsInAAU);
	ggpAroundOuterUnion.jjtSetParent(pfuncAllUnions);
	Node newPfuncOuter = pfuncArm.cloneNode();
	Node newUnion = outerUnion.cloneNode();  // union
	newPfuncOuter.jjtAddChild(newUnion, 0);
	newUnion.jjtSetParent(newPfuncOuter);
	ggpAroundOuterUnion.jjtAddChild(newPfuncOuter, 0);
	newPfuncOuter.jjtSetParent(ggpAroundOuterUnion);
	// Capacity is sized to the outer union's arm count before the arms are added by index.
	newUnion.jjtSetInitCapacity(outerUnion.jjtGetNumChildren());
	// Traverse all union arms of outer
	for(int armNum = 0; armNum < outerUnion.jjtGetNumChildren(); armNum++){
            // copy arm_i
     	    Node newArm = outerUnion.jjtGetChild(armNum).cloneSubTree();
    	    Node insertedArm;
	    // An arm with id 49 is merged into the copied group by collapseGGP; any other arm is
	    // placed as a single child.
	    if(((SimpleNode)newArm).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN){
              insertedArm = collapseUnionChild(ggpBetweenUnionAndArm,
                                            newArm,
                                            indexOfPfuncArmInARM);
            }
            else{
              insertedArm = addUnionChild(ggpBetweenUnionAndArm,
                                          newArm,
                                          indexOfPfuncArmInARM);
            }
            newUnion.jjtAddChild(insertedArm, armNum);
            insertedArm.jjtSetParent(newUnion);
	}
    }

    /** Make clone of gg, install union arm, and collapse
    * @param ggp a ggp above the union arm-level group graph pattern
    * @param unionChild The union arm being added
    * @param posInParentOfOldPfunc The position of the union in ggp
    * @return the clone of ggp with the union arm collapsed into it
    */
    public Node collapseUnionChild(Node ggp, Node unionChild,
                                      int posInParentOfOldPfunc){
      // Each arm gets its own copy, so the same ggp is reused unchanged for every arm.
      Node dup = ggp.cloneSubTree();
      GGPCollapseOptimizer.collapseGGP(dup, unionChild,
                                       posInParentOfOldPfunc);
      return dup;
    }

    /** Make clone of gg, with the union arm placed at the position
     *  of the union, and return.
     * @param ggp a ggp above the union arm-level group graph pattern
     * @param unionChild The union arm being added
     * @param posInParentOfOldPfunc The position of the union in ggp
     * @return the clone of ggp with unionChild in place of the union
     */
    public Node addUnionChild(Node ggp, Node unionChild,
                                  int posInParentOfOldPfunc){
      Node toReturn, clone;
      // cloneNode's result receives its children below one by one, in their original positions.
      toReturn = ggp.cloneNode();  // gg
      toReturn.jjtSetInitCapacity(ggp.jjtGetNumChildren());
      for(int pArgIndex = 0;
          pArgIndex < ggp.jjtGetNumChildren();
          pArgIndex++){
        // The slot of the union's parent is skipped here and filled by the arm after the loop.
        if(pArgIndex != posInParentOfOldPfunc){
          clone = ggp.jjtGetChild(pArgIndex).cloneSubTree();
          toReturn.jjtAddChild(clone, pArgIndex); 
          clone.jjtSetParent(toReturn);
        }
      }
      // The arm is not cloned here; pushUnion passes a fresh copy of each arm.
      toReturn.jjtAddChild(unionChild, posInParentOfOldPfunc);
      unionChild.jjtSetParent(toReturn);
      return toReturn;
    }

    /** Collapse a single pass through the tree looking for union arms
     *  that only wrap another union, and flatten it if found.
     *
     * @param curNode The current node being processed to determine if a
     *                union arm should be collapsed.
     * @param changed indicates if a union arm was collapsed.
     */
    public void collapseSingleUnion(Node curNode, boolean[] changed){
      if(changed[0]) return;
      SimpleNode dc;
      Node ch;
      // The match is an id 56 node with an id 49 arm that has one child, which is an id 50 node
      // with one child, which is another id 56 node.
      if(((SimpleNode)curNode).id == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN){
         // check for an arm holding a single union and flatten it
         for(int i = 0; i < curNode.jjtGetNumChildren(); i++){
           ch = curNode.jjtGetChild(i);
           if(((SimpleNode)ch).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN){
             if(ch.jjtGetNumChildren() == 1){
               dc =(SimpleNode) ch.jjtGetChild(0);
               if(dc.id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES && dc.jjtGetNumChildren() == 1){
                 if(((SimpleNode)dc.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN){
                   changed[0] = true;
                   collapseUnion(curNode, i);
     		 }
              }
            }
          }
          // After a collapse, changed stops the search, so each pass flattens at most one arm.
          if(changed[0] == false)
            collapseSingleUnion(ch, changed);
        }
      }
      else{
        for(int i = 0; i < curNode.jjtGetNumChildren(); i++){
          collapseSingleUnion(curNode.jjtGetChild(i), changed);
        }
      }
    }

    /**
     * Replaces the arm at posInParent with the inner union's arms, two levels down. For example,
     * U(a, W(X(U2(b,c))), d) becomes U(a,b,c,d), with capacity 2 + 3 - 1 = 4.
     */
    public void collapseUnion(Node curNode, int posInParent){
      List<Node> tempArgs;
      Node ggpArg;
      int ind;
      tempArgs = new ArrayList<Node>();
      for(int i=0; i < curNode.jjtGetNumChildren(); i++)
        tempArgs.add(curNode.jjtGetChild(i));
      // Now, delete all children and rebuild node ourself

      ((SimpleNode)curNode).children = null;
      curNode.jjtSetInitCapacity(tempArgs.get(posInParent)
                                       .jjtGetChild(0)
                                       .jjtGetChild(0)
                                       .jjtGetNumChildren()+tempArgs.size()-1);
      ggpArg = null;
      Node temp;
      ind = 0;
      for(int i = 0; i < tempArgs.size(); i++){
        if(i == posInParent){
          // transfer all arms of the inner union to this union
          ggpArg = tempArgs.get(i).jjtGetChild(0).jjtGetChild(0);
          for(int j = 0; j < ggpArg.jjtGetNumChildren(); j++){
            temp = ggpArg.jjtGetChild(j);
            curNode.jjtAddChild(temp, ind++);
            temp.jjtSetParent(curNode);
          }
        }
        else{
          // The other arms are re-added in their original order; their parent pointers are not
          // reset here, whereas moved inner arms get curNode as their parent above.
          curNode.jjtAddChild(tempArgs.get(i), ind++);
        }
      }
    }

}
