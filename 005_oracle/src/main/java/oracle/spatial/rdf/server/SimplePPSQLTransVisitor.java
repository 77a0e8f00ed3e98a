/*
 * Translates a tree of property-path nodes into Oracle SQL text, one visit per node kind, and each
 * result is a query yielding START_NODE_ID, CANON_END_NODE_ID and G_ID. The caller passes each
 * visit the SQL already built for that node's children, so queries nest bottom-up with every level
 * aliased T0..Tn. IRI and negated nodes read link rows straight from linkTab. Sequences join hops
 * end-to-start, alternatives UNION ALL their children, and modified nodes mix zero-length rows,
 * fixed N-hop joins and CONNECT BY walks. When activeGraph is set, every join and walk also
 * matches G_ID so a path stays inside one graph.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * Simple visitor for property path query translations.
 *
 */
public class SimplePPSQLTransVisitor implements PPSQLTransVisitor
{
  // Outer selects of modified paths use DISTINCT unless ctx.allowPPDup is set,
  // in which case duplicates are retained.
  
  private ASTTripleAtom activeGraph = null;
  
  /**
   * Shared by every builder: it supplies the column-alias syntax, the allowPPDup switch, the
   * URI-to-ID map and node-to-element resolution.
   */
  private SQLGenContext ctx;
  
  /**
   * SQL source of link rows exposing P_VALUE_ID, START_NODE_ID, CANON_END_NODE_ID and G_ID, used
   * for single hops and to list the nodes for zero-length paths.
   */
  private String linkTab = "";
  
