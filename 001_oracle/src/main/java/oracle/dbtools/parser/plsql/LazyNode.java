/*
 * A node covering the token interval [from,to) of a shared token list, labelled only by the text
 * of its first token. Lazy nodes nest through the inherited children, and the shallow* and
 * ancestor methods search that lazy-only tree for the nodes around an interval. expand parses just
 * this node's slice with SqlEarley on demand and stores the result as branch. The is* predicates
 * classify a node by startToken, some of them relative to a root node.
 */
package oracle.dbtools.parser.plsql;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;

/**
 * Partially parsed stuff.
 */
public class LazyNode extends ParseNode
{
	public String startToken;
	List<LexerToken> src;
	
	public LazyNode(int begin, String start, List<LexerToken> src) 
	{
		super(begin, -1,-1,-1, SqlEarley.getInstance());
		this.startToken=start;
		this.src=src;
	}

	/**
	 * Null until expand runs; afterwards it holds the Earley parse of this interval, kept out of
	 * the inherited children so the shallow* methods never see it.
	 */
	private ParseNode branch=null;
	public ParseNode getBranch() {
		return branch;
	}
	
	@Override
	public Set<ParseNode> children() 
	{
		// After expansion a new TreeSet merges the inherited children with branch, so the
		// inherited set itself is left unchanged.
		if (branch==null) return super.children();
		Set<ParseNode> ret = new TreeSet<ParseNode>();
		ret.addAll(super.children());
		ret.add(branch);
		return ret;
	}
	/** All children that are Lazy
	 */
	public List<LazyNode> shallowChildren() 
	{
		List<LazyNode> ret = new ArrayList<LazyNode>();
		for (ParseNode child : super.children()) {
			if (child instanceof LazyNode) ret.add((LazyNode)child);
		}
		return ret;
	}
	/** This node and all its descendants reachable through Lazy children
	 */
	public List<LazyNode> shallowDescendants() 
	{
		List<LazyNode> ret = new ArrayList<LazyNode>();
		ret.add(this);
		for (Iterator it=shallowChildren().iterator(); it.hasNext();) {
			ParseNode n = (LazyNode)it.next();
			ret.addAll(((LazyNode)n).shallowDescendants());
		}
		return ret;
	}
	/** All Lazy nodes that surround the whole considered interval
	 */
	public List<LazyNode> shallowIntermediates(int from, int to) 
	{
		List<LazyNode> ret = new ArrayList<LazyNode>();
		// Recursion enters only children that contain [from,to), so the list runs from outermost
		// to innermost: with this=[0,100), a child [10,50) and a grandchild [20,30), the query
		// (25,28) yields those three in that order.
		if (this.from<=from && to<=this.to) ret.add(this);
		
		for (LazyNode n : shallowChildren()) {
			if (n.from<=from && to<=n.to) {
				ret.addAll(n.shallowIntermediates(from,to));
			}
		}
		return ret;
	}
	public LazyNode shallowParent(int from, int to) 
	{
		for (LazyNode descendant : shallowIntermediates(from, to)) {
			for (LazyNode child : descendant.shallowChildren()) {
				if (child.from==from && child.to==to) return descendant;
			}
		}
		return null;
	}
	
	// self permissive leaf method
	public LazyNode shallowLeaf(int from,int to) 
	{
		for (LazyNode descendant : shallowIntermediates(from,to)) {
			// An enclosing node whose lazy children all miss the interval is not a leaf, so null
			// is possible even when this node contains the interval.
			if (descendant.shallowChildren().size()==0) {
				if (descendant.from<=from && to<=descendant.to) return descendant;
			}
		}
		return null;
	}

	public LazyNode ancestor(int from,int to) 
	{
		// Follows the first containing child at each level; if no child contains the interval,
		// this node is returned even when its own interval does not contain it.
		List<LazyNode> candidates = shallowChildren();
		if (candidates.size()==0) return this;
		for (LazyNode child : candidates) {
			if (child.from<=from && to<=child.to) return child.ancestor(from, to);
		}
		return this;
	}

	@Override
	public boolean isAuxiliary() 
	{
		return false;
	}

