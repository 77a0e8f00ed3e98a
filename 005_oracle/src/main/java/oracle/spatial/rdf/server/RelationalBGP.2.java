package oracle.spatial.rdf.server;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

public class RelationalBGP implements SPARQLBGP {

    private Map<String, String> varset;                         /* key: variable name, value: position */
    private Map<String, String> rdfTermSet;
    private BasicGraphPattern bgp;
    private List<SPARQLTriplesBlock> myTrips;
    private List<Filter> filters;

    private SQLGenContext ctx = null;
    private String userHint = "";

    /* Each entry is: (WITH name, WITH body) */
    private Map<String, String> withMap;

    private HashMap<String, Set<String>> RRrowSet_for_TriplePattern;
    private HashMap<String, RRTabRowInfo> RRrowInfo_for_MatchingRow;
    private HashMap<String, String>   RRrowFlags_for_Tmap;
    private int model_id;
    private String rr_tab_qname;
    private String rr_tab_dummy_query;

    private List<TriplesBlock> dummyTBList;
    private ASTTripleAtom activeGraph = null; // atom of the GRAPH clause: an IRI or a variable
    /*
     * Bits of graph_use_mode:
     *   1: default graphs given
     *   2: named graphs given
     *   4: GRAPH clause active
     */
    private int graph_use_mode;
    private String graphVar = null;
    private boolean graphQuery = false;
    private int id;
    private HintGenerator hintG;

    private static long R2RFlags = 0;

    public SPARQLBGP shallowClone()
    {
    	SPARQLBGP bgp2 = new RelationalBGP(id, ctx);
        Iterator<SPARQLTriplesBlock> i = myTrips.iterator();
        while (i.hasNext()) {
        	bgp2.addTriplesBlock(i.next());
        }
        return bgp2;
    }
    
    public void setIsGraphQuery(boolean b)
    {
        graphQuery = b;
    }

    public boolean isGraphQuery()
    {
        return graphQuery;
    }


    public void setActiveGraph(ASTTripleAtom activeGraph1) {
        activeGraph = activeGraph1;
        if (activeGraph.type == 0) {
            graphVar = activeGraph.name.toUpperCase();
        }
        log("setting: activeGraph=" + activeGraph + " graphVar=" + graphVar);
    }

    public void addUserHint(String hint)
    {
        userHint = hint;
        hintG.setUserHint(userHint);
    }
  
     public String getJoinHint(String s1, String s2) {
        return "";
     }

     public String getValueJoinHint(Collection<String> valueList, String s1) {
        return "";
     }

    public void addTriplesBlock(SPARQLTriplesBlock trips)
    {
        myTrips.add(trips);
        bgp.addTriplesBlock(trips, ctx);
        
        /*
         * Collect information about variables and used RDF terms.
         */
	populateFromTBs();
    }

    public List<SPARQLTriplesBlock> getTriplesBlocks()
    {
	return myTrips;
    }

    public int getNumTriples()
    {
        return bgp.numTriples();
    }

    public boolean addFilter(Filter f)
    {
	return false;
    }

    public Set<String> addProjectVars(Set<String> pVars)
    {
        HashSet<String> added = new HashSet<String>();
        getDefiniteBoundVars();
        return added;
    }

    public boolean addProjectVar(String var)
    {
	return true;
    }

    public Set<String> getAllLexVars()
    {
        Set<String> vSet = getBGPVars();
        log("getAllLexVars: returning vSet=" + vSet);
        return vSet;
    }

    public Set<String> getRequiredLexVars()
    {
        Set<String> vSet = getBGPVars();
        log("getRequiredLexVars: returning vSet=" + vSet);
        return vSet;
    }


    public boolean addLexVar(String var)
    {
        return true;
    }


    public Set<String> addLexVars(Set<String> var)
    {
        return new HashSet<String>();
    }

    public void pushBGP(SPARQLBGP bgp, String outerPrefix) {
    	//Should never be called

    }
    
    public boolean needsParentBGPPushDown() {
    	return false;
    }
   
