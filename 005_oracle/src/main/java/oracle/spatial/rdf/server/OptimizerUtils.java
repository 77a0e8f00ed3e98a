/*
 * Builds and rewrites SPARQL parse-tree fragments for the optimizer, linking each new node with
 * both jjtAddChild and jjtSetParent so that links run both ways. genSelectQuery and
 * genWrapperSelect assemble SELECT queries around existing subtrees and use genSelectClause for
 * the projection. collectVisibleVars supplies the projection when no names are given.
 * buildUnionGGP turns a variables-then-rows node into a UNION with one branch per row, built by
 * buildSingleSelect. The remaining helpers test node shapes or search a subtree.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;

import oracle.spatial.rdf.server.parser.ASTGraphPatternNotTriples;
import oracle.spatial.rdf.server.parser.ASTGroupGraphPattern;
import oracle.spatial.rdf.server.parser.ASTSelectClause;
import oracle.spatial.rdf.server.parser.ASTSelectExpression;
import oracle.spatial.rdf.server.parser.ASTSelectQuery;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ASTUnionGraphPattern;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class OptimizerUtils
{

  //Given a selectQuery and a list of child nodes, generate a wrapper query around the existing
  //select query and add the specified additional children
  public static ASTSelectQuery genWrapperSelect (ASTSelectQuery selectQuery, List<Node> children)
  {
    ASTSelectQuery wrapperQuery = new ASTSelectQuery (sparqlParseTreeConstants.JJTSELECT_QUERY);
    //generate select clause
    ASTSelectClause selClause = OptimizerUtils.genSelectClause
                                  (selectQuery.getselDesc().getSelectList(), null);
    wrapperQuery.jjtAddChild (selClause, 0);
    selClause.jjtSetParent (wrapperQuery);
    // This runs only after the select clause is attached as child 0.
    wrapperQuery.getselDesc().populateSelDesc (wrapperQuery, false);

    //create the group graph pattern node
    ASTGroupGraphPattern ggp = new ASTGroupGraphPattern
      (49);
    wrapperQuery.jjtAddChild (ggp, 1);
    ggp.jjtSetParent (wrapperQuery);
    
    //create the ggpnt node
    ASTGraphPatternNotTriples ggpnt = 
      new ASTGraphPatternNotTriples (sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
    ggp.jjtAddChild (ggpnt, 0);
    ggpnt.jjtSetParent (ggp);
    
    ASTGroupGraphPattern innerGGP = new ASTGroupGraphPattern
      (49);
    ggpnt.jjtAddChild (innerGGP, 0);
    innerGGP.jjtSetParent (ggpnt);

    innerGGP.jjtAddChild (selectQuery, 0);

    selectQuery.jjtSetParent (innerGGP);
    
    //the wrapper takes over the top-select flag of the wrapped query
    wrapperQuery.getselDesc().setIsTopSelect(selectQuery.getselDesc().getIsTopSelect());
    // Only the wrapper may now carry the top-select flag; the inner query keeps none.
    selectQuery.getselDesc().setIsTopSelect(false);

    // When children is null, the outer group pattern holds just the nested query.
    if (children != null)
    {
      //add the children to the wrapper select
      int childNum = 1;
      for (Node child : children)
      {
        ggp.jjtAddChild (child, childNum);
        child.jjtSetParent (ggp);
        childNum++;
      }
    }

    return wrapperQuery;
  }

  /**
   * This is shorthand for a query that wraps its children in a group pattern and projects every
   * variable visible in them.
   */
  public static ASTSelectQuery genSelectQuery (List<Node> children, List<Node> selectItems)
    throws ParseException
  {
    return OptimizerUtils.genSelectQuery (children, selectItems, true, null);
  }

  //create a simple select * query with the list of children being added to the WHERE clause and the
  //selectItems being added to the Select clause
  //ggp indicates whether or not to add another layer of {...} around the children
  //varNames is the list of variables that will be projected out by the select query
  //this argument can be used to force a select query to have fewer columns than which are visible from
  //its children nodes
  public static ASTSelectQuery genSelectQuery (List<Node> children, List<Node> selectItems,
                                               boolean ggp, Set<String> varNames)
    throws ParseException
  {
    ASTSelectQuery selectQuery = new ASTSelectQuery (sparqlParseTreeConstants.JJTSELECT_QUERY);
    // Every query built here has noGraphMask set.
    selectQuery.noGraphMask = true;
    Set<ASTTripleAtom> selectVars = new HashSet<ASTTripleAtom>();
    // With no names given, the projection is every variable visible in any child. Given names
    // become atoms with their case unchanged, unlike the String overload of genSelectClause, which
    // upper-cases them.
    if (varNames == null)
    {
      for (Node child : children)
        selectVars.addAll (OptimizerUtils.collectVisibleVars (child) );
    }
    else
    {
      for (String name : varNames)
      {
        ASTTripleAtom var = new ASTTripleAtom (sparqlParseTreeConstants.JJTTRIPLE_ATOM);
        var.type = 0;
        var.name = name;
        selectVars.add (var);
      }
    }

    //generate select clause
    ASTSelectClause selClause = OptimizerUtils.genSelectClause
                                  (new ArrayList<ASTTripleAtom>(selectVars), selectItems);
    selectQuery.jjtAddChild (selClause, 0);
    selClause.jjtSetParent (selectQuery);

    // selectItems must be non-null here.
    if (!selectItems.isEmpty())
      selectQuery.getselDesc().setHasExpression();
    selectQuery.getselDesc().populateSelDesc (selectQuery, false);
    Node addTo = selectQuery;
    int numChild = 1;
    // With ggp true the children go into a new group pattern at child 1, numbered from 0. With ggp
    // false they sit directly under the query after the select clause. For example, two children
    // become query children 1 and 2.
    if (ggp)
    {
      addTo = new ASTGroupGraphPattern (sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);
      addTo.jjtSetParent (selectQuery);
      selectQuery.jjtAddChild (addTo, 1);
      addTo.jjtSetInitCapacity(children.size());
      numChild = 0;
    }

    for (Node child : children)
    {
      addTo.jjtAddChild (child, numChild);
      child.jjtSetParent (addTo);
      numChild++;
    }

    return selectQuery;

  }

  //variables to project are given by name; a triple atom is created for each
  public static ASTSelectClause genSelectClause (List<String> vars, List<Node> selectItems)
  {
    //generate select clause from the vars and the selectItems
    //get set of triple atoms
    List<ASTTripleAtom> triples = new ArrayList<ASTTripleAtom>(vars.size());
    for (String var : vars)
    {
      ASTTripleAtom atom = new ASTTripleAtom (sparqlParseTreeConstants.JJTTRIPLE_ATOM);
      atom.name = var.toUpperCase();
      atom.type = 0;
      triples.add (atom);
    }
    return OptimizerUtils.genSelectClause (triples, selectItems);

  } 

  //variables to project are explicitly specified in the Collection<ASTTripleAtom> triples argument
  public static ASTSelectClause genSelectClause (Collection<ASTTripleAtom> triples, List<Node> selectItems)
  {
    ASTSelectClause selectClause = new ASTSelectClause (sparqlParseTreeConstants.JJTSELECT_CLAUSE);
    int initCap = triples.size();
    if (selectItems != null)
      initCap += selectItems.size();
     selectClause.jjtSetInitCapacity(initCap);

    //add the projected variables first
    int childPos = 0;
    for (ASTTripleAtom trip : triples)
    {
      trip.jjtSetParent (selectClause);
      selectClause.jjtAddChild (trip, childPos);  
      childPos++;
    }

    //adding expressions
    if (selectItems != null)
    {
      //each item holds an expression and its alias variable as its first two children
      for (Node item : selectItems)
      {
        ASTSelectExpression expr = new ASTSelectExpression (sparqlParseTreeConstants.JJTSELECT_EXPRESSION);
        // Child 0 of the item becomes the expression and child 1 its alias. Both are moved under
        // the new ASTSelectExpression.
        Node child1 = item.jjtGetChild(0);
        child1.jjtSetParent (expr);
        Node child2 = item.jjtGetChild(1);
        child2.jjtSetParent (expr);
        expr.jjtSetInitCapacity(2);
        expr.jjtAddChild (child1, 0);
        expr.jjtAddChild (child2, 1);
        expr.jjtSetParent (selectClause);
        selectClause.jjtAddChild (expr, childPos);
        childPos++;
      }
    }

    return selectClause;
  }

  /**
   * The walk is depth-first with an explicit stack. Children are pushed in reverse so the leftmost
   * is visited first. Only type-0 atoms are gathered.
   */
  public static Set<ASTTripleAtom> collectVisibleVars (Node root)
  {
    Set<ASTTripleAtom> vars = new HashSet<ASTTripleAtom>();
    Stack<Node> subTree = new Stack<Node>();
    subTree.push (root);
    while (!subTree.isEmpty())
    {
      Node curNode = subTree.pop();
      int curNodeNum = ((SimpleNode)curNode).id;
      if (curNodeNum == sparqlParseTreeConstants.JJTTRIPLE_ATOM)
      {
        if (((ASTTripleAtom)curNode).type == 0)
          vars.add ((ASTTripleAtom)curNode);
        continue;
      }

      // A nested select query contributes fresh atoms for its projected names only; its body is
      // not searched.
      if (curNodeNum == sparqlParseTreeConstants.JJTSELECT_QUERY)
      {
        //only add the variables mentioned in the select list
        for (String var : ((ASTSelectQuery)curNode).getselDesc().getSelectList())
        {
          ASTTripleAtom atom = new ASTTripleAtom (sparqlParseTreeConstants.JJTTRIPLE_ATOM);
          atom.name = var.toUpperCase();
          atom.type = 0;
          vars.add (atom);
        }
        continue;
      }

      // Subtrees under nodes with these ids are skipped entirely.
      if (curNodeNum == sparqlParseTreeConstants.JJTMINUS_GRAPH_PATTERN ||
          curNodeNum == sparqlParseTreeConstants.JJTFILTER ||
          curNodeNum == sparqlParseTreeConstants.JJTSOLUTION_MODIFIER)
      {
        //variables below these node types are not collected
        continue;
      }

      //add children
      for (int i = curNode.jjtGetNumChildren()-1; i >= 0; i--)
        subTree.push (curNode.jjtGetChild(i));
    }

    return vars;
  }

  //remove any aliased expressions in a select clause
  //e.g. SELECT ?x ?y (expr as ?z)
  //will become
  //SELECT ?x ?y ?z
  public static void removeAliasedExpressions (Node selClause)
  {
    for (int childNum = 0; childNum < selClause.jjtGetNumChildren(); childNum++)
    {
      Node exprNode = selClause.jjtGetChild(childNum);
      if (exprNode.jjtGetNumChildren() > 1)
      {
        Node preserveChild = exprNode.jjtGetChild(1);
        exprNode.jjtSetInitCapacity(1);
        exprNode.jjtAddChild (preserveChild, 0);
      }
    }
  }

  /**
   * Returns true only for a node with id 50 whose single child has id 54.
   */
  public static boolean isGPNTBind (Node ggpnt)
  {
    boolean retval = false;
    int id = ((SimpleNode)ggpnt).id;
    if (((SimpleNode)ggpnt).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES &&
        ggpnt.jjtGetNumChildren() == 1 && 
        ((SimpleNode)ggpnt.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTBIND)
    {
      retval = true;
    }
    return retval;
  }

  /**
   * Returns true only for a node with id 50 whose single child has id 57.
   */
  public static boolean isGPNTFilter (Node ggpnt)
  {
    boolean retval = false;
    int id = ((SimpleNode)ggpnt).id;
    if (((SimpleNode)ggpnt).id == sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES &&
        ggpnt.jjtGetNumChildren() == 1 && 
        ((SimpleNode)ggpnt.jjtGetChild(0)).id == sparqlParseTreeConstants.JJTFILTER)
    {
      retval = true;
    }
    return retval;
  }

  //input node holds the bound variables followed by the row values;
  //each row becomes one branch of a UNION
  public static ASTGraphPatternNotTriples buildUnionGGP (Node idov)
    throws ParseException
  {
    // The result has the shape { UNION(branch1, branch2, ...) }, wrapped in group pattern nodes,
    // and each row supplies one branch.
    ASTGraphPatternNotTriples ggpnt = new ASTGraphPatternNotTriples (sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
    ASTGroupGraphPattern ggp = new ASTGroupGraphPattern (sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);
    ggpnt.jjtAddChild (ggp, 0);
    ggp.jjtSetParent (ggpnt);
    ASTGraphPatternNotTriples ggpntUC = new ASTGraphPatternNotTriples (sparqlParseTreeConstants.JJTGRAPH_PATTERN_NOT_TRIPLES);
    ggp.jjtAddChild (ggpntUC, 0);
    ggpntUC.jjtSetParent (ggp);
    ASTUnionGraphPattern ugp = new ASTUnionGraphPattern (sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN);
    ggpntUC.jjtAddChild (ugp, 0);
    ugp.jjtSetParent (ggpntUC);

    List<Node> terms = new ArrayList<Node>();
    boolean milestone = false;
    int varsItems = 0;
    //leading children are the variables, the rest are the values
    for (int i = 0; i < idov.jjtGetNumChildren() && milestone == false; i++)
    {
      Node child = idov.jjtGetChild (i);
      if (((SimpleNode)child).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
          ((ASTTripleAtom)child).type == 0)
        terms.add (child);
      else
      {
        milestone = true;
        varsItems = i;
      }
    }
    //for the rest, the children are in a set of rows order such that | rows % vars == 0
    //error check 
    if (milestone == false)
      varsItems = idov.jjtGetNumChildren();
    if (varsItems == 0 || idov.jjtGetNumChildren() % varsItems != 0)
      throw new ParseException ("Incorrect number of BINDINGS specified"); 
    int selCount = 0;
    List<Node> curRow = new ArrayList<Node>(varsItems);
    //items of interest start at offset varItems
    for (int i = varsItems; i < idov.jjtGetNumChildren(); i++)
    {
      // When i reaches a multiple of the variable count past the first value, the row just filled
      // is emitted. With 2 variables, the row holding children 2 and 3 is flushed at i = 4.
      if (i%varsItems == 0 && i != varsItems) //flush any complete rows
      {
        ASTGroupGraphPattern startGGP = OptimizerUtils.buildSingleSelect (terms, curRow);
        ugp.jjtAddChild (startGGP, selCount);
        startGGP.jjtSetParent (ugp);
        selCount++;
        curRow.clear();
      }

      //add item
      curRow.add (idov.jjtGetChild(i));
    }

    // The last row is never flushed inside the loop, so it is emitted here.
    if (!curRow.isEmpty())
    {
      ASTGroupGraphPattern startGGP = OptimizerUtils.buildSingleSelect (terms, curRow);
      ugp.jjtAddChild (startGGP, selCount);
      startGGP.jjtSetParent (ugp);
      selCount++;
    }

    return ggpnt;
  }

  /**
   * Builds { SELECT (val1 AS ?v1) (val2 AS ?v2) ... {} } from cloned values and variables, matched
   * by position. Values with id 84 are skipped, so their variable is not projected. If every value
   * is skipped, only an empty group pattern is returned.
   */
  public static ASTGroupGraphPattern buildSingleSelect (List<Node> varsList, List<Node>vals)
  {
    int undefCount = 0;
    for (Node val : vals)
    {
      if (((SimpleNode)val).id == sparqlParseTreeConstants.JJTUNDEF)
        undefCount++;
    }
    ASTGroupGraphPattern startGGP = new ASTGroupGraphPattern (sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);

    ASTSelectQuery selQuery = new ASTSelectQuery (sparqlParseTreeConstants.JJTSELECT_QUERY);
    selQuery.jjtSetInitCapacity(2);
    ASTSelectClause selClause = new ASTSelectClause (sparqlParseTreeConstants.JJTSELECT_CLAUSE);
    // The capacity is set only when at least one value is projected.
    if (vals.size()-undefCount > 0)
      selClause.jjtSetInitCapacity(vals.size()-undefCount);
    selClause.jjtSetParent (selQuery);
    selQuery.jjtAddChild (selClause, 0);

    int selCount = 0;
    for (int i = 0; i < vals.size(); i++)
    {
      Node curItem = vals.get(i);
      if (((SimpleNode)curItem).id == sparqlParseTreeConstants.JJTUNDEF)
      {
        continue;
      }
      ASTSelectExpression expr = new ASTSelectExpression (sparqlParseTreeConstants.JJTSELECT_EXPRESSION);
      Node child1 = curItem.cloneNode();
      child1.jjtSetParent (expr);
      // Index i is shared with varsList, so each value is paired with the variable in the same
      // position even when earlier values were skipped.
      Node child2 = varsList.get(i).cloneNode();
      child2.jjtSetParent (expr);
      expr.jjtSetInitCapacity(2);
      expr.jjtAddChild (child1, 0);
      expr.jjtAddChild (child2, 1);
      expr.jjtSetParent (selClause);
      selClause.jjtAddChild (expr, selCount);
      selCount++;
    }
    if (selCount > 0)
    {
      selQuery.getselDesc().setHasExpression();
      selQuery.getselDesc().populateSelDesc (selQuery, false);
      ASTGroupGraphPattern innerGGP = new ASTGroupGraphPattern (sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN);
      innerGGP.jjtSetParent (selQuery);
      selQuery.jjtAddChild (innerGGP, 1);
      startGGP.jjtAddChild (selQuery, 0);
      selQuery.jjtSetParent (startGGP);
    }
    return startGGP;
  }

  /**
   * A breadth-first search that stops at the first node whose id matches, counting the root
   * itself.
   */
  public static boolean containsNodeType (Node n, int id)
  {
    boolean containsBind = false;
    Queue<SimpleNode> queue = new LinkedList<SimpleNode>();
    queue.offer ((SimpleNode)n);
    while (containsBind == false && !queue.isEmpty())
    {
      SimpleNode curNode = queue.remove();
      if (curNode.id == id)
      {
        containsBind = true;
        continue;
      }
      for (int i = 0; i < curNode.jjtGetNumChildren(); i++)
        queue.offer ((SimpleNode)curNode.jjtGetChild(i));
    }
    return containsBind;
  }

}
