/*
 * Finds which rows of the mapping table named by rr_tab_qname can produce each triple pattern of a
 * SPARQL basic graph pattern. findMatchingRRrowSets_for_BGPconstants runs first: it queries the
 * table once per constant term and position and caches the matching rowids under "position+term"
 * keys. findMatchingRRrowSets_for_TriplePatterns reads only that cache. For each triple pattern it
 * intersects the cached sets, records every variable occurrence, narrows the per-variable Tmap and
 * predicate-constant sets, and then calls findMatchingRRrowSets_for_MultiOccVars. All intermediate
 * results live in the instance maps, so the two methods must run in that order on one instance,
 * and dumpMatchabilityStructures only logs them.
 */
package oracle.spatial.rdf.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instance state accumulates across calls; the maps are never cleared here, so one instance serves
 * a single graph pattern.
 */
public class RelationalBGP implements SPARQLBGP {

    /**
     * Pattern being matched; its BGPelements feed the constants pass and its TBList feeds the
     * triple-pattern pass.
     */
    private BasicGraphPattern bgp;
    /**
     * Only handed to printMapSet for logging.
     */
    private SQLGenContext ctx = null;
    /**
     * Mapping-table rowid to decoded row details; the pattern pass reads Tmap, predConstant and
     * paTmap from it for every rowid in a pattern's set.
     */
    private HashMap<String, RRTabRowInfo> RRrowInfo_for_MatchingRow;
    /**
     * Key is position + "+" + term (for example "predicate+123"); value is the set of rowids that
     * can produce that constant in that position.
     */
    private HashMap<String, Set<String>> RRrowSet_for_BGPconst;
    /**
     * Key is the tp_key of a triple pattern; value is the rowids that can produce the whole
     * pattern, seeded from the constant sets or from RRrowList_All.
     */
    private HashMap<String, Set<String>> RRrowSet_for_TriplePattern;
    /**
     * Variable name to its occurrences, each written as "var+position:tp_key", in the order the
     * triple blocks are visited.
     */
    private HashMap<String, ArrayList<String>> OccPosList_for_Var;
    /**
     * Variable name to the Tmaps that can still bind it; each further occurrence intersects the
     * set, so it only shrinks.
     */
    private HashMap<String, Set<String>> TmapSet_for_svar;
    /**
     * Key is subject variable name + "+" + predicate variable name; value is the predConstant
     * values that survive every pattern sharing that pair.
     */
    private HashMap<String, Set<String>> PredConstSet_for_pvar;
    /**
     * Rowids of every mapping row, filled only when a pattern with three variables triggers the
     * full-table load.
     */
    private ArrayList<String> RRrowList_All;
    /**
     * Alternative triples blocks; the pattern pass uses them instead of bgp.TBList when they are
     * non-empty.
     */
    private List<TriplesBlock> dummyTBList;
    /**
     * Qualified table name concatenated directly into every query text.
     */
    private String rr_tab_qname;