    public void verifyPushedBGP() 
    {
        //Should never be called
   
     }

    public void addJoinVarsForHint(Set<String> joinVars) {
	}


    public Set<String> getJoinVarsForHint() {
	    return new HashSet<String>();
	}

    public Set<String> getBindVars() {
        return new HashSet<String>();
    }
 
    public void genOuterSelectComponents(Set<String> aliasVars, Set<String> aliasBindings,
	    Map<String, List<String>> selectMap, String[] dummyFrom, String[] rdfJoinVars, Map<String, String> rdfNodeLabelMap) {
        String var;
	    StringBuffer fromSQL = new StringBuffer("");
	    StringBuffer selectSQL = new StringBuffer("");
        if (aliasVars.size() > 0) {
          log("EXCEPTION: genOuterSelectComponents is not expected to be called: vars.size()=" + aliasVars.size() + " : " + aliasVars);
        }
	    int varNum = 0;
	    Iterator<String> vIter = aliasVars.iterator();
	    while (vIter.hasNext()) {
		  String varName = vIter.next();
		  var = "R."+varName;  
		  List<String> attrList = new ArrayList<String>(8);
		  attrList.add(var);
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  selectMap.put(varName.toUpperCase(), attrList);
		  varNum++;
	    }
	    dummyFrom[0] = selectSQL.toString();
	    rdfJoinVars[0] = fromSQL.toString();
    }
 	 

    public String buildSubQForCLOB(String binding, String clobElmVar, String bVar)
    {
	    String temp="";
        return "NULL".concat(temp);
    }

    public String distinctGraphsQuery(String IRIstr, boolean silent)
    {
        return null;
    }

     public List<Filter> getFilters() {
         return filters;
     }

     public Set<String> getBGPVars()
     {
         Set<String> vSet = getTriplePatternVars();
         if (graphQuery && activeGraph != null && (activeGraph.type == 0 || activeGraph.type == 9)) {
             vSet.add(activeGraph.name.toUpperCase());
         }
         log("getBGPVars: returning vSet: " + vSet);
         return vSet;
     }

     public Set<String> getBGPAndPushedVars() {
         return getBGPVars();  // a relational BGP will never have pushed vars
     }
     
    public Set<String> getDefiniteBoundVars() {
        Set<String> vars = getTriplePatternVars();
        if (graphVar != null && (ctx.contextFlags & 4) == 0) {
            vars.add(graphVar);
        }
        log("getDefiniteBoundVars: returning vSet: " + vars);
        return vars;
     }

    public Set<String> getDefiniteBoundAndPushedVars() {
        return getDefiniteBoundVars(); // a relational BGP will never have pushed vars
    }

    public Set<String> getProjectVars() {
        return getAllLexVars(); // a relational BGP is not expected to filter any variables
    }

    public Set<String> getHintVars() {
        return new HashSet<String>();
    }

    /*
     * Tells whether the BGP references a non-existing RDF term;
     * a relational BGP never reports one.
     */
    public boolean refsNonExistingTerm()
    {
	return false;
    }