  public SimplePPSQLTransVisitor(ASTTripleAtom activeGraph, SQLGenContext ctx, String linkTab)
  {    
    this.activeGraph = activeGraph;
    this.ctx = ctx;
    this.linkTab = linkTab; 
  }
    
  
  /**
   * Wraps the single child's query, subQueries[0], according to the modifier code. Unknown codes
   * fall through to an empty string.
   */
  public String visit(PPModNode node, String[] subQueries) throws RDFException 
  {
    // Every branch reads only subQueries[0], so more than one child would be dropped without
    // notice.
    if (node.getNumChildren() != 1)
      throw new RDFException("Unexpected number of children under PPModNode");
    
    StringBuffer queryString = new StringBuffer("");
        
    switch (node.getModifier())
    {
      // Zero-length rows UNION ALL one hop of the child. The hop is built with direction 0 because
      // the outer DISTINCT select applies the node's own direction once.
      case 0:
      { 
        queryString.append(buildPPSelect("T0", "T0", node.getDirection(), true)); queryString.append("\n");
        queryString.append("FROM (\n");
        queryString.append(buildZeroLengthQuery(node));         
        queryString.append("\nUNION ALL\n");
        queryString.append("("); 
        queryString.append(buildNHopQuery(node, subQueries[0], 0, 1, true));
        queryString.append(")) T0"); 
        
        break;
      }
      // Zero-length rows UNION ALL every row reachable by the CONNECT BY walk over the child, so
      // paths of length zero and of any positive length both appear.
      case 1:
      { 
        queryString.append(buildPPSelect("T0", "T0", node.getDirection(), true)); queryString.append("\n");
        queryString.append("FROM (\n");
        queryString.append(buildZeroLengthQuery(node)); 
        queryString.append("\nUNION ALL\n");
        queryString.append("(SELECT START_NODE_ID, CANON_END_NODE_ID, G_ID\n");
        queryString.append("FROM (");
        queryString.append(buildBasicUnbound(node, subQueries[0]));
        queryString.append(")\n");
        queryString.append(")) T0"); 
        
               
        break;
      }
                
      // Only the CONNECT BY walk, with no zero-length rows, so every row comes from at least one
      // hop of the child. Only the outer select applies node.getDirection(); the inner keeps the
      // walk's raw columns.
      case 2:   
      { 
        queryString.append(buildPPSelect("T0", "T0", node.getDirection(), true));
        queryString.append("\n");
        queryString.append("FROM (\n");
        
        queryString.append(buildPPSelect("T0", "T0", 0));
        queryString.append("\n");
        queryString.append("FROM (\n");
        queryString.append("(");        
      	queryString.append(buildBasicUnbound(node, subQueries[0]));
        queryString.append(")");
        queryString.append(") T0");
        queryString.append(") T0");
        
        break;
      }
      // Repetition counts taken from the node. A negative maxOcc marks an open upper end and sends
      // control to the WITH NHOP branch.
      case 3:
      {  
        int minOcc = node.getMinOcc();
        int maxOcc = node.getMaxOcc();  
        // Exactly minOcc hops: the N-hop join alone carries the direction and the start/end
        // constraints, with no wrapping select.
        if (node.isExactRange())
        {
        	queryString.append(buildNHopQuery(node, subQueries[0], node.getDirection(), minOcc, true));
        }
        else if (maxOcc >= 0) // bounded range: union of the fixed-length hop queries
        {
        	     		
        	queryString.append(buildPPSelect("T0", "T0", node.getDirection()));
            queryString.append("\n");       
            StringBuffer buffer = new StringBuffer("FROM (");
        	// A negative minOcc counts as zero. For example, min 2 and max 4 produce the 2-, 3-
        	// and 4-hop joins glued with UNION ALL under one T0 alias.
        	int startHops = (minOcc >= 0) ? minOcc : 0;
        	
        	for (int hops = startHops; hops <= maxOcc; hops++)
        	{
        		String hopQuery = buildNHopQuery(node, subQueries[0], 0, hops, true);
        		GenerateQuery.appendToList(buffer, "(" + hopQuery + ")", "\nUNION ALL\n", "FROM (");
        	}
        	
        	buffer.append(") T0\n");        
        	
        	queryString.append(buffer);
        }
        else
        {   
        	// The NHOP factor holds every unconstrained path of exactly minOcc hops, or
        	// zero-length rows when minOcc is 0. Both halves of the union below reuse it, and the
        	// constraints are applied once at the end.
        	queryString.append("WITH NHOP AS ("); 
        	queryString.append(buildNHopQuery(node, subQueries[0], 0, minOcc, false));
        	queryString.append(")\n");        
        	
        	queryString.append(buildPPSelect("T0", "T0", node.getDirection()));
            queryString.append("\n");       
            StringBuffer buffer = new StringBuffer("FROM (");
           
            
            // First half: paths that stop after exactly minOcc hops.
            buffer.append("(SELECT START_NODE_ID, CANON_END_NODE_ID, G_ID FROM NHOP)");
            buffer.append("\nUNION ALL\n");
    
        
            
            String endCol = "CANON_END_NODE_ID";
        	String startCol = "START_NODE_ID";
        	// Second half: each NHOP path is extended by a walk that begins where it ended. The
        	// walk's root START_NODE_ID matches NH's end, and the result keeps NH's start with
        	// UB's end, giving minOcc plus at least one more hop.
        	buffer.append("(SELECT NH.START_NODE_ID, UB.CANON_END_NODE_ID, NH.G_ID\n");
        	buffer.append("FROM\n"); 
        	buffer.append("(SELECT START_NODE_ID, CANON_END_NODE_ID, G_ID FROM NHOP) NH,\n");
        	buffer.append(
        			"(SELECT " + 
                    GenerateQuery.buildAliasExpr(ctx, 
                    		"CONNECT_BY_ROOT T0." + startCol, 
                    		"START_NODE_ID") + 
                    ", " +
                    GenerateQuery.buildAliasExpr(ctx, 
                    		"T0." + endCol, 
                    		"CANON_END_NODE_ID") + 
                    ", " +
                    GenerateQuery.buildAliasExpr(ctx, "T0.G_ID", "G_ID") + "\n"); 
        	buffer.append("FROM (SELECT ");
        	buffer.append("START_NODE_ID");
        	buffer.append(", ");
        	buffer.append("CANON_END_NODE_ID");
        	buffer.append(", ");
        	buffer.append("G_ID"); buffer.append("\n");
        	// Rows whose start equals their end are removed from the step relation before walking,
        	// so a self-loop adds no extra rows to the extension.
        	buffer.append("FROM (").append(subQueries[0]).append(")\n");
        	buffer.append("WHERE ");
        	buffer.append("START_NODE_ID").append("<>").append("CANON_END_NODE_ID");
        	
        	buffer.append(") T0\n");
        	  
            // Roots are restricted to nodes that end some NHOP path. NOCYCLE lets the walk stop on
            // cycles instead of raising an error.
            buffer.append("START WITH (").append(startCol).append(" IN (SELECT ").append(endCol).append("\n");
            buffer.append("FROM NHOP))\n"); 
            buffer.append("CONNECT BY NOCYCLE ");
            buffer.append("PRIOR ").append(endCol).append("=").append(startCol);
        	   
        	if (activeGraph != null)
    		  buffer.append(" AND PRIOR G_ID=G_ID");
        	buffer.append(") UB\n");
        	
        	// Stitches each NHOP path to the walks rooted at its end node. In a graph query it
        	// also requires the same G_ID on both sides.
        	buffer.append("WHERE NH.").append(endCol).append("=").append("UB.").append(startCol);
        	
        	if (activeGraph != null)
        	  buffer.append(" AND NH.G_ID=UB.G_ID");
        	buffer.append(")");
        	
            buffer.append(") T0");        
        	queryString.append(buffer);
        	
            // Start and end bounds are applied to the combined T0 rows after both halves are
            // unioned, because NHOP was built without them.
            StringBuffer wherePart = new StringBuffer("WHERE ");
            
            appendStartEndConstraint(wherePart, "T0", node);
            
            // Appends the filter only when applyIDConstraint actually added a condition. Without
            // this check a bare WHERE would be emitted.
            if (wherePart.length() > "WHERE ".length())
            {
              queryString.append("\n");	
              queryString.append(wherePart);
            }
        }
        
        break;
      }
      // Unrecognized modifier: no SQL is produced.
      default:
        break;
    }
    
    return queryString.toString();
  }
  
