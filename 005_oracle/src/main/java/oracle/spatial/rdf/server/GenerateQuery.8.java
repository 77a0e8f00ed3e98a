/*
 * Turns a parsed SPARQL syntax tree into clause trees and derives SQL fragments from them.
 * extractTopGGP locates the group graph pattern. buildCTUnionList splits a top-level UNION into
 * one AST per branch and builds a ClauseTreeNode tree for each with createClauseTree.
 * preprocessFilters, optimizeFilters and preprocessClauseTrees then walk those trees in preorder
 * to annotate, check and merge filters and bindings. extractCoverMap and buildOrderByClause
 * produce per-branch column lists and ORDER BY text keyed by branch path. The instance carries
 * state between calls: the union and forward-filter flags, and an id counter shared by every
 * ClauseTreeNode it creates.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.SimpleNode;

public class GenerateQuery {
     /**
      * Read only by validateVarReferences: when set, a forward-referencing filter is logged
      * instead of raising bit 0 of the caller's filter flag.
      */
     boolean relaxFilter;
     /**
      * Set to true by validateVarReferences whenever a filter below the root uses a variable not
      * yet bound in traversal order; this class never clears it.
      */
     boolean probFilterExists;
     /**
      * Only ever switched to true, by setIsUnionQuery; buildOrderByClause reads it to make R.RDF$L
      * the first sort key.
      */
     boolean unionQuery;

     /**
      * Next id handed to a new ClauseTreeNode; it is incremented after each creation in
      * buildCTUnionList and createClauseTree, so ids stay distinct across all trees built by one
      * instance.
      */
     private int ctnIdCtr;
    
     /**
      * Node of a covering tree: key is a path of UNION branch indexes such as "0$1", varList holds
      * the R.<var>$RDFVID columns bound along that path, and children has one node per branch of a
      * UNION met below.
      */
     private class CoveringTreeNode{
         public String key;
         public List<String> varList;
         List<CoveringTreeNode> children;
         public CoveringTreeNode(String key){
             this.key = key;
             varList = new ArrayList<String>();
             children = new ArrayList<CoveringTreeNode>();
         }
     }

 
    /**
     * Extracts the top-level GGP from the SPARQL AST
     *
     * @param root Root node of the SPARQL query AST
     * @param context SQLGen context object
     * @return a clone of the root node holding a copy of the first group graph pattern found
     */
     public Node extractTopGGP(Node root, SQLGenContext context) {
        // The clone of root is the container for the result; if no group graph pattern exists
        // anywhere under root, it is returned with no child added.
        Node topGgp  = root.cloneNode();
        Node ggpClone;
        SimpleNode currentNode;
        boolean ggpFound = false;
        // Breadth-first search, so the shallowest group graph pattern wins, and among equally deep
        // ones the leftmost.
        Queue<Node> nodeQueue = new LinkedList<Node>();

        nodeQueue.offer(root);
        
        while(!ggpFound && !nodeQueue.isEmpty()){
            currentNode = (SimpleNode)nodeQueue.remove();
            // 49: group graph pattern
            if(currentNode.id == 49){
                // The matched node's children are never queued and the loop ends, so group
                // patterns nested inside it are not visited separately.
                ggpClone = ((SimpleNode)currentNode).cloneSubTree();
                ggpClone.jjtSetParent(topGgp);
                topGgp.jjtAddChild(ggpClone, 0);
                ggpFound = true;
            }
            else{
                for(int i = 0; i < currentNode.jjtGetNumChildren(); ++i){
                    nodeQueue.offer(currentNode.jjtGetChild(i));
                }
            }
            
        }  /* while */

        return topGgp;
     }  /* extractTopGGP */


     //to set if the ClauseTree represents a union query
     public void setIsUnionQuery(List<ClauseTreeNode> ctList){
         // More than one clause tree counts as a union query outright, without inspecting node
         // types.
         if(ctList.size() > 1){
             unionQuery = true;
         }
         else {
             Queue<ClauseTreeNode> ctQueue = new LinkedList<ClauseTreeNode>();
             // Requires a non-empty list, since get(0) is taken whenever the size is not above
             // one.
             ctQueue.offer(ctList.get(0));

             // Breadth-first walk of the single tree that stops at the first node whose type is
             // UNION in any letter case.
             while(! ctQueue.isEmpty() && (! unionQuery)){
                ClauseTreeNode ctnClone = ctQueue.remove();
                if(ctnClone.type.equalsIgnoreCase("UNION")){
                    unionQuery = true;
                }
                else{
                    for(int i =0; i< ctnClone.getNumChildren();i++){
                        ctQueue.offer(ctnClone.getChild(i));
                    }
                }
             }  //while
         }   //else
     }   //setIsUnionQuery
    
     /**
      * Builds the Order By Clause
      * @param solModMap map from key to the list of ORDER BY expressions; with more than one key,
      * the expressions are chosen per key through a DECODE on R.RDF$L
      * @return the generated order by clause
      */
     public String buildOrderByClause(Map<String, List<String>> solModMap){
         String orderByClause = " ORDER BY ";
         StringBuilder sb = new StringBuilder(orderByClause);
         String columnName = "R.RDF$L";
         // Once R.RDF$L is appended, orderByClause no longer equals the bare prefix, so every
         // expression added later gets a leading comma.
         if(this.unionQuery ==true) sb.append(columnName);
         orderByClause = sb.toString();
         Set<Map.Entry<String, List<String>>> modifiersSet = solModMap.entrySet();
         // With several keys, the expressions at position current of every list are merged into
         // one DECODE on R.RDF$L; e.g. {"0$0":[a,b], "0$1":[c]} gives DECODE(R.RDF$L, '0$0', a,
         // '0$1', c) NULLS LAST, then DECODE(R.RDF$L, '0$0', b) NULLS LAST.
         if(modifiersSet.size() > 1){
            int current = 0;
            boolean sortOrderDefined = true;
            // The loop runs while at least one key still has an expression at index current, so it
            // stops one pass after the longest list is used up.
            while(sortOrderDefined){
                sortOrderDefined = false;
                StringBuilder decodeOrder = new StringBuilder();
                // Key order inside each DECODE follows the map's iteration order.
                for ( Map.Entry<String,List<String>> entry : modifiersSet )
                {
                    if(entry.getValue().size() > current){
                        sortOrderDefined = true;
                        decodeOrder.append(", ").append("'").append(entry.getKey()).append("', ").append(entry.getValue().get(current));
                    }
                }
                if(decodeOrder.length()>0){
                    // The first sort item is written without a comma; later ones, or all of them
                    // after R.RDF$L, are comma-prefixed.
                    if(orderByClause.equals(" ORDER BY ")){
                        sb.append("DECODE(").append(columnName).append(decodeOrder).append(")").append(" NULLS LAST");
                        orderByClause =  sb.toString();
                    }
                    else {
                        sb.append(", ").append("DECODE(").append(columnName).append(decodeOrder).append(")").append(" NULLS LAST");
                        orderByClause =  sb.toString();
                    }
                 }
                current++;
            }
         }
         else{
             // With one key, or with an empty map, expressions are appended in list order; an
             // empty map yields just " ORDER BY ", or " ORDER BY R.RDF$L" when unionQuery is set.
             for ( Map.Entry<String,List<String>> entry : modifiersSet ){
                 for(String expr: entry.getValue()){
                     if(orderByClause.equals(" ORDER BY ")){
                         sb.append(expr).append(" NULLS LAST");
                         orderByClause = sb.toString();
                     }
                     else{
                         sb.append(", ").append(expr).append(" NULLS LAST");
                         orderByClause = sb.toString();
                     }
                 } 
             }
         }
        return orderByClause;
     }


    /**
     * Builds a list of ClauseTrees representing each of the UNION queries generated from the SPARQL Query
     * @param topLevelGp The top-level Graph Pattern of the SPARQL query
     * @param context SQLGen context object
     * @return The list of ClauseTrees representing the SQL queries generated for each of the constituent UNION queries
     */
     public List<ClauseTreeNode> buildCTUnionList(Node topLevelGp, SQLGenContext context){
            List<ClauseTreeNode> cTreeList = new ArrayList<ClauseTreeNode>();
            // One AST per UNION branch, or the whole pattern when it is not a plain top-level
            // UNION.
            List<Node> topLevelGPList = buildASTUnionList(topLevelGp, context);
            Node topGgp;
            for(Iterator<Node> i = topLevelGPList.iterator();i.hasNext();){
                topGgp = i.next();
                // Each branch gets a fresh root with the next id, which createClauseTree then
                // fills in place.
                ClauseTreeNode parentClause = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                ctnIdCtr++;
                createClauseTree((SimpleNode)topGgp,parentClause,context);
                cTreeList.add(parentClause);
            }
            return cTreeList;
     }

    /**
     * Builds the list of UNION queries (as ASTs) that needs to be concatenated together
     * @param ggp The top-level Group Graph Pattern
     * @param context SQLGen context object
     * @return List of UNION queries as separate ASTs
     */
     public List<Node> buildASTUnionList(Node ggp, SQLGenContext context) {
       List<Node> astUnionList = new ArrayList<Node>();
       Node topGgp;
       Node ggpClone;
       Node childGgp;
       Node curNode;
       Node unionNode;

            /*
             * If the pattern is a chain of single children with ids 49 -> 50 -> 56 (UNION),
             * each UNION branch becomes its own AST. Otherwise, just have one.
             */

            if((ggp.jjtGetNumChildren() == 1) &&
               (((SimpleNode)ggp.jjtGetChild(0)).id == 49)){
                // All three levels must have exactly one child; any extra sibling beside the UNION
                // makes the whole pattern one AST.
                topGgp = ggp.jjtGetChild(0);
                if((topGgp.jjtGetNumChildren() == 1) &&
                   (((SimpleNode)topGgp.jjtGetChild(0)).id == 50)){
                    childGgp = topGgp.jjtGetChild(0);
                    if((childGgp.jjtGetNumChildren() == 1) &&
                       (((SimpleNode)childGgp.jjtGetChild(0)).id == 56)){
                        unionNode = childGgp.jjtGetChild(0);
                        for(int i = 0; i < unionNode.jjtGetNumChildren(); ++i){
                            /*
                             * Extract out each branch from under the union node.
                             */
                            curNode = unionNode.jjtGetChild(i);
                            // The branch node itself is moved under a fresh clone of ggp and its
                            // parent pointer reset, so every AST has the same top node with one
                            // branch as its only child.
                            ggpClone = ggp.cloneNode();
                            ggpClone.jjtAddChild(curNode,0);
                            curNode.jjtSetParent(ggpClone);
                            astUnionList.add(ggpClone);
                        }
                    }   /* if */
                }   /* if */
            }   /* if */

            // Whenever the single-child chain does not match, ggp is returned unchanged as the
            // only entry.
            if(astUnionList.isEmpty()){
                astUnionList.add(ggp);
            }

        return astUnionList;
            
     }

    /**
     * The method performs following associated with the filter processing for each ClauseTree:
     * <ul>
     * <li>Marks the filters that need special handling</li>
     * <li>Sets the dependant variables for the filters</li>
     * <li>Sets the filter join variables</li>
     * <li> Verifies the validity for the each {@link Filter} variables</li>
     * <li> Also checks the correctness of the "Filter" functions by invoking the call to validateFilter </li>
     * </ul>
     * @param ctRoot the roots of the clause Trees
     */
    public void preprocessFilters(SQLGenContext context, List<ClauseTreeNode> ctRoot, Map<String, String> varAliasMap,
                                  Set<String> joinVars, int[] filterFlag)
     throws RDFException, TypeException,FilterException
    {
        Set<String> allVars;
        
        /*start of filter processing*/
        for(ClauseTreeNode ctn :ctRoot){

          //variables used in the triple patterns of the tree
          allVars = extractPatternVars(ctn);

          // Each step walks the whole tree; validateVarReferences needs allVars from the whole
          // tree, because it throws for any filter variable that is absent from it.
          markSpecialFilters(ctn);

          updateCTVarDeps(ctn);

          // joinVars is supplied by the caller and is shared by all trees in ctRoot.
          setFilterJoinVars(ctn, joinVars);

          validateVarReferences(ctn, allVars, filterFlag);

          // The first exception from any step stops processing, so trees later in ctRoot are left
          // unprocessed.
          validateFilterExpressions(ctn, varAliasMap);
          
        } /* for */

    /*end of filter processing*/

  } /*preprocessFilters*/


    /**
     * Applies each of the given optimizers to every filter of the ClauseTree
     * @param ctRoot ClauseTree node
     * @param filterOptList the optimizers to apply
     * @throws FilterException
     */
    public  void  optimizeFilters(ClauseTreeNode ctRoot, List<SparqlFilterOptimizer> filterOptList) throws RDFException, FilterException{

      // Preorder walk with an explicit stack, the same pattern used by the other tree walkers
      // here.
      Stack<ClauseTreeNode> ctStk = new Stack<ClauseTreeNode>();
      List<ClauseTreeNode> childList;
      List<Filter> filters;
      ctStk.push(ctRoot);
      while(! ctStk.empty()){
        ClauseTreeNode ctn = ctStk.pop();

        filters = ctn.getFilters();
        for(Filter filter :filters){
          // Every optimizer is applied to every filter, in the order of filterOptList.
          for(SparqlFilterOptimizer currentFilterOpt:filterOptList){
            filter.applyFilterOptimizer(currentFilterOpt);
          }
        }

        childList = ctn.children;
        if(null != childList){
            // Children are pushed in reverse so they are popped, and visited, left to right.
            for(int i = childList.size()-1; i >= 0 ; i--){
                ctStk.push(childList.get(i));
            }
        }        
      }

   
    } /*optimizeFilters*/

     public Map<String, List<String>> extractCoverMap(List<ClauseTreeNode> ctList){
       // Keys are branch paths: tree index, then "$" and the branch index at each UNION passed,
       // e.g. "0$1".
       Map<String, List<String>>  coverMap = new HashMap<String, List<String>>(); 
       for(int i =0; i < ctList.size(); i++){
         // The covering root's key is the tree's position in ctList.
         CoveringTreeNode coverRoot = new CoveringTreeNode(String.valueOf(i));
         populateCoveringTree(coverRoot,ctList.get(i));
         updateMapForCoverT(coverRoot,coverMap);
       }
       return coverMap;
     }

     public void populateCoveringTree(CoveringTreeNode coverRoot, ClauseTreeNode ctRoot){
       // Only a node whose type is UNION in any letter case branches the covering tree.
       if(ctRoot.type.equalsIgnoreCase("UNION")){
         for(int i=0;i< ctRoot.getNumChildren();i++){
           CoveringTreeNode currChild = new CoveringTreeNode(coverRoot.key+"$"+String.valueOf(i));
           // The parent's columns are copied at branching time, so each branch starts with what
           // was bound above the UNION.
           currChild.varList.addAll(coverRoot.varList);
           (coverRoot.children).add(currChild);
           populateCoveringTree(currChild,ctRoot.getChild(i));
         }
       }
       else{
         // A non-UNION node adds its own bindings to the current covering node and recurses with
         // the same node, so a chain of non-UNION clauses shares one column list.
         for(String var: ctRoot.getNewBindings()){
           (coverRoot.varList).add("R."+var+"$RDFVID");
         }
         for(int i=0;i<ctRoot.getNumChildren();i++){
           populateCoveringTree(coverRoot,ctRoot.getChild(i));
         }
       }
     }


     public void updateMapForCoverT(CoveringTreeNode coverRoot, Map<String,List<String>> varCoverMap){
       Stack<CoveringTreeNode> ctnStk = new Stack<CoveringTreeNode>();
       ctnStk.push(coverRoot);
       while(! ctnStk.isEmpty()){
         CoveringTreeNode currNode = ctnStk.pop();
         // Only leaves are recorded, each by its own list object; a tree with no UNION yields one
         // entry keyed by its index, e.g. "0".
         if(currNode.children.isEmpty()){
            varCoverMap.put(currNode.key,currNode.varList);
         }
         else{
           // Reverse push keeps leaves in left-to-right order.
           for(int i=currNode.children.size()-1;i >=0; i--){
            ctnStk.push(currNode.children.get(i));
           }
         }
       }
     }


     /**
      * For each ClauseTree node, set the filter dependent variables to the
      * variables bound in its subtree. The argument, <i>ctn</i> is the root of the ClauseTree
      * @param ctn Root of the ClauseTree
      * @return the variables bound in the subtree of <i>ctn</i>
      */
     public Set<String> updateCTVarDeps(ClauseTreeNode ctn){
        
        List<ClauseTreeNode> cList = ctn.children;
        // Post-order: a node's set is its own bindings plus everything its descendants return;
        // e.g. root binding x with children binding y and z gets {x,y,z}, each child only its own.
        Set<String> fvarset = new HashSet<String>(ctn.getNewBindings());
        if(null != cList){
            for(ClauseTreeNode ctChild : cList){
                fvarset.addAll(updateCTVarDeps(ctChild));
            }
        }
        ctn.setFilterDepVars(fvarset);
        return fvarset;
     }
     
    /**
     * Validates the Filter defined variables
     * Every variable used in a filter should also be defined inside the basic triple pattern.
     * A filter outside the root referring to a variable not yet bound is flagged.
     * @param ctn
     * @param allVars All variable defined inside the basic triple pattern
     * @param filterFlag
     */
     public void validateVarReferences(ClauseTreeNode ctn, Set<String> allVars, int[] filterFlag) throws FilterException {
        ClauseTreeNode currNode;
        List<ClauseTreeNode> childList;
        // Accumulates over the whole preorder walk, so a node sees bindings from its ancestors,
        // itself and all subtrees visited earlier, not only its ancestors.
        Set<String> definedVars = new HashSet<String>();
        List<Filter> filters;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.isEmpty()){
          currNode = ctnStk.pop();
          definedVars.addAll(currNode.getNewBindings());
          filters = currNode.getFilters();
          for(Filter filter : filters){
            for(String variable : filter.getVars()){
                // Throws on the first variable used by a filter but bound by no triple pattern in
                // the tree.
                if(! allVars.contains(variable)){
                  throw new FilterException("Variable ?"+ variable + " is undefined"); 
                }
                else if(! currNode.label.equalsIgnoreCase("Root")){
                   if(! definedVars.contains(variable)){
                       //forward referencing filter
                       probFilterExists = true;
                       if(relaxFilter){
                        log("Returning duplicate/covered results for forward referencing filter");
                       }
                       else{
                        // Bit 0 of filterFlag[0] is set, leaving other bits unchanged.
                        filterFlag[0] |= 1;     
                       }                                          
                   }
                 }
            }
          }

          childList = currNode.children;
          if(null != childList){
            for(int i = childList.size()-1; i >= 0; --i){
                ctnStk.push(childList.get(i));
            }
          }         
        }
     }

   /**
    * This method calls validation of possible misuse of filter functions for every filter of the ClauseTree
    * @param ctn
    * @param varAliasMap
    */

    public void validateFilterExpressions(ClauseTreeNode ctn,Map<String,String> varAliasMap) throws RDFException,TypeException{
    
        ClauseTreeNode currNode;
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();

        ctnStk.push(ctn);
        while(! ctnStk.isEmpty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                // The first filter that fails validation stops the walk, and its exception reaches
                // the caller.
                filter.validateFilter(varAliasMap);
            }

            childList = currNode.children;
            if(null != childList){
                for(int i = childList.size()-1; i >= 0; --i){
                    ctnStk.push(childList.get(i));
                }
            }           
        }
    }
    
   /**
    * Method used to mark, on every node of the ClauseTree, the filters which need special handling.
    * @param ctn ClauseTree root node
    */

    public void markSpecialFilters(ClauseTreeNode ctn){
        ClauseTreeNode currCt;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctStk = new Stack<ClauseTreeNode>();
        ctStk.push(ctn);

        while(! ctStk.empty()){
          currCt = ctStk.pop();
          // Marking is done per node in preorder; the node's own setSpecialCaseFilters decides
          // which filters qualify.
          currCt.setSpecialCaseFilters();

          childList = currCt.children;
          if(null != childList){
            for(int i = childList.size()-1; i >= 0 ; i--){
                ctStk.push(childList.get(i));
            }
          }
        }          

    } /*markSpecialFilters*/

   /**
    * Returns a Set of variables used in the triple pattern
    */
     public Set<String> extractPatternVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode>   ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            // Only the keys of varset are taken, i.e. the variable names appearing in the node's
            // patterns.
            labels.addAll(currNode.varset.keySet());

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i >= 0; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
        return labels;
     }

     /**
      * Collects every variable named by any filter anywhere in the subtree, using the same
      * preorder walk.
      */
     public Set<String> extractFilterVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                for(String var: filter.getVars()){
                    labels.add(var);
                }
            }

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i>=0; --i){
                  ctnStk.push(childList.get(i));
              }
           }
        }
        return labels;
     }

     /**
      * Collects the filter join variables of every filter in the subtree, using the same preorder
      * walk.
      */
     public Set<String> extractFilterJoinVars(ClauseTreeNode ctn){
        ClauseTreeNode currNode;
        Set<String> labels = new HashSet<String>();
        List<Filter> filters;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            filters = currNode.getFilters();
            for(Filter filter:filters){
                for(String var: filter.getfJoinVars()){
                    labels.add(var);
                }
            }

            childList = currNode.children;
            if(null != childList){
              for(int i = childList.size()-1; i>=0; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
        return labels;
     }

    /**
     * For each node, each variable it newly binds that is also in allTPVars is registered on that
     * node as a filter join variable.
     */
    public void setFilterJoinVars(ClauseTreeNode ctn, Set<String> allTPVars){
        ClauseTreeNode currNode;
        List<ClauseTreeNode> childList;
        Stack<ClauseTreeNode> ctnStk = new Stack<ClauseTreeNode>();
        ctnStk.push(ctn);
        while(! ctnStk.empty()){
            currNode = ctnStk.pop();
            for(String var: currNode.getNewBindings()){
                if(allTPVars.contains(var)){
                 currNode.addFilterJoinVar(var);   
                }
            }

            childList = currNode.children; 
            if(null != childList){           
              for(int i =childList.size()-1; i >=0 ; --i){
                  ctnStk.push(childList.get(i));
              }
            }
        }
    } 
   
     /**
      * Starts a build with the given node as both root and current clause, no type and no prior
      * bindings.
      */
     public void createClauseTree(SimpleNode curNode, ClauseTreeNode currct, SQLGenContext context){
         Set<String> prevBind = new HashSet<String>();
         createClauseTree(curNode,currct,currct,null,context,prevBind);
     }


    /** Method to populate information, after parsing information is available, in a ClauseTree structure.
     *i.e. the triple patterns, sub-queries, OPTIONAL groups , filters and other related information.
     * @param curNode Current Node under process
     * @param rootct Root ClauseTree Node
     * @param currct Current ClauseTree Node which needs to be populated
     * @param type passed on unchanged to the recursive calls
     * @param context SQLGen context object
     * @param prevBind variables bound before the current node
     * @return ClauseTreeNode
     */
     public ClauseTreeNode createClauseTree(SimpleNode curNode, ClauseTreeNode rootct, ClauseTreeNode currct, String type, SQLGenContext context, Set<String> prevBind){
        try{
            Node[] children;
            int id;
            String nType;
            BasicGraphPattern currBgp;
            List<TriplesBlock> tbList;
            ClauseTreeNode currct_left;
    
            id = curNode.id;
    
            nType=curNode.toString();
    
            if(id == 49){ //group graph pattern
                // A root with no label yet marks the first group pattern met; it becomes the Root
                // WHERE clause.
                if(rootct.label ==null){ //root node
                    rootct.setLabel("Root");
                    rootct.setType("WHERE");
                    currct =rootct;
                    if(curNode.children != null) {
                        // children_left starts at one less than the group's child count and is
                        // decremented by each id 50 child.
                        rootct.children_left = curNode.children.length-1;
    
                        children = curNode.children;
                        for(Node currentChild :children){
                            createClauseTree((SimpleNode)currentChild,rootct,currct,type,context,prevBind);
                        }
                    }
                    else{
                        //empty query, do nothing for now
                      rootct.children_left =0;
                    }
                }
                else{ //non-root node
                    // A nested group keeps any type already set, such as Optional or UNION, and
                    // only defaults to WHERE.
                    if(currct.type == null){
                        currct.setType("WHERE");
                    }
    
                    currct.children_left = curNode.children.length-1;                //Number of children for group to be processed
                    children = curNode.children;
                    for(Node currentChild :children){
                        createClauseTree((SimpleNode)currentChild,rootct,currct,type,context,prevBind);
                    }
                } 
    
               return currct;
            }//if
            else if(id == 48){ //triples
    
                currBgp = new BasicGraphPattern();
                tbList = new ArrayList<TriplesBlock>();
                createTB(tbList,curNode.children,context);
                // A later triples block in the same clause is prepended with the existing triples,
                // so the clause's BGP is rebuilt from all its blocks so far.
                if(currct.bgp ==null){
                    currBgp.populateTriplesList(tbList);
                    currct.populateClauseTreeNode(currBgp,prevBind);
                }
                else{
                    tbList.addAll(0,currct.bgp.TBList);
                    currBgp.populateTriplesList(tbList);
                    currct.populateClauseTreeNode(currBgp,prevBind);
                }
    
                return currct;
            }//if
            else if(id == 50){
                ClauseTreeNode nextNode = currct;
                Set<String> prevVarSet = new HashSet<String>(prevBind);
                // Only an OPTIONAL child, except one that merely wraps a UNION, or a UNION child
                // opens a new clause node; any other child stays in the current clause.
                if((((SimpleNode)curNode.jjtGetChild(0)).id == 51 && 
                     ! isOptUnionSpecialCase((SimpleNode)curNode.jjtGetChild(0))) || 
                       ((SimpleNode)curNode.jjtGetChild(0)).id == 56){
                    //OPTIONAL (other than one wrapping only a UNION) or UNION child gets its own clause tree node
                     currct_left = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                     ctnIdCtr++;
                     currct.children.add(currct_left);
                     currct_left.setParent(currct); 
                     currct_left.setLabel("Non-Root");
                     // The new clause inherits the variables of its parent's patterns as bindings
                     // already made before it.
                     prevVarSet.addAll(currct.varset.keySet());
                     nextNode = currct_left;
                }
                // Decremented for every such child, whether or not a new clause node was made.
                currct.children_left -= 1;
                children = curNode.children;
                for(Node currentChild :children){
                    createClauseTree((SimpleNode)currentChild,rootct,nextNode,type,context,prevVarSet);
                }
                // The parent clause is returned, not the new child, so siblings keep filling the
                // same parent.
                return currct;
            }
            else if(id == 51){ //OPTIONAL
                
                // Sets Optional only on a clause with no type yet; a clause that already has one
                // keeps it.
                if(currct.type == null){
                    currct.setType("Optional");
                }
                children = curNode.children;
                for(Node currentChild :children){
                    createClauseTree((SimpleNode)currentChild,rootct,currct,type,context, prevBind);
                }
                return currct;
            }
            else if(id == 57){ //FILTER
                extractFilter(curNode,currct,context);
                return currct;
            }
            else if(id == 56) { //UNION
                // The current clause becomes the UNION node itself, and each branch becomes a
                // child of it.
                currct.setType("UNION");
                currct.setLabel("Non-Root");
                
                ClauseTreeNode currInterCt;
                for(Node currentChild : curNode.children) {
                    currInterCt = new ClauseTreeNode(context.srcTabName,ctnIdCtr);
                    ctnIdCtr++;
                    currInterCt.setParent(currct);
                    currct.children.add(currInterCt);
                    // Each branch node is passed as both root and current with an empty binding
                    // set, so branches start with no bindings inherited from outside the UNION.
                    createClauseTree((SimpleNode)currentChild,currInterCt,currInterCt,type,context,new HashSet<String>());
                }
            }
            else if(curNode.children != null){
                children = curNode.children;
                for(Node currentChild :children){
                    // Other nodes recurse into each child, passing along the node returned by the
                    // previous child.
                    currct = createClauseTree((SimpleNode)currentChild,rootct,currct,type,context, prevBind);
                }
            }
            return currct;
        }catch(Exception ex){
              // Any exception is printed and currct is still returned, so building continues from
              // whatever was filled in.
              ex.printStackTrace();
        }
        return currct;
    }

    /**
     * True only for an OPTIONAL whose single child is a group, whose single child is id 50, whose
     * single child is a UNION.
     */
    public boolean isOptUnionSpecialCase(SimpleNode currNode) {
        boolean isOptSpecCase = false;
        // OPTIONAL -> 49 -> 50 -> UNION, each with a single child
        if(currNode.id == 51) {
            if(currNode.jjtGetNumChildren() == 1) {
                SimpleNode child = (SimpleNode)currNode.jjtGetChild(0);
                if(child.id == 49) {
                    if(child.jjtGetNumChildren() == 1) {
                        child = (SimpleNode)child.jjtGetChild(0);
                        if(child.id == 50) {
                            if(child.jjtGetNumChildren() == 1) {
                                child = (SimpleNode)child.jjtGetChild(0);
                                if(child.id == 56) {
                                    isOptSpecCase = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOptSpecCase;
    }

    //Following pre-processing done in case of UNION:
    // the variables, bindings, filter join variables, filters and LOJ dummy variables
    // of the subtree are copied to the UNION node

    public void preprocessClauseTrees(List<ClauseTreeNode> ctList){
      for(ClauseTreeNode ct : ctList){
        preprocessClauseTree(ct);
      }
    }


     public void preprocessClauseTree(ClauseTreeNode ctn){
        // Each tree starts with empty accumulators at its root.
        updateCTForUnion(ctn,  new HashMap<String,String>(),new HashSet<String>(), new HashSet<String>(), new ArrayList<Filter>(), new HashSet<String>());
     }
    public void updateCTForUnion(ClauseTreeNode ctn,Map<String,String> tvarSet,Set<String> fbindings,Set<String> fJoinVars,List<Filter> uFilters, Set<String> dummyVars){
        // Post-order merge: the accumulators passed in receive this node's own items and then
        // everything gathered from each child subtree.
        int noCh=ctn.children.size();
        List<Map<String,String>>  varMaps = new ArrayList<Map<String,String>>(noCh);
        List<Set<String>> bindings = new ArrayList<Set<String>>(noCh);
        List<Set<String>> filterJoinVars = new ArrayList<Set<String>>(noCh);
        List<List<Filter>> filters = new ArrayList<List<Filter>>(noCh);
        List<Set<String>>  discardVars = new ArrayList<Set<String>>(noCh);

        tvarSet.putAll(ctn.varset);
        fbindings.addAll(ctn.getNewBindings());
        fJoinVars.addAll(ctn.getFilterJoinVars());
        uFilters.addAll(ctn.getFilters());
        dummyVars.addAll(ctn.getDummyVarsForLOJ());

        for(int i = 0; i < noCh;i++){
          varMaps.add(i,new HashMap<String,String>());
          bindings.add(i,new HashSet<String>());
          filterJoinVars.add(i,new HashSet<String>());
          filters.add(i, new ArrayList<Filter>());
          discardVars.add(i, new HashSet<String>());

          // Each child fills its own fresh accumulators, which are then folded into this node's,
          // so the caller sees the whole subtree.
          updateCTForUnion(ctn.children.get(i),varMaps.get(i),bindings.get(i),filterJoinVars.get(i), filters.get(i), discardVars.get(i));
          tvarSet.putAll(varMaps.get(i));
          fbindings.addAll(bindings.get(i));
          fJoinVars.addAll(filterJoinVars.get(i));
          uFilters.addAll(filters.get(i));
          dummyVars.addAll(discardVars.get(i));
         }

        // Exact, case-sensitive match on "UNION"; other node types only pass their collected data
        // upward.
        if(ctn.type.equals("UNION")){
          ctn.varset.putAll(tvarSet);
          ctn.getNewBindings().addAll(fbindings);
          ctn.getFilterJoinVars().addAll(fJoinVars);
          
          for(Filter filter : uFilters){
            try {
              // Filters are cloned and their special-case marks cleared, so the copy added here
              // can be re-marked for the UNION node without touching the branch filter.
              Filter f2add = (Filter)filter.clone();
              f2add.clearSpecialCase();
              ctn.addFilter(f2add);
            } catch(CloneNotSupportedException e) {e.printStackTrace();}
          }
          // Re-marks special filters now that the UNION node holds all of its subtree's filters.
          ctn.setSpecialCaseFilters();
          ctn.getDummyVarsForLOJ().addAll(dummyVars);
          // The UNION node is given an empty BGP after taking over its subtree's variables and
          // bindings.
          ctn.setBGP(new BasicGraphPattern());
        }
    }

    public void createTB(List<TriplesBlock> tbList, Node[] children , SQLGenContext context){
        // One three-slot array collects subject, predicate and object, and is reused for every
        // TriplesBlock this call creates.
        SimpleNode []simnodes = new SimpleNode[3];
        int i=0;
        for(Node child : children){
            SimpleNode currentChild = (SimpleNode)child;
            if(currentChild.toString().equalsIgnoreCase("TriplesBlock")){
                // A nested TriplesBlock is handled by its own call with its own counter, so its
                // elements never fill this call's slots.
                createTB(tbList,currentChild.children,context);
            }
            else{
                simnodes[i++] =currentChild ;
            }
            // Only complete groups of three produce a TriplesBlock; e.g.
            // [s,p,o,TriplesBlock[s2,p2,o2]] adds the outer block first, then the nested one.
            if(i==3){
                tbList.add( new TriplesBlock(simnodes,context));
                i=0;
            }
        }
    }

    public void extractFilter(SimpleNode curNode,ClauseTreeNode currct, SQLGenContext context){
        int id;
        Stack<SimpleNode> stNode= new Stack<SimpleNode>();
        stNode.push(curNode);
        while(!stNode.empty()){
            curNode= stNode.pop();
            id= curNode.id;

            // nodes 71 and 57 (FILTER) are unwrapped, anything else is a filter expression
            if(id == 71 || id == 57){
                // Children are pushed in reverse so filter expressions are added in source order.
                for(int i =curNode.jjtGetNumChildren()-1;i>=0;i--){
                    stNode.push((SimpleNode)curNode.jjtGetChild(i));
                }
            }
            else{
                //add the filters
                Filter currFilter=new Filter(curNode,context);
                // Each expression becomes its own Filter on the current clause, initialised before
                // it is added.
                currFilter.init();
                currct.addFilter(currFilter);
            }
        }

    }

    /**
     * The method is used to build a Map containing the alias of each indexed variable for the query block.
     * With <i>isFinal</i> a variable X maps to R.X; otherwise a variable bound by the node maps to r2.X
     * when <i>isSecond</i> is set, or else to the alias of its BGP element, and any other variable maps to r1.X.
     * @param context
     * @param flag
     * @param currct
     * @param isFinal
     * @param isSecond
     */
    public Map<String, String> buildFilterAliasMap(SQLGenContext context, int []flag, ClauseTreeNode currct, boolean isFinal, boolean isSecond){
        Map<String,String> varAliasMap = new HashMap<String,String>();
        String varName;
       // Only variables listed in context.varMap.indexedNames get an entry.
       Set<String>  newBindings = currct.getNewBindings();
       BasicGraphPattern bgp = currct.bgp;
       Vector<String> indexedVars = context.varMap.indexedNames;

       Iterator<String> varIter = indexedVars.iterator();
       while(varIter.hasNext()){
          varName = varIter.next();
          // The final form ignores the clause and maps every variable to R.<name>.
          if(isFinal){ //parent "select" in Union
            varAliasMap.put(varName,"R"+"."+varName);
          }

          else{
            if(newBindings.contains(varName)){

              if(isSecond){
                  varAliasMap.put(varName,"r2."+varName);
              }
              else{              
                // varset gives the triple position as Subject, Predicate or anything else, mapped
                // to 0, 1 or 2; a bound variable missing from varset gets no entry.
                String orderId=currct.varset.get(varName);
                  if(orderId != null){
                      int varPos;
                      if(orderId.equalsIgnoreCase("Subject")){
                          varPos =0;
                      }
                      else if(orderId.equalsIgnoreCase("Predicate")){
                          varPos =1;
                      }
                      else{
                          varPos =2;
                      }
                      // The alias is V plus the uniqueId of the BGP element keyed "<name>,<pos>";
                      // e.g. x as subject with element "x,0" whose uniqueId is 3 maps to V3.
                      varAliasMap.put(varName,"V"+bgp.BGPelements.get(varName+","+varPos).uniqueId);
                  }
              }//else
            }//if
            else{
              // Variables the clause does not newly bind map to r1.<name>.
              varAliasMap.put(varName, "r1."+varName);
            }
          }
       }

       return varAliasMap;
    }


    public  String sparqlToSQL(ClauseTreeNode ctn, SQLGenContext context,int []filterflag, Map<String,String> valueMap, Set<String> allvarSet, int count)
    throws RDFException {

        // Delegates with the three extra arguments set to null, null and false.
        return sparqlToSQL(ctn, context, filterflag, valueMap, allvarSet,count, null, null, false);
    }

}