    /*
     * SQL GENERATION IS HAPPENING HERE
     */
    public String toSQL() throws RDFException
    {
    	long time_init_R2R = System.currentTimeMillis();
    	long time_bef_R2R, time_aft_R2R, time_aft_TP, time_bef_prepare, time_aft_prepare, time_aft_gen, time_aft_analyze;	
    	long total_time;
        String Q = new String();

        log("toSQL(): entered RDB2RDF java translation code");
        
        // copy R2RFlags from the context to the class-level field
        R2RFlags =  ctx.R2RFlags;

        log("toSQL(): activeGraph=" + activeGraph + " graphVar=" + graphVar);

        // set graph_use_mode based on what graphs are used 
        if (ctx.defaultGraphList != null && ctx.defaultGraphList.size() > 0) {  /* graph_v logic */
            graph_use_mode += 1; /*  graph_v logic */
        }
        if (ctx.namedGraphsList != null && ctx.namedGraphsList.size() > 0) {  /* graph_v logic */
            graph_use_mode += 2; /* graph_v logic */
        }
        if (activeGraph != null) {  /* graph_v logic */
            graph_use_mode += 4; /* graph_v logic */
        }
        if (bgp.TBList.size() == 0 && activeGraph != null) {
          if (dummyTBList.size() == 0) {
            dummyTBList.add(composeTripleBlock("dummyS", "dummyP", "dummyO"));
            log("dummyTBList populated: " + dummyTBList);
          } else {
            log("dummyTBList ALREADY populated: " + dummyTBList);
          }

        }

        try {
		findModelId_for_RDFView();
		rr_tab_qname = "MDSYS.rdf_rr$tab" + Integer.toHexString(model_id);
		rr_tab_dummy_query = "select null from " + rr_tab_qname ;
		log("toSQL(): name of rr_tab : " + rr_tab_qname);
		
		// STEP 1. check conditions that yield no rows
		boolean ret_null_cond = false;
 		if (graph_use_mode == 2) {
		    log("NoRows case: 010: / - / FROM NAMED / - / : default graph is EMPTY");
		    ret_null_cond = true;
		} else if (graph_use_mode == 5) {
		    log("NoRows case: 101: / GRAPH / - / FROM / : list of named graphs is EMPTY");
		    ret_null_cond = true;
 		} else if ((graph_use_mode & 6) == 6 && graphVar == null && 
  			    !matchableSqlTemplate_in_list("<" + activeGraph.name + ">", ctx.namedGraphsList, ctx)) {
 		    log ("NoRows case: " + "GRAPH constant " + "[" + "<" + activeGraph.name + ">" + "]" + " NOT IN named graphs list: " + ctx.namedGraphsList);
		    ret_null_cond = true;
 		}

		// STEP 2. find matching rows unless a no-rows case was found
		if (!ret_null_cond) {
			log("toSQL(): invoking routines to find matching RRrowSets");
      			time_bef_R2R = System.currentTimeMillis();
			findMatchingRRrowSets_for_BGPconstants();
      			time_aft_R2R = System.currentTimeMillis();
      			log("time_delta time_aft_BGPconstants: " + (time_aft_R2R- time_bef_R2R));

			findMatchingRRrowSets_for_TriplePatterns(1);
      			time_aft_TP = System.currentTimeMillis();
      			log("time_delta time_aft_TriplePatterns: " + (time_aft_TP- time_aft_R2R));
			log("toSQL(): DONE invoking routines to find matching RRrowSets");
		}
		log("\n \n");
		log("RRrowSet_for_TriplePattern is : \n" );
		printMapSet(RRrowSet_for_TriplePattern, ctx); 
		log("\n\n");
		log("RRrowInfo_for_MatchingRows is :\n");
		for( String triplepatt : RRrowSet_for_TriplePattern.keySet()) {
			log(" \n \n RRTabRowInfo defined for Triple Pattern "+ triplepatt +"\n");
			for(String rowid : RRrowSet_for_TriplePattern.get(triplepatt) ) {
				log("\n rowid info for rowid " + rowid + " :\n " + RRrowInfo_for_MatchingRow.get(rowid));
			}
			log("\n");
		}
			

        }
        catch (RDFException r) {              
	    throw r;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    

   	 time_bef_prepare = System.currentTimeMillis();
        
	    prepareForBuildSQL();

        time_aft_prepare = System.currentTimeMillis();
        log("time_delta time_aft_prepare: " + (time_aft_prepare- time_bef_prepare));
        
	    buildSQLNew();

        time_aft_analyze = System.currentTimeMillis();
	    log("time_delta time_aft_analyze: " + (time_aft_analyze- time_aft_prepare));
        
	    String inner_Q = generateSQL();   // try to generate sql from prepared info

        time_aft_gen = System.currentTimeMillis();
	    log("time_delta time_aft_generate: " + (time_aft_gen- time_aft_analyze));
        
	    log("\n NEW Generated relational sql in bgpToSQLAgainstRelationa : " + inner_Q + " \n");
	    total_time = System.currentTimeMillis() - time_init_R2R;
	    log("time_delta Total time taken for translation: " + total_time);

        return inner_Q;
    }

    private Set<String> getTriplePatternVars() {
        return new HashSet<String>(varset.keySet());
    }

    public String buildWithClause()
    {
        StringBuffer buf = new StringBuffer("");
	    if ((withMap == null) || (withMap.isEmpty())) {
	      return buf.toString();
        }
        buf.append("WITH ");
        int i = 0;
        Iterator<Map.Entry<String, String>> entries = withMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            if (i != 0) {
                buf.append(",\n");
            }
            i = 1;
            buf.append((String)entry.getKey()).append(" AS (").append((String)entry.getValue()).append(")");
        }
        buf.append("\n");
        return buf.toString();
    }

