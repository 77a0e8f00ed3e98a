/*
 * Base class for path-pattern tree nodes: each node keeps its parent, an ordered list of children,
 * a direction flag and optional start and end atoms. Setting a start or end atom stores it and
 * pushes it down to every current child, swapping start and end when the direction is non-zero, so
 * the constraint reaches the whole subtree. Children must therefore be added before the endpoints
 * are set, because children added later do not receive them.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

public abstract class AbstractPPNode implements PPNode {

    protected PPNode parent;
    protected List<PPNode> children;
    /**
     * Zero passes start and end to children unchanged; any other value gives each child this
     * node's end as its start and this node's start as its end.
     */
    protected int direction;
    protected ASTTripleAtom sNode = null;
    protected ASTTripleAtom tNode = null;
    

    public AbstractPPNode() {
        this.parent = null;
        this.children = new ArrayList<PPNode>();
        this.direction = 0;
        this.sNode = null;
        this.tNode = null;
    }
    
    public void addChild(PPNode node) {
        children.add(node);
    }
    
    public int getNumChildren() {
        return children.size();
    }
    
    public PPNode getChild(int childNum) {
        return children.get(childNum);
    }

    public void setParent(PPNode parent) {
        this.parent = parent;
    }

    public PPNode getParent() {
        return parent;
    }
    
    public void setDirection(int dir) {
        this.direction = dir;
    }
    
    public int getDirection() {
        return direction;
    }
    
    public void setStartNode(ASTTripleAtom sNode){
    	this.sNode=sNode;
    	// Recurses through each child's own setStartNode or setEndNode, so a child with a non-zero
    	// direction swaps again; two reversed levels restore the original orientation.
    	for (int i = 0; i < getNumChildren(); i++){
    		if ( this.getDirection() == 0 ){
    			this.getChild(i).setStartNode(sNode);
    		} else {
    			this.getChild(i).setEndNode(sNode);
    		}
    	}
    }
    
    public boolean hasConstrainedStart(){
    	return sNode != null;
    }
    
    public ASTTripleAtom getStartNode(){
    	return sNode;
    }
    
    public void setEndNode(ASTTripleAtom tNode){
    	this.tNode=tNode;
    	for (int i = 0; i < getNumChildren(); i++){
    		if ( this.getDirection() == 0 ){
    			this.getChild(i).setEndNode(tNode);
    		} else {
    			this.getChild(i).setStartNode(tNode);
    		}
    	}
    }
    
    public boolean hasConstrainedEnd(){
    	return tNode != null;
    }
    
    public ASTTripleAtom getEndNode(){
    	return tNode;
    }
    

    //dump to String
    public String toString(String indent) {
        String s = indent + this.getClass().getName() + ": Direction [" + direction +
                   "]\n";
        if (hasConstrainedStart())
	          s += indent + "START [" +this.getStartNode().toString("") + "]\n";
	    if (hasConstrainedEnd())
	          s += indent + "End [" +this.getEndNode().toString("") + "]\n";
        // Each nesting level adds two spaces to the indent passed to the children.
        for (int i = 0; i < this.getNumChildren(); i++)
            s += this.getChild(i).toString(indent + "  ") + "\n";
        return s;
    }

}