  /**
   * Joins the children in order as a chain. The result's start comes from T0 and its end from the
   * last alias, T(n-1).
   */
  public String visit(PPSeqNode node, String[] subQueries) throws RDFException 
  {  
    StringBuffer ppQueryString = new StringBuffer("");
    // With three children the select reads T0's start and T2's end, swapped if the node runs in
    // reverse.
    ppQueryString.append(buildPPSelect("T0", "T" + (node.getNumChildren() - 1), node.getDirection()));
    ppQueryString.append("\n");

    ppQueryString.append(buildPPFrom(subQueries));
    ppQueryString.append("\n");

    StringBuffer ppWhereString = new StringBuffer("WHERE ");
        
    // For three children this adds T0.CANON_END_NODE_ID=T1.START_NODE_ID and
    // T1.CANON_END_NODE_ID=T2.START_NODE_ID, plus the matching G_ID equalities in a graph query.
    appendPathJoin(ppWhereString, node.getNumChildren());

    ppQueryString.append(ppWhereString);
    
    return ppQueryString.toString();
  }
  
  /**
   * Each child query is projected to the three path columns and combined with UNION ALL under
   * alias T0. Duplicates across branches are kept at this level.
   */
  public String visit(PPAltNode node, String[] subQueries) throws RDFException 
  {
    StringBuffer ppQueryString = new StringBuffer("");
    
    ppQueryString.append(buildPPSelect("T0", "T0", node.getDirection()));
    ppQueryString.append("\n");
  
    StringBuffer ppWhereString = new StringBuffer("FROM (");
    
    for (int i = 0; i < node.getNumChildren(); i++)
    {      
   	  // The first branch follows "FROM (" directly and later ones are preceded by UNION ALL. For
   	  // two children the FROM reads "FROM ((child0) UNION ALL (child1)) T0".
   	  GenerateQuery.appendToList(ppWhereString, "(SELECT START_NODE_ID, CANON_END_NODE_ID, G_ID\nFROM (" + subQueries[i] + "))", "\nUNION ALL\n", "FROM (");
    }
    
    ppWhereString.append(") T0\n");
    
    ppQueryString.append(ppWhereString);   	
    return ppQueryString.toString();
  }
  
  /**
   * Splits the excluded predicates by direction. Forward ones filter link rows read as stored, and
   * reverse ones filter link rows read swapped. The two filtered sets are combined with UNION ALL.
   */
  public String visit(PPNegatedNode node, String[] subQueries) throws RDFException 
  {
    List fwdList = new ArrayList();
    List reverseList = new ArrayList();
        
    for (int i = 0; i < node.getNumChildren(); i++)
    {
      // Every child is cast to PPIRINode, so a child of any other node kind fails with
      // ClassCastException.
      PPIRINode child = (PPIRINode)node.getChild(i);
      if (child.getDirection() == 0)
        fwdList.add(child);
      else
        reverseList.add(child);
    }
    
    StringBuffer notEqualString = new StringBuffer("");
    int conjCount = 0;
    
    if (fwdList.size() > 0)
    {
      // Passing false makes the predicate test exclude the listed IRIs (<> or NOT IN) rather than
      // match them.
      notEqualString.append(buildBasicIRIQuery(fwdList, 0, false));
      appendStartEndConstraint(notEqualString, "T0", node);
      
      conjCount++;
    }
    
    StringBuffer reverseString = new StringBuffer("");
    if (reverseList.size() > 0)
    {  
      reverseString.append(buildBasicIRIQuery(reverseList, 1, false));
      appendStartEndConstraint(reverseString, "T0", node);
      
      conjCount++;
    }
    
    StringBuffer ppQueryString = new StringBuffer("");
    ppQueryString.append(buildPPSelect("T0", "T0", node.getDirection()));
    ppQueryString.append("\n");
    ppQueryString.append("FROM (\n");
    
    if (notEqualString.length() > 0)
  	  ppQueryString.append("(").append(notEqualString).append(")");
    
    // conjCount reaches 2 only when both lists are non-empty, so UNION ALL appears only between
    // two real branches.
    if (conjCount > 1)    
    	ppQueryString.append("\nUNION ALL\n");
    
    if (reverseString.length() > 0)
    	ppQueryString.append("(").append(reverseString).append(")");
    
    ppQueryString.append(") T0");
    
    return ppQueryString.toString();
  }
  
