/*
 * Rewrites a FILTER expression tree so that references to variables the pattern does not bind
 * become constant conditions. optimizeFilter clones the tree and calls removeSingleBadVar
 * repeatedly. Each call is a depth-first walk that keeps, in step, the path from the root and each
 * node's child index, and replaces at most one subtree. Passes stop once a pass changes nothing.
 * EXISTS and NOT EXISTS subtrees are never entered, and a variable that is in scope elsewhere but
 * unbound here raises an RDFException.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTBooleanSpecialNode;
import oracle.spatial.rdf.server.parser.ASTBuiltInCall;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/** Finds the variables in FILTER expressions that
 *  1) occur inside of that expression, and
 *  2) are not in the pattern variable set,
 *
 *  and replaces the subtree corresponding to the innermost expression
 *  containing the variable (where an expression here refers to any Node
 *  for which Filter.getNodeRetType returns 2) with a constant condition.
 *  Repeats the whole process until no more unbound variable filters are found.
 */
public class UnDefVarFilterOptimizer implements SparqlFilterOptimizer {

  /**
   * A variable found here or in pfInScopeVars is never rewritten.
   */
  private Set<String> patternVars;
  private Map<String,String> funcTypeMap;
  /**
   * A rewritten variable that appears in this set raises an error instead of being replaced.
   */
  private Set<String> allInScopeVars; 
  private Set<String> pfInScopeVars;


  public UnDefVarFilterOptimizer(Set<String> patternVars,
                                 Map<String,String> funcTypeMap){
    // With both extra sets empty, only patternVars decides, and the EXISTS error can never be
    // raised.
    this(patternVars, funcTypeMap, new HashSet<String>(), new HashSet<String>());
  }

  public UnDefVarFilterOptimizer(Set<String> patternVars,
                                 Map<String,String> funcTypeMap,
                                 Set<String> allVars, Set<String> pfVars){
    this.patternVars = patternVars;
    this.funcTypeMap = funcTypeMap;
    this.allInScopeVars = allVars;
    this.pfInScopeVars = pfVars;
  }


  @Override
  public Node optimizeFilter(Node subTree)
                       throws RDFException, FilterException{
    // An EXISTS root is returned as it is, without being cloned.
    if(isExistsNode((SimpleNode)subTree))
       return subTree;

    // All edits go to this clone; the returned root is either the clone or a replacement node.
    Node subTreeClone = subTree.cloneSubTree();

    List<Node> path = new ArrayList<Node>();
    List<Integer> pathIndices = new ArrayList<Integer>();
    boolean[] bTemp = new boolean[1];
    Node[] subTreeArr = new Node[1];  // because we cannot pass arguments by reference
    path.add(subTreeClone);
    pathIndices.add(new Integer(0));
    subTreeArr[0] = subTreeClone;
    bTemp[0] = true;
    int loopCount = 0;

    // Each pass removes at most one bad reference, so k bad references need k+1 passes; the cap of
    // 10000 passes ends the loop with an exception.
    while(bTemp[0] == true && (loopCount++ < 10000)){
      bTemp[0] = false;
      removeSingleBadVar(subTreeArr[0], path, pathIndices, subTreeArr, bTemp);
    }
    if(loopCount >= 10000)
      throw new FilterException("UnDefVarFilterOptimizer: entered infinite loop when optimizing query tree");
    return subTreeArr[0];
  }