    /**
     * Fills RRrowSet_for_BGPconst with one rowid set per distinct position+term constant. The
     * subject, predicate and object queries are each prepared once and re-bound for every
     * constant. A mapping row qualifies when it can generate the term: a template or column in
     * that position matches any constant, while a constant column must equal the term, either
     * directly or after composing the term from its value id.
     */
    private void findMatchingRRrowSets_for_BGPconstants() 
    	throws SQLException, RDFException {
        // Subject query: the first branch keeps rows with a subject template or column, or with
        // subjConstant equal to :1; the second branch composes the term of value id :2 from
        // rdf_value$ and compares it to subjConstant.
        String query_str;
        // Predicate query: only an exact predConstant match qualifies, written as '<' + value_name
        // + '>' for value id :1, so a predicate constant is bound only as a value id.
        String query_str_for_predicate;
        // Object query has three branches: rows whose object comes from a column or template, or
        // whose objeConstant equals the canonical form of :1 or the composed term of value id :2;
        // plus rows whose parentTmap names a Tmap whose subject can produce the constant (:3 and
        // :4), so reference joins also match.
        String query_str_for_object;
        
        PreparedStatement pstmt_sub_const = null;
        PreparedStatement pstmt_pred_const = null;
        PreparedStatement pstmt_obj_const = null;
        ResultSet rtrow = null;
        Connection conn;
        
        // RR rows matching a constant in subject position
        query_str =
        		  "SELECT rr.rowid, Tmap, tabName, qry, sqlv, subjTemplate, "
        		+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
        		+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
        		+ "objeTemplate, objeCol, objeConstant, objeTermType, "
        		+ "objeDataType, objeLanguage, parentTmap, flags, "
        		+ "RDFdatatype_DBColType, "
        		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
        		+ "paSubjConstant, paSubjTermType, refJoinStr "
        		
        		+ "FROM " + rr_tab_qname + " rr"
        		     
        		+ " WHERE rr.subjTemplate is NOT NULL "
        		+ "    OR rr.subjCol is NOT NULL "
        		+ "    OR rr.subjConstant=:1 "
        		
        		+ "UNION "
        		+ "SELECT " + "/*+ index(v,C_PK_VID) */"
        			+ " rr.rowid" +", Tmap, tabName, qry, sqlv, "
        		+ "subjTemplate, subjCol, subjConstant, subjTermType, "
        		+ "POmapGraphTemplate, POmapGraphCol, "
        		+ "POmapGraphConstant, predConstant, Omap, objeTemplate, "
        		+ "objeCol, objeConstant, objeTermType, objeDataType, objeLanguage, "
        		+ "parentTmap, flags, RDFdatatype_DBColType, "
        		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
        		+ "paSubjConstant, paSubjTermType, refJoinStr "
        		+ "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
                + " WHERE (v.value_id=:2 AND "
                + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=rr.subjConstant)"
                ;

        // RR rows matching a constant in predicate position
        query_str_for_predicate =
          "SELECT " + "/*+ index(v,C_PK_VID) */" 
          	+ " rr.rowid" + ", Tmap, tabName, qry, sqlv, subjTemplate, "
          	+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
          	+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            + "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            + "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
            + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
            + "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
            + " WHERE v.value_id=:1 "
            + "   AND ('<'||v.value_name||'>'=rr.predConstant)"
            ;

        // RR rows matching a constant in object position
        query_str_for_object =
        		  " SELECT rr.rowid, Tmap, tabName, qry, sqlv, subjTemplate, "
            + "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
            + "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            + "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            + "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
    		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
    		+ "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr"
            
            + "  WHERE rr.objeCol is NOT NULL "
            + "     OR rr.objeTemplate is NOT NULL "
            + "     OR rr.objeConstant=" 
            	+ "sdo_rdf.get_canon_val(:1,' GCVN_ALLOW_VALUE_ID ') "
            