  /**
   * One predicate, one hop: link rows whose P_VALUE_ID equals the IRI's ID, read in the node's
   * direction and filtered by any bound start or end.
   */
  public String visit(PPIRINode node, String[] subQueries) throws RDFException 
  { 
    StringBuffer iriBuffer = new StringBuffer("");
    
    List list = new ArrayList(1);
  
    list.add(node);
           
    iriBuffer.append(buildBasicIRIQuery(list, node.getDirection(), true));
    appendStartEndConstraint(iriBuffer, "T0", node);
    
    return iriBuffer.toString();
  }

  private boolean isGraphQuery()
  {
    return (activeGraph != null);
  }
  
  private String buildPPSelect(String startTabAlias, String endTabAlias, int direction) throws RDFException
  {
    return buildPPSelect(startTabAlias, endTabAlias, direction, false);
  }
  
  /**
   * Builds the SELECT list that maps raw start/end columns to output names. Direction 0 keeps them
   * as they are, direction 1 swaps them, and any other value throws. Only outer selects of
   * modified paths may add DISTINCT.
   */
  private String buildPPSelect(String startTabAlias, String endTabAlias, int direction, boolean isOuterSelect) throws RDFException
  {

    StringBuffer selectBuffer = new StringBuffer("SELECT ");

    // DISTINCT is added only for an outer select and only when ctx.allowPPDup is false.
    if (isOuterSelect && !ctx.allowPPDup)
      selectBuffer.append("DISTINCT ");

    switch (direction)
    {
      case 0:
      {
        selectBuffer.append(GenerateQuery.buildAliasExpr(ctx, startTabAlias + ".START_NODE_ID", "START_NODE_ID"));
        selectBuffer.append(",\n");
        selectBuffer.append(GenerateQuery.buildAliasExpr(ctx, endTabAlias + ".CANON_END_NODE_ID", "CANON_END_NODE_ID"));
    
        break;
      }
      // Reverse: the end column of the last alias becomes the output start and the start of the
      // first alias becomes the output end, so a stored a->b row reads as b->a.
      case 1:
      {
        selectBuffer.append(GenerateQuery.buildAliasExpr(ctx, endTabAlias + ".CANON_END_NODE_ID", "START_NODE_ID"));
        selectBuffer.append(",\n");
        selectBuffer.append(GenerateQuery.buildAliasExpr(ctx, startTabAlias + ".START_NODE_ID", "CANON_END_NODE_ID"));
  
        break;
      }
      default:
        throw new RDFException("Unexpected property path direction");
    }
    // G_ID is always taken from the first alias, which in graph queries equals every other alias's
    // G_ID through the join conditions.
    selectBuffer.append(",\n");
    selectBuffer.append(GenerateQuery.buildAliasExpr(
          ctx, startTabAlias + ".G_ID", "G_ID"));

    return selectBuffer.toString();
  }
  
  /**
   * Each query is parenthesized and aliased by its index. Two inputs give "FROM (q0) T0, (q1) T1",
   * and an empty array gives just "FROM ".
   */
  private String buildPPFrom(String[] queryStrings)
  {
    StringBuffer fromString = new StringBuffer("FROM ");    

    boolean listStart = true;

    for (int i = 0; i < queryStrings.length; i++)
    {
      if (!listStart)
        fromString.append(", ");
      listStart = false;

      fromString.append("(").append(queryStrings[i]).append(") T").append(i);
    }

    return fromString.toString();
  }
  
  /**
   * Emits numHops-1 end-to-start equalities between neighbouring aliases. A value of 0 or 1 adds
   * nothing to the clause.
   */
  private void appendPathJoin(StringBuffer whereString, int numHops)
  {
    for (int i = 1; i < numHops; i++)
    {       
      GenerateQuery.appendToList(whereString, "T" + (i - 1) + ".CANON_END_NODE_ID=" +
          "T" + i + ".START_NODE_ID",
          " AND ", "WHERE ");

      // within a graph query, consecutive hops must stay in the same graph
      if (activeGraph != null)   
        GenerateQuery.appendToList(whereString, "T" + (i - 1) + ".G_ID=" +
          "T" + i + ".G_ID",
          " AND ", "WHERE ");
    }
  }
  
