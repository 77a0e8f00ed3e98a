/*
 * Simplifies a SPARQL tree in place in two passes and returns the same top node. The first pass
 * repeatedly deletes one empty child until none is left or the top node itself reports empty. The
 * second pass repeatedly replaces a qualifying single-child pattern node with its only child. Each
 * helper makes at most one change per call and the caller restarts the walk from the top, so no
 * walk continues over a child list it has just changed.
 */
package oracle.spatial.rdf.server;

import java.util.Stack;

/**
 * An optimizer that removes sub-trees with empty leaves and
 * non-leaf nodes that have only a single child and no BGP
 * patterns of their own.
 *
 */

public class EmptySPARQLTreeOptimizer implements SPARQLTreeOptimizer {

    
  @Override
  public SPARQLTreeNode optimizeTree(SPARQLTreeNode topNode) {

    boolean removed = true;
    
    // remove empty nodes
    while (!topNode.isEmpty() && removed) {
      removed = removeSingleEmptyNode(topNode);
    }
    // remove nodes that only wrap a single sub-node
    removed = true;
    while (!topNode.isEmpty() && removed) {
      removed = removeSingleNonLeafNode(topNode);
    }
    
    return topNode;
  }

  
  /**
   * Removes a single empty node. Returns true if there
   * was a node to remove, false otherwise.
   * 
   * @param topNode the top node of the sub-tree
   * @return true if the tree was changed
   */
  private boolean removeSingleEmptyNode(SPARQLTreeNode topNode) {

    boolean modified = false;
    
    Stack<SPARQLTreeNode> nodeStack = new Stack<SPARQLTreeNode>();
    // Depth-first walk with an explicit stack; only descendants are removed, never the top node
    // itself.
    nodeStack.push(topNode);
    
    while (!nodeStack.isEmpty()) {
      SPARQLTreeNode node = nodeStack.pop();

      for (int i = 0; i < node.getNumChildren(); i++) {
        SPARQLTreeNode child = node.getChild(i);

        // Returns straight after the removal, because the indexes of the remaining children have
        // shifted.
        if (child.isEmpty()) {
          node.removeChild(i);
          return true;
        } else {
          nodeStack.push(child);
        }
      }
    }
  
    return modified;
  }
  
  
  
  /**
   * Removes a single non-leaf (internal) node that has 
   * only a single child and no local patterns or filters;
   * the child node is then promoted one level up the tree.
   * 
   * This method returns true if there was a node to remove,
   * false otherwise.
   * 
   * @param topNode the top node of the sub-tree
   * @return true if the tree was changed
   */
  private boolean removeSingleNonLeafNode(SPARQLTreeNode topNode) {
    
    boolean modified = false;
    
    Stack<SPARQLTreeNode> nodeStack = new Stack<SPARQLTreeNode>();
    nodeStack.push(topNode);
    
    while (!nodeStack.isEmpty()) {
      SPARQLTreeNode node = nodeStack.pop();

      for (int i = 0; i < node.getNumChildren(); i++) {
        
        SPARQLTreeNode child = node.getChild(i);
        
        // A child qualifies only as a SimpleSPARQLTreeNode with exactly one child, type 0, not
        // created by bindings translation, with an empty local BGP and no filters.
        if ((child.getNumChildren() == 1) &&
            SimpleSPARQLTreeNode.class.isInstance(child)) {
          
          /*
           * We are at the node which has a single child - check 
           * if it is an "empty" BGP pattern node. If so, its
           * parent's tree child will be set to its sub-tree.
           */
          if ((child.getType() == 0) && 
              !child.isFromBindingsTrans() &&
              child.containsEmptyLocalBGP() && child.getAllFilters().isEmpty()) {
            
            SPARQLTreeNode grChild = child.getChild(0);

            // The grandchild must be of type 0, a simple, select or union node, and share the
            // parent's GRAPH context: either both are graph queries with equal active graphs, or
            // neither is.
            if ((grChild.getType() == 0) &&
                (SimpleSPARQLTreeNode.class.isInstance(grChild) ||
                 SelectSPARQLTreeNode.class.isInstance(grChild) ||
                 UnionSPARQLTreeNode.class.isInstance(grChild)) && 
              // check compatibility between the grandchild and 
              // the parent: ensure it has the same active GRAPH clause 
              (((node.isGraphQuery() && grChild.isGraphQuery() && 
                 node.getActiveGraph().equals(grChild.getActiveGraph()) ||
               (!node.isGraphQuery() && !grChild.isGraphQuery()))))) {
              
              // remove the child first
              node.removeChild(i);
              // now add the grChild to the parent's node's list
              node.addChild(grChild, i);
              // update the parent of the grandchild
              grChild.setParent(node);
              
              // The grandchild takes index i, so sibling order is kept, and returning at once
              // makes the caller restart the walk.
              modified = true;
              return modified;
            }
            
          }
          
        }

        nodeStack.push(child);
      }
    }
  
    return modified;
  }
  
}