  /** Looks for single bad var in filter.
   * @param curNode The current node being processed.
   * @param path A list of nodes corresponding to the path in the parse tree
   *             from the filter node (in path[0]) to the current node.
   * @param pathIndices A list of indices the same length as path, computed
             from the parser tree that indicates the current individual branch
             node path -- the index of a node's child by number is given by
             the corresponding entry in pathIndices.
   * @param subTreeArr The top node of the filter subtree being optimized.
           This is an array so it can be updated - it is only one element in
           length.
   * @param changed indicates if a bad variable was found.  This method will
           not call itself if it has already been sent a 'true' value here
           (and will return, leaving changed[0] set to true, when called with
           changed[0] = true).
   */
  private void removeSingleBadVar(Node curNode,
                                  List<Node> path,
                                  List<Integer> pathIndices,
                                  Node[] subTreeArr,
                                  boolean[] changed)
                          throws RDFException{
    if(changed[0]) return;  // a bad var was found and removed
    if(isBadVarNode((SimpleNode)curNode)){  // bad VAR node
      // Starts at size-2 because the last path entry is the variable itself, and walks upward; it
      // stops at the first ancestor whose return type is 2, which is the innermost expression.
      for(int i=path.size()-2; i>=0 && changed[0]==false; i--){
        Node p = path.get(i);
        if(Filter.getNodeRetType((SimpleNode)p, funcTypeMap) == 2){
          // remove p from subTree
          changed[0] = true;
          ASTBooleanSpecialNode replaceNode =
                  new ASTBooleanSpecialNode(((SimpleNode)p).parser, -1);
          boolean isBound = false;
          // A BOUND call (nodes with id 80 are cast to ASTBuiltInCall) is replaced by (1=0); any
          // other enclosing expression is replaced by (null=null).
          if(((SimpleNode)p).id == sparqlParseTreeConstants.JJTBUILT_IN_CALL &&
             ((ASTBuiltInCall) p).name.equals("BOUND")){
            isBound = true;
          }
          if(isBound){
            replaceNode.name = "(1=0)";  // always false
          }else{
            replaceNode.name = "(null=null)";  // always false
          }
          // The replacement goes into the parent at the child index recorded on the path; at i ==
          // 0 the filter root itself is replaced.
          if(i != 0){
            Node par = path.get(i-1);
            par.jjtAddChild(replaceNode, pathIndices.get(i).intValue());
            replaceNode.jjtSetParent(par);
          }
          else
            subTreeArr[0] = replaceNode;
        }
      }
      // No enclosing expression of type 2 was found, so the whole filter is replaced.
      if(changed[0] == false){
        ASTBooleanSpecialNode trueNode = new ASTBooleanSpecialNode(
                ((SimpleNode)subTreeArr[0]).parser, -1);
        trueNode.name = "(null=null)";

        // An id 57 root keeps its wrapper: a copy from cloneNode is given (null=null) as child 0
        // and takes the old root's parent.
        if(((SimpleNode)subTreeArr[0]).id == sparqlParseTreeConstants.JJTFILTER){
          // put (null=null) into a copy of the NOT wrapper
          Node newWrapper = subTreeArr[0].cloneNode();
          Node oldParent = subTreeArr[0].jjtGetParent();
          newWrapper.jjtSetParent(oldParent);
          trueNode.jjtSetParent(newWrapper);
          newWrapper.jjtAddChild(trueNode, 0);
          subTreeArr[0] = newWrapper;  // replace not wrapper with the new wrapper
        }
        else  // replace subtree with trueNode and set changed[0]=true
          subTreeArr[0] = trueNode;
        changed[0] = true;
      }
    }
    else{
      for(int i = 0; i < curNode.jjtGetNumChildren(); i++){
        Node ch = curNode.jjtGetChild(i);
        // don't traverse into exists subnodes - removal should not delete
        // them or create new ones
        if(isExistsNode((SimpleNode)ch))
          continue;
        path.add(ch);
        pathIndices.add(new Integer(i));
        removeSingleBadVar(ch, path, pathIndices,
                                subTreeArr, changed);
        // Path entries are popped after each child so that the next sibling sees the correct path.
        path.remove(path.size()-1);
        pathIndices.remove(pathIndices.size()-1);
      }
    }
  }

  private boolean isBadVarNode(SimpleNode n) throws RDFException{
    boolean ret = false;
    // Nodes with id 69 are cast to ASTTripleAtom, and only atoms of type 0 are checked against the
    // variable sets.
    if(n.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM){
      ASTTripleAtom atomNode = (ASTTripleAtom)n;
      if(atomNode.type == 0){
         if(patternVars.contains(atomNode.name) == false &&
            pfInScopeVars.contains(atomNode.name) == false){
           ret = true;

           // a variable in scope elsewhere but not bound here is not supported
           if(allInScopeVars.contains(atomNode.name)){
              throw new RDFException("Illegal reference of variable "
                                        + atomNode.name +
                                        " inside FILTER within EXISTS pattern");
           }
         }
      }
    }
    return ret;
  }

  private boolean isExistsNode(SimpleNode n){
    boolean retVal = false;
    // Only a built-in call named exactly "EXISTS" or "NOT EXISTS" counts.
    if(n.id == sparqlParseTreeConstants.JJTBUILT_IN_CALL){
      String type = ((ASTBuiltInCall)n).name;
      if(type.equals("EXISTS") || type.equals("NOT EXISTS"))
         retVal = true;
    }
    return retVal;
  }
}