  /**
   * Reads linkTab as T0 and filters P_VALUE_ID. positive selects equality or membership, and false
   * selects the excluded form. Start/end constraints are appended afterwards by the caller.
   */
  private String buildBasicIRIQuery(List irinodes, int direction, boolean positive) throws RDFException 
  {
  	StringBuffer basicQueryString = new StringBuffer("");
  	
    basicQueryString.append(buildPPSelect("T0", "T0", direction));
    basicQueryString.append("\n");
    
    basicQueryString.append(buildPPFrom(new String[] {linkTab}));
    basicQueryString.append("\n");
    
    
    StringBuffer whereClause = new StringBuffer("WHERE ");

    // A single node goes through applyIDConstraint, so an unresolved IRI becomes a constant
    // condition. A list instead resolves every IRI into an IN or NOT IN literal list.
    if (irinodes.size() == 1)
    {
      PPIRINode pn = (PPIRINode)irinodes.get(0);
      applyIDConstraint(whereClause, "T0", "P_VALUE_ID",  positive, pn.getPredAtom());
    }
    else
    {
      String vidInList = buildVIDinList(irinodes);       
      whereClause.append("T0.P_VALUE_ID");     
      
      if (positive)
    	  whereClause.append(" IN ");
      else
    	  whereClause.append(" NOT IN ");
       
      whereClause.append(vidInList);    
    }

    basicQueryString.append(whereClause);
    
    return basicQueryString.toString();    
  }
    
  /**
   * Bounds are tested against raw T0 columns before the select swaps them. For a reverse node the
   * requested start therefore lies in CANON_END_NODE_ID, and the requested end lies in
   * START_NODE_ID.
   */
  private void appendStartEndConstraint(StringBuffer ppSelect, String alias, PPNode ppNode) throws RDFException
  {
	String idColumn = "";
	
    if (ppNode.hasConstrainedStart())
    {
      if (ppNode.getDirection() == 0)
        idColumn = "START_NODE_ID";
      else
        idColumn = "CANON_END_NODE_ID";
      
      applyIDConstraint(ppSelect, alias, idColumn, true, ppNode.getStartNode());
    }
    
    if (ppNode.hasConstrainedEnd())
    {
      if (ppNode.getDirection() == 0)
        idColumn = "CANON_END_NODE_ID";
      else
        idColumn = "START_NODE_ID";
      
      applyIDConstraint(ppSelect, alias, idColumn, true, ppNode.getEndNode());
    }
  }
  
  /**
   * Appends one condition tying alias.columnName to the canonical ID of lit, using = or <> as
   * positive chooses. Atoms of type 7 are rejected with RDFException before any lookup.
   */
  private void applyIDConstraint(StringBuffer whereClause, String alias, String columnName, 
                                        boolean positive, ASTTripleAtom lit) throws RDFException
  {
	// type 7: SYS_CONTEXT function atom
	if (lit.type == 7)
	{
	  throw new RDFException("SYS_CONTEXT functions not allowed within property path expressions");
	}
  	  
    TriplesBlock.Element el = TriplesBlock.getElementForNode(lit, ctx);
    Long id = el.getCanonicalID();
    String op = "=";
    
    if (!positive)
      op = "<>";  
    
    // If an ID is found, a column comparison is written. If there is no ID and the element does
    // not exist, "(1=0)" is written, which matches nothing, or "(1<>0)" when negated, which
    // matches everything. If there is no ID but the element exists, no condition is added.
    if (id != null)
    {
      String idStr = id.toString();

      GenerateQuery.appendToList(whereClause, alias + "." + columnName + op + idStr, " AND ", "WHERE ");
    }
    else if (!el.exists())
    {
      // unknown value: constant condition
      GenerateQuery.appendToList(whereClause, "(1" + op + "0)", " AND ", "WHERE ");
    }
  }
  