    public int getId()
    {
	return id;
    }

	
    private void populateFromTBs() {
	
        varset = new HashMap<String, String>();
	rdfTermSet = new HashMap<String, String>();

	//Populate and map the lVars
	extractVariables();
	
	//Populate and map rdfTerms
	extractRDFTerms();

	return;
    }
	
	
    private void extractVariables() {
   
	TriplesBlock tb = null;
	TriplesBlock.Element node;
	String varKey, varName;
	for (int i = 0; i < bgp.TBList.size(); i++) {
	    tb = (TriplesBlock)bgp.TBList.get(i);

	    TriplesBlock.Element[] nodes = {tb.getSubject(), tb.getPredicate(), tb.getObject()};
	    for (int j = 0; j < nodes.length; j++) {
		node = nodes[j];
		varName = node.getName();
		if (!node.isVariable()) {
		    if (j != 1) {
			if (node.getType() == 1) {
			    varName = "<" + varName + ">";
			}
			if (!rdfTermSet.containsKey(varName)) {    
			    rdfTermSet.put(varName, "object");
			}
		    }
		    continue;
		}

		/* Skip if the variable is already present in the set. */
                if (varset.containsKey(varName)) {
                    continue;
		}

		varKey = varName;

		/* Look up the position recorded for this occurrence of the variable. */
		String var = varKey + "," + j;
		String position = ((BGPNodeInfo)bgp.BGPelements.get(var)).position;
		varset.put(varKey, position);
	    }
	}

	return;
    }


    private void extractRDFTerms() {
		
	for (String key: bgp.BGPelements.keySet()) {
	    if (!((BGPNodeInfo)bgp.BGPelements.get(key)).type.equalsIgnoreCase("0") && 
		!(((BGPNodeInfo)bgp.BGPelements.get(key)).position.equalsIgnoreCase("object"))) {
		  rdfTermSet.put(key.split(",")[0], ((BGPNodeInfo)bgp.BGPelements.get(key)).position);
	    }
	}

	return;
    }


    private TriplesBlock composeTripleBlock(String eS, String eP, String eO) {

        ASTTripleAtom[] tripleAtoms = new ASTTripleAtom[3];
        tripleAtoms[0] = new ASTTripleAtom(69);
        tripleAtoms[0].type = 0;
        tripleAtoms[0].name = eS;
        tripleAtoms[1] = new ASTTripleAtom(69);
        tripleAtoms[1].type = 0;
        tripleAtoms[1].name = eP;
        tripleAtoms[2] = new ASTTripleAtom(69);
        tripleAtoms[2].type = 0;
        tripleAtoms[2].name = eO;
        return new TriplesBlock(tripleAtoms, ctx);
    }