	@Override
	protected String toString(int depth)
	{
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<depth;i++) sb.append("  ");
		sb.append("["+from+","+to+") ");
		sb.append("  "+startToken);
		return sb.toString();
	}
	public boolean isAs() 
	{
		return 	"is".equalsIgnoreCase(startToken)||
				"as".equalsIgnoreCase(startToken)||
				"before".equalsIgnoreCase(startToken)||
				"after".equalsIgnoreCase(startToken)||
				"of".equalsIgnoreCase(startToken);
	}
	public boolean isCompilationUnit() 
	{
		return  "package".equalsIgnoreCase(startToken)||
				"trigger".equalsIgnoreCase(startToken)||
				isProcedure();
	}
	public boolean isProcedure() 
	{
		return "function".equalsIgnoreCase(startToken)||
				"procedure".equalsIgnoreCase(startToken);
	}
	public boolean isDML() 
	{
		return "insert".equalsIgnoreCase(startToken)||
		  "update".equalsIgnoreCase(startToken)||
		  "delete".equalsIgnoreCase(startToken)|| 
		  "select".equalsIgnoreCase(startToken)||
		  "with".equalsIgnoreCase(startToken)||
		  "cursor".equalsIgnoreCase(startToken)||
		  "merge".equalsIgnoreCase(startToken)||
		  "fetch".equalsIgnoreCase(startToken);
	}
	public boolean isDDL() 
	{
		return "alter".equalsIgnoreCase(startToken)||
		  "create".equalsIgnoreCase(startToken)||
		  "grant".equalsIgnoreCase(startToken)||
		  "drop".equalsIgnoreCase(startToken)||
		  "comment".equalsIgnoreCase(startToken);
		
	}
	// context is needed here (the parent node within root)
	boolean isControlStmt(LazyNode root) 
	{
        LazyNode parent = (LazyNode)root.parent(from,to);
        String parentStartToken = parent==null?"N/A":parent.startToken;
        // && binds tighter than ||, so the parent test applies only to LOOP: IF, CASE, FOR and
        // WHILE always count, while a LOOP whose parent starts with FOR or WHILE does not.
        return 	"if".equalsIgnoreCase(startToken)||
		"case".equalsIgnoreCase(startToken)||
		"for".equalsIgnoreCase(startToken)||
        "while".equalsIgnoreCase(startToken)||
        "loop".equalsIgnoreCase(startToken) && 
           !"for".equalsIgnoreCase(parentStartToken) && !"while".equalsIgnoreCase(parentStartToken);
	}

	public static class FragmentTooLargeException extends Exception 
	{
	}
	
	// relative to a context
	public boolean isStmt(LazyNode root)
	{
		if ("declare".equalsIgnoreCase(startToken)) return true;
		if ("begin".equalsIgnoreCase(startToken)) {
			ParseNode prt = root.parent(from,to);
			LazyNode parent = (LazyNode)prt;
			if (parent==null) return true; //unqualified begin is statement
			if ("declare".equalsIgnoreCase(parent.startToken)) return false;
			if (parent.isProcedure()) return false; //single begin within procedure root node is not an inner statement
			return true;
		}
		return isControlStmt(root) || isDML() || isDDL();
		
	}
	
	public void expand() throws FragmentTooLargeException 
	{
		// This check comes before the cache check, so a span over 5000 tokens always throws:
		// from=0,to=5001 throws, while to=5000 is parsed.
		if (from+5000< to) throw new FragmentTooLargeException();
		if (branch!=null) return;
		LinkedList<LexerToken> fragment = new LinkedList<LexerToken>();

		int k=-1;
		for (LexerToken tok:src) {
			k++;
			if (from<=k&&k< to) {
				fragment.add(tok);
			}
		}
		SqlEarley earley=SqlEarley.getInstance();
		Matrix matrix=new Matrix(earley);
		earley.parse(fragment, matrix); //fills the matrix
		branch=earley.forest(fragment, matrix); //now node has children information
		// The forest's positions count from the fragment start at 0, so it is moved by from to
		// match positions in src.
		branch.moveInterval(from);
	}
	public LinkedList<LexerToken> getSrcFragment()
	{
		LinkedList<LexerToken> fragment = new LinkedList<LexerToken>();

		int k=-1;
		// offset is the start character of the token at from, so the copies are rebased to
		// character 0: a first token at 120..125 becomes 0..5. If from lies past the end of src,
		// the list is empty.
		int offset=0;
		for (LexerToken tok:src) {
			k++;
			if (to<=k) break;
			if (from==k) offset=tok.begin;
			if (from<=k) fragment.add(new LexerToken(tok.content, tok.begin-offset, tok.end-offset, tok.type));
		}
		return fragment;
	}

}