  /**
   * Produces a parenthesized, comma-separated ID list such as "(12, 57)" for IN and NOT IN. It
   * rejects type 7 atoms just as applyIDConstraint does.
   */
  private String buildVIDinList(List pns) throws RDFException 
  {
    ASTTripleAtom ast = null;
    
    StringBuffer vidString = new StringBuffer("(");
    
    for (Iterator i = pns.iterator(); i.hasNext(); )
    {
      PPIRINode pni = (PPIRINode)i.next();
      
      ast = pni.getPredAtom();
        
      if (ast.type == 7)
      {
        throw new RDFException("SYS_CONTEXT functions not allowed within property path expressions");
      }
      
      TriplesBlock.Element el = TriplesBlock.getElementForNode(ast, ctx);
      
      // An IRI with no canonical ID is written as the literal 0 instead of being dropped, so the
      // list always has one entry per node.
      Long idOrDefault = (el.getCanonicalID() != null ? el.getCanonicalID() : new Long(0));
      
      GenerateQuery.appendToList(vidString, idOrDefault.toString(), ", ", "(");
    }
    
    vidString.append(")");
    
    return vidString.toString();
  }
  
  /**
   * Builds the N-hop query for the property path.
   * @param pathNode Property path node 
   * @param ppQuery The query for a single hop
   * @param direction FORWARD (0) or REVERSE (1)
   * @param hops The number of hops to be made
   * @param constrain If the query should be constrained by the start/end nodes; queries
   * used for the NHOP table pass false.
   */  
  private String buildNHopQuery(PPNode pathNode, String ppQuery, int direction, int hops, boolean constrain) throws RDFException
  { 
    StringBuffer nhopString = new StringBuffer("");
    
    // Zero hops means the path returns to its own node, so the zero-length query is used and the
    // single-hop query is ignored.
    if (hops == 0)
    {
      nhopString.append(buildZeroLengthQuery(pathNode));
    }
    else
    {  
      nhopString.append(buildPPSelect("T0", "T" + (hops - 1), direction));
      nhopString.append("\n"); 
      
      String[] sameQueries = new String[hops];
  
      // The same single-hop query is repeated as T0..T(hops-1). For hops 3 the FROM lists three
      // copies, and the joins link T0 to T1 and T1 to T2.
      for (int i = 0; i < hops; i++)
        sameQueries[i] = ppQuery;   
  
      nhopString.append(buildPPFrom(sameQueries));
    
      StringBuffer nhopWhereString = new StringBuffer("WHERE ");
   
      if (hops > 1)
      {
        appendPathJoin(nhopWhereString, hops);
      }
          
      if (constrain && pathNode.hasConstrainedStart())
      {      
        String startIDCol = "START_NODE_ID";
        String startIDTable = "T0";

        // In reverse the path's start is the last hop's raw end column, because the select later
        // swaps the outer pair.
        if (pathNode.getDirection() == 1)
        {
          startIDCol = "CANON_END_NODE_ID";
          startIDTable = "T" + (hops - 1);
        }  
        applyIDConstraint(nhopWhereString, startIDTable, startIDCol, true, pathNode.getStartNode());
      }
    
      if (constrain && pathNode.hasConstrainedEnd())
      {  
        String endIDCol = "CANON_END_NODE_ID";
        String endIDTable = "T" + (hops - 1);

        // Mirror of the start case: a reverse path's end is the first hop's raw start.
        if (pathNode.getDirection() == 1)
        {
          endIDCol = "START_NODE_ID";
          endIDTable = "T0";
        }
        applyIDConstraint(nhopWhereString, endIDTable, endIDCol, true, pathNode.getEndNode());
      }
      
      // if there could be duplicate answers here, it's ok, we have a distinct at the top of this query,
      // or a UNION ALL on a zero length query, with condition on zero-length
  
      if (nhopWhereString.length() > "WHERE ".length())
      {
        // The WHERE is added only when a join or a constraint was written, so a one-hop query with
        // no bounds has no filter.
        nhopString.append("\n");
        nhopString.append(nhopWhereString);
      }
    }
    return nhopString.toString();
  }
  
