/*
 * Rewrites SPARQL BIND clauses whose bound expression is a simple triple atom into bind variables.
 * optimizeQuery calls removeBind again and again. Each call walks the tree for group graph
 * patterns that hold such a bind and checks the sibling patterns with replaceWithBindVar, which
 * rejects redefinitions and retypes matching atoms to type 9. It then asks isProjected whether a
 * retyped atom appears after the bind. A projected bind is deleted; otherwise its atom is retyped
 * and the bind is wrapped in a generated select query. Each handled bind id is recorded on the
 * top-level node held in tqn, which optimizeQuery sets before any removeBind call.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.spatial.rdf.server.parser.ASTBind;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTTopLevelQueryNode;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class BindVarRewriteOptimizer implements SparqlQueryOptimizer {

  /**
   * Upper bound on removeBind passes; reaching it is reported as a ParseException rather than
   * looping on.
   */
  private static final int MAX_ITERS = 10000;

  /**
   * Top-level query node of the tree being optimized; removeBind records every bind id it handles
   * here.
   */
  private ASTTopLevelQueryNode tqn = null;

  @Override
  public Node optimizeQuery(Node queryTree_in) 
    throws RDFException, ParseException
  {
    // Counts loop tests; the && short-circuits, so after removeBind returns false the counter
    // stops: three removals then a false result leave it at 4, while endless removals leave it at
    // 10001.
    int iters = 0;
    boolean removed_bind;

    // only rewrite when the first child is a top-level query node
    if (((SimpleNode)queryTree_in.jjtGetChild(0)).id != sparqlParseTreeConstants.JJTTOP_LEVEL_QUERY_NODE) {
      return queryTree_in;
    }

    // Main optimization loop
    removed_bind = true;
    // tqn is the first child of the id-5 node checked above, so it is a grandchild of the root.
    tqn = (ASTTopLevelQueryNode)queryTree_in.jjtGetChild(0).jjtGetChild(0);
    // Each pass deletes at most one bind and then restarts from the root, because removeBind stops
    // right after changing a child list; passes continue until one deletes nothing.
    while (removed_bind && iters++ < MAX_ITERS) {
      removed_bind = removeBind(queryTree_in);
    }

    // True once the 10000th removeBind call has run, whatever that call returned.
    if (iters >= MAX_ITERS) {
      throw new ParseException("BindVarRewriteOptimizer: entered infinite "
                               + "loop when optimizing query tree");
    }

    return queryTree_in;
    
  }

  /* This method traverses the input query tree looking for group graph
   * patterns (id 49) that contain a replaceable GraphPatternNotTriples
   * bind. For each such bind, occurrences of the bound variable in the
   * sibling patterns are checked and, where requested, rewritten to bind
   * variables. If the variable is projected after the bind, the bind
   * child is removed and true is returned; otherwise the bind is wrapped
   * in a generated select query.
   */
  private boolean removeBind(Node queryTree) 
    throws RDFException, ParseException 
  {

    Node currNode;
    String varname;
    // Set only when a bind child is deleted; it ends both loops so the walk never goes on over a
    // child list it has just changed.
    boolean rewr_query_grp = false;
    
    /* Stack of nodes contains all nodes to visit. Order doesn't matter */
    Stack nodes = new Stack();
    // A matching bind child is handled in place and never pushed, so its own subtree is not
    // searched.
    nodes.push(queryTree);
    
    while (!nodes.isEmpty() && !rewr_query_grp) {
      currNode = (Node)nodes.pop();
      if (((SimpleNode)currNode).id == sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN) {
        
        for (int i = 0; i < currNode.jjtGetNumChildren() && !rewr_query_grp; i++) {
          if (isReplaceableGPNTBind(currNode.jjtGetChild(i))) {
            
            // The bind's first child is the expression tested in isReplaceableGPNTBind; its second
            // child is cast to a triple atom and taken as the variable being bound.
            int bindid = ((ASTBind)currNode.jjtGetChild(i).jjtGetChild(0)).bindId;
            ASTTripleAtom bindatom = 
              (ASTTripleAtom)currNode.jjtGetChild(i).jjtGetChild(0).jjtGetChild(1);
            varname = bindatom.name;

            // before bind, in this ggp
            for (int j=0; j < i; j++) {

              // With is_strict false the call only checks: a match throws before should_re_write
              // is consulted, so non-filter siblings before the bind are never retyped.
              if (OptimizerUtils.isGPNTFilter(currNode.jjtGetChild(j))) {
                // filter; matched variables are rewritten
                replaceWithBindVar(currNode.jjtGetChild(j),varname,bindid,true, true);
              } else {
                // not a filter; the variable must not already be defined here
                replaceWithBindVar(currNode.jjtGetChild(j),varname,bindid,false, false);
              }
            }

            // after bind, in this ggp; matched variables are rewritten
            for (int j=i+1; j < currNode.jjtGetNumChildren(); j++) {
              // Siblings after the bind never throw, since is_strict is true; atoms inside nested
              // select queries are not visited and keep their type.
              replaceWithBindVar(currNode.jjtGetChild(j),varname,bindid,true, true);
            }
            
            // check whether binding variable is projected in this group-graph-pattern
            boolean[] is_projected = new boolean[1];
            is_projected[0] = false;
            for (int j=i+1; j < currNode.jjtGetNumChildren() && !is_projected[0]; j++) {
              // isProjected only matches atoms of type 9, so it relies on the retyping done by the
              // loop just above.
              isProjected(currNode.jjtGetChild(j),varname,is_projected);
            }
            
            // True when a retyped occurrence of the variable sits in a later sibling, directly
            // under an id-48 node or as the first child of an id-52 node.
            if (is_projected[0]) {
              // variable is projected; remove the bind subtree
              ((SimpleNode)currNode).jjtRemoveChild(i);
              rewr_query_grp = true;
            } else {
              // Keep the bind and wrap it in a generated select query
              updateBindVar(bindatom,bindid);
              List<Node> vars = new ArrayList<Node>();
              vars.add(currNode.jjtGetChild(i).jjtGetChild(0));
              ASTSelectQuery newqb = OptimizerUtils.genSelectQuery(new ArrayList<Node>(),vars);
              currNode.jjtGetChild(i).jjtAddChild(newqb,0);
              newqb.jjtSetParent(currNode.jjtGetChild(i));
            }
            
            // Runs in both branches, so binds that were wrapped rather than removed are recorded
            // too.
            tqn.addBindVar(bindid);
          } else {
            nodes.push(currNode.jjtGetChild(i));
          }
        }
      } else {
        for (int i=0; i < currNode.jjtGetNumChildren(); i++) {
          nodes.push(currNode.jjtGetChild(i));
        }
      }
    }
    
    /* A bind node was eliminated; the caller re-runs the loop */
    return rewr_query_grp;

  }

  /**
   * Accepts only an id-50 node with exactly one id-54 child whose first child is a triple atom of
   * type 1 to 6; any other shape returns false, and the node is then searched like any other
   * child.
   */
  private boolean isReplaceableGPNTBind(Node nd) {
    
    /* A GraphPatternNotTriples node (id 50) with a single bind child (id 54) */
    if (((SimpleNode)nd).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES 
        && nd.jjtGetNumChildren() == 1
        && ((SimpleNode)nd.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTBIND) {
      
      SimpleNode triplesNotTriplesGrp = 
      (SimpleNode)nd.jjtGetChild(0).jjtGetChild(0);

      /* The bound expression must be a triple atom of type 1 to 6 */
      if (triplesNotTriplesGrp.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
        ASTTripleAtom ta = (ASTTripleAtom)triplesNotTriplesGrp;
        if (ta.type == 1 
          || ta.type == 2 
          || ta.type == 3 
          || ta.type == 4 
          || ta.type == 5 
            || ta.type == 6) {
          return true;
        }
      }
    }
    return false;
  }

    /**
     * Retypes the atom in place and keeps its name, so isProjected can still match it by name.
     */
    private void updateBindVar(ASTTripleAtom ta, int bindid) {
    // update the triple atom to a bind variable
    ta.type = 9;

    /* Record the bind id for the atom */
    ta.bindId = bindid;
  }

  /**
   * Walks nd depth-first for type-0 atoms named varname. With is_strict false, a match, or a
   * select query whose select list contains varname, raises an RDFException. With is_strict true,
   * matches are allowed and are retyped to 9 with bindId when should_re_write is set.
   */
  private void replaceWithBindVar(Node nd, String varname, int bindId,
                                  boolean is_strict, boolean should_re_write) 
    throws RDFException {

    if (((SimpleNode)nd).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
      ASTTripleAtom triple_atom = (ASTTripleAtom)nd;
      if (triple_atom.type == 0) {
        if (triple_atom.name.equals(varname)) {
          if (!is_strict)
              throw new RDFException("Bind variable ?"+varname+" is already defined");
          
          if (should_re_write) {
            updateBindVar(triple_atom,bindId);
          }
        }
      } 

    } else {
      switch (((SimpleNode)nd).id)
      {
        case sparqlParseTreeConstants.JJTSELECT_QUERY:
          /* Don't allow subselects to project the ?varname, if
           * varname is already used in a BIND clause proper
           */
          if (!is_strict && ((ASTSelectQuery) nd).getselDesc().getSelectList().contains(varname)) {
            throw new RDFException("Bind variable ?"+varname+" is already defined");
          }
          // No recursion into select queries in either mode, so their inner atoms are neither
          // checked nor rewritten.
          break;
        default:
          for (int i=0; i < nd.jjtGetNumChildren(); i++) {
            replaceWithBindVar(nd.jjtGetChild(i),varname,bindId,is_strict,should_re_write);
          }
          break;
      }
    }
  }

  /**
   * Sets projected[0] when a type-9 atom named varname is found, and never clears it. Recursion
   * goes into every child except below ids 51, 56 and 7, and it continues over remaining siblings
   * even after the flag is set.
   */
  private void isProjected(Node nd, String varname, boolean[] projected) {

    switch (((SimpleNode)nd).id)
    {
      case sparqlParseTreeConstants.JJTTRIPLES_BLOCK: {
        // Only direct children of the id-48 node are checked here; deeper atoms are reached by the
        // recursion at the end.
        for (int i=0; i < nd.jjtGetNumChildren(); i++) {
          Node child = nd.jjtGetChild(i);
          if (((SimpleNode)child).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
            ASTTripleAtom ta = (ASTTripleAtom)child;
            if (ta.type == 9 && ta.name.equals(varname)) {
              projected[0] = true;
              return;
            }
          }
        }
        break;
      }
      case sparqlParseTreeConstants.JJTGRAPH_GRAPH_PATTERN: {
        // For an id-52 node only the first child is inspected.
        Node child = nd.jjtGetChild(0);
        if (((SimpleNode)child).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
          ASTTripleAtom ta = (ASTTripleAtom)child;
          if (ta.type == 9 && ta.name.equals(varname)) {
            projected[0] = true;
            return;
          }
        }
        break;
      }
      default:
        break;
    }
    // bypass node types 51 and 56 and nested select queries
    if (((SimpleNode)nd).id != sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN
        && ((SimpleNode)nd).id != sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN
        && ((SimpleNode)nd).id != sparqlParseTreeConstants.JJTSELECT_QUERY
        ) {
      for (int i=0; i < nd.jjtGetNumChildren(); i++) {
        isProjected(nd.jjtGetChild(i),varname,projected);
      }
    }
  }
}