	    private void findModelId_for_RDFView() throws SQLException, RDFException {
			java.sql.Connection con = null;
			PreparedStatement stQ = null;

			String ret_model_name, query_find_model_id, query_model_id_clause, query_model_id_table_pref;
			String  query_model_id_from_clause;
			ResultSet rs = null;
			int ret_code = 0;
			boolean valid_model_found = false;

			// query the model id from the view of the first model
			query_model_id_clause = "SELECT model_id MOD_ID";
			String[] modelnames = ctx.models;
			String model_name_upper = modelnames[0].toUpperCase();
			query_model_id_table_pref = "MDSYS.RDFM_" + model_name_upper;
			query_model_id_from_clause = " FROM MDSYS.\"RDFM_" + model_name_upper + "\" WHERE rownum < 2";

			query_model_id_clause += query_model_id_from_clause;
			query_find_model_id = ""+ query_model_id_clause;

			try {

				if (model_name_upper.indexOf('"') >= 0 || model_name_upper.indexOf('\u0000') >= 0) {
					throw new RDFException("model is not associated with any relational data");
				}
				else
				{
					ret_model_name = query_model_id_table_pref.substring(11);
					con = DriverManager.getConnection("jdbc:oracle:kprb:");   // use this for server side Java
					stQ = con.prepareStatement(query_find_model_id);	
					
					log("query_find_model_id: " + query_find_model_id);

					rs = stQ.executeQuery();
					while (rs.next()) {
						valid_model_found = true;

						model_id = rs.getInt("MOD_ID");
						
						log("model_name (given): " + ret_model_name + " found model_id=" + model_id);
					}
				}
			} catch(SQLException sqle) {
				ret_code = sqle.getErrorCode();
				log("ret_code=" + ret_code);
				if (ret_code == -1403) {
					if (rs != null) {rs.close(); rs = null;}
					if (stQ != null) {stQ.close(); stQ = null;}
					throw sqle;
				}
			} finally {
					if (rs != null) {rs.close(); rs = null;}
					if (stQ != null) {stQ.close(); stQ = null;}
			}

			if (!valid_model_found) {
				throw new RDFException("model is not associated with any relational data");
			}
		}

    /*
     * Returns the RDF term text of a triple pattern element at the given position:
     * the variable name for variables, an IRI or a literal otherwise.
     */
    private String findTerm_for_Element(TriplesBlock.Element elem, String position, boolean asTerm) throws RDFException {
        int elemType = elem.getType();
        String name = elem.getName();
        String litType = elem.getLitType();
        String litLang = elem.getLitLang();
        String elemTerm;

        log("findTerm_for_Element: [name=" + name + " type=" + elemType + " litType=" + litType + " id="
                + elem.getCanonicalID() + "] elem.toString(): " + elem.toString());

        if (elem.isVariable()) {
            return elem.getName();
        }

        if (position.equalsIgnoreCase("subject") || position.equalsIgnoreCase("predicate")
                || position.equalsIgnoreCase("graph")) {
            elemTerm = "<" + elem.getName() + ">";
        } else if (position.equalsIgnoreCase("object")) {
            if (elemType == 1) {
                elemTerm = "<" + name + ">";
            } else if (elemType == 3) {
                elemTerm = "\"" + name + "\"";
            } else if (elemType == 2) {
                elemTerm = "\"" + name + "\"^^<" + litType + ">";
            } else if (elemType == 4) {
                elemTerm = "\"" + name + "\"" + "@" + litLang;
            } else if (elemType == 5) {
                if (litType.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema#string")) {
                    elemTerm = "\"" + name + "\"";
                } else {
                    elemTerm = "\"" + name + "\"" + "^^<" + litType + ">";
                }
            } else if (elemType == 6) {
                throw new RDFException("Feature not supported: Typed-Literal with Language-Tag: elemType="
                        + elemType + " name=" + name + " litType=" + litType + " litLang=" + litLang);
            } else {
                throw new RDFException("Feature not supported: non-URI and non-PlainLiteral: elemType=" + elemType
                        + " name=" + name);
            }
        } else {
            throw new RDFException("INTERNAL ERROR: findTerm_for_Element: position=" + position);
        }

        log("returning elemTerm=" + elemTerm);
        return elemTerm;
    }