            + " UNION "
            + " SELECT " + "/*+ index(v,C_PK_VID) */" +" rr.rowid"
            	+", Tmap, tabName, qry, sqlv, subjTemplate, "
            	+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
            	+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            	+ "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            	+ "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
            	+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
            	+ "paSubjConstant, paSubjTermType, refJoinStr "
	        + "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
            + "  WHERE (v.value_id=:2 AND "
            + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=rr.objeConstant)"
            
	        // rows whose parent Tmap can produce the constant as subject
            + " UNION "
            + " SELECT rr.rowid"
    				+ ", Tmap, tabName, qry, sqlv, subjTemplate, "
    				+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
    				+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
    				+ "objeTemplate, objeCol, objeConstant, objeTermType, "
    				+ "objeDataType, objeLanguage, parentTmap, flags, "
    				+ "RDFdatatype_DBColType, "
	        + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
	        + "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr"
            + "  WHERE parentTmap is NOT NULL"
            +"    and parentTmap in ("
            +  " select distinct Tmap from " + rr_tab_qname + " rr "
            +"  where subjTemplate is NOT NULL or subjCol is NOT NULL or (subjConstant = :3)"
            +" union "
            +" select " + "/*+ index(v,C_PK_VID) */" 
            	+" distinct Tmap from " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
      		+ "  WHERE (v.value_id=:4 AND "
            + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=subjConstant)"
            +")"
            ;

        
        try {
        	// KEY of RRrowSet_for_BGPconst is "pos+bgpConstVal"
        	// (pos=subject/predicate/object; bgpConstVal=term of the constant)
        	Set<String> tmp_RRrowSet = new HashSet<String>();
            HashMap<String,Set<String>> tmp_Tmap_for_rrrow_set_map = new HashMap<String,Set<String>>();

            // Uses the server-side driver's default in-database connection, so this code is
            // expected to run inside the database session.
            conn = DriverManager.getConnection("jdbc:oracle:kprb:");
            pstmt_pred_const = conn.prepareStatement(query_str_for_predicate);
            pstmt_sub_const = conn.prepareStatement(query_str);
            pstmt_obj_const = conn.prepareStatement(query_str_for_object);

            // loop over bgp.BGPelements: {rdfTerm -> BGPNodeInfo}
            for (String rdfTerm: bgp.BGPelements.keySet()) {
            	BGPNodeInfo bgpNode = bgp.BGPelements.get(rdfTerm);
            	log("rdfTerm=" + rdfTerm + " : bgpNode=" + bgpNode.toString());
            	
            	// variables are skipped; only constants are matched here
            	if (bgpNode.type.equals("0")) {
            		continue;
            	}

            	String bgpConstVal = findTerm_from_BGPNodeInfo(bgpNode);
            	String bgpConstPos = bgpNode.position;

                log("["+bgpConstPos+"+"+bgpConstVal+"]: " + bgpConstPos+"+"+bgpConstVal);

                // Position strings are compared ignoring case; a position other than these three
                // leaves rtrow as it was from the previous iteration.
                if (bgpConstPos.equalsIgnoreCase("predicate")) {
                	pstmt_pred_const.setString(1, bgpConstVal);
                	rtrow = pstmt_pred_const.executeQuery();
                }
                else if (bgpConstPos.equalsIgnoreCase("subject")) {
                    // :1 gets the raw term for the direct subjConstant comparison.
                    pstmt_sub_const.setString(1, bgpConstVal);
                    // a URI, literal or blank node term is not a value id,
                    // so bind "0" for the value id lookup
                    if(bgpConstVal.charAt(0) == '"' || bgpConstVal.charAt(0) == '<' || bgpConstVal.charAt(0) == '_'){
                        pstmt_sub_const.setString(2, "0");  
                    }else{
                        pstmt_sub_const.setString(2, bgpConstVal);
                    }                	
                	rtrow = pstmt_sub_const.executeQuery();
                }
                else if (bgpConstPos.equalsIgnoreCase("object")) {
                    pstmt_obj_const.setString(1, bgpConstVal);
                    // :3 binds the same term for the parentTmap subquery, so the object branch and
                    // the parent-subject branch compare against one value.
                    pstmt_obj_const.setString(3, bgpConstVal);
                    // a URI, literal or blank node term is not a value id,
                    // so bind "0" for the value id lookups
                    if(bgpConstVal.charAt(0) == '"' || bgpConstVal.charAt(0) == '<' || bgpConstVal.charAt(0) == '_'){
                        pstmt_obj_const.setString(2, "0");  
                        pstmt_obj_const.setString(4, "0");
                    }else{
                        pstmt_obj_const.setString(2, bgpConstVal);
                        pstmt_obj_const.setString(4, bgpConstVal);
                    }  
                    
                	rtrow = pstmt_obj_const.executeQuery();
                }

                // dedup multiple occurrences of the same constant in the same position
                Set<String> cinfo = RRrowSet_for_BGPconst.get(bgpConstPos + "+" + bgpConstVal);
                if (cinfo == null){ 
                	log("--------------- compute RRrowSet pos+bgpConstVal="
                			+ bgpConstPos + "+" + bgpConstVal);
                    Set<String> tmp_RRrowSet_justRowIds = new HashSet<String>();
                    // The empty set is stored before the rows are read, so the map owns it and
                    // processFetchedRRrow fills it in place.
                    RRrowSet_for_BGPconst.put(bgpConstPos + "+" + bgpConstVal, tmp_RRrowSet_justRowIds);
                    
	                int i=1;
	                
	                while (rtrow.next()) {
	                  // The set argument receives the rowids of this constant; the null third
	                  // argument keeps these rows out of RRrowList_All.
	                  processFetchedRRrow(rtrow, tmp_RRrowSet_justRowIds, null);
	                }

	    			if (rtrow != null) {
	    				rtrow.close();
	    			}
                }
                else {
                	log("SKIP: RRrowSet already exists for bgpConstPos+bgpConstVal="
                          + bgpConstPos + "+" + bgpConstVal
                          + " RRrowSet:" + cinfo + " tmp_RRrowSet: " + tmp_RRrowSet);
                }
            }
            log("printing child table tmap and parent table tmap mappings");
            printMapSet(tmp_Tmap_for_rrrow_set_map, ctx);
        }
        finally {
			if (rtrow != null) {
				rtrow.close();
			}
	        if (pstmt_pred_const != null) {
	            pstmt_pred_const.close();
	        }
	        if (pstmt_obj_const != null) {
	            pstmt_obj_const.close();
	        }
	        if (pstmt_sub_const != null) {
	            pstmt_sub_const.close();
	        }
        }
        
        // Summary only; the keys here are every position+term pair seen in the pattern, one per
        // distinct pair.
        for (String boundRdfTermPos: RRrowSet_for_BGPconst.keySet()) {
        	Set<String> boundRdfTermRows = RRrowSet_for_BGPconst.get(boundRdfTermPos);

	        log("SUMMARY: [" + boundRdfTermPos
	                + "] : RRrowSet.size()=" + boundRdfTermRows.size()
	                + " : " + boundRdfTermRows);
        }
    }
    
    /**
     * Pass 1 over all triple patterns. byPass1 == 1 enables the row-set intersection and the
     * per-variable narrowing. Any other value only records occurrences, and every pattern then
     * gets a copy of RRrowList_All. Requires findMatchingRRrowSets_for_BGPconstants to have filled
     * RRrowSet_for_BGPconst first.
     */
    private void findMatchingRRrowSets_for_TriplePatterns(int byPass1)
    	  throws SQLException, RDFException {
      Map<String, Set<predVarMapping>> svar_mapping_for_pvar = new HashMap<String, Set<predVarMapping>>();
      List<TriplesBlock> TriplesBlockList = bgp.TBList;
      
      // use the prefiltered triples blocks if there are any
      if (dummyTBList.size() > 0) {
    	  // Having both lists populated is only logged, and bgp.TBList stays in use.
    	  if (0 != bgp.TBList.size()) {
        	  log("EXCEPTION: [expected size=0 b/c dummyTBList.size()="
        			  + dummyTBList.size() + "] bgp.TBList.size()="
        			  + bgp.TBList.size() + " : " + bgp.TBList);
          } else {
        	  TriplesBlockList = dummyTBList;
          }
    	  
    	  log("findMatchingRRrowSets_for_TriplePatterns"
				+ " => TBList being used: " + TriplesBlockList);
      }
      
      // ===================================
      // PASS 1: find matchability
      // ===================================
      for (TriplesBlock tb: TriplesBlockList) {
          Set<String> sub_RRrowSet = null;
          Set<String> pred_RRrowSet = null;
          Set<String> obj_RRrowSet = null;
      	TriplesBlock.Element subElem = tb.getSubject();
    	TriplesBlock.Element predElem = tb.getPredicate();
    	TriplesBlock.Element objElem = tb.getObject();
        
        // tp_key identifies the pattern in RRrowSet_for_TriplePattern and in every occurrence
        // string.
        String tp_key = constructKey_for_TriplePattern(subElem, predElem, objElem);

    	// SUBJECT: constant -> look up its RRrowSet; variable -> record occurrence
        if (!subElem.isVariable()) {
        	String subConst;
			// A constant that exists is keyed by its canonical ID, otherwise by its term; the key
			// must equal the one the constants pass stored, or the lookup yields null.
			if (true == subElem.exists()) {
				subConst = subElem.getCanonicalID().toString();
			} else {
				subConst = findTerm_for_Element(subElem,
						"subject", false);
			}
			sub_RRrowSet = RRrowSet_for_BGPconst.get("subject" + "+"
        			+ subConst);
        	log("---->RRrowSet for sub=" + "subject" + "+"
        			+ subConst + ": " + sub_RRrowSet);
        } else {
        	// occurrence format: var+pos:tp_key
        	String var_name = subElem.getName();
        	// Example: variable x in the subject of pattern K gives "x+subject:K";
        	// dumpMatchabilityStructures recovers K as the text after the first ':'.
        	String tmp_varNewColName = var_name + "+" + "subject" + ":" + tp_key;

        	ArrayList<String> OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == OccPosList) {
        		OccPosList = new ArrayList<String>();
        	 	OccPosList_for_Var.put(var_name, OccPosList);
        	}

            log("adding " + "subject" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	OccPosList.add(tmp_varNewColName);
        }

    	// PREDICATE: constant -> look up its RRrowSet; variable -> record occurrence
        if (!predElem.isVariable()) {
        	String predConst;
			if (true == predElem.exists()) {
				predConst = predElem.getCanonicalID().toString();
			} else {
				predConst = findTerm_for_Element(predElem,
						"predicate", false);
			}
        	pred_RRrowSet = RRrowSet_for_BGPconst.get("predicate" + "+"
        			+ predConst);
        	log("---->RRrowSet for pred=" + "predicate" + "+"
        			+ predConst + ": " + pred_RRrowSet);
        } else {
        	String var_name = predElem.getName();
        	String tmp_varNewColName
        		= var_name + "+" + "predicate" + ":" + tp_key;
        	
        	ArrayList<String> pvar_OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == pvar_OccPosList) {
        		pvar_OccPosList = new ArrayList<String>();
        	 	OccPosList_for_Var.put(var_name, pvar_OccPosList);
        	}

            log("adding " + "predicate" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	pvar_OccPosList.add(tmp_varNewColName);
        }

    	// OBJECT: constant -> look up its RRrowSet; variable -> record occurrence
        if (!objElem.isVariable()) {
        	String objConst;
			if (true == objElem.exists()) {
				objConst = objElem.getCanonicalID().toString();
			} else {
				objConst = findTerm_for_Element(objElem,
						"object", false);
			}
        	obj_RRrowSet = RRrowSet_for_BGPconst.get("object" + "+"
        			+ objConst);
        	log("---->RRrowSet for obj=" + "object" + "+"
        			+ objConst + ": " + obj_RRrowSet);
        }
        else {
        	String var_name = objElem.getName();
        	String tmp_varNewColName
        		= var_name + "+" + "object" + ":" + tp_key;
        	
        	ArrayList<String> OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == OccPosList) {
        		OccPosList = new ArrayList<String>();
           	 	OccPosList_for_Var.put(var_name, OccPosList);
        	}

            log("adding " + "object" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	OccPosList.add(tmp_varNewColName);
        }

    	// The narrowing below runs only when byPass1 is 1; the default row set after it is
    	// assigned either way.
    	if (1 == byPass1) {
    		boolean sub_rrowset_is_set = false;
        	boolean pred_rrowset_is_set = false;
            int rrTabLoadFlag=0;
    		
    		// A pattern with no constants cannot be narrowed, so the whole mapping table is loaded
    		// instead and RRrowList_All becomes its row set.
    		if ((true == predElem.isVariable())
    				&& (true == subElem.isVariable())
    				&& (true == objElem.isVariable())) {
    			if (0 == rrTabLoadFlag) {
	    			// all positions are variables: load every RR table row
	    			PreparedStatement query_Stmt = null;
	    	        ResultSet query_RS = null;
	    	        
	    	        try {
		        		String query_for_rr_tab_all_rows =
		              		    "SELECT rr.rowid"
		    					+ ", Tmap, tabName, qry, sqlv, subjTemplate, "
		    					+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
		    					+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
		    					+ "objeTemplate, objeCol, objeConstant, objeTermType, "
		    					+ "objeDataType, objeLanguage, parentTmap, flags, "
		    					+ "RDFdatatype_DBColType, "
		        		        + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
		        		        + "paSubjConstant, paSubjTermType, refJoinStr "
		        		        + "FROM " 
		        		        + rr_tab_qname + " rr"
		        		        ;
	    	        	System.out.println("query_for_rr_tab_all_rows: " + query_for_rr_tab_all_rows);
	    	        	
	    	        	// Opens its own default connection rather than reusing one from the
	    	        	// constants pass.
	    	        	query_Stmt = DriverManager.getConnection("jdbc:oracle:kprb:")
	    	        			.prepareStatement(query_for_rr_tab_all_rows);
		    			query_RS = query_Stmt.executeQuery();
	
			            log("before adding all RR tab rows: "
			            		+ RRrowInfo_for_MatchingRow.keySet().size()
			            		+ " : \n" + RRrowInfo_for_MatchingRow.keySet());
	
			            while (query_RS.next()) {              
		                    // Rowids are appended to RRrowList_All; the null set argument means no
		                    // constant set is filled.
		                    processFetchedRRrow(query_RS, null, RRrowList_All);
			            }
			    	} catch (Exception e) {
			    		if (null != query_RS) {
		    	           	query_RS.close();
		    	        }
		         	    if (null != query_Stmt) {
		         	    	query_Stmt.close();
		  	        	}
			    		e.printStackTrace();
			            // Any failure during the load is reported with its stack trace and
			            // rethrown as RDFException after the statement and result set are closed.
			            throw new RDFException("[see trace file for more details]"
			            		+ " Failed while adding all RR tab rows");
					} finally {
			    		if (null != query_RS) {
		    	           	query_RS.close();
		    	        }
		         	    if (null != query_Stmt) {
		         	    	query_Stmt.close();
		  	        	}
			    	}
	
		            log("AFTER  adding all RR tab rows: "
		            		+ RRrowInfo_for_MatchingRow.keySet().size() + " : \n"
		            		+ RRrowInfo_for_MatchingRow.keySet()
		            		+ "\nRRrowList_All.size()=" + RRrowList_All.size() + " : \n"
		            		+ RRrowList_All);
	
	        		rrTabLoadFlag=1;
    			}
    		} else { // otherwise intersect the RRrowSets of the constant positions
    			// Registered before it is filled, so this pattern's set exists even when the loop
    			// below yields nothing.
    			Set<String> tp_RRrowSet = new HashSet<String>();
				RRrowSet_for_TriplePattern.put(tp_key, tp_RRrowSet);

	        	if (!predElem.isVariable()) { 	         
		        	pred_rrowset_is_set = true;
		        	// The first constant position seeds the set and later ones intersect it. For
		        	// example, predicate {a,b,c} and subject {b,c,d} with a variable object leave
		        	// {b,c}.
		        	tp_RRrowSet.addAll(pred_RRrowSet);
		        }
	        	log("====>[after using pred_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);

	        	if (false == subElem.isVariable()) {
		        	if (true == pred_rrowset_is_set) {
		        		// Intersecting with the subject rows keeps only rows that produce both the
		        		// predicate and the subject constant.
		        		tp_RRrowSet.retainAll(sub_RRrowSet);
		        	} else {
		        		tp_RRrowSet.addAll(sub_RRrowSet);
		                sub_rrowset_is_set = true;
		        	}
		        }
	        	log("====>[after using  sub_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);
	        	
	        	if (false == objElem.isVariable()) {
		        	if ((true == pred_rrowset_is_set)
	        			|| (true == sub_rrowset_is_set)) {
		        		// Object rows are intersected if either earlier position seeded the set,
		        		// and added otherwise.
		        		tp_RRrowSet.retainAll(obj_RRrowSet);
		        	} else {
		        		tp_RRrowSet.addAll(obj_RRrowSet);
		        	}
		        }
	        	log("====>[after using  obj_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);
	        	
		        // 1) subject var: register the Tmaps of the matching rows
		      if (true == subElem.isVariable()) {
			  	 Set<String> T_for_rdfTab = new HashSet<String>();
			  	 Set<predVarMapping> PV_for_rdfTab = new HashSet<predVarMapping>();
			  	 for (String rrrowid: tp_RRrowSet) {
			  		 log("rowid for this subElem variable: " + rrrowid);
			  		 if (null == RRrowInfo_for_MatchingRow.get(rrrowid)){
			  			 log("going to crash b/c rowid DOES NOT EXIST in RRrowInfo_for_MatchingRow: "
			  					 + RRrowInfo_for_MatchingRow);
			  		 }
			  		 
						// A subject variable is bound by the subject map of the row's Tmap, so the
						// Tmap is what this variable can range over.
						T_for_rdfTab.add(RRrowInfo_for_MatchingRow.get(rrrowid).Tmap);
						PV_for_rdfTab.add(new predVarMapping(
								rrrowid,
								RRrowInfo_for_MatchingRow.get(rrrowid).Tmap));
		        	 }
			  	 
			  	 Set<String> svarTmapSet = TmapSet_for_svar.get(subElem.getName());
			  	 
					// The first occurrence seeds the Tmap set and later ones intersect it. For
					// example, {T1,T2} then {T2,T3} leaves {T2}.
					if (null == svarTmapSet) {
						svarTmapSet = new HashSet<String>();
						svarTmapSet.addAll(T_for_rdfTab);
					} else {
						svarTmapSet.retainAll(T_for_rdfTab);
				  	 }
					
					Set<predVarMapping> varMappings = svar_mapping_for_pvar.get(subElem.getName());
					
					if (null == varMappings) {
						varMappings = new HashSet<predVarMapping>();
						varMappings.addAll(PV_for_rdfTab);
					} else {
						// keep only mappings whose Tmap is still valid for this subject var
						varMappings.addAll(PV_for_rdfTab);
						Set<predVarMapping> varMappings_coll = new HashSet<predVarMapping>();
						varMappings_coll.addAll(varMappings);
						for (predVarMapping varMap: varMappings_coll) {
							String rdfTabName = varMap.predName;
							String termCombId = varMap.subjVarName;
			  	
							// Mappings are checked by predName against the narrowed Tmap set, and
							// those not found in it are removed.
							if (false == svarTmapSet.contains(rdfTabName)) {
								varMappings.remove(varMap);
							}
						}	
					}
					
					svar_mapping_for_pvar.put(subElem.getName(), varMappings);
					TmapSet_for_svar.put(subElem.getName(), svarTmapSet);
				}
		      
		  	 // 2) predicate var: register the predicate constants of the matching rows
		      if (true == predElem.isVariable()) {
		    	  Set<String> predValIdSet = new HashSet<String>();
		    	  for (String rrrowid: tp_RRrowSet) {
		    		  // Gathers the predicate constants of the rows that can match this pattern,
		    		  // which are the only values the predicate variable can take.
		    		  predValIdSet.add(RRrowInfo_for_MatchingRow.get(rrrowid).predConstant);
		    	  }
		    	  // The key pairs the subject and predicate variable names, so patterns sharing
		    	  // both variables narrow the same set.
		    	  String pred_sub_pattern = subElem.getName() + "+" + predElem.getName();
		  		Set<String> pred_combined_id_set = PredConstSet_for_pvar
		  				.get(pred_sub_pattern);

				if (null == pred_combined_id_set) {
					pred_combined_id_set = new HashSet<String>();
					pred_combined_id_set.addAll(predValIdSet);
				} else {
					// Later patterns with the same pair keep only predicate constants common to
					// all of them.
					pred_combined_id_set.retainAll(predValIdSet);
				}
				PredConstSet_for_pvar.put(pred_sub_pattern, pred_combined_id_set);
		      }
		  	 // 3) object var: register the parent Tmaps of the matching rows
		      if (true == objElem.isVariable()) {
			  	 Set<String> paT_for_rdfTab = new HashSet<String>();
			  	 Set<predVarMapping> PV_for_rdfTab = new HashSet<predVarMapping>();
			  	 for (String rrrowid: tp_RRrowSet) {
						String paTmap = RRrowInfo_for_MatchingRow.get(rrrowid).paTmap;
						
						// Rows without a parent Tmap add nothing, so an object variable is
						// narrowed only by rows that reference another Tmap's subject.
						if (null != paTmap) {
							paT_for_rdfTab.add(paTmap);
							PV_for_rdfTab.add(new predVarMapping(rrrowid, paTmap));
						}
		        	 }
			  	 
			  	 Set<String> svarTmapSet = TmapSet_for_svar.get(objElem.getName());
			  	 
					// An empty parent set leaves the variable's Tmap set as it was, so an object
					// variable can only narrow it, never seed it empty.
					if (paT_for_rdfTab.size() > 0 && paT_for_rdfTab != null) {
						if (null == svarTmapSet) {
							svarTmapSet = new HashSet<String>();
							svarTmapSet.addAll(paT_for_rdfTab);
						} else {
							svarTmapSet.retainAll(paT_for_rdfTab);
						}

						// Object and subject occurrences of one variable share this entry, so a
						// join between them narrows one Tmap set.
						TmapSet_for_svar.put(objElem.getName(), svarTmapSet);			
					}
					
					Set<predVarMapping> varMappings = svar_mapping_for_pvar.get(objElem.getName());
					
					if (PV_for_rdfTab.size() > 0 && PV_for_rdfTab != null) {
						if (null == varMappings) {
							varMappings = new HashSet<predVarMapping>();
							varMappings.addAll(PV_for_rdfTab);
						} else {
							// keep only mappings whose Tmap is still valid for this var
							Set<predVarMapping> varMappings_coll = new HashSet<predVarMapping>();
							varMappings_coll.addAll(varMappings);
							// Existing mappings are pruned against the narrowed Tmap set before
							// this pattern's new mappings are added, so the new ones are kept as
							// they are.
							for (predVarMapping varMap: varMappings_coll) {
								String rdfTabName = varMap.predName;
								String termCombId = varMap.subjVarName;
				  	
								if (false == svarTmapSet.contains(rdfTabName)) {
									varMappings.remove(varMap);
								}
							}
							varMappings.addAll(PV_for_rdfTab);
						}
	
						svar_mapping_for_pvar.put(objElem.getName(), varMappings);
					}
				}
    		}
    	}

    	// a triple pattern without an RRrowSet can match any RR row
    	if (null == RRrowSet_for_TriplePattern.get(tp_key)) {
			// A pattern with no row set yet gets a fresh copy of RRrowList_All, so later pruning
			// of this set never changes the shared list.
			Set<String> newAllRRrowSet = new HashSet<String>();
			newAllRRrowSet.addAll(RRrowList_All);
			RRrowSet_for_TriplePattern.put(tp_key, newAllRRrowSet);
    	}
      }

      log("RRrowSet_for_TriplePattern AFTER pass 1 BEFORE pass 2: " + RRrowSet_for_TriplePattern);
      log("--------------------------------------------------");
      // Runs once after the loop, when every pattern has an entry in RRrowSet_for_TriplePattern
      // and every occurrence has been recorded.
      findMatchingRRrowSets_for_MultiOccVars();
      log("**************************************************");
    }

  /**
   * Logs, for each occurrence of one variable, the pattern's row set next to the parallel rowid
   * and match-info lists. The three lists are indexed by occurrence position, and each match-info
   * list is indexed like its rowid list.
   */
  private void dumpMatchabilityStructures(ArrayList<String> OccPosList,
			ArrayList<ArrayList<String>> map_TPocc_rrrowList,
			ArrayList<ArrayList<String>> map_TPocc_matchInfoList) {
	  log("---------- dump of Matchability Structures ----------------------------");
		for (int OccPos_idx = 0;
				OccPos_idx < OccPosList.size(); OccPos_idx++) {
			log("===============> OccPosList.get(OccPos_idx=" + OccPos_idx + ")=" + OccPosList.get(OccPos_idx));
	       	String occPosStr = OccPosList.get(OccPos_idx);
			// the triple pattern key follows the first ':'
			occPosStr = occPosStr.substring(
					occPosStr.indexOf(":") + 1,
					occPosStr.length());
            Set<String> tpRRrowSet = RRrowSet_for_TriplePattern.get(occPosStr);
            
            ArrayList<String> RRrowList = map_TPocc_rrrowList
					.get(OccPos_idx);
            ArrayList<String> matchInfoList = map_TPocc_matchInfoList
					.get(OccPos_idx);
            log("... RRrowSet=" + tpRRrowSet);
            log("... RRrowList=" + RRrowList);
            log("... MatchInfoList: " + matchInfoList);

            if (null != tpRRrowSet)
            	log ("Sizes: RRrowSet=" + tpRRrowSet.size());
            // A null rowid list skips the per-row output for that occurrence.
            if (null != RRrowList) {
            	log ("Sizes: RRrowList=" + RRrowList.size()
            			+ " MatchInfoList=" + matchInfoList.size());
            
	            for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
	            	log("[idx=" + rr_idx + "] RRrowid="
	            			+ RRrowList
	            			.get(rr_idx) + " MatchInfo: "
	            			+ matchInfoList.get(rr_idx));
				}
				for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
					// Every match-info string must be at least two characters long; only those
					// starting with "MI" are listed in the second and third dumps.
					if (matchInfoList.get(rr_idx).substring(0, 2).equals(
							"MI")) {
						log("[idx=" + rr_idx + "] RRrowid="
								+ RRrowList
								.get(rr_idx) + " MatchInfo: "
								+ matchInfoList.get(rr_idx));
					}
				}
				for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
					if (matchInfoList.get(rr_idx).substring(0, 2).equals(
							"MI")) {
		            	log(RRrowList
								.get(rr_idx));
					}
				}
            }
		}
		log("---------- END: dump of Matchability Structures ----------------------------");
	}
}