  /**
   * Builds a zero-length query for the PPNode passed.
   * @param pathNode The PPNode for the zero-length query
   * @return A query that binds START_NODE_ID and CANON_END_NODE_ID to the
   * same node, applying any start/end constraints, with G_ID based on the
   * active graph.
   */
  private String buildZeroLengthQuery(PPNode pathNode) throws RDFException
  {
    // Bound start and end IDs are resolved up front. Either may be null because it is
    // unconstrained or because it did not resolve to a canonical ID.
    StringBuffer zeroLengthString = new StringBuffer("");
    
    Long sID = getStartNodeID(pathNode);
    Long eID = getEndNodeID(pathNode);
        
    if (activeGraph == null)
    {    
      // With both ends bound, one row of the start ID is emitted only when the two IDs are equal.
      // For example, 5 and 5 give a row and 5 and 7 give none.
      if (sID != null && eID != null)
      {
        zeroLengthString.append("(SELECT " +
           GenerateQuery.buildAliasExpr(ctx, sID.toString(), "START_NODE_ID") + ", " +
           GenerateQuery.buildAliasExpr(ctx, sID.toString(), "CANON_END_NODE_ID") + ", " +
           "NULL AS G_ID\n" +
           "FROM dual\n" +
           "WHERE " + sID.toString() + "=" + eID.toString() + 
           ")");

      } 
      else if (sID != null)
      {
        zeroLengthString.append("(SELECT " +
          GenerateQuery.buildAliasExpr(ctx, sID.toString(), "START_NODE_ID") + ", " +
          GenerateQuery.buildAliasExpr(ctx, sID.toString(), "CANON_END_NODE_ID") + ", " +
          "NULL AS G_ID\n" +
          "FROM dual)");
      }
      else if (eID != null)
      {
        zeroLengthString.append("(SELECT " +
          GenerateQuery.buildAliasExpr(ctx, eID.toString(), "START_NODE_ID") + ", " +
          GenerateQuery.buildAliasExpr(ctx, eID.toString(), "CANON_END_NODE_ID") + ", " +
          "NULL AS G_ID\n" +
          "FROM dual)");
      }
      else // no bound ends: every node appearing in linkTab
      {
        // No bound node: every VID appearing as a start or end in linkTab, with G_ID NULL. UNION
        // ALL keeps repeats, which an outer DISTINCT may later remove.
        zeroLengthString.append("(SELECT VID AS START_NODE_ID, " + 
                                        "VID AS CANON_END_NODE_ID, " +
                                        "NULL AS G_ID\n" +
                                  "FROM (SELECT VID\n" +
                                  "FROM " +
                                  "((SELECT START_NODE_ID AS VID FROM (" + linkTab + 
                                  ")) " +
                                  "UNION ALL " + 
                                  "(SELECT CANON_END_NODE_ID AS VID " +
                                  "FROM (" + linkTab + "))" +
                                  ")))");
      }
    }
    else
    {
      // have to prove each node is in G
      
      String constraint = "";
      // type 1: named graph IRI
      if (activeGraph.type == 1)
      {
        // The graph's ID is taken from ctx.URImap as a string and pasted into the SQL, narrowing
        // the rows to that single G_ID.
        String gID = ctx.URImap.get(activeGraph.name);
        constraint = " AND G_ID=" + gID;
      }
    
      // Unbound in a graph query: each node is paired with every G_ID of the link rows it appears
      // in, filtered by constraint when it is set.
      if (sID == null && eID == null)
      {  
        zeroLengthString.append("(SELECT VID AS START_NODE_ID, " +
                                        "VID AS CANON_END_NODE_ID, " +    
                                        GenerateQuery.buildAliasExpr(ctx, "G_ID", "G_ID") + "\n" +
                                  "FROM (" +
                                  "SELECT VID, G_ID\n" +                                 
                                  "FROM " +                                   
                                  "((SELECT START_NODE_ID AS VID, " + 
                                  GenerateQuery.buildAliasExpr(ctx, "G_ID", "G_ID") + " " +
                                  "FROM (" + linkTab + ") " +
                                  "WHERE 1=1" + constraint + ") " +
                                      "UNION ALL " +
                                     "(SELECT CANON_END_NODE_ID AS VID , " + 
                                     GenerateQuery.buildAliasExpr(ctx, "G_ID", "G_ID") + " " +
                                     "FROM (" + linkTab + ") " +
                                     "WHERE 1=1" + constraint + ") " +
                                
                                  ")))");                                                                               
      }
      else
      {
        // These inner selects carry no G_ID column. The wrapper added below supplies G_ID from the
        // joined link rows.
        if (sID != null && eID != null)
        {
          zeroLengthString.append("(SELECT " +
            GenerateQuery.buildAliasExpr(ctx, sID.toString(), "START_NODE_ID") + ", " +
            GenerateQuery.buildAliasExpr(ctx, sID.toString(), "CANON_END_NODE_ID") + "\n" +
            "FROM dual\n" +
            "WHERE " + sID.toString() + "=" + eID.toString() + 
            ")");
        }
        else if (sID != null)
        {
          zeroLengthString.append("(SELECT " +
            GenerateQuery.buildAliasExpr(ctx, sID.toString(), "START_NODE_ID") + ", " +
            GenerateQuery.buildAliasExpr(ctx, sID.toString(), "CANON_END_NODE_ID") + "\n" +
            "FROM dual)");
        }
        else if (eID != null)
        {
          zeroLengthString.append("(SELECT " +
            GenerateQuery.buildAliasExpr(ctx, eID.toString(), "START_NODE_ID") + ", " +
            GenerateQuery.buildAliasExpr(ctx, eID.toString(), "CANON_END_NODE_ID") + "\n" +
            "FROM dual)");
        }
        
        // Wraps the single-node row so it is joined against linkTab as G. The node then appears
        // once per link row in which it is a start or end, taking that row's G_ID.
        zeroLengthString.insert(0, "(SELECT " + 
            GenerateQuery.buildAliasExpr(ctx, "T0.START_NODE_ID", "START_NODE_ID") + ", " +
            GenerateQuery.buildAliasExpr(ctx, "T0.CANON_END_NODE_ID", "CANON_END_NODE_ID") + ", " +
            GenerateQuery.buildAliasExpr(ctx, "G.G_ID", "G_ID") + "\n" +
            "FROM (");
        
        zeroLengthString.append(") T0,\n");
        zeroLengthString.append(linkTab).append(" G\n");
        // A bound node that appears in no link row of the graph yields no zero-length row, so the
        // path cannot match in that graph.
        zeroLengthString.append("WHERE (G.START_NODE_ID = T0.START_NODE_ID" + 
                                " OR " + "G.CANON_END_NODE_ID" + 
                                " = T0.START_NODE_ID)" + constraint + ")");
        
      }     
    }
    
    return zeroLengthString.toString(); 
  }
  