    /*
     * Returns the RDF term text for a BGP node; names not starting with '>' or '"'
     * are returned unchanged.
     */
    private String findTerm_from_BGPNodeInfo(BGPNodeInfo info) throws RDFException {
        String name = info.name.split(",")[0];
        log("name=" + name);
        if (name.charAt(0) != '>' && name.charAt(0) != '"') {
            return name;
        }

        // strip the enclosing delimiters
        String value = name.substring(1, name.length() - 1);
        int type = Integer.parseInt(info.type);
        log("type=" + type);
        String litType = info.litType;
        String litLang = info.litLang;
        String term;

        if (type == 1) {
            term = "<" + value + ">";
        } else if (type == 3) {
            term = "\"" + value + "\"";
        } else if (type == 2) {
            term = "\"" + value + "\"" + "^^<" + litType + ">";
        } else if (type == 4) {
            term = "\"" + value + "\"" + "@" + litLang;
        } else if (type == 5) {
            if (litType.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema#string")) {
                term = "\"" + value + "\"";
            } else {
                term = "\"" + value + "\"" + "^^<" + litType + ">";
            }
        } else if (type == 6) {
            throw new RDFException("Feature not supported: Typed-Literal with Language-Tag: type=" + type
                    + " name=" + name + " litType=" + litType + " litLang=" + litLang);
        } else {
            throw new RDFException("Feature not supported: non-URI and non-PlainLiteral: type=" + type
                    + " name=" + name);
        }

        log("term=" + term);
        return term;
    }