  /**
   * Returns null when the start is unconstrained or when getCanonicalID returns null for it.
   */
  private Long getStartNodeID(PPNode pathNode)
  {
    ASTTripleAtom sn = null;
    Long id = null;
    
    if (pathNode.hasConstrainedStart())
    {
      sn = pathNode.getStartNode();
      id = TriplesBlock.getElementForNode(sn, ctx).getCanonicalID();
    }
    
    return id;
  }
  
  /**
   * Same as getStartNodeID, applied to the end bound.
   */
  private Long getEndNodeID(PPNode pathNode)
  { 
    ASTTripleAtom sn = null;
    Long id = null;
    
    if (pathNode.hasConstrainedEnd())
    {
      sn = pathNode.getEndNode();
      id = TriplesBlock.getElementForNode(sn, ctx).getCanonicalID();
    }
    
    return id; 
  } 
  
  private String buildBasicUnbound(PPModNode node, String subQuery)
  {
  	StringBuffer q0 = new StringBuffer("");
  	
  	// CONNECT_BY_ROOT keeps the start of the first hop while T0's end advances with each level. A
  	// row therefore pairs a root with every node reached from it in one or more hops.
  	q0.append("SELECT " + 
        GenerateQuery.buildAliasExpr(ctx, "CONNECT_BY_ROOT T0.START_NODE_ID", "START_NODE_ID") + ", " +
        GenerateQuery.buildAliasExpr(ctx, "T0.CANON_END_NODE_ID", "CANON_END_NODE_ID") + ", " + 
        GenerateQuery.buildAliasExpr(ctx, "T0.G_ID", "G_ID") + "\n" +
        "FROM " +
        "(SELECT START_NODE_ID, " +
                     "CANON_END_NODE_ID, " +
                     "G_ID\n" +
        "FROM (" + subQuery + ")\n" +
        ") T0\n"
        );
    
    Long startNodeID = null;
    Long endNodeID = null;
    
    // For a reverse node the requested start is the stored end and the requested end is the stored
    // start, so the two bounds swap roles here.
    if (node.getDirection() == 0)
    {      
      startNodeID = getStartNodeID(node);
      endNodeID = getEndNodeID(node);
    }
    else
    {
      startNodeID = getEndNodeID(node);
      endNodeID = getStartNodeID(node);
    } 
    
    // Without a known start ID there is no START WITH clause, so every child row serves as a root
    // and paths from all nodes are produced.
    if (startNodeID != null)
      q0.append("START WITH (START_NODE_ID=" + startNodeID.toString() + ")\n");
    
    // Each step requires the previous row's end to equal the next row's start. NOCYCLE stops a
    // walk at a repeated node instead of raising an error.
    q0.append("CONNECT BY NOCYCLE PRIOR CANON_END_NODE_ID=START_NODE_ID");
          
    if (activeGraph != null)
      q0.append(" AND PRIOR G_ID=G_ID");
    
    // the end node is filtered after the hierarchical query
    if (endNodeID != null)
    {
    	// With endNodeID 42 the walk becomes "SELECT * FROM (walk) WHERE (CANON_END_NODE_ID=42)",
    	// so only paths ending at 42 are kept.
    	q0.insert(0, "SELECT * FROM (");    	
    	q0.append(") WHERE (CANON_END_NODE_ID=" + endNodeID.toString() + ")\n");
    }
    
    return q0.toString();
  }
}