    private String constructKey_for_TriplePattern(TriplesBlock.Element subject,
        TriplesBlock.Element predicate, TriplesBlock.Element object  ) throws RDFException {

            String ret = "";

            String eSubject = findTerm_for_Element(subject, "subject", true);
            String ePredicate = findTerm_for_Element(predicate, "predicate", true);

            ret = eSubject + "+" + ePredicate;

            String eObject = findTerm_for_Element(object, "object", true);
            ret = ret + "+" + eObject;


            return ret;

    }

	
	    private void processFetchedRRrow(ResultSet rs, Set<String> matchingSet, ArrayList<String> deMatchingSet) throws SQLException {

			String rowid_str;
			String tmapStr;
			String tabName;
			String qry;
			String sqlv;
			String subjTem;
			String subjCol;
			String subjConst;
			String subjTType;
			String POmapGraphTem;
			String POmapGraphCol;
			String POmapGraphConst;
			String predCons;
			String oMap;
			String objTemp;
			String objCol;
			String objConst;
			String objTerm;
			String objDatatype;
			String objLang;
			String paTabName;
			String paQry;
			String paSqlV;
			String paSubjTem;
			String paSubjCol;
			String paSubjConst;
			String paSubjTType;
			String poMapParent;
			String flags;
			String dt_column_type;
			String refJoinStr;
	
			String[] tabNames = new String[2];
			String[] paTabNames = new String[2];
	
			String term_1 = null;
			Integer term_type_1 = 0;
			String term_2 = null;
			Integer term_type_2 = 0;
			String term_3 = null;
			Integer term_type_3 = 0;
			String poMapRPM = null;
			Integer poMapRPMtype_1 = 0;
	
	
				rowid_str = rs.getString("ROWID");
	
				tmapStr = rs.getString("Tmap");
				tabName = rs.getString("tabName");
				qry = rs.getString("qry");
				sqlv = rs.getString("sqlv");            
				subjTem = rs.getString("subjTemplate"); 
				subjCol = rs.getString("subjCol"); 
				subjConst = rs.getString("subjConstant"); 
				subjTType = rs.getString("subjTermType"); 
				POmapGraphTem = rs.getString("POmapGraphTemplate"); 
				POmapGraphCol = rs.getString("POmapGraphCol"); 
				POmapGraphConst = rs.getString("POmapGraphConstant"); 
				predCons = rs.getString("predConstant"); 
				oMap = rs.getString("Omap"); 
				objTemp = rs.getString("objeTemplate"); 
				objCol = rs.getString("objeCol"); 
				objConst = rs.getString("objeConstant"); 
				objTerm = rs.getString("objeTermType"); 
				objDatatype = rs.getString("objeDataType"); 
				objLang = rs.getString("objeLanguage"); 
				poMapParent = rs.getString("parentTmap"); 
				flags = rs.getString("flags"); 
				log("retrieved RRrowFlags=" + flags);
				RRrowFlags_for_Tmap.put (tmapStr, flags);
				
				dt_column_type = rs.getString("RDFdatatype_DBColType");
				paTabName = rs.getString("paTabName"); 
				paQry = rs.getString("paQry"); 
				paSqlV = rs.getString("paSqlV"); 
				paSubjTem = rs.getString("paSubjTemplate"); 
				paSubjCol = rs.getString("paSubjCol"); 
				paSubjConst = rs.getString("paSubjConstant"); 
				paSubjTType = rs.getString("paSubjTermType"); 
				refJoinStr = rs.getString("refJoinStr"); 
	
				if (matchingSet != null) {
				  matchingSet.add(rowid_str);
				  log("ROWID=" + rowid_str + " added to RRrowSet: size=" + matchingSet.size());
				}
	
				if (deMatchingSet != null) {
				  deMatchingSet.add(rowid_str);
				  log("ROWID=" + rowid_str + " added to RRrowList: size=" + deMatchingSet.size());
				}
	
				// term kinds: 1 = template, 2 = constant, 3 = column
				if (poMapParent != null) {
					log("REF CONSTRAINT processing logic");
					log("\n Parent tmap "+ poMapParent +" found for tmap and predconst "+ tmapStr +"+" + predCons + " and rowid = "+ rowid_str);                
					if (paTabName != null)
						paTabNames = resolveOwnTabNames(paTabName);
					if(paSubjTem != null) {
						term_3 = paSubjTem; 
						term_type_3 = 1;
					}
					else  if (paSubjConst != null) {
						term_3 = paSubjConst; 
						term_type_3 = 2;
					}
					else if (paSubjCol != null) {
						term_3 = paSubjCol; 
						term_type_3 = 3;
					}  
				}
	
				if (!RRrowInfo_for_MatchingRow.containsKey(rowid_str)) {
	
					if (tabName != null) 
						tabNames = resolveOwnTabNames(tabName);
	
					if(subjTem != null) {
						term_1 = subjTem; 
						term_type_1 = 1;
					}
					else  if (subjConst != null) {
						term_1 = subjConst; 
						term_type_1 = 2;                
					}
					else if (subjCol != null) {
						term_1 = subjCol; 
						term_type_1 = 3;
					}  
	
					if(POmapGraphTem != null) {
						poMapRPM = POmapGraphTem; 
						poMapRPMtype_1 = 1;
					}
					else  if (POmapGraphConst != null) {
						poMapRPM = POmapGraphConst; 
						poMapRPMtype_1 = 2;
					}
					else if (POmapGraphCol != null) {
						poMapRPM = POmapGraphCol; 
						poMapRPMtype_1 = 3;
					}  
	
					if(objTemp != null) {
						term_2 = objTemp; 
						term_type_2 = 1;
					}
					else  if (objConst != null) {
						term_2 = objConst; 
						term_type_2 = 2;
					}
					else if (objCol != null) {
						term_2 = objCol; 
						term_type_2 = 3;
					}  
	
					RRTabRowInfo tab_row_info = new RRTabRowInfo (
						rowid_str, tmapStr, tabNames[0], tabNames[1], qry, sqlv,  
						term_1, term_type_1, subjTType, poMapRPM, poMapRPMtype_1, predCons, oMap, 
						term_2, term_type_2, objTerm, objDatatype, objLang, poMapParent, paTabNames[0], paTabNames[1], paQry, paSqlV,   
						term_3, term_type_3, paSubjTType, refJoinStr,
						dt_column_type
					);
	
					RRrowInfo_for_MatchingRow.put(rowid_str, tab_row_info);
	
					log("after insertion of row " + rowid_str + "into tabrowinfo set " + tab_row_info.toString());
				}
				else {
					 log("SKIPPED rowid: " + rowid_str);
				}
	
	} 

}
